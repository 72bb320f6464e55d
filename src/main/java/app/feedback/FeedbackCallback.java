/*
 * Retrofit callback for a call whose response has no body (Void), holding the feedback activity;
 * Retrofit calls onResponse for any HTTP reply and onFailure for network or conversion errors.
 */
package app.feedback;

import androidx.annotation.NonNull;

import com.ralroza.feedback.FeedbackActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackCallback implements Callback<Void> {

    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
    }

    @Override
    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
    }
}
