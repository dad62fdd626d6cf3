package app.gallery;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

import media.MediaItem;

public class DateComparator
implements Comparator {
    /**
     * Newest first: the second item's file date is compared to the first's. A missing file reads
     * as 0 and sorts last.
     */
    @Override
    public int compare(Object object, Object object2) {
        MediaItem first = (MediaItem) object;
        MediaItem second = (MediaItem) object2;
        File file = new File(second.path);
        Date date = new Date(file.lastModified());
        File file2 = new File(first.path);
        Date date2 = new Date(file2.lastModified());
        return date.compareTo(date2);
    }

    public DateComparator(PhotoAdapter photoAdapter) {
    }
}
