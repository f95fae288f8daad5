/*
 * Date helpers that take epoch milliseconds and work in the default time zone. They format a time
 * with a pattern, compute the milliseconds left until the next local midnight, and test whether
 * two times fall on the same calendar day.
 */
package kitty.one.stroke.cute.util.base;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String DEFAULT_DATE_FORMAT = "MM/dd/yyyy";

    /**
     * @param time 毫秒
     */
    public static String getDateStringWithFormat(long time, String pattern) {
        Date date = new Date(time);
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 获取下一天和当前时间的时间差
     */
    public static long getTimeForNextDay(long time) {
        Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.setTimeInMillis(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Setting DAY_OF_YEAR one past the current value lets the lenient Calendar roll into the
        // next year, so Dec 31 becomes Jan 1.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // For example, a time of 22:30:00.000 local gives 5,400,000 ms (1.5 h), and a time exactly
        // at midnight gives a full day.
        return calendar.getTimeInMillis() - beginCalendar.getTimeInMillis();
    }

    /**
     * 比较两个时间是否再同一天
     */
    public static boolean isSameDay(long beginTime, long endTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int beginYear = -1;
        int beginDay = -1;

        int endYear = -1;
        int endDay = -1;
        Date beginDate = null;
        Date endDate = null;
        try {
            // Formatting and then parsing cuts each time to whole seconds in the default zone.
            // Equal year and day-of-year values then mean the same calendar day.
            beginDate = dateFormat.parse(dateFormat.format(new Date(beginTime)));
            endDate = dateFormat.parse(dateFormat.format(new Date(endTime)));
            Calendar beginCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            beginCalendar.setTime(beginDate);
            beginYear = beginCalendar.get(Calendar.YEAR);
            beginDay = beginCalendar.get(Calendar.DAY_OF_YEAR);

            endCalendar.setTime(endDate);
            endYear = endCalendar.get(Calendar.YEAR);
            endDay = endCalendar.get(Calendar.DAY_OF_YEAR);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return beginYear == endYear && beginDay == endDay;
    }

}
