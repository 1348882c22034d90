/*
 * Static helpers for rounding to two decimals, drawing random integers within inclusive bounds,
 * and computing whole-number percentages.
 */
package app.music.api;

import java.util.Random;

public class NumberUtils {


    public static double roundToTwoDecimals(Double d) {
        return Math.round(d * 100) / 100.0;
    }

    public static int randomInRange(int min, int max) {
        return min + (new Random().nextInt(max - min + 1));
    }

    public static int percentage(int done, int total) {
        if(total == 0)
            return 0;
        // Rounds to two decimals first, then the int cast drops the fraction: 2 of 3 gives 66.67,
        // then 66.
        return (int) roundToTwoDecimals(100.0 * done / total);
    }

    public static String percentageString(int done, int total) {
        return percentage(done, total) + "%";
    }

}
