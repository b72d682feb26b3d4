package com.miremex.pmlzgj.videoedit.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.ActivityVideoCutBinding;
import com.miremex.pmlzgj.record.constant.RecordConstants;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.MyUiUtils;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.listener.VideoTrimListener;

import java.io.File;

/**
 * 视频裁剪：选出要编辑的一段，写成新的工作文件后打开视频编辑页面（原视频不动）
 */
public class VideoCutEditActivity extends BaseVideoEditActivity<ActivityVideoCutBinding> implements VideoTrimListener {
    /**
     * 要裁剪的视频
     */
    private String mPath;

    @Override
    public ActivityVideoCutBinding initBinding() {
        return ActivityVideoCutBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView() {
        mPath = getIntent().getExtras() == null ? null : getIntent().getExtras().getString("path");
        mViewBinding.incTopBar.tvTitleContent.setText("视频裁剪");
        addRightBtn();
        if (CommonUtils.isEmptyString(mPath) || !new File(mPath).exists()) {
            showToast("视频文件不存在");
            finish();
            return;
        }
        mViewBinding.trimmerView.setOnTrimVideoListener(this);
        mViewBinding.trimmerView.initVideoByPath(mPath);
    }

    private void addRightBtn() {
        TextView tvNext = new TextView(this);
        tvNext.setText("下一步");
        tvNext.setTextColor(Color.WHITE);
        tvNext.setTextSize(12);
        tvNext.setPadding(MyUiUtils.dip2px(10), MyUiUtils.dip2px(5), MyUiUtils.dip2px(10), MyUiUtils.dip2px(5));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(MyUiUtils.getColor(R.color.main_theme_color_8347fc));
        shape.setCornerRadius(MyUiUtils.dip2px(20));
        tvNext.setBackground(shape);
        mViewBinding.incTopBar.rlRightBtn.addView(tvNext);
        mViewBinding.incTopBar.rlRightBtn.setPadding(0, 0, MyUiUtils.dip2px(17), 0);
        mViewBinding.incTopBar.rlRightBtn.setVisibility(View.VISIBLE);
        mViewBinding.incTopBar.rlRightBtn.setOnClickListener(v -> mViewBinding.trimmerView.trim());
    }

    @Override
    public void initListener() {
        mViewBinding.incTopBar.ivBackBtn.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onStartTrim() {
        showCenterProgressDialog(true, "裁剪中...");
    }

    /**
     * 裁剪结果放到临时目录作为编辑用的工作文件，再打开编辑页面
     */
    @Override
    public void onFinishTrim(String url) {
        showCenterProgressDialog(false);
        if (isFinishing()) {
            FileUtils.delete(url);
            return;
        }
        File dir = new File(RecordConstants.TEMP_SAVE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String workPath = RecordConstants.TEMP_SAVE_PATH + File.separator + "video_" + System.currentTimeMillis() + ".mp4";
        String editPath = url;
        if (FileUtils.copy(url, workPath)) {
            FileUtils.delete(url);
            editPath = workPath;
        }
        MyLogUtils.d("onFinishTrim() editPath = " + editPath);
        Bundle bundle = new Bundle();
        bundle.putString("VideoFilePath", editPath);
        openActivity(VideoEditActivity.class, bundle);
        finish();
    }

    @Override
    public void onCancel() {
        showCenterProgressDialog(false);
        showToast("视频裁剪失败，请重试");
    }

    @Override
    protected void onPause() {
        mViewBinding.trimmerView.onVideoPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mViewBinding.trimmerView.onDestroy();
        super.onDestroy();
    }
}
