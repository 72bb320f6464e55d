/*
 * Base for the app's screens. It keeps the screen on, creates the AdManager in onCreate, and finds
 * the optional banner and toolbar each time setContentView(int) is called. The activity lifecycle
 * is then passed on to the banner and the AdManager. Subclasses must call super.onCreate before
 * pause or resume can reach adHelper, and must use this setContentView overload for bannerAds and
 * toolbar to be set.
 */
package com.ralroza.photosrecover.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads2.AdManager;

import com.ralroza.firebase.ads.BannerAds;
import com.remake.photos.R;

public abstract class BaseActivity extends AppCompatActivity {

    public AdManager adHelper;
    public Toolbar toolbar;
    /**
     * Null when the current layout has no R.id.banner_ads view, which is why every use checks it
     * first.
     */
    public BannerAds bannerAds;

    public void setAdsVisible(boolean visible) {
        if (bannerAds != null) {
            bannerAds.setShowAds(visible);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        adHelper = new AdManager(this);
    }

    @Override
    public void onDestroy() {
        if (bannerAds != null) {
            bannerAds.destroy();
        }
        // The banner is destroyed before super.onDestroy so its ads stop while the activity is
        // still valid.
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is the up arrow turned on in setContentView, and it simply closes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Ads are paused before super.onPause and resumed after super.onResume, so they run only while
     * the activity is in the foreground.
     */
    @Override
    public void onPause() {
        if (bannerAds != null) {
            bannerAds.pause();
        }
        adHelper.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAds != null) {
            bannerAds.resume();
        }
        adHelper.resume();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Looked up again on every call, so a later layout without these ids sets both fields back
        // to null.
        bannerAds = findViewById(R.id.banner_ads);
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Preloading is skipped when an ad is already ready, which avoids a second load.
     */
    public void requestAds() {
        if (!adHelper.isAdReady())
            adHelper.preloadAds();
    }

    /**
     * Shows an ad through adHelper and passes it the callback.
     */
    public void showAd(AdManager.AdCallback callback) {
        adHelper.showAd(callback);
    }
}
