package grouping;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FolderSorter {
    /**
     * Groups paths by their parent folder's path into out, keeping the order of paths inside each
     * folder.
     */
    public static void sort(List<String> paths, Map<String, List<String>> out) {
        for (String path : paths) {
            String parent = new File(path).getParent();
            List<String> group = out.get(parent);
            if (group == null) {
                group = new ArrayList<>();
                out.put(parent, group);
            }
            group.add(path);
        }
    }
}
