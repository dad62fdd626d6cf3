package util;

/**
 * String helpers.
 */
public class SqlUtils {

    /** Appends first, then second, to the builder and returns its whole text. */
    public static String appendQuery(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
