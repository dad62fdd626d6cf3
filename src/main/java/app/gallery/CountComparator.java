/*
 * Orders FolderCount entries by item count for FolderAdapter.sortFolders: ascending only when
 * sortOrder equals "Ascending" ignoring case, descending for any other value.
 */
package app.gallery;

import android.annotation.SuppressLint;

import java.util.Comparator;

import media.FolderCount;

public class CountComparator
implements Comparator {
    public final String sortOrder;

    public CountComparator(FolderAdapter folderAdapter, String sortOrder) {
        this.sortOrder = sortOrder;
    }

    @SuppressLint(value={"NewApi"})
    @Override
    public int compare(Object o1, Object o2) {
        FolderCount first = (FolderCount)o1;
        FolderCount second = (FolderCount)o2;
        if (this.sortOrder.equalsIgnoreCase("Ascending")) {
            // Integer.compare avoids the overflow a subtraction of counts could give.
            return Integer.compare(first.count, second.count);
        }
        return Integer.compare(second.count, first.count);
    }
}
