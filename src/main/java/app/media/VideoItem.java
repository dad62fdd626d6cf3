/*
 * Row data for VideoAdapter: display name, file path and an optional thumbnail.
 */
package app.media;

import android.graphics.Bitmap;

public class VideoItem {
    public String name = "";
    public String path = "";
    public Bitmap thumbnail;
}
