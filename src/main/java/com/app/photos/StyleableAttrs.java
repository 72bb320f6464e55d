/*
 * Re-exports the CustomProgressBar styleable array so views outside the R package can read their
 * attributes.
 */
package com.app.photos;

import com.remake.photos.R;

/**
 * CustomProgressBar's attributes: index 0 is the background colour, index 1 the progress colour.
 */
public final class StyleableAttrs {
    public static final int[] CustomProgressBar = R.styleable.CustomProgressBar;
}
