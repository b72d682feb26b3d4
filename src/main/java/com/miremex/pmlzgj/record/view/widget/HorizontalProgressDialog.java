/*
 * Wraps an AlertDialog that the constructor shows at once, fills with a custom layout (a title, a
 * progress row with a bar and a percent label), and makes non-cancelable. Later calls update those
 * views through fields the constructor looks up. One overload of setProgress takes a value and a
 * maximum and shows a one-decimal percentage. The other takes a percentage as is.
 */
package com.miremex.pmlzgj.record.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.miremex.pmlzgj.R;

import java.text.DecimalFormat;

public class HorizontalProgressDialog {
    private TextView progressText;
    private TextView titleText;
    private ProgressBar progressBar;
    private LinearLayout progressLayout;
    private AlertDialog mAlertDialog;
    private DialogInterface.OnCancelListener mOnCancelListener;

    /**
     * GONE, unlike INVISIBLE, also frees the row's space, so the dialog shrinks to just the title.
     */
    public void showProgressBar(boolean isShow) {
        progressLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public HorizontalProgressDialog(Context context, String tip) {
        mAlertDialog = new AlertDialog.Builder(context, R.style.CustomDialogTheme).create();
        // setContentView comes after show so that the dialog's own layout setup during show does
        // not replace the custom layout; the findViewById calls below depend on that layout being
        // in place.
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.dialog_progress);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // On API 21 and up, the window is laid out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            // 设置状态栏颜色
        }
        titleText = window.findViewById(R.id.tv_title);
        titleText.setText(tip);
        progressLayout = window.findViewById(R.id.ll_progress);
        progressBar = window.findViewById(R.id.progress);
        progressText = window.findViewById(R.id.tv_percent);

        setCancelable(false);
    }

    public void setTitle(String title){
        titleText.setText(title);
    }

    public void setProgress(int value, int max) {
        if (progressBar != null) {
            progressBar.setMax(max);
            progressBar.setProgress(value);
            // The label is computed here rather than read from the bar; for example, value 45 and
            // max 200 give 22.5, shown as "22.5%".
            double progress = (double) value / max * 100;
            // At 99.9 or above the label keeps its last text. A max of 0 gives Infinity or NaN,
            // which also fails this test.
            if (progress < 99.9) {
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                String result = decimalFormat.format(progress);
                progressText.setText(result + "%");
            }
        }
    }

    /**
     * The value is used directly as a percent, so the bar's max is assumed to be 100, or whatever
     * setMaxProgress set.
     */
    public void setProgress(int value) {
        progressBar.setProgress(value);
        progressText.setText(value + "%");
    }

    public void setCancelable(boolean flag) {
        mAlertDialog.setCancelable(false);
    }

    public void dismiss() {
        mAlertDialog.dismiss();
    }

    public void setMaxProgress(int value) {
        progressBar.setMax(value);
    }

    public boolean isDialogShow(){
        return mAlertDialog.isShowing();
    }
}
