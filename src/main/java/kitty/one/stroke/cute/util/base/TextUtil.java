/*
 * Small string helpers: numbers with grouping separators, a clock-style duration, and a round trip
 * between text and a list, where splitDot breaks text on commas and toString joins a list back
 * with commas.
 */
package kitty.one.stroke.cute.util.base;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextUtil {

    public static String numberToString(int number) {
        // For example, 1234567 becomes "1,234,567", with the grouping separator taken from the
        // default locale.
        DecimalFormat f = new DecimalFormat("#,###");
        return f.format(number);

    }

    public static String formatDuring(long mss) {
        // Whole days are dropped because hours are taken modulo one day. For example, 90,061,000
        // ms (1 d 1 h 1 m 1 s) gives "01 : 01 : 01".
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        return String.format("%02d : %02d : %02d", hours, minutes, seconds);

    }

    public static List<String> splitDot(String text) {
        List<String> list = new ArrayList<>();
        try {
            // split drops trailing empty strings, so "a,b," gives [a, b]. A null text throws, the
            // exception is caught, and an empty list is returned.
            String[] items = text.split(",");
            Collections.addAll(list, items);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public static String toString(List<String> items) {
        // A null or empty list gives null rather than an empty string.
        if (items != null && items.size() > 0) {
            StringBuilder builder = new StringBuilder();
            String[] strings = items.toArray(new String[items.size()]);
            for (int i = 0; i < strings.length; i++) {
                builder.append(strings[i]);
                if (i < strings.length - 1) {
                    builder.append(",");
                }
            }
            return builder.toString();
        } else {
            return null;
        }
    }
}
