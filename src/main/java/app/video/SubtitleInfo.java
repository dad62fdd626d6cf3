package app.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so it can be passed in an Intent or Bundle. enabled starts false.
 */
public class SubtitleInfo implements Serializable {

    public boolean enabled;

    /** The subtitle search result's file name and its .gz download address. */
    @SerializedName("SubFileName")
    public String subFileName;
    @SerializedName("SubDownloadLink")
    public String subDownloadLink;

}
