package com.telrelio.playsikim.AllVideoActictivity.activity;

import java.util.Comparator;

// Orders paths by the part after their last '/', ignoring case.
public class FileNameComparator implements Comparator<Object>
{
    @Override
    public int compare(final Object x, final Object y)
    {
        // For "/DCIM/Camera" the key is "Camera"; a path without '/' is its own key.
        final String xName = ((String)x).substring(((String)x).lastIndexOf('/') + 1);
        final String yName = ((String)y).substring(((String)y).lastIndexOf('/') + 1);

        return xName.compareToIgnoreCase(yName);
    }

    public FileNameComparator(final lllfffggg_FolderListingActivity.VideoLoaderCallbacks callbacks)
    {
    }
}
