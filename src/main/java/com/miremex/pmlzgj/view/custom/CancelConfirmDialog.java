package com.miremex.pmlzgj.view.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.DialogCancelConfirmBinding;

public class CancelConfirmDialog extends DialogFragment {

    private DialogCancelConfirmBinding mBinding;

    private IBtnClickListenerRecall mBtnClickListenerRecall;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the dialog with no frame, so the layout and the theme alone decide how it looks.
        setStyle(STYLE_NO_FRAME, R.style.DialogActivityTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogCancelConfirmBinding.inflate(LayoutInflater.from(getActivity()));
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.tvCancelConfirmCancelBtn.setOnClickListener(v -> {
            if (mBtnClickListenerRecall == null) {
                dismiss();
                return;
            }
            mBtnClickListenerRecall.cancelBtnClickListener();
        });
        mBinding.tvCancelConfirmConfirmBtn.setOnClickListener(v -> {
            if (mBtnClickListenerRecall == null) {
                dismiss();
                return;
            }
            mBtnClickListenerRecall.okBtnClickListener();
        });
    }

    /**
     * The listener must be set before showing; if it is missing, as after recreation, the buttons
     * only close the dialog.
     */
    public void show(FragmentManager manager, IBtnClickListenerRecall btnClickListenerRecall) {
        this.mBtnClickListenerRecall = btnClickListenerRecall;
        // While a listener is set, both buttons only forward to it and never dismiss, so the
        // listener must close the dialog itself.
        show(manager, "ProtocolDialogFragment");
    }
}
