package dates;

import android.content.Context;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.text.format.DateUtils;

import java.text.ParseException;
import android.icu.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The app's date formats: the server's dates ("yyyy-MM-dd", times "HH:mm[:ss]"), the dates and
 * times that the forms show and read back ("dd-MM-yyyy", "HH:mm"), and the ranges and time spans
 * that the screens show. Its formatters are Android's (ICU's), which take the patterns that the screens use, e.g. the
 * stand-alone day "cccc".
 */
public final class DateFormats {
    private static final String SERVER_DATE = "yyyy-MM-dd";
    private static final String INPUT_DATE = "dd-MM-yyyy";
    private static final String INPUT_TIME = "HH:mm";

    private DateFormats() {
    }

    public static SimpleDateFormat formatter(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static SimpleDateFormat getFormatter(String pattern) {
        return formatter(pattern);
    }

    public static SimpleDateFormat forPattern(String pattern) {
        return formatter(pattern);
    }

    public static SimpleDateFormat formatterFor(String pattern) {
        return formatter(pattern);
    }

    public static SimpleDateFormat fromPattern(String pattern) {
        return formatter(pattern);
    }

    public static SimpleDateFormat dateFormat(String pattern) {
        return formatter(pattern);
    }

    /** The locale's best pattern with the fields of the skeleton. */
    public static SimpleDateFormat getBestDateTimeFormat(String skeleton) {
        return formatter(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton));
    }

    /** The text of a form's date field. */
    public static String formatDate(int year, int month, int dayOfMonth) {
        return formatter(INPUT_DATE).format(createDate(year, month, dayOfMonth));
    }

    /** The text of a form's time field. */
    public static String formatTime(int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        return formatter(INPUT_TIME).format(calendar.getTime());
    }

    /** The start of the day (month from 0, as the date pickers give it). */
    public static Date createDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar.getTime();
    }

    /** A server date ("yyyy-MM-dd"); null when there is none or it can't be read. */
    public static Date parse(String serverDate) {
        return parseWith(SERVER_DATE, serverDate);
    }

    public static Date parseDate(String serverDate) {
        return parse(serverDate);
    }

    public static Date dateText(String serverDate) {
        return parse(serverDate);
    }

    /**
     * A form's date or time text. When it can't be read: null if {@code nullable}, else now.
     */
    public static Calendar parse(String text, boolean nullable) {
        Date date = parseWith(INPUT_DATE, text);
        if (date == null)
            date = parseWith(INPUT_TIME, text);
        return toCalendar(date, nullable);
    }

    /** A form's date text ("dd-MM-yyyy"). When it can't be read: null if {@code nullable}, else now. */
    public static Calendar parseDate(String text, boolean nullable) {
        return toCalendar(parseWith(INPUT_DATE, text), nullable);
    }

    /** A form's time text ("HH:mm"). When it can't be read: null if {@code nullable}, else now. */
    public static Calendar parseTime(String text, boolean nullable) {
        return toCalendar(parseWith(INPUT_TIME, text), nullable);
    }

    /** The span from start to end, as short as the locale writes it; only the start if there is no end. */
    public static String formatRange(Context context, Date start, Date end) {
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_MONTH;
        long startMillis = start.getTime();
        return DateUtils.formatDateRange(context, startMillis, end == null ? startMillis : end.getTime(), flags);
    }

    public static String dateRange(Context context, Date start, Date end) {
        return formatRange(context, start, end);
    }

    /**
     * An event's span: its date with its start time (server "HH:mm[:ss]"), to its end date (else
     * the same day) with its end time. Without a start time it is a whole-day event.
     */
    public static String formatEventRange(Date date, String startTime, Date endDate, String endTime, Context context) {
        Date startTimeOfDay = parseTimeOfDay(startTime);
        if (startTimeOfDay == null) {
            int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH;
            long start = date.getTime();
            return DateUtils.formatDateRange(context, start, endDate == null ? start : endDate.getTime(), flags);
        }
        Date start = atTime(date, startTimeOfDay);
        Date endTimeOfDay = parseTimeOfDay(endTime);
        Date end = endTimeOfDay == null ? start : atTime(endDate == null ? date : endDate, endTimeOfDay);
        return formatRange(context, start, end);
    }

    public static String timeRange(Date date, String startTime, Date endDate, String endTime, Context context) {
        return formatEventRange(date, startTime, endDate, endTime, context);
    }

    /**
     * Whether {@code now} falls within the opening hours ("HH:mm") on the given day; hours that end
     * before they start run past midnight.
     */
    public static boolean isOpenNow(Calendar day, String timeFrom, String timeTo, long now) {
        Date from = parseTimeOfDay(timeFrom);
        Date to = parseTimeOfDay(timeTo);
        if (day == null || from == null || to == null)
            return false;
        Calendar opens = atTime(day, from);
        Calendar closes = atTime(day, to);
        if (!closes.after(opens))
            closes.add(Calendar.DAY_OF_MONTH, 1);
        return now >= opens.getTimeInMillis() && now < closes.getTimeInMillis();
    }

    /** The time from {@code from} to {@code to} in its largest whole unit ("3 days", "5 hours"); none left is 0 minutes. */
    public static String timeLeft(Date from, Date to, Context context) {
        long millis = Math.max(0, to.getTime() - from.getTime());
        Measure measure;
        if (millis >= DateUtils.DAY_IN_MILLIS)
            measure = new Measure(millis / DateUtils.DAY_IN_MILLIS, MeasureUnit.DAY);
        else if (millis >= DateUtils.HOUR_IN_MILLIS)
            measure = new Measure(millis / DateUtils.HOUR_IN_MILLIS, MeasureUnit.HOUR);
        else
            measure = new Measure(millis / DateUtils.MINUTE_IN_MILLIS, MeasureUnit.MINUTE);
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE).format(measure);
    }

    private static Date parseWith(String pattern, String text) {
        if (text == null || text.isEmpty())
            return null;
        SimpleDateFormat format = formatter(pattern);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date parseTimeOfDay(String time) {
        Date date = parseWith("HH:mm:ss", time);
        return date != null ? date : parseWith(INPUT_TIME, time);
    }

    private static Calendar toCalendar(Date date, boolean nullable) {
        if (date == null && nullable)
            return null;
        Calendar calendar = Calendar.getInstance();
        if (date != null)
            calendar.setTime(date);
        return calendar;
    }

    private static Date atTime(Date date, Date timeOfDay) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        return atTime(day, timeOfDay).getTime();
    }

    private static Calendar atTime(Calendar day, Date timeOfDay) {
        Calendar time = Calendar.getInstance();
        time.setTime(timeOfDay);
        Calendar result = (Calendar) day.clone();
        result.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        result.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        result.set(Calendar.SECOND, time.get(Calendar.SECOND));
        result.set(Calendar.MILLISECOND, 0);
        return result;
    }
}
