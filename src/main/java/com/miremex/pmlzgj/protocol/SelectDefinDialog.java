package com.miremex.pmlzgj.protocol;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.DialogDefinBinding;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.view.activity.NewSettingActivity;
import com.miremex.pmlzgj.vip.activity.VipInfoActivity;

import java.util.Objects;

/**
 * Bottom dialog for picking picture quality, 标清, 高清 or 超清, stored in MMKV under "pictureQuality"
 * as 0, 1 or 2. The current choice is held in the static clickDefin, which is shared by every
 * instance and decides which checkmark shows when a dialog is created. The two higher levels check
 * VIP status at click time; a non-VIP tap shows a toast and opens VipInfoActivity from the hosting
 * NewSettingActivity while the dialog stays open. The constructor casts its context to
 * NewSettingActivity, so any other context throws ClassCastException.
 */
public class SelectDefinDialog extends Dialog {
    /**
     * Static and starting at 标清 for each process; this class does not read it back from
     * "pictureQuality".
     */
    public static String clickDefin = "标清";//默认是标清
    NewSettingActivity mNewSettingActivity;
    private Context mContext;
    private boolean saveStatus = true;
    private DialogDefinBinding mViewBinding;

    public SelectDefinDialog(@NonNull Context context) {
        super(context, R.style.AgreementDialog);
        // The cast fails with ClassCastException unless the dialog is created from a
        // NewSettingActivity.
        mNewSettingActivity = (NewSettingActivity) context;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DialogDefinBinding.inflate(LayoutInflater.from(mContext));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setContentView(mViewBinding.getRoot());
        // Docked to the bottom at full width, with height fitted to the content.
        dialogWindow.setGravity(Gravity.BOTTOM);   //此处可以设置dialog显示的位置
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;       //宽度
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;     //高度
        dialogWindow.setAttributes(layoutParams);
        initListener();
    }

    private void initListener() {
        // Shows the checkmark for the stored choice; for any other value none of the branches runs
        // and the images keep their layout defaults.
        if (clickDefin.equals("标清")) {
            mViewBinding.settingBiaoqingImg.setVisibility(View.VISIBLE);
            mViewBinding.settingGaoqingImg.setVisibility(View.GONE);
            mViewBinding.settingChaoqingImg.setVisibility(View.GONE);
        } else if (clickDefin.equals("高清")) {
            mViewBinding.settingBiaoqingImg.setVisibility(View.GONE);
            mViewBinding.settingGaoqingImg.setVisibility(View.VISIBLE);
            mViewBinding.settingChaoqingImg.setVisibility(View.GONE);
        } else if (clickDefin.equals("超清")) {
            mViewBinding.settingBiaoqingImg.setVisibility(View.GONE);
            mViewBinding.settingGaoqingImg.setVisibility(View.GONE);
            mViewBinding.settingChaoqingImg.setVisibility(View.VISIBLE);
        }


        // Standard quality needs no VIP check; selecting it updates the static choice and the
        // stored value, then dismisses.
        mViewBinding.selectBiaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewBinding.settingBiaoqingImg.setVisibility(View.VISIBLE);
                mViewBinding.settingGaoqingImg.setVisibility(View.GONE);
                mViewBinding.settingChaoqingImg.setVisibility(View.GONE);
                clickDefin = "标清";
                //保存选择的清晰度
                MMKVUtil.putInt("pictureQuality", 0);
                dismiss();
            }
        });

        mViewBinding.selectGaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VIP status is checked on every tap, so a user who becomes VIP can select this
                // level the next time without reopening the dialog.
                if (DataSaveUtils.getInstance().isVip()) {
                    mViewBinding.settingBiaoqingImg.setVisibility(View.GONE);
                    mViewBinding.settingGaoqingImg.setVisibility(View.VISIBLE);
                    mViewBinding.settingChaoqingImg.setVisibility(View.GONE);
                    clickDefin = "高清";
                    MMKVUtil.putInt("pictureQuality", 1);
                    dismiss();
                } else {
                    ToastUtils.showShort("开通会员畅享全部功能！");
                    Intent intent = new Intent();
                    intent.setClass(Objects.requireNonNull(mNewSettingActivity), VipInfoActivity.class);
                    mNewSettingActivity.startActivity(intent);
                }
            }
        });

        mViewBinding.selectChaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as 高清: only VIP users can store level 2.
                if (DataSaveUtils.getInstance().isVip()) {
                    mViewBinding.settingBiaoqingImg.setVisibility(View.GONE);
                    mViewBinding.settingGaoqingImg.setVisibility(View.GONE);
                    mViewBinding.settingChaoqingImg.setVisibility(View.VISIBLE);
                    clickDefin = "超清";
                    MMKVUtil.putInt("pictureQuality", 2);
                    dismiss();
                } else {
                    ToastUtils.showShort("开通会员畅享全部功能!");
                    Intent intent = new Intent();
                    intent.setClass(Objects.requireNonNull(mNewSettingActivity), VipInfoActivity.class);
                    mNewSettingActivity.startActivity(intent);
                }

            }
        });
    }

}
