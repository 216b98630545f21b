package com.rz.rz_rrz.utils;

import android.widget.ImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String and time helpers. Times come as milliseconds (number or digit string) or as
 * "yyyy-MM-dd HH:mm:ss" text.
 */
public class StringUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * Unit lengths in milliseconds.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True for an 11-digit mainland mobile number starting with 1. */
    public static boolean isMobile(String phone) {
        // E.g. "13800138000" matches. Spaces, dashes and a country prefix do not.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /** The time as a date: milliseconds, or "yyyy-MM-dd HH:mm:ss" text; null when it is neither. */
    public static Date toDate(String time) {
        return toDate(time, DATE_TIME);
    }

    private static Date toDate(String time, String pattern) {
        if (isEmpty(time)) {
            return null;
        }
        String t = time.trim();
        // Digit-only text is always read as milliseconds since the epoch, so a digit-only date
        // such as yyyyMMdd is not parsed as a date.
        if (t.matches("\\d+")) {
            return new Date(Long.parseLong(t));
        }
        try {
            // A new formatter per call, since SimpleDateFormat is not thread-safe. It parses in
            // the default locale and time zone.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(t);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "刚刚", "n分钟前", "n小时前", "昨天", "前天", "n天前", or the date. */
    public static String friendlyTime(String time) {
        Date date = toDate(time);
        if (date == null) {
            return "";
        }
        // Measured against now, so a later time gives a negative difference.
        long diff = System.currentTimeMillis() - date.getTime();
        // Today: under a minute gives "刚刚", 150000 ms gives "2分钟前" and 3.5 hours gives "3小时前". A
        // later time today gives "刚刚".
        if (isToday(date.getTime())) {
            if (diff < MINUTE) {
                return "刚刚";
            }
            if (diff < HOUR) {
                return diff / MINUTE + "分钟前";
            }
            return diff / HOUR + "小时前";
        }
        int days = daysBefore(date.getTime());
        if (days == 1) {
            return "昨天";
        }
        if (days == 2) {
            return "前天";
        }
        // Three to ten days gives "n天前". Older days and later days fall through to the date.
        if (days > 2 && days <= 10) {
            return days + "天前";
        }
        return format(date.getTime(), "yyyy-MM-dd");
    }

    /**
     * The time (parsed with the pattern when it is not milliseconds) for display: "刚刚",
     * "n分钟前", "n小时前" today, "昨天 HH:mm", "MM-dd HH:mm" this year, else "yyyy-MM-dd".
     */
    public static String formatDisplayTime(String time, String pattern) {
        Date date = toDate(time, pattern);
        if (date == null) {
            return "";
        }
        return getDetailStr1(date.getTime());
    }

    /** Like {@link #formatDisplayTime} for a time in milliseconds or "yyyy-MM-dd HH:mm:ss" text. */
    public static String getDetailStr(String time) {
        Date date = toDate(time);
        return date == null ? "" : getDetailStr1(date.getTime());
    }

    /** Like {@link #formatDisplayTime} for a time in milliseconds or "yyyy-MM-dd HH:mm:ss" text. */
    public static String getDetailStr1(String time) {
        return getDetailStr(time);
    }

    /** Like {@link #formatDisplayTime} for a time in milliseconds. */
    public static String getDetailStr1(long millis) {
        // Same today rules as friendlyTime. Only the days before today are shown differently.
        long diff = System.currentTimeMillis() - millis;
        if (isToday(millis)) {
            if (diff < MINUTE) {
                return "刚刚";
            }
            if (diff < HOUR) {
                return diff / MINUTE + "分钟前";
            }
            return diff / HOUR + "小时前";
        }
        // Yesterday shows the clock time, other days this year show month and day, and other years
        // show the full date.
        if (isYesterday(millis)) {
            return "昨天 " + format(millis, "HH:mm");
        }
        if (sameYear(millis)) {
            return format(millis, "MM-dd HH:mm");
        }
        return format(millis, "yyyy-MM-dd");
    }

    /** The date as "yyyy-MM-dd". */
    public static String getDetailStrYear(String time) {
        Date date = toDate(time);
        return date == null ? "" : format(date.getTime(), "yyyy-MM-dd");
    }

    public static boolean isToday(String time) {
        Date date = toDate(time);
        return date != null && isToday(date.getTime());
    }

    public static boolean isToday(long millis) {
        return daysBefore(millis) == 0;
    }

    public static boolean isYesterday(String time) {
        Date date = toDate(time);
        return date != null && isYesterday(date.getTime());
    }

    public static boolean isYesterday(long millis) {
        return daysBefore(millis) == 1;
    }

    /** True when both times fall on the same calendar day. */
    public static boolean isSameDayOfMillis(String time1, String time2) {
        Date d1 = toDate(time1);
        Date d2 = toDate(time2);
        // Same day means the same yyyyMMdd text in the default time zone. Both times must parse.
        return d1 != null && d2 != null
                && format(d1.getTime(), "yyyyMMdd").equals(format(d2.getTime(), "yyyyMMdd"));
    }

    public static String getDateTimeFromMillisecond(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String stampToDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** The time (milliseconds or "yyyy-MM-dd HH:mm:ss" text) in the pattern. */
    public static String stampToDate(String time, String pattern) {
        Date date = toDate(time);
        return date == null ? "" : format(date.getTime(), pattern);
    }

    /** A duration in milliseconds as text: "n秒", "n分钟", "n小时" or "n天". */
    public static String getSpaceTime(Long millis) {
        // null counts as 0. Anything under a second shows "1秒", and all units truncate, e.g. 90000
        // ms gives "1分钟".
        long ms = millis == null ? 0 : millis;
        if (ms < MINUTE) {
            return Math.max(ms / 1000, 1) + "秒";
        }
        if (ms < HOUR) {
            return ms / MINUTE + "分钟";
        }
        if (ms < DAY) {
            return ms / HOUR + "小时";
        }
        return ms / DAY + "天";
    }

    /** The runs of digits in the text, in order. */
    public static List<String> getNumbers(String text) {
        List<String> numbers = new ArrayList<>();
        if (text != null) {
            Matcher m = Pattern.compile("\\d+").matcher(text);
            while (m.find()) {
                numbers.add(m.group());
            }
        }
        return numbers;
    }

    /** The measured width of the view after measuring it unconstrained. */
    public static int getMeasureWidth(ImageView view) {
        // measure(0, 0) is an unspecified spec, so the view reports the size it wants whatever its
        // parent allows.
        view.measure(0, 0);
        return view.getMeasuredWidth();
    }

    /** The measured height of the view after measuring it unconstrained. */
    public static int getMeasureHeight(ImageView view) {
        view.measure(0, 0);
        return view.getMeasuredHeight();
    }

    private static String format(long millis, String pattern) {
        // Formats in the default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static boolean sameYear(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Calendar days from the time's day to today (negative for a later day). */
    private static int daysBefore(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        startOfDay(then);
        Calendar today = Calendar.getInstance();
        startOfDay(today);
        // Rounded rather than truncated, because a day across a daylight-saving change is not 24
        // hours long. E.g. a 23-hour day gives 0.958, which rounds to 1.
        return (int) Math.round((today.getTimeInMillis() - then.getTimeInMillis()) / (double) DAY);
    }

    private static void startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }
}
