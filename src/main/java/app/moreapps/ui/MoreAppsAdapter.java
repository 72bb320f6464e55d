/*
 * Backs the more-apps RecyclerView. It keeps its own copy of every app and shows a shuffled subset
 * of up to six. Each bound row gets its name, an optional tint colour and an icon that Glide
 * loads, with a random gift drawable as placeholder and error image. Row clicks reach listener
 * through MoreAppClickListener. reload reshuffles and redraws, and MoreAppsDialog calls it on
 * every show after the first.
 */
package app.moreapps.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.LayoutIds;
import app.ads.ViewIds;
import app.ads.model.MoreApp;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppViewHolder> {
    public Context context;
    /**
     * This is a private copy of the caller's list, so shuffling reorders it in place without
     * touching the caller's list.
     */
    public List<MoreApp> moreApps = new ArrayList<>();
    /**
     * These are the rows actually shown; getItemCount and onBindViewHolder read only this list.
     */
    public List<MoreApp> visibleApps = new ArrayList<>();
    public Random random = new Random();
    public OnMoreAppClickListener listener;
    public Integer tintColor;

    public MoreAppsAdapter(@NonNull Context context, @NonNull List<MoreApp> moreApps, OnMoreAppClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.moreApps.addAll(moreApps);
        pickRandomApps();
    }

    // Shows at most six apps in random order
    public final void pickRandomApps() {
        Collections.shuffle(moreApps);
        // addAll copies the elements out of the subList view, so later shuffles don't change
        // visibleApps. Because it appends, callers must clear visibleApps first, as reload does.
        // With 9 apps, the first 6 after the shuffle are shown.
        visibleApps.addAll(moreApps.size() <= 6 ? moreApps : moreApps.subList(0, 6));
    }

    @Override
    public int getItemCount() {
        return visibleApps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        MoreApp app = visibleApps.get(position);
        holder.appName.setText(app.getAppName());
        if (tintColor != null) {
            holder.appName.setTextColor(tintColor);
        }
        // r is 0 to 2, so the drawable looked up is ma_gift_1 to ma_gift_3. getIdentifier returns
        // 0 if no drawable has that name.
        int r = random.nextInt(3);
        int resId = context.getResources().getIdentifier("ma_gift_" + (r + 1), "drawable", context.getPackageName());
        Glide.with(context).load(app.getIconUrl()).error(resId).placeholder(resId).into(holder.appIcon);
        // A new listener is set on each bind, so a recycled row points at the app it now shows.
        holder.itemView.setOnClickListener(new MoreAppClickListener(this, app));
    }

    public void reload() {
        visibleApps.clear();
        pickRandomApps();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_more_app, viewGroup, false);
        return new AppViewHolder(v);
    }

    public void setTintColor(@ColorInt int color) {
        this.tintColor = color;
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        // This checks the full list, but it agrees with visibleApps, because taking up to six from
        // a non-empty list never leaves visibleApps empty.
        return moreApps.isEmpty();
    }

    public interface OnMoreAppClickListener {
        void onMoreAppClick(MoreApp moreApp);
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView appIcon;
        public TextView appName;

        public AppViewHolder(View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(ViewIds.ma_app_icon);
            appName = itemView.findViewById(ViewIds.ma_app_name);
        }
    }
}
