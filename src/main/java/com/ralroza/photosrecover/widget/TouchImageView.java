/*
 * Image view whose touches all go to a GestureDetector, so a double-tap listener set later decides
 * what taps do.
 */
package com.ralroza.photosrecover.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that hands its taps to a double-tap listener through a GestureDetector.
 */
public class TouchImageView extends AppCompatImageView {
    public final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        // The base gesture listener does nothing, so only the double-tap listener set afterwards
        // reacts.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Always consuming the event keeps the rest of the gesture coming to this view, which
        // double-tap detection needs.
        return true;
    }
}
