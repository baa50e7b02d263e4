package Rc;

/** A supervisor job, whose children fail alone, under its shrunk name. */
public interface x0_2 extends g0_2 {
}
