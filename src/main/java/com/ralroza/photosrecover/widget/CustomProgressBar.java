/*
 * Draws a flat horizontal progress bar as two lines: a full-width background line and a progress
 * line whose length is progress relative to max. Colors come from the accent color and a
 * translucent black unless layout attributes override them. onMeasure sizes both strokes to the
 * view height, so each line fills the bar vertically.
 */
package com.ralroza.photosrecover.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.photos.StyleableAttrs;

import com.remake.photos.R;

public class CustomProgressBar extends View {
    public long progress;
    public Paint progressPaint;
    public Paint backgroundPaint;
    public long max = 100;

    public CustomProgressBar(Context context) {
        super(context);
        initPaints(context, null);
    }

    public CustomProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    public CustomProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);
    }

    /**
     * TypedArray index 1 overrides the progress color and index 0 the background color. recycle
     * returns the array to the framework once both are read.
     */
    public final void initPaints(Context context, @Nullable AttributeSet attrs) {
        int color = ContextCompat.getColor(context, R.color.colorAccent);
        int bgColor = 0x1A000000;

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.CustomProgressBar);
            color = ta.getColor(1, color);
            bgColor = ta.getColor(0, bgColor);
            ta.recycle();
        }

        progressPaint = new Paint();
        progressPaint.setColor(color);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(bgColor);
    }

    public long getMax() {
        return max;
    }

    /**
     * Values of zero or below are ignored, so max stays positive and the division in onDraw never
     * divides by zero. The view is redrawn either way.
     */
    public void setMax(long max) {
        if (max > 0) {
            this.max = max;
        }
        invalidate();
    }

    public long getProgress() {
        return progress;
    }

    /**
     * Progress is not clamped here. onDraw caps the bar at full width once progress reaches max.
     */
    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The stroke width is the measure spec's height size, so a line drawn at half the height
        // covers the whole view height.
        progressPaint.setStrokeWidth(MeasureSpec.getSize(heightMeasureSpec));
        backgroundPaint.setStrokeWidth(MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, backgroundPaint);
        // The end x is worked out in long arithmetic with the multiply before the divide. For
        // example, progress 30, max 120 and width 400 give 30*400/120 = 100 pixels.
        canvas.drawLine(0, getHeight() / 2,
                progress >= max ? getWidth() : progress * getWidth() / max,
                getHeight() / 2,
                progressPaint);
    }
}
