package Rc;

/** A launched coroutine's job under its shrunk name. */
public interface v0_2 extends H_2 {
}
