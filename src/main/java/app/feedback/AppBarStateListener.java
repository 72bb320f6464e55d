package app.feedback;

import com.google.android.material.appbar.AppBarLayout;

/**
 * An AppBarLayout.OnOffsetChangedListener class that allows classes to listen to change in state of
 * AppBarLayout.<br>
 * It contains three(3) states:
 * <ul>
 * <li> EXPANDED (0): The offset is zero</li>
 * <li> COLLAPSED (1): Collapsed. No space to scroll up</li>
 * <li>IDLE (2): It's neither in EXPANDED, nor COLLAPSED state</li>
 * </ul>
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Called when the state of the App Bar (AppBarLayout) changes
     *
     * @param appBarLayout the AppBarLayout associated with this instance of AppBarStateListener
     * @param state        Whether the state is IDLE, COLLAPSED or EXPANDED.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, int state);

    /**
     * Starting as IDLE means a first mid-range offset fires nothing, while a first offset of 0 or
     * full collapse does.
     */
    private static final int IDLE = 2;
    public int state = IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (state != 0) {
                onStateChanged(appBarLayout, 0);
            }
            state = 0;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != 1) {
                onStateChanged(appBarLayout, 1);
            }
            state = 1;
        } else {
            if (state != IDLE) {
                onStateChanged(appBarLayout, IDLE);
            }
            state = IDLE;
        }
    }

}
