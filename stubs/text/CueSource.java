package text;

/** Stand-in for ExoPlayer's subtitle decoder API as the older copy in app.subtitle uses it (its served versions differ): a decoded subtitle. */
public interface CueSource {
}
