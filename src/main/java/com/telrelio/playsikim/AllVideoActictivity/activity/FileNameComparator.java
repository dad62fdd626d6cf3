package com.telrelio.playsikim.AllVideoActictivity.activity;

import java.util.Comparator;

// Orders paths by the part after their last '/', ignoring case.
public class FileNameComparator implements Comparator<Object>
{
    @Override
    public int compare(final Object x, final Object y)
    {
        // Both paths need a '/' after index 0. Otherwise x sorts first, whatever y is.
        if (((String)x).lastIndexOf('/') > 0 && ((String)y).lastIndexOf('/') > 0)
        {
            // For "/DCIM/Camera" the key is "Camera".
            final String xName = ((String)x).substring(((String)x).lastIndexOf('/') + 1);
            final String yName = ((String)y).substring(((String)y).lastIndexOf('/') + 1);

            return xName.compareToIgnoreCase(yName);
        }
        return -1;
    }

    public FileNameComparator(final com.telrelio.playsikim.AllVideoActictivity.activity.VideoLoaderCallbacks callbacks)
    {
    }
}
