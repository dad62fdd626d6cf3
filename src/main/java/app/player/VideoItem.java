package app.player;

/**
 * One entry of a playlist. Lists of these are stored as JSON (Gson) in the playlist store, so the
 * field names are the JSON keys.
 */
public class VideoItem {
    public long id;
    public String path;
    public String title;
    public String name;
    public long duration;
    public long position;
    public String durationText;
    public String sizeText;
    public String width;
    public String height;
    public String resolution;
    public long size;
    public long fileLength;
    public long dateAdded;
    public boolean selected;
}
