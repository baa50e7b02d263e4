/*
 * Makes string ids from the current time in milliseconds, written in base 64 with the DIGITS
 * alphabet. Ids made in the same millisecond are told apart by a counter suffix, kept in static
 * fields shared by every caller.
 */
package app.ids;

import app.widget.Bits;

import java.util.Date;
import java.util.HashMap;

public abstract class IdGenerator {
    public static final char[] DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();
    public static final HashMap DIGIT_VALUES;
    public static final int BASE;
    public static int counter;

    public static String lastTimestamp;

    static {
        char[] cArr = DIGITS;
        int length = cArr.length;
        BASE = length;
        counter = 0;
        HashMap<Character, Integer> map = new HashMap<>(length);
        DIGIT_VALUES = map;
        for (int i = 0; i < BASE; i++) {
            map.put(Character.valueOf(cArr[i]), Integer.valueOf(i));
        }
    }

    // Writes the value in base 64 using DIGITS.
    public static String encode(long value) {
        StringBuilder sb = new StringBuilder();
        // The do-while always emits at least one digit, so 0 encodes as "0". For 65: 65 % 64 = 1
        // gives "1", then 65 / 64 = 1 prepends another "1", giving "11".
        do {
            sb.insert(0, DIGITS[(int) (value % BASE)]);
            value /= BASE;
        } while (value > 0);
        return sb.toString();
    }

    // Encoded current time; ids made within the same millisecond get a ".counter" suffix.
    public static String generateId() {
        int i;
        String encoded = encode(new Date().getTime());
        // The first call in a millisecond resets counter and returns the bare timestamp. Later
        // calls in that millisecond return timestamp.0, timestamp.1 and so on.
        if (encoded.equals(lastTimestamp)) {
            i = counter;
            counter = i + 1;
        } else {
            lastTimestamp = encoded;
            counter = 0;
            i = -1;
        }
        if (i <= -1) {
            return encoded;
        }
        StringBuilder sbConcat = Bits.concat(encoded, ".");
        sbConcat.append(encode(i));
        return sbConcat.toString();
    }
}
