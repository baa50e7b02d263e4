package O;

import app.lambda2.SwitchedFunction0;

/**
 * SwitchedFunction0 under the shrunk name that the channel items (kinds 24 and 25) and the group
 * screens build it by; the kind selects the same body.
 */
public final class Y_2 extends SwitchedFunction0 {
    public Y_2(Object receiver, int kind, Object argument) {
        super(receiver, kind, argument);
    }
}
