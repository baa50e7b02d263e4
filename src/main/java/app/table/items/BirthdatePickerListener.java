/*
 * Date-picker callback that turns the chosen year, month and day into a Date at 00:00:00 UTC and
 * passes it to the row's updateDate.
 */
package app.table.items;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class BirthdatePickerListener
implements DatePickerDialog.OnDateSetListener {
    public final BirthdatePickerItem item;

    public BirthdatePickerListener(BirthdatePickerItem birthdatePickerItem) {
        this.item = birthdatePickerItem;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        // month arrives zero-based from DatePicker, which is the same convention Calendar uses, so
        // it goes in unchanged.
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        this.item.updateDate((Date)calendar.getTime());
    }
}
