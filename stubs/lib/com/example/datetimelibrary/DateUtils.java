/* Stand-in for the date-range calendar library (com.example.datetimelibrary), written from this app's calls. */
package com.example.datetimelibrary;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String formatData(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}
