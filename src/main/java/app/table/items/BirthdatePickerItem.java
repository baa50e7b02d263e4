/*
 * Keeps a selected birthdate and shows it as a long-style UTC date text. When bound, it publishes
 * a request seeded with that date to the app's ChannelSourceDao. updateDate is the single place
 * that changes the date and the changed flag. The constructor calls it for a non-null start date,
 * and BirthdatePickerListener calls it with each picked day.
 */
package app.table.items;

import app.article2.ChannelSourceDao;
import app.main.AppHelpersKt;
import app.settings.ErrorMessageProvider;
import app.settings.SettingsTable;
import utils.DrawableUtils;

import android.view.View;

import com.renmetix.tzorg.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import androidx.lifecycle.MutableLiveData;

/**
 * Birthdate row. Its value text is the date formatted in UTC, and it counts as changed only while
 * the date differs from the initial one.
 */
public final class BirthdatePickerItem
extends KeyValueItem {
    public Date selectedDate;
    /** Read by the profile save: the birthdate is written only when it changed. */
    public boolean changed;
    public final Date initialDate;
    public final int layoutId5;

    public BirthdatePickerItem(ErrorMessageProvider errorMessageProvider, Date date, String title, SettingsTable settingsTable) {
        // Mask 32 sets bit 0x20, so KeyValueItem stores a null click handler. The value text
        // starts null and is filled in by updateDate.
        super(errorMessageProvider, title, null, settingsTable, null, 32);
        this.initialDate = date;
        // updateDate still runs for the start date because selectedDate is null at this point. The
        // new date equals initialDate, so changed stays false.
        if (date != null) {
            this.updateDate(date);
        }
        this.layoutId5 = R.layout.table_birthdate_picker_item;
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutId5;
    }

    @Override
    public final void bindView(View view) {
        Date date = this.selectedDate;
        // With no date chosen yet, the request is seeded with the current time.
        if (date == null) {
            date = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        // UTC matches the zone used by updateDate's formatter and by BirthdatePickerListener, so
        // the calendar day seeded, picked and shown is the same day.
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        ChannelSourceDao dao = AppHelpersKt.getComponents(view.getContext()).channelSourceDao;
        ActionRunner request = new ActionRunner(calendar, 0, this);
        DrawableUtils.setValue((MutableLiveData)dao.primary, request);
    }

    public final void updateDate(Date date) {
        // Equal dates, including null passed twice, return early and leave the text and changed
        // untouched.
        if (!Objects.equals(date, this.selectedDate)) {
            this.selectedDate = date;
            String text;
            if (date != null) {
                // Style 1 is DateFormat.LONG, formatted in the device's default locale.
                DateFormat dateFormat = DateFormat.getDateInstance(1, Locale.getDefault());
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                text = dateFormat.format(date);
            } else {
                text = null;
            }
            this.errors.set(text);
            // changed compares against the constructor's date, not the previous one. Going back to
            // the original day sets it back to false.
            this.changed = !Objects.equals(date, this.initialDate);
        }
    }
}
