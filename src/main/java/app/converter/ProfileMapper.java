/*
 * Builds Profile database entities from profile JSON or from a property map. Each field is read
 * from a "preferences" section first and from an "attributes" section second, and blank values
 * count as missing. buildProfile assembles the full name from the name parts and lets the work
 * phone stand in for a missing mobile phone. It keeps the raw properties JSON, creating it from
 * the map when none was supplied.
 */
package app.converter;

import com.renmetix.androidcore.engine.database.entity.Profile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.collections.CollectionUtils;
import app.json3.JsonMaps;
import app.json3.JsonValue;
import app.media4.TextUtilsKt;
import app.profiles2.ProfileField;
import app.shared.util.MapConverter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProfileMapper {
    public static Profile toProfile(com.renmetix.androidcore.engine.profiles.json.Profile profile, Long l) {
        Object obj;
        Intrinsics.checkNotNullParameter(profile, "profileJson");
        String str = profile.properties;
        // Properties that are null or do not convert to a map become an empty map, so every field
        // reads as null. The original string is still passed along and stored unchanged.
        Map map = MapConverter.jsonToMap(str);
        if (map == null) {
            obj = kotlin.collections.MapsKt.emptyMap();
        } else {
            obj = map;
        }
        String str2 = profile.id;
        String str3 = profile.sourceId;
        return buildProfile(str2, str3, (Map) obj, str, l);
    }

    public static Profile buildProfile(String id, String sourceId, Map map, String rawPropertiesJson, Long l) {
        Intrinsics.checkNotNullParameter(map, "content");
        // The name is assembled in this fixed order: prefix, first, middle, last.
        List nameFields = kotlin.collections.CollectionsKt.listOf(new ProfileField[]{ProfileField.PREFIX, ProfileField.FIRST_NAME, ProfileField.MIDDLE_NAME, ProfileField.LAST_NAME});
        ArrayList nameParts = new ArrayList();
        Iterator it = ((List) nameFields).iterator();
        while (true) {
            String next = null;
            if (!it.hasNext()) {
                break;
            }
            String value = readProfileField((ProfileField) it.next(), map);
            // Blank parts are skipped so they do not leave double spaces. For example, "Dr",
            // "Ann", a blank middle name and "Lee" give "Dr Ann Lee".
            if (value != null && !StringsKt.isBlank(value)) {
                next = value;
            }
            if (next != null) {
                nameParts.add(next);
            }
        }
        // If no part is present, the joined string is empty and nullIfBlank turns it into null.
        String fullName = TextUtilsKt.nullIfBlank(CollectionUtils.joinToString(nameParts, " ", null, null, null, 62));
        String firstName = readProfileField(ProfileField.FIRST_NAME, map);
        String middleName = readProfileField(ProfileField.MIDDLE_NAME, map);
        String lastName = readProfileField(ProfileField.LAST_NAME, map);
        String prefix = readProfileField(ProfileField.PREFIX, map);
        String jobTitle = readProfileField(ProfileField.JOB_TITLE, map);
        String company = readProfileField(ProfileField.COMPANY, map);
        String department = readProfileField(ProfileField.DEPARTMENT, map);
        String picture = readProfileField(ProfileField.PICTURE, map);
        String mobilePhone = readProfileField(ProfileField.PHONE_MOBILE, map);
        // When no mobile number is set, the work number is stored as the phone.
        if (mobilePhone == null) {
            mobilePhone = readProfileField(ProfileField.PHONE_WORK, map);
        }
        String phone = mobilePhone;
        String email = readProfileField(ProfileField.EMAIL, map);
        // When the properties were supplied only as a map, the map is serialised to JSON so the
        // entity still gets a raw copy.
        if (rawPropertiesJson == null) {
            rawPropertiesJson = MapConverter.mapToJson(map);
        }

        return new Profile(id, sourceId, fullName, firstName, middleName, lastName, prefix, jobTitle, company, department, picture, phone, email, null, null, rawPropertiesJson, l);
    }

    public static JsonValue attributeValue(String key, Map map) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(map, "data");
        // Looks up the key under "attributes." in the data map.
        return JsonMaps.valueAtPath("attributes.".concat(key), map, true);
    }

    public static JsonValue preferenceValue(String key, Map map) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(map, "data");
        // Looks up the key under "preferences." in the data map.
        return JsonMaps.valueAtPath("preferences.".concat(key), map, true);
    }

    // Preferences take precedence over attributes.
    public static String readStringField(String str, Map map) {
        Intrinsics.checkNotNullParameter(str, "field");
        Intrinsics.checkNotNullParameter(map, "data");
        // A blank preference is treated as absent. So preferences "  " with attributes "Editor"
        // gives "Editor", and if both are blank the result is null.
        String preference = TextUtilsKt.nullIfBlank((String) preferenceValue(str, map).castTo(String.class, true));
        return preference == null ? TextUtilsKt.nullIfBlank((String) attributeValue(str, map).castTo(String.class, false)) : preference;
    }

    public static String readProfileField(ProfileField field, Map map) {
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(map, "data");
        // Uses the field's key for the lookup, so every ProfileField goes through the same
        // preference-then-attribute rule.
        return readStringField(field.getKey(), map);
    }
}
