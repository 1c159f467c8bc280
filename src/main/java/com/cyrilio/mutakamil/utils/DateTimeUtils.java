package com.cyrilio.mutakamil.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers for the booking screens. Dates travel as yyyy-MM-dd and times as
 * HH:mm:ss.
 */
public class DateTimeUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String TIME_PATTERN = "HH:mm";

    /**
     * Opens a date picker on today. The picked date is written into textView as
     * "yyyy-MM-dd\n<day name>", so callers take the text before "\n" as the date. The listener,
     * when given, is told the picked date as well.
     */
    public static void dateDiag(Context context, TextView textView,
                                DatePickerDialog.OnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                (view, year, month, dayOfMonth) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.set(year, month, dayOfMonth);
                    Date date = picked.getTime();
                    String dateText = new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).format(date);
                    String dayName = new SimpleDateFormat("EEEE", Locale.getDefault()).format(date);
                    textView.setText(dateText + "\n" + dayName);
                    if (listener != null) {
                        listener.onDateSet(view, year, month, dayOfMonth);
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Replaces Arabic-Indic digits with 0-9, so "٢٠٢٠-٠١-٠٥" becomes "2020-01-05". Other
     * characters stay as they are.
     */
    public static String toEnNumbers(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u0660' && c <= '\u0669') {
                builder.append((char) ('0' + (c - '\u0660')));
            } else if (c >= '\u06F0' && c <= '\u06F9') {
                builder.append((char) ('0' + (c - '\u06F0')));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * The day name of a yyyy-MM-dd date, or an empty string when the date cannot be read.
     */
    public static String dayOfWeek(String date) {
        try {
            Date parsed = new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).parse(toEnNumbers(date));
            return new SimpleDateFormat("EEEE", Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * A 24-hour time such as "14:30:00" in 12-hour form, "02:30 PM". A time that cannot be read
     * is returned as given.
     */
    public static String timeFormatAmPm(String time) {
        try {
            Date parsed = new SimpleDateFormat(TIME_PATTERN, Locale.ENGLISH).parse(toEnNumbers(time));
            return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return time;
        }
    }
}
