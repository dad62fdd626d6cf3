package app.player;

/**
 * Plain holder for one browser entry: display title, folder flag and file path.
 */
public class DirectoryItem {
    public String title;
    public boolean isDirectory;
    public String path;
}
