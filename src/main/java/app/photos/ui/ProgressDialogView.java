/*
 * Wraps a dialog that cannot be cancelled and shows a progress bar, a percentage and a
 * "done/total" count. Callers set the maximum with setMax before reporting progress, because
 * updateProgress checks each value against the bar's current maximum. show and dismiss pass
 * straight through to the dialog.
 */
package app.photos.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.ralroza.photosrecover.widget.CustomProgressBar;
import com.remake.photos.R;

public class ProgressDialogView {

  public AlertDialog dialog;
  public CustomProgressBar progressBar;
  public TextView percentView;
  public TextView countView;

  public ProgressDialogView(Context context) {
    // Inflated with no parent, because the dialog supplies the container when the view is set.
    @SuppressLint("InflateParams") final View contentView = LayoutInflater.from(context)
        .inflate(R.layout.dialog_custom_progress, null, false);
    progressBar = contentView.findViewById(R.id.custom_progress_bar);
    percentView = contentView.findViewById(R.id.tv_percent);
    countView = contentView.findViewById(R.id.tv_current);
    // Not cancelable, so back presses and outside taps do not close the dialog. Only dismiss does.
    dialog = new AlertDialog.Builder(context).setView(contentView).setCancelable(false).create();
  }

  public void setTitle(@StringRes int res) {
    dialog.setTitle(res);
  }

  public void updateProgress(long progress) {
    // Values below zero or above the maximum are ignored, leaving the display unchanged.
    if (progress >= 0 && progress <= progressBar.getMax()) {
      progressBar.setProgress(progress);
      // Multiplying before dividing keeps whole-number precision. For example, a progress of 50
      // with a maximum of 200 gives 5000 / 200 = 25, which shows "25%" and "50/200".
      percentView.setText((100 * progress / progressBar.getMax()) + "%");
      countView.setText(progress + "/" + progressBar.getMax());
    }
  }

  public void setMax(long max) {
    progressBar.setMax(max);
  }

  public void dismiss() {
    dialog.dismiss();
  }

  public void show() {
    dialog.show();
  }
}
