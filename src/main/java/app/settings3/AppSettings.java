/*
 * Groups settings values with their expiry time, session settings, flag source, sample rate,
 * threshold and retry limit as fixed fields.
 */
package app.settings3;

import flags.FlagConfig;

import sessions.SessionConfig;

public final class AppSettings {
    /**
     * Stored as given; nothing here compares it with the current time.
     */
    public final long expiresAt;
    public final SessionConfig settings;
    public final FlagConfig source;
    public final double sampleRate;
    public final double threshold;
    public final int maxRetries;

    public AppSettings(long expiresAt, SessionConfig settings, FlagConfig source, double sampleRate, double threshold, int maxRetries) {
        this.expiresAt = expiresAt;
        this.settings = settings;
        this.source = source;
        this.sampleRate = sampleRate;
        this.threshold = threshold;
        this.maxRetries = maxRetries;
    }
}
