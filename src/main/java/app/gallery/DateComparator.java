/*
 * Sorts MediaItem objects newest first by the last-modified time of the file at each path.
 */
package app.gallery;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

import media.MediaItem;

public class DateComparator
implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        MediaItem first = (MediaItem) o1;
        MediaItem second = (MediaItem) o2;
        File secondFile = new File(second.path);
        Date secondDate = new Date(secondFile.lastModified());
        File firstFile = new File(first.path);
        Date firstDate = new Date(firstFile.lastModified());
        // Comparing second to first reverses the order; a missing file has time 0, so it sorts
        // last.
        return secondDate.compareTo(firstDate);
    }

    public DateComparator(PhotoAdapter photoAdapter) {
    }
}
