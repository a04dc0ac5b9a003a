/*
 * Opens material date and time pickers through a FragmentManager and hands the choice to
 * OnDataGotCallBack as a zero-padded string: a date as year-month-day, a time as
 * hours:minutes:seconds in 24-hour form, and a combined value as the date, "T", then the time.
 * pickDateTime chains the two pickers. The date listener writes into a shared StringBuilder and
 * then shows the time picker, whose listener appends the time and fires the callback.
 */
package top.leve.datamap.ui.dialog;

import androidx.fragment.app.FragmentManager;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public class DateTimePickerDialog {

    public static void pickDate(FragmentManager fragmentManager, final OnDataGotCallBack callBack) {

        // The picker opens on today's date from the device's default calendar.
        Calendar calendar = Calendar.getInstance();
        // The listener is passed as null here and set just below.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance
                (null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setOnDateSetListener(new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                StringBuilder dateBuilder = new StringBuilder();
                dateBuilder.append(year).append("-");
                // monthOfYear counts from zero like Calendar.MONTH, so index 8 becomes month 9.
                int month = monthOfYear+1;
                // Single digits get a leading zero: month 9 with day 7 appends "-09-07".
                if (month <= 9) dateBuilder.append(0);
                dateBuilder.append(month).append("-");

                if (dayOfMonth <= 9) dateBuilder.append(0);
                dateBuilder.append(dayOfMonth);

                callBack.onDataGot(dateBuilder.toString());
            }
        });
        datePickerDialog.show(fragmentManager, "DatePickerDialog");
    }

    public static void pickTime(FragmentManager fragmentManager, final OnDataGotCallBack callBack) {

        // The trailing true selects 24-hour mode, so hourOfDay runs from 0 to 23.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                        StringBuilder timeBuilder = new StringBuilder();

                        // Each field is padded to two digits, so hour 7, minute 5 and second 30
                        // give "07:05:30".
                        if (hourOfDay <= 9) timeBuilder.append(0);
                        timeBuilder.append(hourOfDay).append(":");

                        if (minute <= 9) timeBuilder.append(0);
                        timeBuilder.append(minute).append(":");

                        if (second <= 9) timeBuilder.append(0);
                        timeBuilder.append(second);

                        callBack.onDataGot(timeBuilder.toString());
                    }
                },
                true
        );
        timePickerDialog.show(fragmentManager, "timePicker");
    }

    public static void pickDateTime(FragmentManager fragmentManager, final OnDataGotCallBack callBack) {
        // Shared by both listeners: the date part is written first and the time is appended after
        // it, so the callback receives a single string such as "...-09-07T07:05:30".
        final StringBuilder dateTime = new StringBuilder();

        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(null,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

                        //Time
                        dateTime.append("T");
                        // The "T" appended just above separates the date from the time, and the
                        // time fields are padded to two digits as in pickTime.
                        if (hourOfDay <= 9) dateTime.append(0);
                        dateTime.append(hourOfDay).append(":");

                        if (minute <= 9) dateTime.append(0);
                        dateTime.append(minute).append(":");

                        if (second <= 9) dateTime.append(0);
                        dateTime.append(second);

                        callBack.onDataGot(dateTime.toString());
                    }
                }, true);

        // With a null manager no picker is shown and the callback never fires.
        if (fragmentManager != null) {
            //Date
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                    dateTime.append(year).append("-");
                    int month = monthOfYear+1;
                    if (month <= 9) dateTime.append(0);
                    dateTime.append(month).append("-");

                    if (dayOfMonth <= 9) dateTime.append(0);
                    dateTime.append(dayOfMonth);

                    // The time picker opens only after a date is set, so cancelling the date
                    // picker yields no callback.
                    timePickerDialog.show(fragmentManager, "timePicker");
                }
            });
            datePickerDialog.show(fragmentManager, "datePicker");
        }
    }

    /**
     * Receives the formatted date, time or date-time string.
     */
    public interface OnDataGotCallBack {
        void onDataGot(String data);
    }
}
