package app.coroutines;

/** A new job with no parent (CoroutineBuilders.newJob), under the name that the send-failure dialog holds it by. */
public interface JobHandle extends Rc.g0_2 {
}
