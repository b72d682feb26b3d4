/*
 * A Parcelable record for a media file: id, date and time strings, name, path, size text,
 * thumbnail path or Bitmap, selection and edit-mode flags and a splic number. writeToParcel and
 * the Parcel constructor must handle the fields in exactly the same order, because a Parcel is
 * read back by position. CREATOR is what Android uses to rebuild instances from a Parcel, through
 * the protected constructor.
 */
package com.miremex.pmlzgj.record.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class MyFileInfo implements Parcelable {
    /**
     * Nullable, so it is parceled with a presence byte ahead of the value.
     */
    private Integer id;
    private String dates;
    private String time;
    private String name;
    private String path;
    private String fileSize;
    private String thumbnailPath;
    private Bitmap thumbnail;
    private boolean isChoose;
    private boolean isEditMode;
    private Integer splic;


    public MyFileInfo() {
    }

    /**
     * Leaves thumbnail and splic null and both flags false.
     */
    public MyFileInfo(Integer id, String thumbnailPath, String name, String time, String path, String dates, String fileSize) {
        this.id = id;
        this.thumbnailPath = thumbnailPath;
        this.name = name;
        this.dates = dates;
        this.path = path;
        this.time = time;
        this.fileSize = fileSize;
    }

    /**
     * Sets a bitmap instead of a thumbnail path; id, thumbnailPath and splic stay null.
     */
    public MyFileInfo(Bitmap thumbnail, String name, String time, String path, String dates, String fileSize) {
        this.thumbnail = thumbnail;
        this.name = name;
        this.dates = dates;
        this.path = path;
        this.time = time;
        this.fileSize = fileSize;
    }



    /**
     * Only name, time, path, dates and size are set; every other field keeps its default.
     */
    public MyFileInfo(String name, String time, String path, String dates, String fileSize) {
        this.name = name;
        this.dates = dates;
        this.path = path;
        this.time = time;
        this.fileSize = fileSize;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public Integer getSplic() {
        return splic;
    }

    public void setSplic(Integer splic) {
        this.splic = splic;
    }

    @Override
    public int describeContents() {
        // Zero means no special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A nullable Integer goes out as a marker byte: null writes a single 0, while id = 5
        // writes 1 followed by the int 5.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        dest.writeString(this.dates);
        dest.writeString(this.time);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.fileSize);
        dest.writeString(this.thumbnailPath);
        // Written between thumbnailPath and isChoose; the Parcel constructor reads it at the same
        // position.
        dest.writeParcelable(this.thumbnail, flags);
        // Booleans take one byte each, 1 for true and 0 for false.
        dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEditMode ? (byte) 1 : (byte) 0);
        if (splic == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(splic);
        }
    }

    protected MyFileInfo(Parcel in) {
        // Mirrors the marker from writeToParcel: a 0 byte means no int follows.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.dates = in.readString();
        this.time = in.readString();
        this.name = in.readString();
        this.path = in.readString();
        this.fileSize = in.readString();
        this.thumbnailPath = in.readString();
        // Bitmap's class loader is passed so the stored Bitmap can be recreated.
        this.thumbnail = in.readParcelable(Bitmap.class.getClassLoader());
        // Any non-zero byte reads as true.
        this.isChoose = in.readByte() != 0;
        this.isEditMode = in.readByte() != 0;
        if (in.readByte() == 0) {
            this.splic = null;
        } else {
            this.splic = in.readInt();
        }
    }

    public static final Parcelable.Creator<MyFileInfo> CREATOR = new Parcelable.Creator<MyFileInfo>() {
        @Override
        public MyFileInfo createFromParcel(Parcel source) {
            return new MyFileInfo(source);
        }

        @Override
        public MyFileInfo[] newArray(int size) {
            // Used when a parcel carries an array of these records.
            return new MyFileInfo[size];
        }
    };
}
