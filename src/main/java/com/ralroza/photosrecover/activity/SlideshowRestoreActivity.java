/*
 * Shows a full-screen, swipeable slideshow of image paths and offers delete, restore and details
 * actions for them. A caller launches it through start with the path list and the path to open
 * first. onCreate reads both extras, sets the "index/count" title, wires the three buttons and
 * then attaches the adapter. The inner adapter builds one zoomable view per path and loads it with
 * Glide. The static accessors hand the pager, list, adapter, bottom bar and controls flag to any
 * code holding the activity, and controlsVisible is the state they share.
 */
package com.ralroza.photosrecover.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.photos.listeners.FileDetailsClickListener;
import app.photos.listeners.PageChangeListener;
import app.photos.listeners.ShowRestoreDialogListener;
import app.photos.listeners.SlideshowDeleteConfirmClickListener;
import app.photos.listeners.ToggleUiTapListener;
import app.photos.util.FileUtils;
import com.bumptech.glide.Glide;

import com.ralroza.photosrecover.widget.TouchImageView;
import com.remake.photos.R;

import java.util.ArrayList;

/**
 * paths, viewPager and bottomLayout stay null until onCreate runs. Anything reached through the
 * static accessors must not run before that.
 */
public class SlideshowRestoreActivity extends BaseActivity {
    public ArrayList<String> paths;
    public ViewPager viewPager;
    public LinearLayout bottomLayout;
    public View topLayout;
    public PagerAdapter pagerAdapter;
    public boolean controlsVisible;

    /**
     * The adapter can be built here, before paths exists, because it reads the enclosing
     * activity's paths only when the pager asks for pages. That happens after setAdapter in
     * onCreate.
     */
    public SlideshowRestoreActivity() {
        pagerAdapter = new ImagePagerAdapter();
        controlsVisible = true;
    }

    public static ViewPager getViewPager(SlideshowRestoreActivity activity) {
        return activity.viewPager;
    }

    public static ArrayList<String> getPaths(SlideshowRestoreActivity activity) {
        return activity.paths;
    }

    public static PagerAdapter getPagerAdapter(SlideshowRestoreActivity activity) {
        return activity.pagerAdapter;
    }

    public static boolean isControlsVisible(SlideshowRestoreActivity activity) {
        return activity.controlsVisible;
    }

    public static LinearLayout getBottomLayout(SlideshowRestoreActivity activity) {
        return activity.bottomLayout;
    }

    /**
     * Returns the value it stores, so a caller can assign and test the flag in one expression.
     */
    public static boolean setControlsVisible(SlideshowRestoreActivity activity, boolean controlsVisible) {
        activity.controlsVisible = controlsVisible;
        return controlsVisible;
    }

    /**
     * Both extras are needed: onCreate reads "extra_paths" and looks up "extra_current" in that
     * list.
     */
    public static void start(Context context, ArrayList<String> paths, String current) {
        Intent intent = new Intent(context, SlideshowRestoreActivity.class);
        intent.putStringArrayListExtra("extra_paths", paths);
        intent.putExtra("extra_current", current);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideshow_restore);
        viewPager = findViewById(R.id.view_pager);
        bottomLayout = findViewById(R.id.ll_bottom);
        // topLayout is only an alias of the toolbar field inherited from BaseActivity. It holds
        // whatever that field refers to at this point.
        topLayout = toolbar;
        TextView btnDelete = findViewById(R.id.btn_delete);
        btnDelete.setOnClickListener(new SlideshowDeleteConfirmClickListener(this));
        findViewById(R.id.btn_restore).setOnClickListener(new ShowRestoreDialogListener(this));
        findViewById(R.id.btn_detail).setOnClickListener(new FileDetailsClickListener(this));

        paths = getIntent().getStringArrayListExtra("extra_paths");
        // The title is one-based: opening the third of five paths gives index 2 and the title
        // "3/5". If the current path is not in the list, indexOf gives -1 and the title reads
        // "0/5".
        int currentIndex = paths.indexOf(getIntent().getStringExtra("extra_current"));
        setTitle((currentIndex + 1) + "/" + paths.size());

        // The delete button is only offered for files on external storage or ones FileUtils accepts
        String path = paths.get(0);
        // The external-storage test is a plain string prefix check. For example, a path beginning
        // with the directory returned by getExternalStorageDirectory passes without calling
        // FileUtils. The result fixes the button's visibility once and is not recomputed when the
        // page changes.
        btnDelete.setVisibility(path.startsWith(Environment.getExternalStorageDirectory().getPath()) || FileUtils.hasWriteAccess(this, path) ? View.VISIBLE : View.GONE);

        // The adapter is attached only after paths is filled, because getCount reads paths.size()
        // as soon as the pager queries it.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);
        // Keeps two pages on each side of the current one alive, so up to five image views exist
        // at once.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Each page is a bare TouchImageView added straight to the container. The view itself is the
     * key object the pager tracks.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        /**
         * Exposes the enclosing activity to code that holds only the adapter, such as the tap
         * listener below, which receives the adapter rather than the activity.
         */
        public final SlideshowRestoreActivity activity = SlideshowRestoreActivity.this;

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TouchImageView imageView = new TouchImageView(SlideshowRestoreActivity.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            String path = paths.get(position);
            imageView.setOnDoubleTapListener(new ToggleUiTapListener(this));

            // The loading drawable doubles as the error image, so a file that fails to decode
            // keeps showing the loading icon.
            Glide.with(SlideshowRestoreActivity.this)
                    .load(path)
                    .placeholder(R.drawable.ic_loading_black)
                    .error(R.drawable.ic_loading_black)
                    .into(imageView);

            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every existing page as gone on
            // notifyDataSetChanged. All visible pages are then rebuilt from the current paths list
            // and keep in step if it changes.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison works because instantiateItem returns the page view itself.
            return view == object;
        }
    }
}
