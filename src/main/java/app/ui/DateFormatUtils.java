package app.ui;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helper class for date formatting
 */
public class DateFormatUtils {

    /**
     * Static SimpleDateFormat is not thread-safe, so use it only from one thread.
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
    /**
     * "MMM" follows the device locale, so month names change with the language.
     */
    public static SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd-MMM-yy HH:mm", Locale.getDefault());

    /**
     * Formats a timestamp in milliseconds to dd-MM-yyyy HH:mm:ss date format
     *
     * @param timestamp time stamp in milliseconds
     * @return date string in dd-MM-yyyy HH:mm:ss format
     */
    public static String formatTimestamp(long timestamp) {
        // The timestamp is epoch milliseconds, formatted in the default time zone.
        return dateTimeFormat.format(new Date(timestamp));
    }

    /**
     * Re-formats a dd-MM-yyyy HH:mm:ss date string in the short form; a string that does not parse
     * is returned as it is.
     */
    public static String getDateStringFromStandardString(String date) {
        try {
            return shortDateFormat.format(dateTimeFormat.parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }
}
