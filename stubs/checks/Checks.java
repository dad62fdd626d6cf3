package checks;

import com.google.android.exoplayer2.util.Assertions;

/** Stand-in for ExoPlayer's Assertions as the SubRip subtitle copy calls it (hands on to checkArgument). */
public class Checks {
    public static void require(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
