/*
 * Shows and stores recording settings: picture quality, audio on or off, a record countdown, and
 * the size of a scratch folder on external storage that can be emptied. Values persist through
 * MMKVUtil under the keys pictureQuality (0, 1 or 2, or -1 when unset), recordCountdownTime (3 to
 * 5, default 3) and openAudio. The inner quality dialog and the list dialogs read and write those
 * same keys. initView loads the stored values into the views. Choosing 高清 or 超清 first passes a VIP
 * gate, isJump or DataSaveUtils.isVip, which opens VipInfoActivity instead of saving.
 */
package com.miremex.pmlzgj.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.bean.RecordSetItemBean;
import com.miremex.pmlzgj.bean.SelectDialogItemBean;
import com.miremex.pmlzgj.databinding.ActivityRecordSetting2Binding;
import com.miremex.pmlzgj.databinding.DialogItemSelectBinding;
import com.miremex.pmlzgj.record.model.CaptureScreenService;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.MMKVUtil;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.view.adapter.RecordSetRvAdapter;
import com.miremex.pmlzgj.view.adapter.SelectDialogRvAdapter;
import com.miremex.pmlzgj.view.custom.CustomLayoutDialog;
import com.miremex.pmlzgj.vip.activity.VipInfoActivity;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RecordSettingActivity extends BaseActivity<ActivityRecordSetting2Binding> {
    private TextView cacheSize;
    private RelativeLayout permissionLayout, pic_quality_layout;
    /**
     * cleaSize holds the size text measured in initView and is reused by the toast in
     * onCleanCache; it is not measured again after deletion.
     */
    private String cleaSize;
    /**
     * Index 0 is never shown; getQualityData and getQualityStr use indices 1 to 3, which match the
     * stored values 0 to 2.
     */
    private String[] qualityTypes = {"默认", "标清", "高清", "超清"};
    /**
     * Indices 0 to 2 correspond to the stored countdown values of 3, 4 and 5 seconds.
     */
    private String[] countDownTimes = {"3s", "4s", "5s"};
    private List<RecordSetItemBean> itemData2 = new ArrayList<>();
    /**
     * These are the rows of the settings list; both dialogs find entries here by title text and
     * refresh them through mRecordSetRvAdapter1, so the titles set in getData1 must match the
     * strings the dialogs search for.
     */
    private List<RecordSetItemBean> itemData1 = new ArrayList<>();
    int pic_quality;
    Switch openAudio;
    private TextView pic_quality_text;
    /**
     * It is static, so every instance shares it; when false, initView skips measuring the scratch
     * folder and the cache label keeps its layout text.
     */
    public static boolean ISCLEAN = true;

    /**
     * 设置页面列表适配器
     */
    private RecordSetRvAdapter mRecordSetRvAdapter1, mRecordSetRvAdapter2;
    private CustomLayoutDialog mQualityDialog; //清晰度弹窗
    private CustomLayoutDialog mCountDownTimeDialog; //录制倒计时弹窗

    @Override
    protected void initView() {
        setStatusBar(R.color.main_color, false);
        cacheSize = findViewById(R.id.cacheSize);
        permissionLayout = findViewById(R.id.permissionLayout);
        pic_quality_layout = findViewById(R.id.pic_quality_layout);

        permissionLayout.setOnClickListener(v ->
                startActivity(new Intent(RecordSettingActivity.this, JurisdictionActivity.class)));
        // The handler reads pic_quality_text only when tapped, by which point the assignment just
        // below has run.
        pic_quality_layout.setOnClickListener(view -> {
            String text = pic_quality_text.getText().toString();
            new ImageQualityDialog(RecordSettingActivity.this, text).show();
        });
        pic_quality_text = findViewById(R.id.pic_quality_text);
        // A value of -1 means nothing is stored; none of the branches then match, and the label
        // keeps whatever text the layout gives it.
        int pictureQuality = MMKVUtil.getInt("pictureQuality", -1);
        if (pictureQuality == 0) {
            pic_quality_text.setText("标清");
        } else if (pictureQuality == 1) {
            pic_quality_text.setText("高清");
        } else if (pictureQuality == 2) {
            pic_quality_text.setText("超清");
        }
        if (ISCLEAN) {
            // The folder is walked recursively; if it is absent, the failure is caught inside
            // getFolderSize, which returns 0, so the label shows 0B.
            cleaSize = getFormatSize(getFolderSize(new File(Environment.getExternalStorageDirectory() + "/.TestScratch/")));
            cacheSize.setText(cleaSize);
        }

        // The value is read without an explicit default, unlike getData1, which passes false.
        boolean b = MMKVUtil.getBoolean("openAudio");
        openAudio = mViewBinding.openAudio;
        openAudio.setChecked(b);
        // Each toggle is written straight to storage, so nothing has to be saved when the screen
        // closes.
        openAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischeck) {
                MMKVUtil.putBoolean("openAudio", ischeck);
            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * This radio-button dialog writes the chosen quality into pictureQuality and into the
     * activity's pic_quality_text; as an inner class it can call isJump and reach those members
     * directly.
     */
    class ImageQualityDialog extends Dialog {
        String name;
        private Context mContext;
        private RadioButton image_rb1, image_rb2, image_rb3;
        /**
         * ready stays false until the constructor has run initView and initData, so the
         * preselection does not save or dismiss.
         */
        private boolean ready;

        public ImageQualityDialog(Context context, String name) {
            super(context);
            this.name = name;
            mContext = context;
            // A colour of 0 is fully transparent, so only the content layout's own background
            // shows around the dialog.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            //去掉对话框默认标题
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            //设置对话框视图
            getWindow().setContentView(R.layout.dialog_image_quality);
            setCanceledOnTouchOutside(true);
            // initView must run before initData because initData checks buttons that initView
            // looks up; ready is set last so that the listener ignores that preselection.
            initView();
            initData();
            ready = true;
        }

        private void initView() {
            RadioGroup image_rg = findViewById(R.id.image_rg);
            image_rb1 = findViewById(R.id.image_rb1);
            image_rb2 = findViewById(R.id.image_rb2);
            image_rb3 = findViewById(R.id.image_rb3);
            findViewById(R.id.tv_dis).setOnClickListener(view -> dismiss());
            // The argument i is the id of the newly checked button; each accepted branch stores
            // the matching quality value, updates the activity label and closes the dialog.
            image_rg.setOnCheckedChangeListener((radioGroup, i) -> {
                if (!ready) {
                    return;
                }
                switch (i) {
                    case R.id.image_rb1:
                        image_rb1.setChecked(true);
                        pic_quality_text.setText("标清");
                        MMKVUtil.putInt("pictureQuality", 0);
                        dismiss();
                        break;
                    case R.id.image_rb2:
                        // isJump returns true when the user must go to the VIP page, and it opens
                        // that page itself. Checking image_rb1 then fires this listener again with
                        // image_rb1's id. A blocked 高清 choice therefore ends as 标清, stores 0 and
                        // dismisses the dialog.
                        if (!isJump("高清")) {
                            image_rb2.setChecked(true);
                            pic_quality_text.setText("高清");
                            MMKVUtil.putInt("pictureQuality", 1);
                            dismiss();
                        } else {
                            image_rb1.setChecked(true);
                        }
                        break;
                    case R.id.image_rb3:
                        // The same fallback applies to 超清: if the gate blocks it, checking
                        // image_rb1 re-enters the listener and stores 0.
                        if (!isJump("超清")) {
                            image_rb3.setChecked(true);
                            pic_quality_text.setText("超清");
                            MMKVUtil.putInt("pictureQuality", 2);
                            dismiss();
                        } else {
                            image_rb1.setChecked(true);
                        }
                        break;
                }
            });
        }

        private void initData() {
            // Calling setChecked here fires the change listener set in initView, but it returns
            // at once until the dialog has been built.
            if (name.equals("标清")) {
                image_rb1.setChecked(true);
            } else if (name.equals("超清")) {
                image_rb3.setChecked(true);
            } else {
                // Any other label text, such as 高清 or 默认, preselects image_rb2.
                image_rb2.setChecked(true);
            }
        }
    }


    @Override
    public void initListener() {

    }

    /**
     * 清晰度弹窗
     */
    private void initQualityDialog() {
        // Builds a full-screen list dialog of three quality options; the close button or an
        // accepted item tap dismisses it, while touches outside do not.
        mQualityDialog = new CustomLayoutDialog(this);
        DialogItemSelectBinding bind = DialogItemSelectBinding.inflate(LayoutInflater.from(this));
        mQualityDialog.setContentView(bind.getRoot());
        mQualityDialog.setCanceledOnTouchOutside(false);
        mQualityDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bind.tvTitle.setText("清晰度");
        final List<SelectDialogItemBean> list = new ArrayList<>();
        // The final local list is shared by the adapter and the click handler, so flipping the
        // select flags here changes what the adapter draws.
        CommonUtils.listAddAllAvoidNPE(list, getQualityData());
        final SelectDialogRvAdapter adapter = new SelectDialogRvAdapter(list);
        bind.rvListContainer.setAdapter(adapter);
        MyLogUtils.d("initQualityDialog() vipLevel = " + DataSaveUtils.getInstance().getVip().getViplevel());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            String title = list.get(position).getContent();
            // 高清 and 超清 are blocked here through isVip, which is a different check from the login
            // and level test in isJump; the list selection is left unchanged.
            if (("高清".equals(title) || "超清".equals(title)) && !DataSaveUtils.getInstance().isVip()) {
                showToast("开通VIP解锁更多特权！");
                Intent intent = new Intent();
                intent.setClass(this, VipInfoActivity.class);
                startActivity(intent);
                return;
            }

            // Every flag is cleared and then one is set, so exactly one option is selected before
            // the full redraw.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);
            }
            list.get(position).setSelect(true);
            adapter.notifyDataSetChanged();

            // Titles come only from qualityTypes 1 to 3, so each tap maps to 0, 1 or 2; -1 would
            // be stored only for a title that matches no case.
            int dataType = -1;
            switch (title) {
                case "标清":
                    dataType = 0;
                    break;
                case "高清":
                    dataType = 1;
                    break;
                case "超清":
                    dataType = 2;
                    break;
            }
            MMKVUtil.putInt("pictureQuality", dataType);
            // The row is found by its title rather than its position, so the 清晰度 row is updated
            // wherever getData1 placed it.
            for (int i1 = 0; i1 < itemData1.size(); i1++) {
                if ("清晰度".equals(itemData1.get(i1).getTitle())) {
                    itemData1.get(i1).setRightContent(getQualityStr(dataType));
                    mRecordSetRvAdapter1.notifyItemChanged(i1);
                }
            }
            mQualityDialog.dismiss();
        });
        bind.ivCloseBtn.setOnClickListener(v -> mQualityDialog.dismiss());
    }

    /**
     * 获取清晰度弹窗 数据集
     *
     * @return
     */
    private List<SelectDialogItemBean> getQualityData() {
        // Builds 标清, 高清 and 超清 in that order and marks the one whose index matches the stored
        // value; when -1 is stored, none is marked.
        List<SelectDialogItemBean> list = new ArrayList<>();
        int dataType = MMKVUtil.getInt("pictureQuality", -1);
        SelectDialogItemBean bean1 = new SelectDialogItemBean();
        bean1.setContent(qualityTypes[1]);
        bean1.setSelect(dataType == 0);
        CommonUtils.listAddAvoidNull(list, bean1);

        SelectDialogItemBean bean2 = new SelectDialogItemBean();
        bean2.setContent(qualityTypes[2]);
        bean2.setSelect(dataType == 1);
        CommonUtils.listAddAvoidNull(list, bean2);

        SelectDialogItemBean bean3 = new SelectDialogItemBean();
        bean3.setContent(qualityTypes[3]);
        bean3.setSelect(dataType == 2);
        CommonUtils.listAddAvoidNull(list, bean3);

        return list;
    }

    /**
     * 录制倒计时弹窗
     */
    private void initCountDownTimeDialog() {
        // Mirrors the quality dialog for the countdown, but it has no VIP gate: every option can
        // be chosen.
        mCountDownTimeDialog = new CustomLayoutDialog(this);
        DialogItemSelectBinding bind = DialogItemSelectBinding.inflate(LayoutInflater.from(this));
        mCountDownTimeDialog.setContentView(bind.getRoot());
        mCountDownTimeDialog.setCanceledOnTouchOutside(false);
        mCountDownTimeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bind.tvTitle.setText("录制倒计时");
        final List<SelectDialogItemBean> list = new ArrayList<>();
        CommonUtils.listAddAllAvoidNPE(list, getCountDownData());
        final SelectDialogRvAdapter adapter = new SelectDialogRvAdapter(list);
        bind.rvListContainer.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            String title = list.get(position).getContent();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);
            }
            list.get(position).setSelect(true);
            adapter.notifyDataSetChanged();

            // The value starts at 3, so a title outside the three cases still stores 3, the same
            // default that readers use. For example, tapping 4s stores 4, and getCountDownStr(4)
            // returns 4s for the row.
            int dataType = 3;
            switch (title) {
                case "3s":
                    dataType = 3;
                    break;
                case "4s":
                    dataType = 4;
                    break;
                case "5s":
                    dataType = 5;
                    break;
            }
            MMKVUtil.putInt("recordCountdownTime", dataType);
            for (int i1 = 0; i1 < itemData1.size(); i1++) {
                if ("录制倒计时".equals(itemData1.get(i1).getTitle())) {
                    itemData1.get(i1).setRightContent(getCountDownStr(dataType));
                    mRecordSetRvAdapter1.notifyItemChanged(i1);
                }
            }
            mCountDownTimeDialog.dismiss();
        });
        bind.ivCloseBtn.setOnClickListener(v -> mCountDownTimeDialog.dismiss());
    }

    /**
     * 获取录制倒计时弹窗 数据源
     *
     * @return
     */
    private List<SelectDialogItemBean> getCountDownData() {
        List<SelectDialogItemBean> list = new ArrayList<>();

        // The default of 3 marks 3s when nothing has been stored yet.
        int dataType = MMKVUtil.getInt("recordCountdownTime", 3);
        SelectDialogItemBean bean1 = new SelectDialogItemBean();
        bean1.setContent(countDownTimes[0]);
        bean1.setSelect(dataType == 3);
        CommonUtils.listAddAvoidNull(list, bean1);

        SelectDialogItemBean bean2 = new SelectDialogItemBean();
        bean2.setContent(countDownTimes[1]);
        bean2.setSelect(dataType == 4);
        CommonUtils.listAddAvoidNull(list, bean2);

        SelectDialogItemBean bean3 = new SelectDialogItemBean();
        bean3.setContent(countDownTimes[2]);
        bean3.setSelect(dataType == 5);
        CommonUtils.listAddAvoidNull(list, bean3);

        return list;
    }

    /**
     * 设置页面 list数据1
     *
     * @return
     */
    private List<RecordSetItemBean> getData1() {
        // There are four rows in a fixed order: the floating-window switch, quality, the audio
        // switch and the countdown. Switch rows hide the arrow and carry their state in switchOpen
        // rather than in right-hand text.
        List<RecordSetItemBean> list = new ArrayList<>();
        boolean isOpenFloatWindow = MMKVUtil.getBoolean("isOpenFloatWindow", false);
        RecordSetItemBean bean1 = new RecordSetItemBean();
        bean1.setTitle("悬浮窗录屏");
        bean1.setRightContent("");
        bean1.setImgResId(R.drawable.ic_record_set_bit_rete);
        bean1.setHideArrow(true);
        bean1.setSwitchOpen(isOpenFloatWindow);
        CommonUtils.listAddAvoidNull(list, bean1);
        // An unset value of -1 displays as 标清 through the default branch of getQualityStr.
        int dataType = MMKVUtil.getInt("pictureQuality", -1);
        RecordSetItemBean bean2 = new RecordSetItemBean();
        bean2.setTitle("清晰度");
        bean2.setRightContent(getQualityStr(dataType));
        bean2.setImgResId(R.drawable.ic_record_set_calrity);
        CommonUtils.listAddAvoidNull(list, bean2);
        boolean openAudio = MMKVUtil.getBoolean("openAudio", false);
        RecordSetItemBean bean4 = new RecordSetItemBean();
        bean4.setTitle("录制音频");
        bean4.setRightContent("");
        bean4.setImgResId(R.drawable.ic_record_set_audio);
        bean4.setHideArrow(true);
        bean4.setSwitchOpen(openAudio);
        CommonUtils.listAddAvoidNull(list, bean4);

        int dataType2 = MMKVUtil.getInt("recordCountdownTime", 3);
        RecordSetItemBean bean5 = new RecordSetItemBean();
        bean5.setTitle("录制倒计时");
        bean5.setRightContent(getCountDownStr(dataType2));
        bean5.setImgResId(R.drawable.ic_record_set_count_down);
        CommonUtils.listAddAvoidNull(list, bean5);
        return list;
    }

    @Override
    public ActivityRecordSetting2Binding initBinding() {
        // The binding is inflated from this activity's context; initView reads the audio switch
        // from mViewBinding.
        return ActivityRecordSetting2Binding.inflate(LayoutInflater.from(this));
    }

    private void initAdapter() {
    }

    /**
     * 工具类，常用方法。
     * 格式化单位
     *
     * @param size
     * @return
     */
    public static String getFormatSize(long size) {
        // The method steps up by 1024 and returns at the first unit whose value is below 1 of the
        // next. size / 1024 is long division before it widens to double. For example, 512 gives 0
        // and returns 512B, while 2048 gives 2.0; 2.0 / 1024 is below 1, so the result is 2.00KB.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString is used first so that BigDecimal starts from the shortest decimal
            // form before rounding half up to two places.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // This value is built directly from the double, so its full binary expansion is rounded;
        // the result still prints two places.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 获取目录文件大小
     *
     * @param dir
     * @return
     */
    private long getFolderSize(File dir) {
        // Sums file lengths recursively. listFiles returns null for a missing path or a
        // non-directory; reading its length then throws, and the catch keeps the sum so far, which
        // the method returns.
        long size = 0;
        try {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    size = size + getFolderSize(files[i]);
                } else { // 如果是文件则累加其字节数
                    size = size + files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public void onCleanCache(View view) {
        // Removes the files under the scratch folder and keeps the folder itself. The toast
        // reports the size measured in initView, and the label text is reset.
        deleteFolderFile(Environment.getExternalStorageDirectory() + "/.TestScratch/", false);
        ToastUtils.showLongToast("共清除" + cleaSize + "垃圾！");
        cacheSize.setText("0M");
    }

    /**
     * 删除文件夹
     *
     * @param filePath       文件夹路径
     * @param deleteThisPath 是否删除此路径(true:删除此路径 false:不删除此路径)
     */
    private void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Each child is handled with deleteThisPath true, but only non-directories are removed, so
        // the directory tree remains. For example, with a/b.txt under the root, b.txt is deleted
        // and a stays.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 如果是目录则递归处理其子项
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，则直接删除
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 录制清晰度获取展示字符串 根据type
     *
     * @param type
     * @return
     */
    private String getQualityStr(int type) {
        // Maps the stored values 0, 1 and 2 to qualityTypes 1 to 3; any other value, including the
        // unset -1, falls back to 标清.
        String result;
        switch (type) {
            case 0:
                result = qualityTypes[1];
                break;
            case 1:
                result = qualityTypes[2];
                break;
            case 2:
                result = qualityTypes[3];
                break;
            default:
                result = qualityTypes[1];
                break;
        }
        return result;
    }

    /**
     * 录制倒计时获取展示字符串 根据type
     *
     * @param type
     * @return
     */
    private String getCountDownStr(int type) {
        // Maps 3, 4 and 5 seconds to their labels; any other value shows 3s, which matches the
        // stored default.
        String result;
        switch (type) {
            case 3:
                result = countDownTimes[0];
                break;
            case 4:
                result = countDownTimes[1];
                break;
            case 5:
                result = countDownTimes[2];
                break;
            default:
                result = countDownTimes[0];
                break;
        }
        return result;
    }

    /**
     * 设置页面 list数据2 录制倒计时
     *
     * @return
     */
    private List<RecordSetItemBean> getData2() {
        // Returns a one-row list that holds only the countdown entry, built the same way as the
        // last row of getData1.
        List<RecordSetItemBean> list = new ArrayList<>();
        int dataType2 = MMKVUtil.getInt("recordCountdownTime", 3);
        RecordSetItemBean bean5 = new RecordSetItemBean();
        bean5.setTitle("录制倒计时");
        bean5.setRightContent(getCountDownStr(dataType2));
        bean5.setImgResId(R.drawable.ic_record_set_count_down);
        CommonUtils.listAddAvoidNull(list, bean5);
        return list;
    }

    private void startService() {
        Intent intent = new Intent(this, CaptureScreenService.class);
        // From Android O on, a service started this way must call startForeground soon after it
        // starts, or the system stops it; older versions use a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    //录制高清以上画质，请先开通vip
    private boolean isJump(String sel) {
        boolean result = false;
        // A true result means the caller must not apply the choice, because this method has
        // already shown the toast and opened VipInfoActivity. Only 高清 and 超清 are gated: a user
        // with no stored id is always sent to the VIP page, and a logged-in user is sent when the
        // level is 0, -1 or empty.
        String viplevel = DataSaveUtils.getInstance().getVip().getViplevel();
        // Login is judged only by whether the user id is non-empty.
        boolean isLogin = Utils.isNotEmpty(Utils.getUserId());
        if ("高清".equals(sel) || "超清".equals(sel)) {
            if (isLogin) {
                if ("0".equals(viplevel) || "-1".equals(viplevel) || "".equals(viplevel)) {
                    result = true;
                    showToast("开通VIP解锁更多特权！");
                    Intent intent = new Intent();
                    intent.setClass(this, VipInfoActivity.class);
                    startActivity(intent);
                }
            } else {
                result = true;
                showToast("开通VIP解锁更多特权！");
                Intent intent = new Intent();
                intent.setClass(this, VipInfoActivity.class);
                startActivity(intent);
            }
        }
        return result;
    }
}
