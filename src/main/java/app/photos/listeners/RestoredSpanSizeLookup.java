/*
 * Tells the GridLayoutManager how many columns each adapter position spans in RestoredActivity's
 * grid.
 */
package app.photos.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralroza.photosrecover.activity.RestoredActivity;

public class RestoredSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RestoredActivity activity;
    public final GridLayoutManager manager;

    public RestoredSpanSizeLookup(RestoredActivity activity, GridLayoutManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    /**
     * With a span count of 3, a category position returns 3 and fills its row, while each photo
     * returns 1, so three photos share a row.
     */
    @Override
    public int getSpanSize(int position) {
        // Header rows take the whole width of the grid
        return RestoredActivity.getAdapter(activity).isCategory(position) ? manager.getSpanCount() : 1;
    }
}
