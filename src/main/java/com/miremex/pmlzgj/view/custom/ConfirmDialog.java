/*
 * A full-screen confirmation dialog with a message and a cancel and a confirm button. The layout
 * is built and the click handlers are wired in the constructor. The listener is only read when a
 * button is clicked, so setBtnClickListenerRecall may be called at any time before the user taps.
 */
package com.miremex.pmlzgj.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.DialogConfirmBinding;

public class ConfirmDialog extends Dialog {

    private DialogConfirmBinding mBinding;

    private IBtnClickListenerRecall mBtnClickListenerRecall;

    public ConfirmDialog(Context context) {
        super(context, R.style.FullScreenThemeDialog);
        initView(context, null);
    }

    public ConfirmDialog(Context context, String contentInfo) {
        super(context, R.style.FullScreenThemeDialog);
        initView(context, contentInfo);
    }

    private void initView(Context context, String contentInfo) {
        mBinding = DialogConfirmBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // When the one-argument constructor is used, the message is null and the text view shows
        // nothing.
        mBinding.tvDialogConfirmContent.setText(contentInfo);
        // Cancel notifies the listener if there is one, then always dismisses the dialog.
        mBinding.tvDialogConfirmCancelBtn.setOnClickListener(v -> {
            if (mBtnClickListenerRecall != null) {
                mBtnClickListenerRecall.cancelBtnClickListener();
            }
            dismiss();
        });
        // Confirm only notifies the listener and does not dismiss, so the dialog stays open unless
        // the listener closes it.
        mBinding.tvDialogConfirmConfirmBtn.setOnClickListener(v -> {
            if (mBtnClickListenerRecall != null) {
                mBtnClickListenerRecall.okBtnClickListener();
            }
        });
        // The window is stretched to fill the screen in both directions so that the full-screen
        // theme's layout covers the display.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setBtnClickListenerRecall(IBtnClickListenerRecall btnClickListenerRecall) {
        mBtnClickListenerRecall = btnClickListenerRecall;
    }
}
