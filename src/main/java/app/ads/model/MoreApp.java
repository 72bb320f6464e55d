/*
 * Gson-mapped record of one listed app: display name, package name and icon URL. MoreAppsAdapter
 * reads the name and icon for a row, and MoreAppsDialog passes the package name to the store page.
 */
package app.ads.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class MoreApp {
    @SerializedName("appName")
    public String appName;
    @SerializedName("packageName")
    public String packageName;
    @SerializedName("iconUrl")
    public String iconUrl;

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    @NonNull
    @Override
    public String toString() {
        return "MoreApp{" +
                "appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                '}';
    }
}
