package com.briledor.imageeditor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A built-in frame: its drawable and its type (1 for one photo, 2 for two).
 */
public class PhotoFrame implements Parcelable {
    private int thumbId;
    private int frameType;

    public PhotoFrame(int thumbId, int frameType) {
        this.thumbId = thumbId;
        this.frameType = frameType;
    }

    public int getThumbId() {
        return thumbId;
    }

    public int getFrameType() {
        return frameType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(thumbId);
        dest.writeInt(frameType);
    }

    public static final Creator<PhotoFrame> CREATOR = new Creator<PhotoFrame>() {
        @Override
        public PhotoFrame createFromParcel(Parcel in) {
            return new PhotoFrame(in.readInt(), in.readInt());
        }

        @Override
        public PhotoFrame[] newArray(int size) {
            return new PhotoFrame[size];
        }
    };
}
