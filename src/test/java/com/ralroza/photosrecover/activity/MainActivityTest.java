/*
 * Checks that a freshly set-up MainActivity shows its toolbar, labels the Scan, Restored and More
 * buttons, and attaches a click listener to More.
 */
package com.ralroza.photosrecover.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.remake.photos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsToolbarAndButtons() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        assertEquals("Scan", ((Button) activity.findViewById(R.id.btn_scan)).getText().toString());
        assertEquals("Restored", ((Button) activity.findViewById(R.id.btn_restored)).getText().toString());
        assertEquals("More", ((Button) activity.findViewById(R.id.btn_more)).getText().toString());
        // Only the presence of a listener is checked here; the popup it opens is tested in
        // MainScreenTest.
        assertTrue(activity.findViewById(R.id.btn_more).hasOnClickListeners());
    }
}
