package f3;

/** {@link s_2} under the name that some of the code uses. */
public class DbUtil extends s_2 {
    public static void throwOnFailure(Object result) {
        K(result);
    }
}
