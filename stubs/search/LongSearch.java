package search;

import com.google.android.exoplayer2.util.Util;

/** Stand-in for ExoPlayer's Util binary searches as the SubRip subtitle copy calls them. */
public class LongSearch {
    public static int floor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, inclusive, stayInBounds);
    }

    public static int ceil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchCeil(array, value, inclusive, stayInBounds);
    }
}
