/*
 * Shows a centred, cancelable dialog with four permission buttons: storage, microphone, camera and
 * overlay window. When onCreate runs, each button either shows a disabled "已允许" granted state or
 * gets a click listener that requests the permission through XXPermissions. Storage, microphone
 * and camera status come from ActivityCompat.checkSelfPermission, while the overlay button relies
 * on the stored MMKV flag "isOpenFloatWinPer". A full grant restyles and disables that button, and
 * some grants also write MMKV flags or set HomeNewFragment.isOpenFloat. A denial changes nothing,
 * so the button can be tapped again, and status is read only in onCreate.
 */
package com.miremex.pmlzgj.protocol;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.DialogPermissionBinding;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.view.fragment.HomeNewFragment;

import java.util.List;

public class PermissionDialog extends Dialog {

    private Context mContext;
    private boolean saveStatus = true;
    private DialogPermissionBinding mViewBinding;

    public PermissionDialog(@NonNull Context context) {
        super(context, R.style.AgreementDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DialogPermissionBinding.inflate(LayoutInflater.from(mContext));
        // Unlike the agreement dialog, this one can be closed with back or by tapping outside it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setContentView(mViewBinding.getRoot());
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Both dimensions wrap content, so the dialog is only as wide as its layout.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);

        initListener();
    }

    private void initListener() {
        // Only WRITE_EXTERNAL_STORAGE decides the initial state, even though the click requests
        // both write and read storage.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The listener is attached only in the not-granted branch; a button already in the
            // granted state has no click handling.
            mViewBinding.permissionWrite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//权限申请 读写
                    XXPermissions.with(getContext())
                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean isAll) {
                                    // isAll is true only when every requested permission was
                                    // granted; a partial grant leaves the button enabled and
                                    // unchanged.
                                    if (isAll) {
                                        mViewBinding.permissionWrite.setBackgroundResource(R.drawable.shape_blue_nopermission);
                                        mViewBinding.permissionWrite.setTextColor(Color.parseColor("#FFFFFF"));
                                        mViewBinding.permissionWrite.setText("已允许");
                                        mViewBinding.permissionWrite.setEnabled(false);
                                    }
                                }

                                // An empty denial handler leaves the button as it was, so the user
                                // can try again.
                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                }
                            });
                }
            });
        } else {
            // Same granted styling as the callback above: blue background, white text, "已允许" label
            // and disabled.
            mViewBinding.permissionWrite.setBackgroundResource(R.drawable.shape_blue_nopermission);
            mViewBinding.permissionWrite.setTextColor(Color.parseColor("#FFFFFF"));
            mViewBinding.permissionWrite.setText("已允许");
            mViewBinding.permissionWrite.setEnabled(false);
        }

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            mViewBinding.permissionAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//权限申请 录音
                    XXPermissions.with(getContext())
                            .permission(Permission.RECORD_AUDIO)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean isAll) {
                                    if (isAll) {
                                        mViewBinding.permissionAudio.setBackgroundResource(R.drawable.shape_blue_nopermission);
                                        mViewBinding.permissionAudio.setTextColor(Color.parseColor("#FFFFFF"));
                                        mViewBinding.permissionAudio.setText("已允许");
                                        mViewBinding.permissionAudio.setEnabled(false);
                                        // "openAudio" is written only when the grant happens
                                        // through this dialog, not in the already-granted branch
                                        // below.
                                        MMKVUtil.putBoolean("openAudio",true);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                }
                            });
                }
            });
        } else {
            mViewBinding.permissionAudio.setBackgroundResource(R.drawable.shape_blue_nopermission);
            mViewBinding.permissionAudio.setTextColor(Color.parseColor("#FFFFFF"));
            mViewBinding.permissionAudio.setText("已允许");
            mViewBinding.permissionAudio.setEnabled(false);
        }

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mViewBinding.permissionCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//权限申请 相机
                    XXPermissions.with(getContext())
                            .permission(Permission.CAMERA)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean isAll) {
                                    if (isAll) {
                                        mViewBinding.permissionCamera.setBackgroundResource(R.drawable.shape_blue_nopermission);
                                        mViewBinding.permissionCamera.setTextColor(Color.parseColor("#FFFFFF"));
                                        mViewBinding.permissionCamera.setText("已允许");
                                        mViewBinding.permissionCamera.setEnabled(false);
                                        // "isOpenAnchor" is recorded on a camera grant made here;
                                        // the already-granted branch does not write it.
                                        MMKVUtil.putBoolean("isOpenAnchor",true);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                }
                            });
                }
            });

        } else {
            mViewBinding.permissionCamera.setBackgroundResource(R.drawable.shape_blue_nopermission);
            mViewBinding.permissionCamera.setTextColor(Color.parseColor("#FFFFFF"));
            mViewBinding.permissionCamera.setText("已允许");
            mViewBinding.permissionCamera.setEnabled(false);
        }

        // The overlay state comes from the stored flag rather than a system check, so it shows the
        // last grant recorded by this dialog, not the current system setting.
        if (!MMKVUtil.getBoolean("isOpenFloatWinPer",false)) {
            mViewBinding.permissionWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//权限申请 悬浮窗

                    XXPermissions.with(getContext())
                            .permission(Permission.SYSTEM_ALERT_WINDOW)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean isAll) {
                                    // After the first full grant, the same SYSTEM_ALERT_WINDOW
                                    // request is made again, and the button and flags change only
                                    // in that inner callback.
                                    if (isAll) {
                                        //已授予权限
                                        XXPermissions.with(getContext())
                                                .permission(Permission.SYSTEM_ALERT_WINDOW)
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean isAll) {
                                                        if (isAll) {
                                                            mViewBinding.permissionWindow.setBackgroundResource(R.drawable.shape_blue_nopermission);
                                                            mViewBinding.permissionWindow.setTextColor(Color.parseColor("#FFFFFF"));
                                                            mViewBinding.permissionWindow.setText("已允许");
                                                            mViewBinding.permissionWindow.setEnabled(false);
                                                            // Sets the static flag read by HomeNewFragment and
                                                            // writes two MMKV flags; "isOpenFloatWinPer" makes
                                                            // later dialogs open with this button already
                                                            // granted.
                                                            HomeNewFragment.isOpenFloat = true;
                                                            MMKVUtil.putBoolean("isOpenFloatWinPer", true);
                                                            MMKVUtil.putBoolean("isOpenFloatWindow", true);
                                                        }
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                                                    }
                                                });
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                }
                            });
                }
            });
        } else {
            mViewBinding.permissionWindow.setBackgroundResource(R.drawable.shape_blue_nopermission);
            mViewBinding.permissionWindow.setTextColor(Color.parseColor("#FFFFFF"));
            mViewBinding.permissionWindow.setText("已允许");
            mViewBinding.permissionWindow.setEnabled(false);
        }
    }

}
