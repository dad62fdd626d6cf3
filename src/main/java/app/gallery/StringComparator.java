package app.gallery;

import java.util.Comparator;

/**
 * Orders folder paths by String.compareTo, so uppercase sorts before lowercase: "Zoo" comes before
 * "apple".
 */
public
class StringComparator
implements Comparator {
    @Override
    public int compare(Object object, Object object2) {
        return ((String)object).compareTo((String)object2);
    }

    public StringComparator(FolderAdapter folderAdapter) {
    }

}
