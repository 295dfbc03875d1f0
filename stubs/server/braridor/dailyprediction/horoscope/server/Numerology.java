/*
 * Part of the stand-in for the app's server (used by tests and the start command; not app code):
 * the numerology sums that StandInServer answers with.
 *
 * Every number is a digit sum reduced to 1-9: the digits are added up, and again, until a single
 * digit is left (29 -> 11 -> 2). A date is month/day/year, e.g. "3/7/1990" or "03/07/1990".
 *   psychic number       = digits of the day
 *   ruling number        = all digits of the whole date (day, month and year)
 *   birth-path number    = digits of the day and the month
 *   life-path number     = day, month and year each reduced first, then summed and reduced
 *   braridor number      = digits of the year (the app's "numerology number")
 *   personal-year number = digits of the day, the month and the given (usually current) year
 *   trait k's number     = reduce(ruling + k - 1), for the eight traits k = 1..8 (utils/TraitsEnum)
 * Example, 3/7/1990 in 2026: psychic 7; ruling 7+3+1+9+9+0 = 29 -> 2; birth path 7+3 = 10 -> 1;
 * life path 7 + 3 + (1990 -> 19 -> 1) = 11 -> 2; braridor 19 -> 1; personal year 7+3+2+0+2+6 = 20
 * -> 2; traits 2, 3, 4, 5, 6, 7, 8, 9.
 */
package braridor.dailyprediction.horoscope.server;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Numerology {

    /** month/day/year with one or two digits for month and day and four for the year; "-" also. */
    private static final Pattern DATE = Pattern.compile("(\\d{1,2})[/-](\\d{1,2})[/-](\\d{4})");

    private Numerology() {
    }

    /** The date, or null when the text is no month/day/year or no real date (2/30/1990). */
    public static LocalDate parseDate(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = DATE.matcher(text.trim());
        if (!m.matches() || Integer.parseInt(m.group(3)) < 1) {
            return null;
        }
        try {
            return LocalDate.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(1)),
                    Integer.parseInt(m.group(2)));
        } catch (DateTimeException e) {
            return null;
        }
    }

    public static int digitSum(int n) {
        int sum = 0;
        for (int rest = Math.abs(n); rest > 0; rest /= 10) {
            sum += rest % 10;
        }
        return sum;
    }

    /** Sums digits until one digit is left. */
    public static int reduce(int n) {
        int result = Math.abs(n);
        while (result > 9) {
            result = digitSum(result);
        }
        return result;
    }

    public static int psychic(LocalDate date) {
        return reduce(digitSum(date.getDayOfMonth()));
    }

    public static int ruling(LocalDate date) {
        return reduce(digitSum(date.getDayOfMonth()) + digitSum(date.getMonthValue())
                + digitSum(date.getYear()));
    }

    public static int birthPath(LocalDate date) {
        return reduce(digitSum(date.getDayOfMonth()) + digitSum(date.getMonthValue()));
    }

    public static int lifePath(LocalDate date) {
        return reduce(reduce(date.getDayOfMonth()) + reduce(date.getMonthValue())
                + reduce(date.getYear()));
    }

    public static int braridor(LocalDate date) {
        return reduce(digitSum(date.getYear()));
    }

    public static int personalYear(LocalDate date, int year) {
        return reduce(digitSum(date.getDayOfMonth()) + digitSum(date.getMonthValue())
                + digitSum(year));
    }

    /** The number of trait k (1-8) for a ruling number. */
    public static int trait(int ruling, int k) {
        return reduce(ruling + k - 1);
    }
}
