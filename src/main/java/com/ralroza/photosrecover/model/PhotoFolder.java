/*
 * Groups photo paths under one folder path and can travel in a Parcel. addPhoto keeps the list
 * free of duplicates. Equality and hashing use both the folder path and the ordered photo list.
 */
package com.ralroza.photosrecover.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import photofolder.parcel.PhotoFolderCreator;

import java.util.ArrayList;

public class PhotoFolder implements Parcelable {
    public static final Creator<PhotoFolder> CREATOR = new PhotoFolderCreator();
    public ArrayList<String> photos;
    public String path;

    public PhotoFolder(String path) {
        photos = new ArrayList<>();
        this.path = path;
    }

    /**
     * Uses a linear contains check, so adding a path already present does nothing. List order is
     * first-insertion order.
     */
    public void addPhoto(String photo) {
        if (!photos.contains(photo)) photos.add(photo);
    }

    public String getPath() {
        return path;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || PhotoFolder.class != obj.getClass()) return false;

        PhotoFolder that = (PhotoFolder) obj;

        // TextUtils.equals treats two null paths as equal. The photo lists must match in the same
        // order, so equal sets in a different order are unequal.
        return TextUtils.equals(path, that.path) && photos.equals(that.photos);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(path, photos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes path then photos. The Parcel constructor reads them back in exactly this order, and
     * the two must be changed together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeStringList(photos);
    }

    public PhotoFolder(Parcel in) {
        path = in.readString();
        photos = in.createStringArrayList();
    }

    /**
     * Returns the text after the last slash: "/sdcard/DCIM" gives "DCIM", while a path ending in
     * "/" gives an empty name.
     */
    public String getName() {
        return path.contains("/") ? path.substring(path.lastIndexOf("/") + 1) : path;
    }
}
