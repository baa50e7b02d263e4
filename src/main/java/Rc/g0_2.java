package Rc;

/** A job that its owner completes (CompletableJob) under its shrunk name. */
public interface g0_2 extends H_2, kotlinx.coroutines.CompletableJob {
}
