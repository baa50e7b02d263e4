/*
 * Builds one metadata row for an article page: an icon and a text, chosen by the int passed to the
 * second constructor, with dates and location read through an AgendaDetail made from the context.
 * Each getter returns the fields set during construction.
 */
package app.article3;

import kotlin.jvm.internal.Intrinsics;

import app.search2.AgendaDetail;
import app.search2.LorvaTo;
import app.search2.ChildContext;
import app.style.IconSource;

import com.renmetix.tzorg.R;

import java.text.DateFormat;
import java.util.Date;

public final class ArticleMetaField {
	public final AgendaDetail formatter;
	public IconSource kind;
	public String value;
	public final int layoutRes;
	public int type;

	public ArticleMetaField(LorvaTo context, short marker) {
		Intrinsics.checkNotNullParameter(context, "context");
		ChildContext parent = context.parent;
		// The formatter reads the context's article detail, together with its parent context, or
		// the root context when there is no parent.
		formatter = new AgendaDetail(context.articleDetail, parent != null ? parent : context.getRootContext());
		layoutRes = R.layout.article_meta_field_item;
	}

	public final IconSource getKind() {
		switch (type) {
			case 0:
				return kind;
			case 1:
				return kind;
			case 2:
				return kind;
			default:
				return kind;
		}
	}

	/** getValue and getKind under the names the article page's template values read them by. */
	public final String getText() {
		return getValue();
	}

	public final IconSource getIcon() {
		return getKind();
	}

	public final String getValue() {
		switch (type) {
			case 0:
				return value;
			case 1:
				return value;
			case 2:
				return value;
			default:
				return value;
		}
	}

	public ArticleMetaField(LorvaTo context, int which) {
		this(context,(short) 0);
		type = which;
		// The value of which picks the row: 1 gives the date text, 2 the location and 3 the start
		// date, and any other value, 0 included, gives the end date.
		switch (which) {
			case 1:
				Intrinsics.checkNotNullParameter(context, "context");
				kind = IconSource.CALENDAR;
				value = formatter.getDateText(true);
				break;
			case 2:
				Intrinsics.checkNotNullParameter(context, "context");
				kind = IconSource.LOCATION;
				value = formatter.getLocation();
				break;
			case 3: {
				Intrinsics.checkNotNullParameter(context, "context");
				kind = IconSource.CALENDAR_START;
				AgendaDetail fmt = formatter;
				Date start = fmt.dates.getStartDate();
				String strStart = null;
				if (start != null) {
					// Style 2 is DateFormat.MEDIUM, in the configured locale and the formatter's
					// time zone; a missing start date leaves value null.
					DateFormat format = DateFormat.getDateInstance(2, fmt.getConfig().getLocale());
					format.setTimeZone(fmt.timeZone);
					strStart = format.format(start);
				}

				value = strStart;
				break;
			}
			default: {
				Intrinsics.checkNotNullParameter(context, "context");
				kind = IconSource.CALENDAR_END;
				AgendaDetail fmt = formatter;
				Date end = fmt.dates.getEndDate();
				String strEnd = null;
				if (end != null) {
					// Same formatting as the start date, so a missing end date also leaves value
					// null.
					DateFormat format = DateFormat.getDateInstance(2, fmt.getConfig().getLocale());
					format.setTimeZone(fmt.timeZone);
					strEnd = format.format(end);
				}

				value = strEnd;
				break;
			}
		}
	}
}
