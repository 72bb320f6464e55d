/*
 * Builds a Retrofit service that posts feedback as a URL-encoded form to a Google Forms
 * formResponse endpoint, one form field per entry id. getService creates a single shared Retrofit
 * instance on its first call and reuses it afterwards, but it creates a new FormService proxy on
 * every call.
 */
package app.feedback;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Java class for submitting feedback form
 */
public class FeedbackForm {

    /**
     * Null until getService first runs, then shared by every caller.
     */
    public static Retrofit retrofit;

    public static FormService getService() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://docs.google.com/forms/d/e/")
                    .build();
        }
        return retrofit.create(FormService.class);
    }

    /**
     * Each parameter is sent as a form field named by its entry id; submitForm returns a Call that
     * sends nothing until it is enqueued or executed.
     */
    public interface FormService {

        @FormUrlEncoded
        @POST("YOUR_FORM_ID/formResponse")
        Call<Void> submitForm(@Field("entry.490487531") @NonNull String name,
                              @Field("entry.2038304398") @NonNull String email,
                              @Field("entry.1743568336") @NonNull String feedback,
                              @Field("entry.1714725428") @NonNull String appName,
                              @Field("entry.517043849") @NonNull String appPackage,
                              @Field("entry.1734910345") @NonNull String appVersionName);
    }
}
