/*
 * Decides whether a JSON condition holds for a user profile. A condition is either an inline map
 * or a string naming a map in the remote config's lazily loaded conditions table. A null
 * condition, or a name with no entry, counts as met. The map's "user" section, or "profile" when
 * "user" is absent, may test login state through the supplied provider and apply "has", "hasNot",
 * "any", "equals" and "birthday" rules to the person's preferences, attributes and profile values;
 * the first failing rule returns false. evaluate loads the current user from the state manager
 * first, and resolveProfileVariables rewrites "$"-prefixed values with that user's data.
 */
package app.config;

import app.actions.UserProfile;
import app.article2.StateManager;
import app.channel.AppConfig;
import app.json3.JsonMaps;
import app.json3.JsonValue;
import app.profiles2.ProfileSource;

import collections.MapsKt;

import kotlin.jvm.functions.Function0;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ConditionEvaluator {
    /**
     * The constructor casts the given Function0 to FunctionReference, so any other implementation
     * fails construction with ClassCastException; it is invoked as a Function0 returning a
     * Boolean.
     */
    public final FunctionReference loggedInProvider;
    /**
     * Supplies the named conditions through its conditionsLazy value, which may be null.
     */
    public final AppConfig remoteConfig;
    /**
     * Source of the current UserProfile for evaluate and for "$" substitution.
     */
    public final StateManager userRepository;

    public ConditionEvaluator(AppConfig appConfig, Function0 loggedInProvider, StateManager conversationStore) {
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(conversationStore, "userRepository");
        this.remoteConfig = appConfig;
        this.loggedInProvider = (FunctionReference) loggedInProvider;
        this.userRepository = conversationStore;
    }

    /** Whether the user is signed in (the provider), under the name the account table asks it by. */
    public final Function0 getIsLoggedIn() {
        return (Function0) this.loggedInProvider;
    }

    /**
     * When no user profile can be loaded, every condition passes; otherwise the loaded profile
     * serves as the ProfileSource.
     */
    public final boolean evaluate(JsonValue value) {
        UserProfile user = this.userRepository.loadUserProfile();
        if (user == null) {
            return true;
        }
        return matchesCondition(user, value);
    }

    /**
     * The preference is checked first, and the attribute is read only when the preference does not
     * match. Each side matches when it casts to a list that contains value, or else when its value
     * cast to String equals value. Example: preference ["a","b"] and value "b" returns true
     * without reading the attribute, and preference "x" with attribute "b" also returns true.
     */
    public static boolean matchesCondition$matchesUserValueCondition(ProfileSource person, String value, String key) {
        JsonValue preference = person.getPreference(key);
        List preferenceList = (List) preference.castTo(List.class, false);
        if (preferenceList != null ? !preferenceList.contains(value) : !Intrinsics.areEqual(preference.castTo(String.class, true), value)) {
            JsonValue attribute = person.getAttribute(key);
            List attributeList = (List) attribute.castTo(List.class, false);
            if (attributeList != null ? !attributeList.contains(value) : !Intrinsics.areEqual(attribute.castTo(String.class, true), value)) {
                return false;
            }
        }
        return true;
    }

    public final boolean matchesCondition(ProfileSource person, JsonValue condition) {
        Intrinsics.checkNotNullParameter(person, "person");
        // A JSON null condition places no restriction.
        if (condition.isNull()) {
            return true;
        }
        // An inline map is used as is; any other value is treated as a name to look up in the
        // remote conditions table.
        Map map = (Map) condition.castTo(Map.class, false);
        if (map == null) {
            String name = (String) condition.castTo(String.class, true);
            if (name != null) {
                Map conditions = (Map) this.remoteConfig.conditionsLazy.getValue();
                map = conditions != null ? (Map) conditions.get(name) : null;
            } else {
                map = null;
            }
            // A condition that is neither a map nor a known name is treated as satisfied.
            if (map == null) {
                return true;
            }
        }
        // "profile" is read only when "user" yields no map; when neither does, every rule is
        // skipped and the result is true.
        Map userMap = (Map) JsonMaps.valueAtPath("user", map, true).castTo(Map.class, true);
        if (userMap == null) {
            userMap = (Map) JsonMaps.valueAtPath("profile", map, true).castTo(Map.class, true);
        }
        if (userMap != null) {
            // A present loggedIn must equal the provider's answer. The provider must not return
            // null, because the unboxing below throws on it.
            Boolean loggedIn = (Boolean) JsonMaps.valueAtPath("loggedIn", userMap, true).castTo(Boolean.class, true);
            if (loggedIn != null) {
                Boolean isLoggedIn = (Boolean) ((Function0) this.loggedInProvider).invoke();
                isLoggedIn.booleanValue();
                if (!loggedIn.equals(isLoggedIn)) {
                    return false;
                }
            }
            // Every key in "has" must match. A list value requires each item, cast to String, to
            // pass the preference/attribute check, and a non-string item throws
            // ClassCastException. The value is then tried as a boolean, a number and a string, in
            // that order, and the first type that applies decides the key. Booleans and numbers
            // are compared with getProfileValue and fail unless the profile holds an equal Boolean
            // or Double. Example: has {"tier": 2} fails for a profile holding Integer 2, because
            // only a Double counts.
            Map hasMap = (Map) JsonMaps.valueAtPath("has", userMap, true).castTo(Map.class, true);
            if (hasMap != null) {
                for (String key : (Set<String>) hasMap.keySet()) {
                    Object listValue = JsonMaps.valueAtPath(key, hasMap, true).castTo(List.class, true);
                    List values = listValue instanceof List ? (List) listValue : null;
                    if (!(values == null || values.isEmpty())) {
                        for (Object item : values) {
                            if (!matchesCondition$matchesUserValueCondition(person, (String) item, key)) {
                                return false;
                            }
                        }
                    }
                    Boolean expectedBoolean = JsonMaps.valueAtPath(key, hasMap, true).asBoolean();
                    if (expectedBoolean != null) {
                        Object profileValue = person.getProfileValue(key);
                        Boolean profileBoolean = profileValue instanceof Boolean ? (Boolean) profileValue : null;
                        if (!Intrinsics.areEqual(profileBoolean, expectedBoolean)) {
                            return false;
                        }
                        continue;
                    }
                    Double expectedNumber = (Double) JsonMaps.valueAtPath(key, hasMap, true).castTo(Double.class, false);
                    if (expectedNumber != null) {
                        double doubleValue = expectedNumber.doubleValue();
                        Object profileValue = person.getProfileValue(key);
                        Double profileNumber = profileValue instanceof Double ? (Double) profileValue : null;
                        if (!Intrinsics.areEqual(profileNumber, doubleValue)) {
                            return false;
                        }
                        continue;
                    }
                    String expectedString = (String) JsonMaps.valueAtPath(key, hasMap, true).castTo(String.class, false);
                    if (expectedString != null && !matchesCondition$matchesUserValueCondition(person, expectedString, key)) {
                        return false;
                    }
                }
            }
            // This mirrors "has": any list item, boolean, number or string that matches makes the
            // whole condition false. A missing value, or one of another type, counts as not
            // matching and passes. Example: hasNot {"banned": true} passes when the profile has no
            // Boolean stored under "banned".
            Map hasNotMap = (Map) JsonMaps.valueAtPath("hasNot", userMap, true).castTo(Map.class, true);
            if (hasNotMap != null) {
                for (String key : (Set<String>) hasNotMap.keySet()) {
                    Object listValue = JsonMaps.valueAtPath(key, hasNotMap, true).castTo(List.class, true);
                    List values = listValue instanceof List ? (List) listValue : null;
                    if (!(values == null || values.isEmpty())) {
                        for (Object item : values) {
                            if (matchesCondition$matchesUserValueCondition(person, (String) item, key)) {
                                return false;
                            }
                        }
                    }
                    Boolean expectedBoolean = JsonMaps.valueAtPath(key, hasNotMap, true).asBoolean();
                    if (expectedBoolean != null) {
                        Object profileValue = person.getProfileValue(key);
                        Boolean profileBoolean = profileValue instanceof Boolean ? (Boolean) profileValue : null;
                        if (Intrinsics.areEqual(profileBoolean, expectedBoolean)) {
                            return false;
                        }
                        continue;
                    }
                    Double expectedNumber = (Double) JsonMaps.valueAtPath(key, hasNotMap, true).castTo(Double.class, false);
                    if (expectedNumber != null) {
                        double doubleValue = expectedNumber.doubleValue();
                        Object profileValue = person.getProfileValue(key);
                        Double profileNumber = profileValue instanceof Double ? (Double) profileValue : null;
                        if (Intrinsics.areEqual(profileNumber, doubleValue)) {
                            return false;
                        }
                        continue;
                    }
                    String expectedString = (String) JsonMaps.valueAtPath(key, hasNotMap, true).castTo(String.class, false);
                    if (expectedString != null && matchesCondition$matchesUserValueCondition(person, expectedString, key)) {
                        return false;
                    }
                }
            }
            // Keys whose value is not a list, or is an empty list, impose nothing. The first
            // matching item jumps to the next key through continue keys, and a list with no
            // matching item fails the condition. Example: any {"lang": ["en","de"]} with
            // preference "de" fails on "en", then matches on "de" and moves on.
            Map anyMap = (Map) JsonMaps.valueAtPath("any", userMap, true).castTo(Map.class, true);
            if (anyMap != null) {
                keys:
                for (String key : (Set<String>) anyMap.keySet()) {
                    Object listValue = JsonMaps.valueAtPath(key, anyMap, true).castTo(List.class, true);
                    List values = listValue instanceof List ? (List) listValue : null;
                    if (values != null && !values.isEmpty()) {
                        // At least one of the listed values has to match.
                        Iterator iterator = values.iterator();
                        while (iterator.hasNext()) {
                            if (matchesCondition$matchesUserValueCondition(person, (String) iterator.next(), key)) {
                                continue keys;
                            }
                        }
                        return false;
                    }
                }
            }
            // Unlike "has", the preference alone is compared when it exists for the key, and the
            // attribute alone otherwise, with no fallback between them. The boolean, number and
            // string checks all run without continue, so a value must pass every check that
            // applies to it. Example: preference "a" and attribute "b" under one key fail equals
            // "b".
            Map equalsMap = (Map) JsonMaps.valueAtPath("equals", userMap, true).castTo(Map.class, true);
            if (equalsMap != null) {
                for (String key : (Set<String>) equalsMap.keySet()) {
                    Boolean expectedBoolean = JsonMaps.valueAtPath(key, equalsMap, true).asBoolean();
                    if (expectedBoolean != null && ((person.preferenceExists(key) && !Intrinsics.areEqual(person.getPreference(key).asBoolean(), expectedBoolean)) || (!person.preferenceExists(key) && !Intrinsics.areEqual(person.getAttribute(key).asBoolean(), expectedBoolean)))) {
                        return false;
                    }
                    Double expectedNumber = (Double) JsonMaps.valueAtPath(key, equalsMap, true).castTo(Double.class, false);
                    if (expectedNumber != null) {
                        double doubleValue = expectedNumber.doubleValue();
                        if ((person.preferenceExists(key) && !Intrinsics.areEqual((Double) person.getPreference(key).castTo(Double.class, true), doubleValue)) || (!person.preferenceExists(key) && !Intrinsics.areEqual((Double) person.getAttribute(key).castTo(Double.class, true), doubleValue))) {
                            return false;
                        }
                    }
                    String expectedString = (String) JsonMaps.valueAtPath(key, equalsMap, true).castTo(String.class, false);
                    if (expectedString != null && ((person.preferenceExists(key) && !Intrinsics.areEqual(person.getPreference(key).castTo(String.class, true), expectedString)) || (!person.preferenceExists(key) && !Intrinsics.areEqual(person.getAttribute(key).castTo(String.class, true), expectedString)))) {
                        return false;
                    }
                }
            }
            // true requires AppUtils.isSameDay to report today as the birthday, and false requires
            // it not to; either way, a profile without a birthday fails.
            Boolean birthdayFlag = JsonMaps.valueAtPath("birthday", userMap, true).asBoolean();
            if (birthdayFlag != null) {
                boolean booleanValue = birthdayFlag.booleanValue();
                if (person.getBirthday() == null) {
                    return false;
                }
                Date date = new Date();
                Date birthday = person.getBirthday();
                Intrinsics.checkNotNull(birthday);
                if (booleanValue != AppUtils.isSameDay(date, birthday)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A boolean condition is returned as is. null is returned when the condition is neither a map
     * nor a name found in the conditions table, which lets callers tell an unknown name apart from
     * a false result. Otherwise the result comes from evaluate, which looks the name up again.
     */
    public final Boolean evaluateOrNull(JsonValue condition) {
        Boolean asBoolean = condition.asBoolean();
        if (asBoolean != null) {
            return asBoolean;
        }
        if (((Map) condition.castTo(Map.class, false)) == null) {
            String name = (String) condition.castTo(String.class, true);
            if (name == null) {
                return null;
            }
            Map conditions = (Map) this.remoteConfig.conditionsLazy.getValue();
            if ((conditions != null ? (Map) conditions.get(name) : null) == null) {
                return null;
            }
        }
        return Boolean.valueOf(evaluate(condition));
    }

    // Values starting with "$" are replaced by the current user's profile value for that key.
    public final LinkedHashMap resolveProfileVariables(Map profile) {
        // Works on a copy of the top-level map. Each section that is a map is copied too, and that
        // copy is written back under its key only when a substitution happened. The puts replace
        // values of keys that already exist, so iterating those same maps stays valid. The
        // substitute is looked up by the section key, not by the text after "$": equals {"city":
        // "$x"} takes the user's "city" value.
        LinkedHashMap resolved = MapsKt.toMutableMap(profile);
        for (Map.Entry entry : (Set<Map.Entry>) resolved.entrySet()) {
            Object value = entry.getValue();
            if (value == null || !Map.class.isInstance(value)) {
                value = null;
            }
            Map section = (Map) value;
            if (section != null) {
                LinkedHashMap resolvedSection = MapsKt.toMutableMap(section);
                StateManager userRepository = this.userRepository;
                // An "equals" section takes the single profile value. Every other section prefers
                // getProfileMergedStringList and falls back to the profile value, then to "".
                if (Intrinsics.areEqual((String) entry.getKey(), "equals")) {
                    for (Map.Entry sectionEntry : (Set<Map.Entry>) resolvedSection.entrySet()) {
                        String key = (String) sectionEntry.getKey();
                        Object sectionValue = sectionEntry.getValue();
                        String text = null;
                        if (sectionValue instanceof String) {
                            text = (String) sectionValue;
                        }
                        if (text != null && StringsKt.indexOf(text, "$", 0, false) == 0) {
                            // The latest emitted user is preferred over loadUserProfile(). A missing
                            // user or a missing value becomes "".
                            UserProfile user = (UserProfile) userRepository.getLazyInstance().getValue();
                            if (user == null) {
                                user = userRepository.loadUserProfile();
                            }
                            Object profileValue = user != null ? user.getProfileValue(key) : null;
                            if (profileValue == null) {
                                profileValue = "";
                            }
                            resolvedSection.put(key, profileValue);
                            resolved.put(entry.getKey(), resolvedSection);
                        }
                    }
                } else {
                    for (Map.Entry sectionEntry : (Set<Map.Entry>) resolvedSection.entrySet()) {
                        String key = (String) sectionEntry.getKey();
                        Object sectionValue = sectionEntry.getValue();
                        String text = null;
                        if (sectionValue instanceof String) {
                            text = (String) sectionValue;
                        }
                        if (text != null && StringsKt.indexOf(text, "$", 0, false) == 0) {
                            UserProfile user = (UserProfile) userRepository.getLazyInstance().getValue();
                            if (user == null) {
                                user = userRepository.loadUserProfile();
                            }
                            Object profileMergedStringList = user != null ? user.getProfileMergedStringList(key) : null;
                            if (profileMergedStringList == null) {
                                profileMergedStringList = user != null ? user.getProfileValue(key) : null;
                                if (profileMergedStringList == null) {
                                    profileMergedStringList = "";
                                }
                            }
                            resolvedSection.put(key, profileMergedStringList);
                            resolved.put(entry.getKey(), resolvedSection);
                        }
                    }
                }
            }
        }
        return resolved;
    }
}
