/*
 * Settings screen that toggles the floating window, audio capture and camera options, stores each
 * choice with MMKVUtil and shows it on the switches. Click listeners go through checkPermission,
 * which shows PermissionDialog, flips a stored flag or posts an event. After a dialog closes, and
 * on every resume, changeStatus re-reads the stored flags so the switches match storage. The
 * floating-window state is shared with HomeNewFragment through its static isOpenFloat, and the
 * chosen picture quality with SelectDefinDialog through its static clickDefin. Floating-window
 * changes end by starting CaptureScreenService.
 */
package com.miremex.pmlzgj.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.bean.RecordSetItemBean;
import com.miremex.pmlzgj.databinding.ActivityRecordSetting3Binding;
import com.miremex.pmlzgj.protocol.PermissionDialog;
import com.miremex.pmlzgj.protocol.SelectDefinDialog;
import com.miremex.pmlzgj.record.model.CaptureScreenService;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.view.adapter.RecordSetRvAdapter;
import com.miremex.pmlzgj.view.custom.CustomLayoutDialog;
import com.miremex.pmlzgj.view.fragment.HomeNewFragment;

import java.util.ArrayList;
import java.util.List;

public class NewSettingActivity extends BaseActivity<ActivityRecordSetting3Binding> {

    private TextView cacheSize;
    private RecordSetRvAdapter mRecordSetRvAdapter1;
    private RecordSetRvAdapter mRecordSetRvAdapter2;


    private CustomLayoutDialog mQualityDialog;
    private String[] qualityTypes = {"默认", "标清", "高清", "超清"};
    private List<RecordSetItemBean> itemData2 = new ArrayList<>();
    private List<RecordSetItemBean> itemData1 = new ArrayList<>();
    private CustomLayoutDialog mCountDownTimeDialog;
    private String[] countDownTimes = {"3s", "4s", "5s"};

    @Override
    protected void init() {
        super.init();
        // Assigned after super.init(), so this screen's value replaces any value the base init
        // sets.
        isSetStatusBar = false;

    }

    @Override
    protected void initView() {
        setStatusBarFontColor(true);


    }

