/*
 * Answers MediaStore-style queries by walking the files under the root folder on every call,
 * turning each file into a row map and filtering by table, by a numeric last path segment and by
 * an "a=? AND b=?" selection. It then sorts the rows and projects them into a MatrixCursor; delete
 * and update act on the files themselves and keep the id and title maps in step.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the device's MediaStore (Robolectric has none). Register it with
 * Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 * It lists the real files under the folder named by the system property "mediastore.root"
 * (default: external storage), recursively: content://media/external/video/media,
 * .../images/media and .../file (both). Duration, width and height of .mp4/.3gp files come
 * from their mvhd/tkhd boxes. delete removes the file, update (rename) moves it.
 */
public class MediaStoreProvider extends ContentProvider {
    static final String[] VIDEO = {".mp4", ".3gp", ".mkv", ".webm", ".avi", ".mov"};
    static final String[] IMAGE = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};
    static final String[] COLUMNS = {"_id", "_data", "_display_name", "title", "_size", "date_added",
            "date_modified", "mime_type", "duration", "width", "height", "bucket_display_name", "bucket_id",
            "orientation", "datetaken", "media_type"};

    /**
     * Ids live only in this in-memory map and are handed out in scan order the first time a path
     * is seen, so unlike the real MediaStore's database they start again at 1 with each provider
     * instance.
     */
    private final Map<String, Long> ids = new HashMap<>();
    private final Map<String, String> titles = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    static File root() {
        String root = System.getProperty("mediastore.root");
        return root != null ? new File(root) : Environment.getExternalStorageDirectory();
    }

    /** 1 image, 3 video, 0 other (MediaStore.Files.FileColumns.MEDIA_TYPE values). */
    static int mediaType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String ext : VIDEO) if (lower.endsWith(ext)) return 3;
        for (String ext : IMAGE) if (lower.endsWith(ext)) return 1;
        return 0;
    }

    private static int tableType(Uri uri) {
        String path = uri.getPath();
        return path.contains("/video/") ? 3 : path.contains("/images/") ? 1 : 0;
    }

    private void scan(File dir, int type, List<Map<String, Object>> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) scan(file, type, out);
            else {
                int fileType = mediaType(file.getName());
                if (fileType != 0 && (type == 0 || type == fileType)) out.add(row(file, fileType));
            }
        }
    }

    private Map<String, Object> row(File file, int type) {
        String path = file.getPath(), name = file.getName(), ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        Long id = ids.get(path);
        if (id == null) ids.put(path, id = nextId++);
        // Only .mp4 and .3gp files get a duration, width and height here; other videos and all
        // images keep 0, whereas the real MediaStore also records the width and height of images.
        long[] info = ext.equals("mp4") || ext.equals("3gp") ? mp4Info(file) : new long[3];
        Map<String, Object> row = new HashMap<>();
        row.put("_id", id);
        row.put("_data", path);
        row.put("_display_name", name);
        row.put("title", titles.containsKey(path) ? titles.get(path) : name.substring(0, name.lastIndexOf('.')));
        row.put("_size", file.length());
        // date_added comes from the file's modification time, not from when the real MediaStore
        // first indexed the item.
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("datetaken", file.lastModified());
        row.put("mime_type", (type == 3 ? "video/" : "image/") + (ext.equals("jpg") ? "jpeg" : ext.equals("3gp") ? "3gpp" : ext.equals("mov") ? "quicktime" : ext));
        row.put("duration", info[0]);
        row.put("width", info[1]);
        row.put("height", info[2]);
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("bucket_id", (long) file.getParent().hashCode());
        // Orientation is fixed at 0, while the real MediaStore takes it from the image's metadata.
        row.put("orientation", 0L);
        row.put("media_type", (long) type);
        return row;
    }

    /** {duration ms, width, height} from the movie header and the first visual track header. */
    static long[] mp4Info(File file) {
        long[] info = new long[3];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            readBoxes(in, 0, in.length(), info);
        } catch (IOException | RuntimeException e) {
            // an unreadable or truncated file keeps the values found so far
        }
        return info;
    }

    private static void readBoxes(RandomAccessFile in, long start, long end, long[] info) throws IOException {
        for (long pos = start; pos + 8 <= end; ) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            String type = new String(new byte[]{in.readByte(), in.readByte(), in.readByte(), in.readByte()}, "ISO-8859-1");
            int header = 8;
            if (size == 1) { size = in.readLong(); header = 16; } else if (size == 0) size = end - pos;
            if (size < header) return;
            if (type.equals("moov") || type.equals("trak")) readBoxes(in, pos + header, pos + size, info);
            else if (type.equals("mvhd")) {
                int version = in.readByte();
                in.skipBytes(version == 1 ? 3 + 16 : 3 + 8);
                long timescale = in.readInt() & 0xffffffffL;
                long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                if (timescale > 0) info[0] = duration * 1000 / timescale;
            } else if (type.equals("tkhd") && info[1] == 0) {
                int version = in.readByte();
                in.skipBytes(3 + (version == 1 ? 32 : 20) + 52);
                info[1] = in.readInt() >>> 16;
                info[2] = in.readInt() >>> 16;
            }
            pos += size;
        }
    }

    /** gone: also the rows whose file was moved or deleted on disk since it was listed. */
    private List<Map<String, Object>> rows(Uri uri, String selection, String[] args, boolean gone) {
        List<Map<String, Object>> all = new ArrayList<>(), out = new ArrayList<>();
        scan(root(), tableType(uri), all);
        String last = uri.getLastPathSegment();
        if (gone && (last.matches("\\d+") || selection != null)) {
            for (Map.Entry<String, Long> entry : ids.entrySet()) {
                if (new File(entry.getKey()).exists()) continue;
                Map<String, Object> row = new HashMap<>();
                row.put("_id", entry.getValue());
                row.put("_data", entry.getKey());
                row.put("_display_name", new File(entry.getKey()).getName());
                all.add(row);
            }
        }
        for (Map<String, Object> row : all) {
            if (last.matches("\\d+") && !last.equals(String.valueOf(row.get("_id")))) continue;
            if (selection == null || selection.trim().isEmpty() || matches(row, selection, args)) out.add(row);
        }
        return out;
    }

    /** Selections of the form "a=? AND b=?", the form the app's callers pass. */
    static boolean matches(Map<String, Object> row, String selection, String[] args) {
        String[] terms = selection.split("(?i)\\s+AND\\s+");
        for (int i = 0; i < terms.length; i++) {
            Object have = row.get(terms[i].split("=")[0].trim());
            if (have == null || !String.valueOf(have).equals(args[i])) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<Map<String, Object>> rows = rows(uri, selection, args, false);
        if (sortOrder != null && !sortOrder.trim().isEmpty()) {
            Comparator<Map<String, Object>> order = null;
            for (String key : sortOrder.split(",")) {
                String[] parts = key.trim().split("\\s+");
                boolean desc = parts[parts.length - 1].equalsIgnoreCase("DESC");
                Comparator<Map<String, Object>> comparator = (a, b) -> {
                    Object left = a.get(parts[0]), right = b.get(parts[0]);
                    if (left == null || right == null) return 0;
                    return left instanceof String ? ((String) left).compareToIgnoreCase((String) right) : ((Comparable<Object>) left).compareTo(right);
                };
                if (desc) comparator = comparator.reversed();
                order = order == null ? comparator : order.thenComparing(comparator);
            }
            Collections.sort(rows, order);
        }
        String[] cols = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(cols);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[cols.length];
            for (int i = 0; i < cols.length; i++) values[i] = row.get(cols[i]);
            cursor.addRow(values);
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        int count = 0;
        for (Map<String, Object> row : rows(uri, selection, args, true)) {
            String path = (String) row.get("_data");
            new File(path).delete();
            ids.remove(path);
            count++;
            titles.remove(path);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count = 0;
        for (Map<String, Object> row : rows(uri, selection, args, true)) {
            File from = new File((String) row.get("_data"));
            String to = values.getAsString("_data");
            if (to == null && values.containsKey("_display_name"))
                to = new File(from.getParentFile(), values.getAsString("_display_name")).getPath();
            if (to != null && !to.equals(from.getPath())) {
                if (from.exists() && !from.renameTo(new File(to))) continue;
                ids.put(to, ids.remove(from.getPath()));
                titles.remove(from.getPath());
            } else to = from.getPath();
            if (values.containsKey("title")) titles.put(to, values.getAsString("title"));
            count++;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is inserted and null comes back, unlike the real MediaStore, which adds a row
        // and returns its content Uri.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return tableType(uri) == 1 ? "vnd.android.cursor.dir/image" : "vnd.android.cursor.dir/video";
    }
}
