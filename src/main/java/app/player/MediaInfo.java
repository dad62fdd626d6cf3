/*
 * Parcelable record of one media entry's flags, kind, time, path, label and sort order.
 * writeToParcel and the Parcel constructor must write and read the fields in the same order and
 * with the same types, because Parcel data carries no field names; CREATOR is how the platform
 * rebuilds instances from a Parcel.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfo implements Parcelable {

    public boolean enabled;
    public boolean visible;
    /**
     * Instances made with the no-argument constructor start with kind 1001, sortOrder 1 and an
     * empty path.
     */
    public int kind = 1001;
    public boolean flagged;
    public long timestamp;
    public String path = "";
    public String label;
    public int sortOrder = 1;
    public static final Parcelable.Creator<MediaInfo> CREATOR = new Parcelable.Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    public MediaInfo() {
    }

    public MediaInfo(Parcel in) {
        // Each boolean travels as one byte: 1 for true, 0 for false, and any non-zero byte reads
        // back as true.
        this.enabled = in.readByte() != 0;
        this.kind = in.readInt();
        this.visible = in.readByte() != 0;
        this.timestamp = in.readLong();
        this.path = in.readString();
        this.sortOrder = in.readInt();
        this.flagged = in.readByte() != 0;
        this.label = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.kind);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeLong(this.timestamp);
        dest.writeString(this.path);
        dest.writeInt(this.sortOrder);
        dest.writeByte(this.flagged ? (byte) 1 : (byte) 0);
        dest.writeString(this.label);
    }
}
