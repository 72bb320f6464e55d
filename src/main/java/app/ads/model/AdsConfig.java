/*
 * Holds three date strings that Gson maps from the JSON keys dateShowAds, dateShowMoreApps and
 * dateShowOther. Each canShow method passes its own field to isDatePassed.
 * MoreAppsDialog.showIfDue checks canShowMoreApps before it counts an open.
 */
package app.ads.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdsConfig {
    @SerializedName("dateShowAds")
    public String adsDate;
    @SerializedName("dateShowMoreApps")
    public String moreAppsDate;
    @SerializedName("dateShowOther")
    public String otherDate;

    public AdsConfig(String adsDate, String moreAppsDate, String otherDate) {
        this.adsDate = adsDate;
        this.moreAppsDate = moreAppsDate;
        this.otherDate = otherDate;
    }

    public boolean canShowAds() {
        return isDatePassed(adsDate);
    }

    public boolean canShowMoreApps() {
        return isDatePassed(moreAppsDate);
    }

    public boolean canShowOther() {
        return isDatePassed(otherDate);
    }

    @NonNull
    @Override
    public String toString() {
        return "AdsConfig{" +
                "dateShowAds='" + adsDate + '\'' +
                ", dateShowMoreApps=" + moreAppsDate +
                ", dateShowOther=" + otherDate +
                '}';
    }

    // Dates are ddMMyyyy; a missing or unparsable date counts as passed
    public boolean isDatePassed(String date) {
        // A fixed English locale keeps parsing independent of device settings. The default lenient
        // mode rolls an out-of-range day into the next month instead of failing.
        SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
        try {
            Date parsed = dateFormat.parse(date);
            Date now = new Date();
            // The parsed date is local midnight of that day, so the result turns true at the start
            // of the named day itself.
            return parsed.before(now);
        } catch (Exception ignored) {
            return true;
        }
    }
}
