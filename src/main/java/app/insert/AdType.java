package app.insert;

/** The kind of an ad insert: a plain ad, or an ad that a plugin shows (AdPluginContent). */
public enum AdType {
    AD,
    AD_PLUGIN
}
