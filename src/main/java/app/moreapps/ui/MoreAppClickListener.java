/*
 * Click handler created for each row as it is bound. It forwards its app to the adapter's
 * listener, which is read at click time, so a null listener makes the click do nothing.
 */
package app.moreapps.ui;

import android.view.View;

import app.ads.model.MoreApp;

public class MoreAppClickListener implements View.OnClickListener {
    public final MoreAppsAdapter adapter;
    public final MoreApp moreApp;

    public MoreAppClickListener(MoreAppsAdapter adapter, MoreApp moreApp) {
        this.adapter = adapter;
        this.moreApp = moreApp;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onMoreAppClick(moreApp);
        }
    }
}
