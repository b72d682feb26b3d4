/*
 * Stand-in for com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog of the geetol SDK (not served
 * here): a dialog in the middle of the screen over a given layout, reporting clicks on the listed
 * views to one listener.
 */
package com.gtdev5.geetolsdk.mylibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

public class CenterDialog extends Dialog {

    public interface OnCenterItemClickListener {
        void onCenterItemClick(CenterDialog dialog, View view);
    }

    private final int mLayoutId;
    private final int[] mClickIds;
    // true: a click on a listed view (other than an input field, which is listed to be read back)
    // closes the dialog after the listener ran; false: the listener closes it itself.
    private final boolean mDismissOnClick;
    private OnCenterItemClickListener mListener;

    public CenterDialog(Context context, int layoutId, int[] clickIds, boolean dismissOnClick) {
        super(context);
        mLayoutId = layoutId;
        mClickIds = clickIds == null ? new int[0] : clickIds;
        mDismissOnClick = dismissOnClick;
    }

    public void setOnCenterClickListener(OnCenterItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mLayoutId);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
            window.setAttributes(lp);
        }
        for (int id : mClickIds) {
            View view = findViewById(id);
            if (view == null) {
                continue;
            }
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onCenterItemClick(this, v);
                }
                if (mDismissOnClick && !(v instanceof EditText)) {
                    dismiss();
                }
            });
        }
    }

    /** The text typed into the EditText with this id, "" when there is none. */
    public String getEditText(int id) {
        View view = findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    public void setText(int id, String text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setEditHint(int id, String hint) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setHint(hint);
        }
    }

    public void setEditText(int id, String text) {
        View view = findViewById(id);
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setText(text);
            editText.setSelection(editText.getText().length());
        }
    }
}
