package com.briledor.imageeditor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An online frame as the frame server sends it.
 */
public class MoreFrame implements Parcelable {
    /** Thumbnail URL. */
    public String url;
    /** URL of the frame image. */
    public String a;
    /** Type: 1 for one photo, 2 for two. */
    public int c;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(a);
        dest.writeInt(c);
    }

    public static final Creator<MoreFrame> CREATOR = new Creator<MoreFrame>() {
        @Override
        public MoreFrame createFromParcel(Parcel in) {
            MoreFrame frame = new MoreFrame();
            frame.url = in.readString();
            frame.a = in.readString();
            frame.c = in.readInt();
            return frame;
        }

        @Override
        public MoreFrame[] newArray(int size) {
            return new MoreFrame[size];
        }
    };
}
