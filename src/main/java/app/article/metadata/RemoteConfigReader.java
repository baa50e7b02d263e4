package app.article.metadata;

import kotlin.jvm.internal.Intrinsics;

import app.channel.AppConfig;

import app.channel.ConfigValueSupplier;

import app.work.CursorColumns;

import app.json3.JsonMaps;

import app.json3.JsonValue;


import kotlin.Lazy;

import java.util.List;
import java.util.Map;
import java.util.Collections;

public final class RemoteConfigReader {
    public final Lazy config;

    public RemoteConfigReader(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        this.config = CursorColumns.lazy(new ConfigValueSupplier(appConfig, 16));
    }

    /**
     * Accepts either a list or a single string under allowedLanguages, and a string becomes a
     * one-element list. Returns null when config is missing or neither type matches.
     */
    public final List getAllowedLanguages() {
        List<String> list;
        Map config = getConfig();
        if (config != null) {
            JsonValue valueAtPath = JsonMaps.valueAtPath("allowedLanguages", config, true);
            list = (List) valueAtPath.castTo(List.class, true);
            if (list == null) {
                String str = (String) valueAtPath.castTo(String.class, true);
                if (str != null) {
                    return Collections.singletonList(str);
                }
            }
        } else {
            list = null;
        }
        return list;
    }

    /** getConfig under the name the main view model reads the feature flags by. */
    public final Map getAll() {
        return getConfig();
    }

    public final Map getConfig() {
        return (Map) this.config.getValue();
    }

    /** The same config, under the name the profile context's display-name format is read by. */
    public final Map getProperties() {
        return getConfig();
    }

    /**
     * defaultPluginBrowserType wins over defaultBrowserType. The result is null when config is
     * missing or neither value is a string.
     */
    public final String getName() {
        String str;
        Map config = getConfig();
        if (config != null) {
            str = (String) JsonMaps.valueAtPath("defaultPluginBrowserType", config, true).castTo(String.class, true);
            if (str != null) {
                return str;
            }
        }
        Map config2 = getConfig();
        if (config2 != null) {
            str = (String) JsonMaps.valueAtPath("defaultBrowserType", config2, true).castTo(String.class, true);
        } else {
            str = null;
        }
        return str;
    }

    /**
     * The result is in milliseconds: minutes * 60 * 1000. For example, 15 minutes gives 900000,
     * and a missing config or value gives 0.
     */
    public final long getEventRelevanceAfterMinutes() {
        Double d;
        long minutes;
        Map config = getConfig();
        if (config == null || (d = (Double) JsonMaps.valueAtPath("eventRelevanceAfter", config, true).castTo(Double.class, false)) == null) {
            minutes = 0L;
        } else {
            // The cast to long drops the fraction, so 1.9 minutes counts as 1.
            minutes = (long) d.doubleValue();
        }
        return minutes * 60 * 1000;
    }

    /**
     * Returns milliseconds, the same as the After variant. For example, 30 minutes gives 1800000.
     */
    public final long getEventRelevanceBeforeMinutes() {
        Double d;
        long minutes;
        Map config = getConfig();
        if (config == null || (d = (Double) JsonMaps.valueAtPath("eventRelevanceBefore", config, true).castTo(Double.class, false)) == null) {
            minutes = 0L;
        } else {
            minutes = (long) d.doubleValue();
        }
        return minutes * 60 * 1000;
    }

    /**
     * Returns null when config is absent or forcedLanguage is not a string.
     */
    public final String getForcedLanguage() {
        Map config = getConfig();
        if (config != null) {
            return (String) JsonMaps.valueAtPath("forcedLanguage", config, true).castTo(String.class, true);
        }
        return null;
    }

    /**
     * What the channel queries take off the current time for an event's end: an event that ended
     * up to eventRelevanceAfter ago still counts as running.
     */
    public final long startOffset() {
        return getEventRelevanceAfterMinutes();
    }

    /**
     * What the channel queries take off the current time for an event's start: an event that
     * starts within eventRelevanceBefore counts as running already.
     */
    public final long endOffset() {
        return -getEventRelevanceBeforeMinutes();
    }

    /** eventRelevanceBefore in milliseconds, under the name the event rules read it by. */
    public final long getBeforeMillis() {
        return getEventRelevanceBeforeMinutes();
    }

    /** eventRelevanceAfter in milliseconds, under the name the event rules read it by. */
    public final long getAfterMillis() {
        return getEventRelevanceAfterMinutes();
    }
}
