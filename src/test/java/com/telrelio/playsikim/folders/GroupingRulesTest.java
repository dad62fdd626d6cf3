/*
 * Checks two rules behind the folder list. FolderSorter fills a map keyed by each file's parent
 * directory, and each list keeps the order of the input. FileNameComparator orders keys by the
 * text after their last slash, ignoring case.
 */
package com.telrelio.playsikim.folders;

import com.telrelio.playsikim.AllVideoActictivity.activity.FileNameComparator;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import grouping.FolderSorter;

import static org.junit.Assert.assertEquals;

/**
 * The folder list's grouping and ordering rules.
 */
public class GroupingRulesTest {

    @Test
    public void videosAreGroupedByParentFolderInCursorOrder() {
        Map<String, List<String>> folders = new HashMap<>();
        // Movies lists b before a, so the map must keep input order. The sub path gets its own
        // key, which makes three keys: /s/Movies, /s/cam and /s/Movies/sub.
        FolderSorter.sort(Arrays.asList("/s/Movies/b.mp4", "/s/cam/x.mp4", "/s/Movies/a.mp4", "/s/Movies/sub/c.mp4"), folders);
        assertEquals(3, folders.size());
        assertEquals(Arrays.asList("/s/Movies/b.mp4", "/s/Movies/a.mp4"), folders.get("/s/Movies"));
        assertEquals(Arrays.asList("/s/Movies/sub/c.mp4"), folders.get("/s/Movies/sub"));
    }

    @Test
    public void foldersSortByLastSegmentIgnoringCaseEvenWithoutSlash() {
        FileNameComparator comparator = new FileNameComparator(null);
        // a key without '/' compares like any other, in both directions
        assertEquals(-Integer.signum(comparator.compare("/s/b", "a")), Integer.signum(comparator.compare("a", "/s/b")));
        List<String> folders = new ArrayList<>();
        // Every third index gives a slash-free key such as i=0 "xa" or i=3 "xd". The others are
        // paths whose last segment differs only in case, such as i=1 "/s/yb" and i=2 "/s/Yc".
        for (int i = 0; i < 40; i++) folders.add(i % 3 == 0 ? "x" + (char) ('a' + i % 26) : "/s/" + (i % 2 == 0 ? "Y" : "y") + (char) ('a' + i % 26));
        Collections.sort(folders, comparator);
        for (int i = 1; i < folders.size(); i++) {
            String x = folders.get(i - 1), y = folders.get(i);
            // lastIndexOf gives -1 for a key without a slash, so +1 makes the substring the whole
            // key, which matches the expected last-segment rule.
            assertEquals(true, x.substring(x.lastIndexOf('/') + 1).compareToIgnoreCase(y.substring(y.lastIndexOf('/') + 1)) <= 0);
        }
    }
}
