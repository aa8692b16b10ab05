/*
 * Provides two pickers that write into an EditText: the dialog fragment shows a date picker opened
 * on today and writes the chosen date in English as "dd MMM yyyy", and setTimeByTimePicker shows a
 * 12-hour time dialog that writes "hh:mm aa". Together they produce the strings BpRecord parses.
 */
package com.welnorio.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker that writes the picked date into its EditText as dd MMM yyyy. Built empty, it also
 * offers a time picker through setTimeByTimePicker, which writes hh:mm aa.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    EditText editText;

    public DatePickerFragment() {
    }

    public DatePickerFragment(EditText editText) {
        this.editText = editText;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        return new DatePickerDialog(requireActivity(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // DatePicker months start at 0, as Calendar's do, so month 0 and day 5 give "05 Jan"
        // followed by the year.
        calendar.set(year, month, dayOfMonth);
        editText.setText(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(calendar.getTime()));
    }

    public void setTimeByTimePicker(final EditText editText, Activity activity) {
        final Calendar calendar = Calendar.getInstance();
        // Called on a fresh instance, it needs no fragment transaction; the dialog opens on the
        // current time in 12-hour view.
        new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Only hour and minute are set on a calendar holding now; hourOfDay 14 and minute
                // 5 give "02:05 PM".
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                editText.setText(new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(calendar.getTime()));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }
}