    @Override
    public void initListener() {

        mViewBinding.settingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mViewBinding.openSystemAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission(Manifest.permission.SYSTEM_ALERT_WINDOW);

            }
        });


        mViewBinding.settingOpenAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission(Manifest.permission.RECORD_AUDIO);

            }
        });

        mViewBinding.settingOpenAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission(Manifest.permission.CAMERA);
            }
        });
        // The stored index picks the label. Both -1 (never stored) and 0 give "标清", 1 gives "高清"
        // and 2 gives "超清". Any other value leaves both the text and clickDefin as they were.
        int pictureQuality = MMKVUtil.getInt("pictureQuality", -1);
        if (pictureQuality == 0||pictureQuality==-1) {
            SelectDefinDialog.clickDefin="标清";
            mViewBinding.settingSelectQu.setText("标清");
        } else if (pictureQuality == 1) {
            SelectDefinDialog.clickDefin="高清";
            mViewBinding.settingSelectQu.setText("高清");
        } else if (pictureQuality == 2) {
            SelectDefinDialog.clickDefin="超清";
            mViewBinding.settingSelectQu.setText("超清");
        }
        mViewBinding.settingSelectQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click makes a new dialog. On dismissal the label is copied from the static
                // SelectDefinDialog.clickDefin, so the chosen value reaches this screen only
                // through that field.
                SelectDefinDialog selectDefinDialog=new SelectDefinDialog(NewSettingActivity.this);
                selectDefinDialog.show();
                selectDefinDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mViewBinding.settingSelectQu.setText(SelectDefinDialog.clickDefin);
                    }
                });
            }
        });

        mViewBinding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);



    }

    @Override
    public ActivityRecordSetting3Binding initBinding() {
        return ActivityRecordSetting3Binding.inflate(LayoutInflater.from(this));
    }
    /**
     * SYSTEM_ALERT_WINDOW is not checked with checkSelfPermission but with the stored
     * isOpenFloatWinPer flag. The early return keeps it out of the runtime-permission path below.
     */
    private void checkPermission(String permission) {
        if (permission.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            if (!MMKVUtil.getBoolean("isOpenFloatWinPer", false)) {
                PermissionDialog permissionDialog = new PermissionDialog(this);
                permissionDialog.show();
                permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Resync the switches before starting the service, since the dialog may
                        // have changed the stored flags.
                        changeStatus();
                        startService();
                    }
                });
            } else {
                // Example toggle: when isOpenFloat is false it becomes true, true is stored and
                // the service is started. When it is true, it is stored as false and
                // closeFloatWindow runs.
                if (!HomeNewFragment.isOpenFloat) {
                    HomeNewFragment.isOpenFloat = true;
                    MMKVUtil.putBoolean("isOpenFloatWindow", true);
                    startService();
                } else {
                    HomeNewFragment.isOpenFloat = false;
                    MMKVUtil.putBoolean("isOpenFloatWindow", false);
                    closeFloatWindow();
                }
            }
            return;
        }
        // For audio and camera, a permission that is not granted only shows the dialog and resyncs
        // the switches once it is dismissed. No toggle happens on that click.
        if (ActivityCompat.checkSelfPermission(this.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            PermissionDialog permissionDialog = new PermissionDialog(this);
            permissionDialog.show();
            permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    changeStatus();
                }
            });
        } else {
            if (permission.equals(Manifest.permission.CAMERA)) {
                mViewBinding.settingOpenAnchor.isChecked();
                // Event code 2005 is posted to GlobalEventBus. The stored isOpenAnchor flag is not
                // written here.
                GlobalEventBus.getBus().post(new EventMessage(2005));
            } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                // Toggles by the button's current text, not by the stored flag. "关闭声音" stores true
                // and shows "外部录制"; any other text stores false. changeStatus uses the same
                // text-to-flag pairing.
                if (mViewBinding.settingOpenAudio.getText().equals("关闭声音")) {
                    MMKVUtil.putBoolean("openAudio", true);
                    mViewBinding.settingOpenAudio.setText("外部录制");
                } else {
                    MMKVUtil.putBoolean("openAudio", false);
                    mViewBinding.settingOpenAudio.setText("关闭声音");
                }
            }
        }
    }

    /**
     * Missing keys read as false, so on first use the switches show off and the audio button shows
     * "关闭声音".
     */
    private void changeStatus() {
        if (MMKVUtil.getBoolean("isOpenFloatWindow", false)) {
            mViewBinding.openSystemAlert.setChecked(true);
        } else {
            mViewBinding.openSystemAlert.setChecked(false);

        }
        if (MMKVUtil.getBoolean("isOpenAnchor", false)) {
            mViewBinding.settingOpenAnchor.setChecked(true);
        } else {
            mViewBinding.settingOpenAnchor.setChecked(false);
        }
        if (MMKVUtil.getBoolean("openAudio", false)) {
            mViewBinding.settingOpenAudio.setText("外部录制");

        } else {
            mViewBinding.settingOpenAudio.setText("关闭声音");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the switches match storage after returning from another screen.
        changeStatus();

    }

    public void startService() {
        MyLogUtils.d( "startService()");
        Intent intent = new Intent(this, CaptureScreenService.class);
        // From API 26 a service started from the app must be started with startForegroundService,
        // and the service must then call startForeground within the system's time limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }
    private void closeFloatWindow() {
        // Clears both the shared static flag and its stored copy, then starts
        // CaptureScreenService, the same call that is used to open the window.
        HomeNewFragment.isOpenFloat = false;
        MMKVUtil.putBoolean("isOpenFloatWindow", HomeNewFragment.isOpenFloat);
        startService();
    }

}
