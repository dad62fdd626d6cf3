package data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The video rows of one MediaStore load. Every map is keyed by the file path.
 */
public class FolderData {
    /** The paths in cursor order. */
    public ArrayList<String> loadedPaths = new ArrayList<>();
    public ArrayList<String> videoPaths = new ArrayList<>();
    public HashMap<String, String> names = new HashMap<>();
    /** MediaStore _id of each path. */
    public HashMap<String, Integer> ids = new HashMap<>();
    public HashMap<String, Integer> heights = new HashMap<>();
    public HashMap<String, Integer> widths = new HashMap<>();
    public HashMap<String, Integer> durations = new HashMap<>();
    public HashMap<String, Long> sizes = new HashMap<>();
    /** Parent folder path to its video paths, as FolderSorter groups them. */
    public HashMap<String, List<String>> loadedFolders = new HashMap<>();
    public HashMap<String, List<String>> folders = new HashMap<>();

    public void clear() {
        loadedPaths.clear();
        names.clear();
        ids.clear();
        heights.clear();
        widths.clear();
        durations.clear();
        sizes.clear();
        loadedFolders.clear();
    }
}
