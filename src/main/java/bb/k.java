package bb;

import java.util.HashMap;

/** The table of engine.io packet types: each name with its number. */
public final class k extends HashMap {
}
