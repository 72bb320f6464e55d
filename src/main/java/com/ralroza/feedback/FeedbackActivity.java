/*
 * Collects feedback text, a name and an email, and checks them in that order. It then submits them
 * with the app name, package name and version name through the form service, and shows a thank-you
 * dialog. The floating button and the toolbar send item both lead into onClick. The first empty
 * field stops the submission: its layout shows an error, the field takes focus, and the shared
 * handler schedules a timed clear for that error.
 */
package com.ralroza.feedback;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import common.feedback.form.ActivityLayouts;
import app.feedback.ClearErrorRunnable;
import app.feedback.FeedbackAppBarListener;
import app.feedback.FeedbackCallback;
import app.feedback.FeedbackForm;
import app.feedback.FinishOnDismissListener;
import app.feedback.LayoutIds;
import app.rate.StringIds;
import app.feedback.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created with the activity on the main thread, so it posts to the main looper. Its messages
     * are tagged with each field's layout, so every field can be cancelled on its own.
     */
    public Handler handler = new Handler();

    public EditText feedbackEdit;
    public TextInputLayout feedbackLayout;
    public EditText nameEdit;
    public TextInputLayout nameLayout;
    public EditText emailEdit;
    public TextInputLayout emailLayout;

    public MenuItem sendMenuItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityLayouts.activity_feedback);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        View fab = findViewById(ViewIds.fab);
        fab.setOnClickListener(this);

        feedbackEdit = findViewById(ViewIds.et_feedback);
        nameEdit = findViewById(ViewIds.et_name);
        emailEdit = findViewById(ViewIds.et_email);
        feedbackLayout = findViewById(ViewIds.til_feedback);
        nameLayout = findViewById(ViewIds.til_name);
        emailLayout = findViewById(ViewIds.til_email);

        AppBarLayout appBarLayout = findViewById(ViewIds.app_bar);
        appBarLayout.addOnOffsetChangedListener(new FeedbackAppBarListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(LayoutIds.feedback, menu);
        // This stays null until the options menu is inflated, and getSendMenuItem returns null
        // before then.
        sendMenuItem = menu.findItem(ViewIds.action_send_feedback);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.action_send_feedback) {
            // Passing null works because onClick never reads its view argument.
            onClick(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static MenuItem getSendMenuItem(FeedbackActivity activity) {
        return activity.sendMenuItem;
    }

    @Override
    public void onClick(View view) {
        // Only the first empty field in the order feedback, name, email gets an error on each
        // click.
        String feedback = validateField(feedbackEdit, feedbackLayout);
        if (TextUtils.isEmpty(feedback)) {
            return;
        }

        String name = validateField(nameEdit, nameLayout);
        if (TextUtils.isEmpty(name)) {
            return;
        }

        String email = validateField(emailEdit, emailLayout);
        if (TextUtils.isEmpty(email)) {
            return;
        }

        // The request is enqueued asynchronously and FeedbackCallback receives its outcome, while
        // the dialog below shows at once without waiting for a response.
        FeedbackForm.getService().submitForm(name, email, feedback, getAppName(), getPackageName(), getVersionName())
                .enqueue(new FeedbackCallback(this));

        // Because it is not cancelable, back and outside taps are ignored, so the OK button is the
        // way to dismiss it and reach FinishOnDismissListener.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(StringIds.thank_you_for_your_feedback)
                .setPositiveButton(StringIds.ok, null)
                .setOnDismissListener(new FinishOnDismissListener(this))
                .show();
    }

    public final String validateField(EditText editText, TextInputLayout inputLayout) {
        // Trimming makes whitespace-only input count as empty, so "   " becomes "" and fails.
        String value = editText.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            inputLayout.setError(getString(StringIds.not_be_empty));
            // This drops only this field's pending clear task, so the new error gets the full
            // delay and an earlier field's error still clears.
            handler.removeCallbacksAndMessages(inputLayout);
            // The layout is the token here, which is what the removal above matches. The clear
            // runs 1500 ms later on the uptime clock.
            handler.postAtTime(new ClearErrorRunnable(this, inputLayout), inputLayout, SystemClock.uptimeMillis() + 1500L);
            editText.requestFocus();
            // Null marks a failure, and TextUtils.isEmpty in onClick treats it as empty.
            return null;
        }
        return value;
    }

    public final String getAppName() {
        ApplicationInfo info = getApplicationInfo();
        // A labelRes of 0 means the label has no string resource, so the literal nonLocalizedLabel
        // is used instead.
        return info.labelRes == 0 ? info.nonLocalizedLabel.toString() : getString(info.labelRes);
    }

    public final String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the lookup fails, a blank version is returned and the submission still goes
            // ahead.
            return "";
        }
    }
}
