package com.briledor.imageeditor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An online frame as the frame server sends it.
 */
public class MoreFrame implements Parcelable {
    /** Thumbnail URL. */
    public String url;
    /** URL of the frame image. */
    @SerializedName("a")
    public String urlFrame;
    /** Type: 1 for one photo, 2 for two. */
    @SerializedName("c")
    public int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(urlFrame);
        dest.writeInt(type);
    }

    public static final Creator<MoreFrame> CREATOR = new Creator<MoreFrame>() {
        @Override
        public MoreFrame createFromParcel(Parcel in) {
            MoreFrame frame = new MoreFrame();
            frame.url = in.readString();
            frame.urlFrame = in.readString();
            frame.type = in.readInt();
            return frame;
        }

        @Override
        public MoreFrame[] newArray(int size) {
            return new MoreFrame[size];
        }
    };
}
