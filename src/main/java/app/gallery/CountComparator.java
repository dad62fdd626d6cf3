package app.gallery;

import android.annotation.SuppressLint;

import java.util.Comparator;

import media.FolderCount;

public class CountComparator
implements Comparator {
    public final String sortOrder;

    public CountComparator(FolderAdapter folderAdapter, String string) {
        this.sortOrder = string;
    }

    /**
     * Only "Ascending", in any letter case, sorts by smallest count first. Every other sortOrder
     * value sorts largest first, e.g. 12, 5, 3.
     */
    @SuppressLint(value={"NewApi"})
    @Override
    public int compare(Object object, Object object2) {
        FolderCount first = (FolderCount)object;
        FolderCount second = (FolderCount)object2;
        if (this.sortOrder.equalsIgnoreCase("Ascending")) {
            return Integer.compare(first.count, second.count);
        }
        return Integer.compare(second.count, first.count);
    }
}
