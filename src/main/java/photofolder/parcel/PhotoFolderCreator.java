/*
 * Parcelable creator that rebuilds a PhotoFolder through its Parcel constructor and allocates
 * typed, empty arrays for reading PhotoFolder arrays.
 */
package photofolder.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralroza.photosrecover.model.PhotoFolder;

public final class PhotoFolderCreator implements Parcelable.Creator<PhotoFolder> {

    @Override
    public PhotoFolder createFromParcel(Parcel source) {
        return new PhotoFolder(source);
    }

    @Override
    public PhotoFolder[] newArray(int size) {
        return new PhotoFolder[size];
    }
}
