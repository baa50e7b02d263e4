/*
 * An immutable value holder for one device notification: its id, texts, tap intent and progress
 * state. copy derives changed instances by choosing, field by field, between the source and an
 * argument. equals compares all six fields, and hashCode folds the same fields using multiplier
 * 31. toString ends with a constant playSound=false entry that comes from no field.
 */
package app.notify;

import kotlin.jvm.internal.Intrinsics;

import app.transaction.DataClassSupport;

import android.app.PendingIntent;

import app.mutation.TokenType;
import app.hash.HashUtils;

/**
 * Data model for a local notification to be shown on device.
 */
public final class LocalNotification {
    /**
     * A null id is allowed; equals compares it null-safely and hashCode counts it as 0.
     */
    public final Integer id;
    public final String title;
    public final String message;
    public final PendingIntent contentIntent;
    public final int progress;
    public final boolean showProgress;

    public LocalNotification(Integer id, String title, String message, PendingIntent contentIntent, int progress, boolean showProgress) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.contentIntent = contentIntent;
        this.progress = progress;
        this.showProgress = showProgress;
    }

    /**
     * Copies the notification; each set bit in {@code mask} keeps the current value
     * instead of the argument. The id is always kept and showProgress is false unless kept.
     */
    public static LocalNotification copy(LocalNotification localNotification, String title, String message, PendingIntent contentIntent, int progress, int mask) {
        // Bit 1 is never tested because the id is always copied. Mask 6 (2|4) keeps the old title
        // and message, takes the given intent and progress, and sets showProgress false; mask 0
        // replaces everything but the id.
        if ((mask & 2) != 0) {
            title = localNotification.title;
        }
        if ((mask & 4) != 0) {
            message = localNotification.message;
        }
        if ((mask & 8) != 0) {
            contentIntent = localNotification.contentIntent;
        }
        if ((mask & 16) != 0) {
            progress = localNotification.progress;
        }
        // No argument exists for showProgress, so without bit 32 it is reset to false rather than
        // supplied by the caller.
        boolean showProgress = (mask & 32) != 0 ? localNotification.showProgress : false;
        return new LocalNotification(localNotification.id, title, message, contentIntent, progress, showProgress);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalNotification)) {
            return false;
        }
        LocalNotification localNotification = (LocalNotification) other;
        // Intrinsics.areEqual treats two nulls as equal, so two notifications that both lack an id
        // or a title still match on that field.
        if (!Intrinsics.areEqual(this.id, localNotification.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, localNotification.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, localNotification.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentIntent, localNotification.contentIntent)) {
            return false;
        }
        if (this.progress != localNotification.progress) {
            return false;
        }
        return this.showProgress == localNotification.showProgress;
    }

    @Override
    public int hashCode() {
        Integer num = this.id;
        // id and title are folded inline as (h + fieldHash) * 31, with null contributing 0.
        // message, progress and showProgress go through helper steps with the same multiplier, and
        // Boolean.hashCode(false), which is 1237, is added as a constant.
        int result = (num != null ? num.hashCode() : 0) * 31;
        result = (result + (this.title != null ? this.title.hashCode() : 0)) * 31;
        int withMessage = DataClassSupport.hashStep(this.message, result, 31);
        result = (withMessage + (this.contentIntent != null ? this.contentIntent.hashCode() : 0)) * 31;
        return Boolean.hashCode(false) + HashUtils.combine(TokenType.combineHash(this.progress, result, 31), 31, this.showProgress);
    }

    @Override
    public String toString() {
        return "LocalNotification(id=" + this.id + ", title=" + this.title + ", message=" + this.message + ", contentIntent=" + this.contentIntent + ", progress=" + this.progress + ", showProgress=" + this.showProgress + ", playSound=" + false + ")";
    }
}
