/*
 * Shows a swipeable full-screen slideshow of image paths with share, set-as, delete and details
 * actions. A caller launches it through start with the path list and the path to open first.
 * onCreate reads both extras, sets a one-based "index/count" title, wires the four buttons and
 * attaches the adapter last. The inner adapter creates one zoomable view per path and loads it
 * with Glide. The static accessors give any code holding the activity its pager, list, adapter,
 * bottom bar and the shared controlsVisible flag.
 */
package com.ralroza.photosrecover.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.photos.listeners.DeleteClickListener;
import app.photos.listeners.OpenFileClickListener;
import app.photos.listeners.PageChangeRestoredListener;
import app.photos.listeners.RestoredFileDetailsClickListener;
import app.photos.listeners.RestoredToggleUiTapListener;
import app.photos.listeners.ShareClickListener;
import com.bumptech.glide.Glide;

import com.ralroza.photosrecover.widget.TouchImageView;
import com.remake.photos.R;

import java.util.ArrayList;

/**
 * Unlike SlideshowRestoreActivity, this version never hides its delete button. All four action
 * buttons are wired unconditionally.
 */
public class SlideshowRestoredActivity extends BaseActivity {
    public ArrayList<String> paths;
    public ViewPager viewPager;
    public LinearLayout bottomLayout;
    public View topLayout;
    public PagerAdapter pagerAdapter;
    public boolean controlsVisible;

    /**
     * The adapter is created before paths is set. That works because it reads paths only once the
     * pager is given the adapter in onCreate.
     */
    public SlideshowRestoredActivity() {
        pagerAdapter = new ImagePagerAdapter();
        controlsVisible = true;
    }

    public static ViewPager getViewPager(SlideshowRestoredActivity activity) {
        return activity.viewPager;
    }

    public static ArrayList<String> getPaths(SlideshowRestoredActivity activity) {
        return activity.paths;
    }

    public static PagerAdapter getPagerAdapter(SlideshowRestoredActivity activity) {
        return activity.pagerAdapter;
    }

    public static boolean isControlsVisible(SlideshowRestoredActivity activity) {
        return activity.controlsVisible;
    }

    public static LinearLayout getBottomLayout(SlideshowRestoredActivity activity) {
        return activity.bottomLayout;
    }

    /**
     * Writes the flag and hands the same value back to the caller.
     */
    public static boolean setControlsVisible(SlideshowRestoredActivity activity, boolean controlsVisible) {
        activity.controlsVisible = controlsVisible;
        return controlsVisible;
    }

    /**
     * The current path must be one of the listed paths, or the index lookup in onCreate fails to
     * match.
     */
    public static void start(Context context, ArrayList<String> paths, String current) {
        Intent intent = new Intent(context, SlideshowRestoredActivity.class);
        intent.putStringArrayListExtra("extra_paths", paths);
        intent.putExtra("extra_current", current);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideshow_restored);
        viewPager = findViewById(R.id.view_pager);
        bottomLayout = findViewById(R.id.ll_bottom);
        // topLayout aliases the inherited toolbar field as it is when this line runs.
        topLayout = toolbar;
        findViewById(R.id.btn_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.btn_set_as).setOnClickListener(new OpenFileClickListener(this));
        findViewById(R.id.btn_delete).setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.btn_detail).setOnClickListener(new RestoredFileDetailsClickListener(this));

        paths = getIntent().getStringArrayListExtra("extra_paths");
        // With five paths and the second as current, indexOf gives 1 and the title becomes "2/5".
        // An absent path gives -1 and "0/5".
        int currentIndex = paths.indexOf(getIntent().getStringExtra("extra_current"));
        setTitle((currentIndex + 1) + "/" + paths.size());

        // setAdapter comes after paths is assigned, since the adapter immediately asks for
        // getCount.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);
        // Two neighbours on each side are retained, so at most five pages are loaded at once.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new PageChangeRestoredListener(this));
    }

    /**
     * Builds each page as a TouchImageView and hands the view itself back to the pager as the page
     * key.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        /**
         * Lets code that receives only the adapter, such as the double-tap listener, reach the
         * enclosing activity.
         */
        public final SlideshowRestoredActivity activity = SlideshowRestoredActivity.this;

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TouchImageView imageView = new TouchImageView(SlideshowRestoredActivity.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            String path = paths.get(position);
            // The double-tap listener receives the adapter, not the activity.
            imageView.setOnDoubleTapListener(new RestoredToggleUiTapListener(this));

            // A load failure shows the same loading drawable as the placeholder.
            Glide.with(SlideshowRestoredActivity.this)
                    .load(path)
                    .placeholder(R.drawable.ic_loading_black)
                    .error(R.drawable.ic_loading_black)
                    .into(imageView);

            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Always reporting POSITION_NONE forces every live page to be destroyed and re-created
            // on notifyDataSetChanged, so the pages follow changes to paths.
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
            // instantiateItem returns the view, so reference equality identifies the page.
            return view == object;
        }
    }
}
