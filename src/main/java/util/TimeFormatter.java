package util;

import java.util.Locale;

public class TimeFormatter {
    /**
     * Formats ms as "mm:ss", or "h:mm:ss" when it reaches an hour or withHours is set.
     */
    public static String format(long ms, boolean withHours) {
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        if (hours > 0 || withHours) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDuration(long ms) {
        return format(ms, false);
    }
}
