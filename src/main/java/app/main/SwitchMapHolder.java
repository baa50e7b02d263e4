/*
 * Maps LoginState to switch branch numbers: entry 0 gets 1, and any other entry stays 0.
 */
package app.main;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$main$LoginState;

    static {
        int[] mapping = new int[LoginState.values().length];
        try {
            LoginState state = LoginState.WAITING_FOR_LOGIN;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$main$LoginState = mapping;
    }
}
