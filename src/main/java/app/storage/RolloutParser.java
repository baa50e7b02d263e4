/*
 * Turns a JSON rollout record into a RolloutAssignment. Its static block also registers
 * JsonConverter for this class and RolloutAssignment in a ConfigBuilder, which is wrapped as
 * CONVERTER.
 */
package app.storage;

import org.json.JSONException;
import org.json.JSONObject;

import app.encoding.ConfigBuilder;
import app.service.ServiceConfig;

public abstract class RolloutParser {
    public static final ServiceConfig CONVERTER;

    static {
        ConfigBuilder configBuilder = new ConfigBuilder();
        Class<RolloutParser> cls = RolloutParser.class;
        JsonConverter jsonConverter = JsonConverter.INSTANCE;
        configBuilder.register(cls, jsonConverter);
        configBuilder.register(RolloutAssignment.class, jsonConverter);
        CONVERTER = new ServiceConfig(configBuilder, 27);
    }

    public static RolloutAssignment parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // All five keys are required; a missing key makes the parse throw JSONException.
        String rolloutId = object.getString("rolloutId");
        String parameterKey = object.getString("parameterKey");
        String parameterValue = object.getString("parameterValue");
        String variantId = object.getString("variantId");
        long templateVersion = object.getLong("templateVersion");
        // Example: a 300-character parameterValue is cut to its first 256 characters, while
        // shorter values pass unchanged.
        if (parameterValue.length() > 256) {
            parameterValue = parameterValue.substring(0, 256);
        }
        return new RolloutAssignment(rolloutId, parameterKey, parameterValue, variantId, templateVersion);
    }
}
