package media;

import java.util.Date;

/**
 * One photo or video of the gallery, as read from the MediaStore. Lists of these are shared by the
 * tabs, the album screen and the viewer, so an item is matched by identity.
 */
public class MediaItem {
    public String path;
    public String name;
    /** "N KB", "N MB" or "unknown". */
    public String size;
    public String lastModifiedText;
    public Date lastModified;
    /** 0 for an image, 1 for a video (util.MediaTypes). */
    public int mediaType;
    /** Length of a video in ms, 0 for an image. */
    public long duration;
    /** Path of the picture that stands for the item. */
    public String thumbnail;
}
