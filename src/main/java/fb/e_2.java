package fb;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class e_2 {
    public static final HashMap a;
    public static final HashMap b;
    public static final b_2 c;

    static {
        HashMap packetTypes = new HashMap();
        packetTypes.put("open", 0);
        packetTypes.put("close", 1);
        packetTypes.put("ping", 2);
        packetTypes.put("pong", 3);
        packetTypes.put("message", 4);
        packetTypes.put("upgrade", 5);
        packetTypes.put("noop", 6);
        a = packetTypes;
        b = new HashMap();
        // Reverse lookup from code to name. The codes must stay contiguous from 0, because
        // decoding bounds-checks against b.size().
        for (Map.Entry entry : (Set<Map.Entry>) packetTypes.entrySet()) {
            b.put(entry.getValue(), entry.getKey());
        }
        c = new b_2("parser error", "error");
    }

    /**
     * Decodes a leading digit as the type and the rest as the payload. For example, "4hi" gives
     * message "hi" and "2" gives ping with null data. An empty string or an out-of-range first
     * char gives the shared error packet c.
     */
    public static b_2 a(String str) {
        int i;
        try {
            i = Character.getNumericValue(str.charAt(0));
        } catch (IndexOutOfBoundsException e) {
            i = -1;
        }
        return (i < 0 || i >= b.size()) ? c : str.length() > 1 ? new b_2(str.substring(1), (String) b.get(Integer.valueOf(i))) : new b_2((Object) null, (String) b.get(Integer.valueOf(i)));
    }

    public static void b(b_2 packet, d_2 callback) {
        Object obj = packet.b;
        // Binary payloads pass through unchanged, with no type prefix.
        if (obj instanceof byte[]) {
            callback.Y(obj);
            return;
        }
        String type = String.valueOf(a.get(packet.a));
        // A string payload is prefixed with its code. For example, message "hi" becomes "4hi".
        callback.Y(type + (obj != null ? String.valueOf(obj) : ""));
    }
}
