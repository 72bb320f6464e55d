/*
 * Robolectric tests of AdManager's tryShowAd, which answers every call through its callback with
 * whether an ad was shown, and of AdsConfig's date gates. Anonymous subclasses of the ad classes
 * are placed in the manager's fields so that a show completes at once.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.ads.AdUtils;
import app.ads.model.AdsConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Boolean> results = new ArrayList<>();

    @After
    public void resetSettings() {
        // AdUtils caches settings in a static field, so clearing it keeps one test's settings from
        // reaching the next.
        AdUtils.settings = null;
    }

    @Test
    public void everyRefusalAnswersFalse() {
        AdManager manager = new AdManager(app);
        // Nothing is loaded, so the plain and forced calls both answer false; a fresh last-shown
        // time and then the pro flag each refuse too.
        manager.tryShowAd(false, results::add);
        manager.tryShowAd(true, results::add);
        AdManager.setLastShownTime(manager, System.currentTimeMillis());
        manager.tryShowAd(false, results::add);
        AdUtils.setProVersionPurchased(app, true);
        manager.tryShowAd(true, results::add);
        assertEquals(4, results.size());
        assertFalse(results.contains(true));
    }

    @Test
    public void aLoadedInterstitialShowsOnlyOutsideTheFrequencyWindowUnlessForced() {
        AdManager manager = new AdManager(app);
        manager.mInterstitial = new com.google.android.gms.ads.InterstitialAd(app) {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public void show() {
                // Showing answers through the callback the manager holds for the pending call.
                AdManager.getCallback(manager).onResult(true);
            }
        };
        manager.tryShowAd(false, results::add);
        AdManager.setLastShownTime(manager, System.currentTimeMillis());
        // The ad was just shown, so the non-forced call falls inside the frequency window and
        // answers false, while the forced one still shows.
        manager.tryShowAd(false, results::add);
        manager.tryShowAd(true, results::add);
        assertEquals(java.util.Arrays.asList(true, false, true), results);
    }

    @Test
    public void aStartAppAdThatWasShownAndClosedAnswersTrue() {
        AdManager manager = new AdManager(app);
        manager.mStartAppAd = new com.startapp.android.publish.adsCommon.StartAppAd(app) {
            @Override
            public boolean showAd(com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener listener) {
                // Hiding the ad at once reports an ad that was shown and closed.
                listener.adHidden(this);
                return true;
            }
        };
        manager.tryShowAd(true, results::add);
        assertEquals(java.util.Arrays.asList(true), results);
    }

    @Test
    public void featureDatesOpenFromTheirDay() {
        // Dates are day, month and year digits: a past day opens ads, a far-future day keeps more
        // apps closed, and an unparseable string or null counts as passed.
        AdsConfig config = new AdsConfig("01012020", "31122999", "not a date");
        assertTrue(config.canShowAds());
        assertFalse(config.canShowMoreApps());
        assertTrue(config.canShowOther());
        assertTrue(config.isDatePassed(null));
    }
}
