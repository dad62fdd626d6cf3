/*
 * Orders strings by String.compareTo, case-sensitive; the adapter argument is not used.
 */
package app.gallery;

import java.util.Comparator;

public
class StringComparator
implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return ((String)o1).compareTo((String)o2);
    }

    public StringComparator(FolderAdapter folderAdapter) {
    }

}
