package app.player;

/**
 * Handed to SubtitleDownloadTask; says which captions view receives the downloaded file.
 */
public interface CaptionsCallback {
}
