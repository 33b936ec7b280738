package com.briledor.imageeditor.model;

/**
 * A MediaStore bucket: its name, the path of its cover image and its id.
 */
public class AlbumModel {
    private String name;
    private String imagePath;
    public String bucketId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getBucketId() {
        return bucketId;
    }
}
