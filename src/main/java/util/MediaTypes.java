package util;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Tells images from videos by the file name's extension.
 */
public class MediaTypes {
    public static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov", "m4v", "flv", "wmv", "ts");

    /**
     * Returns 0 for an image and 1 for a video.
     */
    public static int getMediaType(File file) {
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        return VIDEO_EXTENSIONS.contains(extension) ? 1 : 0;
    }
}
