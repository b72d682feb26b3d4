/*
 * A borderless progress dialog whose content is inflated from a view binding as soon as it is
 * constructed. Both constructors go through initView. The optional message decides whether the
 * text line under the progress indicator is shown at all. setTextColor recolours that text
 * afterwards through the context kept from construction.
 */
package com.miremex.pmlzgj.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.ProgresspopBinding;

public class CenterProgressDialog extends Dialog {
    private ProgresspopBinding mBinding;

    private Context mContext;

    public CenterProgressDialog(Context context) {
        super(context, R.style.progressDialog);
        initView(context, null);
    }

    public CenterProgressDialog(Context context, String contentInfo) {
        super(context, R.style.progressDialog);

        initView(context, contentInfo);
    }

    /**
     * 初始化布局
     *
     * @param contentInfo 提示内容
     */
    private void initView(Context context, String contentInfo) {
        mContext = context;
        mBinding = ProgresspopBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        // A null or empty message hides the text with GONE rather than leaving a blank line, so it
        // takes no space in the layout.
        if (contentInfo != null && !contentInfo.equals("")) {
            mBinding.progressTxt.setVisibility(View.VISIBLE);
            mBinding.progressTxt.setText(contentInfo);
        } else {
            mBinding.progressTxt.setVisibility(View.GONE);
        }
    }

    /**
     * resID must be a colour resource id, because it is resolved through the stored context's
     * resources before it is applied.
     */
    public void setTextColor(int resID) {
        mBinding.progressTxt.setTextColor(mContext.getResources().getColor(resID));
    }
}
