/*
 * Shows a centered dialog that sizes to its content and wires two buttons. The layout is inflated
 * through view binding in onCreate, so the binding exists only once the dialog has been shown. The
 * confirm button stores false under the "is_confirm_user_agreement" preference key, calls the
 * listener's onConfirm if a listener is set, and then dismisses. The close button only dismisses.
 * The listener can be passed to the constructor or set later, but it must be in place before a
 * click to be notified.
 */
package com.miremex.pmlzgj.protocol;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.DialogVipBinding;

public class VipDialog extends Dialog {


    private android.content.Context mContext;

    private DialogVipBinding mViewBinding;

    private onDialogClickListener mOnDialogClickListener;

    /**
     * Starts true and gates the initTextView call in onCreate.
     */
    private boolean saveStatus = true;

    public VipDialog(Context context) {
        super(context, R.style.AgreementDialog);
        this.mContext = context;
    }

    public VipDialog(Context context,
                     onDialogClickListener onDialogClickListener) {
        super(context, R.style.AgreementDialog);
        this.mContext = context;
        this.mOnDialogClickListener = onDialogClickListener;
    }

    public onDialogClickListener getOnDialogClickListener() {
        return mOnDialogClickListener;
    }

    public void setOnDialogClickListener(onDialogClickListener onDialogClickListener) {
        this.mOnDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated here, not in a constructor, so mViewBinding stays null until the dialog is
        // first created.
        mViewBinding = DialogVipBinding.inflate(LayoutInflater.from(mContext));

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        dialogWindow.setContentView(mViewBinding.getRoot());
        dialogWindow.setGravity(Gravity.CENTER);
        // The attributes are read, changed to wrap content, and written back so the window shrinks
        // to the layout.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        if (this.saveStatus) {
            initTextView();
        }
        initListener();
    }


    private void initListener() {
        mViewBinding.jumpVip.setOnClickListener(v -> {
            // The flag is written before the listener runs, so onConfirm already sees the stored
            // false.
            SpUtils.getInstance().putBoolean("is_confirm_user_agreement", false);
            if (null != mOnDialogClickListener) {
                mOnDialogClickListener.onConfirm();
            }
            VipDialog.this.dismiss();
        });
        // Closing skips the listener entirely, and neither button path calls onCancel.
        mViewBinding.jumpVipClose.setOnClickListener(v -> {
            VipDialog.this.dismiss();
        });
    }

    private void initTextView() {

    }

    public interface onDialogClickListener {

        void onConfirm();

        void onCancel();
    }
}
