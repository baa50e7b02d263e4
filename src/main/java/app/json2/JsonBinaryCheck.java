/*
 * Searches a value, recursing through nested org.json arrays and objects, and reports whether a
 * byte[] appears anywhere inside it. The first match ends the search. A retrieval error is logged
 * on the shared logger and ends the search with false.
 */
package app.json2;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonBinaryCheck {

  public static final Logger logger =
      Logger.getLogger(JsonBinaryCheck.class.getName());

  public static boolean containsBinaryData(Object value) {
    if (value == null) {
      return false;
    }
    if (value instanceof byte[]) {
      return true;
    }
    if (value instanceof JSONArray) {
      JSONArray jsonArray = (JSONArray) value;
      for (int i = 0, length = jsonArray.length(); i < length; i++) {
        Object valueAtIndex;
        try {
          // JSON null entries become Java null, which the recursive call answers with false.
          valueAtIndex = jsonArray.isNull(i) ? null : jsonArray.get(i);
        } catch (JSONException e) {
          logger.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
          // A failed read returns false for the whole value, even if later elements would have
          // matched.
          return false;
        }
        if (containsBinaryData(valueAtIndex)) {
          return true;
        }
      }
    } else if (value instanceof JSONObject) {
      JSONObject jsonObject = (JSONObject) value;
      Iterator<String> keys = jsonObject.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        Object valueAtKey;
        try {
          valueAtKey = jsonObject.get(key);
        } catch (JSONException e) {
          logger.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
          return false;
        }
        if (containsBinaryData(valueAtKey)) {
          return true;
        }
      }
    }
    // Strings, numbers and other leaf values reach this point, as do containers with no byte[]
    // inside them.
    return false;
  }
}
