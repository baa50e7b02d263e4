package fb;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class Parser {
    public static final HashMap PACKET_TYPES;
    public static final HashMap PACKET_NAMES;
    public static final Packet ERROR_PACKET;

    static {
        HashMap packetTypes = new HashMap();
        packetTypes.put("open", 0);
        packetTypes.put("close", 1);
        packetTypes.put("ping", 2);
        packetTypes.put("pong", 3);
        packetTypes.put("message", 4);
        packetTypes.put("upgrade", 5);
        packetTypes.put("noop", 6);
        PACKET_TYPES = packetTypes;
        PACKET_NAMES = new HashMap();
        // Reverse lookup from code to name. The codes must stay contiguous from 0, because
        // decoding bounds-checks against PACKET_NAMES.size().
        for (Map.Entry entry : (Set<Map.Entry>) packetTypes.entrySet()) {
            PACKET_NAMES.put(entry.getValue(), entry.getKey());
        }
        ERROR_PACKET = new Packet("parser error", "error");
    }

    /**
     * Decodes a leading digit as the type and the rest as the payload. For example, "4hi" gives
     * message "hi" and "2" gives ping with null data. An empty string or an out-of-range first
     * char gives the shared error packet ERROR_PACKET.
     */
    public static Packet decodePacket(String str) {
        int i;
        try {
            i = Character.getNumericValue(str.charAt(0));
        } catch (IndexOutOfBoundsException e) {
            i = -1;
        }
        return (i < 0 || i >= PACKET_NAMES.size()) ? ERROR_PACKET : str.length() > 1 ? new Packet(str.substring(1), (String) PACKET_NAMES.get(Integer.valueOf(i))) : new Packet((Object) null, (String) PACKET_NAMES.get(Integer.valueOf(i)));
    }

    public static void encodePacket(Packet packet, EncodeCallback callback) {
        Object obj = packet.data;
        // Binary payloads pass through unchanged, with no type prefix.
        if (obj instanceof byte[]) {
            callback.call(obj);
            return;
        }
        String type = String.valueOf(PACKET_TYPES.get(packet.type));
        // A string payload is prefixed with its code. For example, message "hi" becomes "4hi".
        callback.call(type + (obj != null ? String.valueOf(obj) : ""));
    }
}
