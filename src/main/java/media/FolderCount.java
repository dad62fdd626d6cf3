package media;

/**
 * A folder key with the number of its items, sorted by CountComparator.
 */
public class FolderCount {
    public String folderPath;
    public int count;
}
