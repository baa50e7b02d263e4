package app.flow;

public abstract class SessionKeys {
    /**
     * Key named "session_id". Code reading or writing this entry must use this exact name.
     */
    public static final Y1.e_2 SESSION_ID = new Y1.e_2("session_id");
}
