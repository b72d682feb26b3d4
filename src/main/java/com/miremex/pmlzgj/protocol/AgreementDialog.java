/*
 * Shows a centred, non-cancelable dialog that asks the user to accept a user agreement and a
 * privacy policy, with a Disagree and an Agree button. onCreate inflates the binding, sizes the
 * window and builds the body text, in which the two titles are blue tappable links that open the
 * documents through AppUtils.goToPrivacy. The saveStatus flag decides whether Agree stores
 * "is_confirm_user_agreement" as true; Disagree always stores false. Each button notifies the
 * optional listener before dismissing, so the listener runs while the dialog is still showing.
 */
package com.miremex.pmlzgj.protocol;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.DialogOldAgreementBinding;
import com.miremex.pmlzgj.utils.AppUtils;
import com.miremex.pmlzgj.utils.MyUiUtils;

public class AgreementDialog extends Dialog {

    private Context mContext;
    /**
     * Defaults to true; it gates the link text in onCreate and whether Agree persists acceptance.
     */
    private boolean saveStatus = true;
    private onDialogClickListener mOnDialogClickListener;
    private DialogOldAgreementBinding mViewBinding;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.AgreementDialog);
        this.mContext = context;
    }

    public AgreementDialog(@NonNull Context context, onDialogClickListener onDialogClickListener) {
        super(context, R.style.AgreementDialog);
        this.mContext = context;
        mOnDialogClickListener = onDialogClickListener;
    }

    public onDialogClickListener getOnDialogClickListener() {
        return mOnDialogClickListener;
    }

    public void setOnDialogClickListener(onDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    /**
     * mViewBinding is assigned only in onCreate, so this must run after the dialog is created (for
     * example after show()), otherwise it throws a NullPointerException. At that point
     * initTextView has already run, so the new isSave value only changes what Agree persists, and
     * the plain content string replaces the linked text.
     */
    public void setButtonText(String disAgree, String agree, boolean isSave, String context) {
        mViewBinding.saDisagree.setText(disAgree);
        mViewBinding.saAgree.setText(agree);
        saveStatus = isSave;
        mViewBinding.saContent.setText(context);
    }

    private void initTextView() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        String content = "尊敬的用户欢迎使用“" + MyUiUtils.getString(R.string.app_name) + "”\n" + "在您使用前请仔细阅读《用户协议》和《隐私政策》，我们将严格遵守您同意的各项条款使用您的信息,以便为您提供更好的服务。";
        // Indices are taken from the final string because the app name inserted earlier varies in
        // length and shifts both markers.
        int indexPrivacy = content.indexOf("《隐私政策》");
        int indexUser = content.indexOf("《用户协议》");

        spannableStringBuilder.append(content);

        // The user-agreement link passes true and the privacy link passes false to goToPrivacy.
        // updateDrawState only turns off the underline, so the colour comes from the
        // ForegroundColorSpans added below.
        ClickableSpan clickableSpanUser = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                AppUtils.goToPrivacy(mContext, true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                AppUtils.goToPrivacy(mContext, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        spannableStringBuilder.setSpan(clickableSpanUser, indexUser, indexUser + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpanPrivacy, indexPrivacy, indexPrivacy + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBinding.saContent.setText(spannableStringBuilder);

        ForegroundColorSpan foregroundColorSpanPrivacy = new ForegroundColorSpan(Color.parseColor("#31A4FD"));
        ForegroundColorSpan foregroundColorSpanUser = new ForegroundColorSpan(Color.parseColor("#31A4FD"));
        spannableStringBuilder.setSpan(foregroundColorSpanPrivacy, indexPrivacy, indexPrivacy + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
        spannableStringBuilder.setSpan(foregroundColorSpanUser, indexUser, indexUser + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色

        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links are
        // not clickable.
        mViewBinding.saContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the text again so the view shows the colour spans that were added after the first
        // setText.
        mViewBinding.saContent.setText(spannableStringBuilder);
        // A fully transparent highlight colour stops a tapped link from showing a selection
        // background.
        mViewBinding.saContent.setHighlightColor(Color.parseColor("#00000000"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DialogOldAgreementBinding.inflate(LayoutInflater.from(mContext));
        // Back and outside taps cannot close it, so the user has to press one of the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setContentView(mViewBinding.getRoot());
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        if (saveStatus) {
            initTextView();
        }
        initListener();
    }

    private void initListener() {

        // Disagree writes false regardless of saveStatus, then calls onCancel and dismisses.
        mViewBinding.saDisagree.setOnClickListener(v -> {
            SpUtils.getInstance().putBoolean("is_confirm_user_agreement", false);
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onCancel();
            }
            dismiss();
        });
        mViewBinding.saAgree.setOnClickListener(v -> {
            // Acceptance is stored only when saveStatus is true; onConfirm is called either way.
            if (saveStatus) {
                SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
            }
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onConfirm();
            }
            dismiss();
        });
    }

    /**
     * Callbacks for the two buttons; onCancel fires on Disagree and onConfirm fires on Agree, each
     * before the dialog is dismissed.
     */
    public interface onDialogClickListener {
        void onCancel();

        void onConfirm();
    }
}
