/*
 * Wraps an Article as an agenda entry and turns its "start" and "end" meta values into Dates. The
 * constructor sets up five lazies through ArticleMetaFormatters, each with its own index; none
 * runs until its getValue is first called, and each then keeps its result. Both date getters
 * choose the all-day or timed format from the all-day flag, then try the fallback format, then an
 * ISO-8601 pattern, and return null when none parses. hasDate and isInProgress build on those
 * getters, while equality and hashing depend on the article alone.
 */
package app.channelfilter;

import app.config.AppUtils;
import app.work.CursorColumns;
import kotlin.jvm.internal.Intrinsics;

import com.renmetix.androidcore.engine.database.entity.Article;

import kotlin.Lazy;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Agenda entry backed by an article. Start and end dates are read from the article's meta values.
 */
public final class AgendaItemArticle {

    public final Article article;

    public AgendaItemArticle(Article article) {
        Intrinsics.checkNotNullParameter(article, "article");
        this.article = article;
        this.dateFormat = kotlin.LazyKt.lazy(new ArticleMetaFormatters(this, 3));
        this.timeZone = kotlin.LazyKt.lazy(new ArticleMetaFormatters(this, 2));
        this.fallbackDateFormat = kotlin.LazyKt.lazy(new ArticleMetaFormatters(this, 1));
        this.allDayDateFormat = kotlin.LazyKt.lazy(new ArticleMetaFormatters(this, 0));
        this.allDayFlag = kotlin.LazyKt.lazy(new ArticleMetaFormatters(this, 4));
    }

    public final Lazy dateFormat;
    public final Lazy timeZone;
    public final Lazy fallbackDateFormat;
    public final Lazy allDayDateFormat;
    public final Lazy allDayFlag;

    /**
     * Evaluates the timeZone lazy on first call; the not-null check throws if the lazy yields
     * null.
     */
    public final TimeZone getTimeZone() {
        Object value = this.timeZone.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TimeZone) value;
    }

    /**
     * @return event start time if specified. Returns null if not specified or parsing fails
     */
    public final Date getStartDate() {
        // A missing meta value gives null at once, with no parsing attempted.
        Object value = this.article.valueFromMeta("start", true);
        String valueStr = value != null ? value.toString() : null;
        if (valueStr == null) return null;

        try {
            // isAllDay is evaluated inside the try, so a failure reading the flag also falls
            // through to the fallback format; SimpleDateFormat.parse throws ParseException when
            // the text does not begin with a match.
            SimpleDateFormat sdf = isAllDay() ? (SimpleDateFormat) this.allDayDateFormat.getValue() : (SimpleDateFormat) this.dateFormat.getValue();
            return sdf.parse(valueStr);
        } catch (Throwable unused) {
        }
        try {
            return ((SimpleDateFormat) this.fallbackDateFormat.getValue()).parse(valueStr);
        } catch (Throwable unused2) {
        }
        try {
            // Last resort: milliseconds plus an XXX offset such as +02:00 or Z, parsed with US
            // locale; the offset written in the text fixes the instant.
            DateFormat fallbackFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
            fallbackFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return fallbackFormat.parse(valueStr);
        } catch (Throwable unused3) {
        }
        try {
            Objects.toString(getEndDate());
        } catch (Throwable unused4) {

        }

        // Reached only when every format has failed.
        return null;
    }

    /**
     * @return flag that indicates if it is an all day event
     */
    public final boolean isAllDay() {
        // Unboxing throws NullPointerException if the lazy yields null.
        return (Boolean) this.allDayFlag.getValue();
    }

    /** Whether the event has a start date that parses; dated events are grouped by it. */
    public final boolean hasDate() {
        // Re-reads and re-parses the start value on every call; nothing is cached.
        return getStartDate() != null;
    }

    /**
     * @return event end time if specified. Returns null if not specified or parsing fails
     */
    public final Date getEndDate() {
        // Same three-step parse as getStartDate, applied to the "end" meta value.
        Object value = this.article.valueFromMeta("end", true);
        String valueStr = value != null ? value.toString() : null;
        if (valueStr == null) return null;

        try {
            SimpleDateFormat sdf = isAllDay() ? (SimpleDateFormat) this.allDayDateFormat.getValue() : (SimpleDateFormat) this.dateFormat.getValue();
            return sdf.parse(valueStr);
        } catch (Throwable unused) {
        }

        try {
            return ((SimpleDateFormat) this.fallbackDateFormat.getValue()).parse(valueStr);
        } catch (Throwable unused2) {
        }
        try {
            DateFormat fallbackFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
            fallbackFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return fallbackFormat.parse(valueStr);
        } catch (Throwable unused3) {
        }

        return null;
    }

    /**
     * @return true if the event lies in the past: its end date (or, without one, its start date) has passed
     */
    public final boolean isInProgress() {
        boolean t = false;
        // Each getEndDate or getStartDate call parses again. Worked case: a timed event whose end
        // passed one minute ago gives true, while an all-day event ended one minute ago gives
        // false as long as AppUtils.isWithinOneDay reports the two dates within one day.
        if (getEndDate() != null) {
            if (isAllDay()) {
                t = new Date().compareTo(getEndDate()) > 0
                        && !AppUtils.isWithinOneDay(getEndDate(), new Date());
            } else {
                t = new Date().compareTo(getEndDate()) > 0;
            }
        } else {
            // Without an end date the start date decides: it must have passed and not lie within
            // one day of now.
            if (getStartDate() != null && new Date().compareTo(getStartDate()) > 0) {
                if (!AppUtils.isWithinOneDay(getStartDate(), new Date())) {
                    t = true;
                }
            }
        }
        return t;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AgendaItemArticle)) return false;
        AgendaItemArticle agendaItemArticle = (AgendaItemArticle) obj;
        // Two wrappers of equal articles are equal; the lazies play no part.
        if (!Intrinsics.areEqual(this.article, agendaItemArticle.article)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.article.hashCode();
    }

    @Override
    public final String toString() {
        return "AgendaItemArticle(article=" + this.article + ")";
    }
}
