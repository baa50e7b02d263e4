/*
 * Turns a JSON object from a settings source into AppSettings, throwing JSONException on bad
 * input.
 */
package app.settings3;

import org.json.JSONException;
import org.json.JSONObject;

import providers.SettingsSource;

public interface SettingsParser {
    AppSettings parse(SettingsSource appSettingsSource, JSONObject jsonObject) throws JSONException;
}
