package subtitle;

import java.util.List;
import com.google.android.exoplayer2.text.Cue;

/** Stand-in for ExoPlayer's Subtitle as the SubRip subtitle copy names its methods (event time, count, next index). */
public interface CueSource {
    List<Cue> getCues(long timeUs);

    long getOffsetAt(int index);

    int getCount();

    int findIndex(long timeUs);
}
