/*
 * Writes a PhotoFolder to a Parcel and reads it back through CREATOR, then checks that the copy is
 * equal to the original, that three adds naming one path twice leave two photos, and that the name
 * is the path's last segment.
 */
package com.ralroza.photosrecover.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoFolderTest {

    @Test
    public void survivesAParcelRoundTrip() {
        PhotoFolder folder = new PhotoFolder("/storage/DCIM/Camera");
        folder.addPhoto("/storage/DCIM/Camera/a.png");
        folder.addPhoto("/storage/DCIM/Camera/a.png");
        folder.addPhoto("/storage/DCIM/Camera/b.png");
        Parcel parcel = Parcel.obtain();
        folder.writeToParcel(parcel, 0);
        // Rewinds the parcel. Without this, createFromParcel would start reading where writing
        // stopped.
        parcel.setDataPosition(0);
        PhotoFolder copy = PhotoFolder.CREATOR.createFromParcel(parcel);
        assertEquals(folder, copy);
        assertEquals(2, copy.getPhotos().size());
        assertEquals("Camera", copy.getName());
    }
}
