package Rc;

/** A job under its shrunk name. */
public interface H_2 extends kotlinx.coroutines.Job {
}
