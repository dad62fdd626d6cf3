package formatters;

import java.util.Locale;

public class FileSizeFormatter {
    /**
     * Formats a byte count given as decimal text, e.g. "1536" gives "1.50 KB". Text that is no
     * number is returned unchanged.
     */
    public static String format(String bytes) {
        double size;
        try {
            size = Double.parseDouble(bytes);
        } catch (NumberFormatException e) {
            return bytes;
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? (long) size + " B" : String.format(Locale.US, "%.2f %s", size, units[unit]);
    }
}
