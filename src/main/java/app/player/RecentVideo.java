package app.player;

/**
 * The last video left in the player, as RecentVideoStore keeps it for the folder screen's card.
 */
public class RecentVideo {
    public long id;
    public long duration;
    public String name;
    public String path;
    public String width;
    public String height;
    public long size;
    public long position;
    public long dateAdded;
}
