/*
 * Converts Date values to and from strings in several fixed patterns, using static
 * SimpleDateFormat instances that every caller shares. The Date parsers return the current time
 * when the text does not match. The string-to-string methods parse the "yyyy-MM-dd HH:mm:ss" form
 * and reformat it, and give an empty string for null or empty input, for the placeholder timestamp
 * they check for, or for text that does not parse. All formatters use the default locale and time
 * zone, so MMM month names follow the device language.
 */
package com.pelvano.gallerylibrary.general;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeLib {
    /**
     * Used both to parse incoming strings and to format them in GetDateString, so values written
     * by one can be read back by the other.
     */
    private final static String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private final static String DATE_FORMAT_LOCAL = "dd/MM/yyyy";

    /**
     * A shared date formatter.
     */
    private static final SimpleDateFormat DATE_FORMATER = new SimpleDateFormat(DATE_FORMAT);

    /**
     * A custom date formatter for indonesian format
     */
    private static final SimpleDateFormat INDONESIA_DATE_FORMATER = new SimpleDateFormat("d-MMM-yyyy");
    /**
     * The single "d" prints days below ten without a leading zero, unlike the "dd" in
     * DATE_FORMAT_LOCAL.
     */
    private static final SimpleDateFormat INDONESIA_FULL_DATE_FORMATER = new SimpleDateFormat("d-MMM-yyyy (HH:mm)");
    private static final SimpleDateFormat INDONESIA_DAY_FULL_DATE_FORMATER = new SimpleDateFormat("d MMM yyyy");
    private static final SimpleDateFormat DATE_FORMATER_LOCAL = new SimpleDateFormat(DATE_FORMAT_LOCAL);
    private static final SimpleDateFormat SIMPLE_DATE_FORMATER_LOCAL = new SimpleDateFormat("MMM yyyy");

    /**
     * Convert String with format date (yyyy-MM-dd HH:mm:ss).
     */
    public static Date GetDateFromString(String stringDate) {

        // Text that does not match the pattern is turned into the current time, so callers cannot
        // tell a bad string from a real date.
        try {
            return DATE_FORMATER.parse(stringDate);
        } catch (ParseException e) {
            return new Date();
        }

    }

    /**
     * Parses the "dd/MM/yyyy" form and falls back to the current time on a mismatch.
     */
    public static Date GetDateFromStringDateInput(String stringDate) {
        try {
            return DATE_FORMATER_LOCAL.parse(stringDate);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * Parses the "d-MMM-yyyy" form, so the month abbreviation must match the default locale, and
     * falls back to the current time on a mismatch.
     */
    public static Date GetDateFromIndonesiaDateStringDateInput(String stringDate) {
        try {
            return INDONESIA_DATE_FORMATER.parse(stringDate);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public static String GetIndonesiaDateFromString(String stringDate) {
        String result = "";
        if (stringDate != null) {
            // Both the empty string and the fixed placeholder timestamp are treated as having no
            // date, so they yield an empty result without being parsed.
            if (!stringDate.equals("") && !stringDate.equals("1753-01-01 00:00:00")) {
                try {
                    Date tempDate = DATE_FORMATER.parse(stringDate);
                    result = INDONESIA_DATE_FORMATER.format(tempDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static String GetIndonesiaDayDateFromString(String stringDate) {
        String result = "";
        if (stringDate != null) {
            if (!stringDate.equals("") && !stringDate.equals("1753-01-01 00:00:00")) {
                try {
                    Date tempDate = DATE_FORMATER.parse(stringDate);
                    result = INDONESIA_DAY_FULL_DATE_FORMATER.format(tempDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Keeps only the month abbreviation and the year from a "yyyy-MM-dd HH:mm:ss" string.
     */
    public static String GetSimpleDateFromString(String stringDate) {
        String result = "";
        if (stringDate != null) {
            if (!stringDate.equals("") && !stringDate.equals("1753-01-01 00:00:00")) {
                try {
                    Date tempDate = DATE_FORMATER.parse(stringDate);
                    result = SIMPLE_DATE_FORMATER_LOCAL.format(tempDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static String GetSimpleDate(Date dateValue){
        return SIMPLE_DATE_FORMATER_LOCAL.format(dateValue);
    }

    public static String GetIndonesiaDateFromDate(Date date) {
        return INDONESIA_DATE_FORMATER.format(date);
    }

    public static String GetIndonesiaFullDateFromDate(Date date) {
        return INDONESIA_FULL_DATE_FORMATER.format(date);
    }

    /**
     * Convect java date to SQL date format and return string with format
     * (yyyy-MM-dd HH:mm:ss).
     */
    public static String GetDateString(Date dateValue) {
        // Milliseconds are dropped, so a parse of this output through GetDateFromString matches
        // the original only to the second.
        return DATE_FORMATER.format(dateValue);
    }

    /**
     * Convect java date to Date input format and return string with format
     * (dd/MM/yyyy).
     */
    public static String GetDateStringDateInput(Date dateValue) {
        return DATE_FORMATER_LOCAL.format(dateValue);
    }
}
