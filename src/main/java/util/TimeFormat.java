package util;

import java.util.Locale;

public final class TimeFormat {
    /** A duration in ms as hh:mm:ss. */
    public static String format(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
