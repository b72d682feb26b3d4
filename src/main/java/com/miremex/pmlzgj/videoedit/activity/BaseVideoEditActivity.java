package com.miremex.pmlzgj.videoedit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.DialogExitBinding;
import com.miremex.pmlzgj.databinding.DialogSeeFile2Binding;
import com.miremex.pmlzgj.databinding.DialogSeeFileBinding;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.ShareManager;
import com.miremex.pmlzgj.view.activity.MainActivity;
import com.miremex.pmlzgj.view.custom.CustomLayoutDialog;
import com.miremex.pmlzgj.vip.VipUtils;
import com.miremex.pmlzgj.vip.activity.VipInfoActivity;

/**
 * 视频编辑各个页面的基类：保存后的文件弹窗、退出确认弹窗、重新生成确认弹窗
 */
public abstract class BaseVideoEditActivity<K extends ViewBinding> extends BaseActivity<K> {

    /**
     * 退出编辑时的回调，由页面自己处理临时文件
     */
    public interface ExitCallBack {
        void exitCall();
    }

    private CustomLayoutDialog mSeeFileDialog;

    /**
     * 保存完成后的弹窗（保存到草稿箱）
     */
    public void showLockFileDialog(String path) {
        showLockFileDialog(path, "1");
    }

    /**
     * 保存完成后的弹窗
     *
     * @param path 保存的文件
     * @param type "2" 表示保存到了本地视频（带预览图的弹窗），其他表示保存到了草稿箱
     */
    public void showLockFileDialog(String path, String type) {
        MyLogUtils.d("showLockFileDialog() path = " + path + "; type = " + type);
        if (isFinishing()) {
            return;
        }
        if (mSeeFileDialog != null && mSeeFileDialog.isShowing()) {
            mSeeFileDialog.dismiss();
        }
        boolean isLocal = "2".equals(type);
        CustomLayoutDialog dialog = new CustomLayoutDialog(this);
        TextView tvTitle;
        TextView tvFile;
        TextView tvHome;
        TextView tvNoExit;
        TextView tvOther;
        if (isLocal) {
            DialogSeeFile2Binding binding = DialogSeeFile2Binding.inflate(LayoutInflater.from(this));
            dialog.setContentView(binding.getRoot());
            Bitmap frame = getFirstFrame(path);
            if (frame != null) {
                binding.seeDialogImg.setImageBitmap(frame);
            }
            tvTitle = binding.tvTitle;
            tvFile = binding.tvFile;
            tvHome = binding.tvHome;
            tvNoExit = binding.tvNoExit;
            tvOther = binding.tvOther;
        } else {
            DialogSeeFileBinding binding = DialogSeeFileBinding.inflate(LayoutInflater.from(this));
            dialog.setContentView(binding.getRoot());
            tvTitle = binding.tvTitle;
            tvFile = binding.tvFile;
            tvHome = binding.tvHome;
            tvNoExit = binding.tvNoExit;
            tvOther = binding.tvOther;
        }
        tvTitle.setText(isLocal ? "视频已保存到视频列表" : "视频已保存到草稿箱");
        tvFile.setText("查看文件");
        tvHome.setText("返回首页");
        tvNoExit.setText("继续编辑");
        tvOther.setText("分享");

        //查看文件：回到文件列表
        tvFile.setOnClickListener(v -> {
            dialog.dismiss();
            backToMain();
            if (!isLocal) {
                //刷新草稿箱并切换到草稿箱页
                GlobalEventBus.getBus().post(new EventMessage(110));
            }
        });
        //返回首页
        tvHome.setOnClickListener(v -> {
            dialog.dismiss();
            backToMain();
        });
        //留在当前页面
        tvNoExit.setOnClickListener(v -> dialog.dismiss());
        //分享
        tvOther.setOnClickListener(v -> {
            if (VipUtils.IsVipOutOffTime()) {//如果vip到期
                openActivity(VipInfoActivity.class);
                showToast("开通VIP解锁更多特权！");
                return;
            }
            dialog.dismiss();
            ShareManager.getInstance(this).shareVideo2Friends(path, new ShareManager.ShareListener() {
                @Override
                public void OnShareCopySuccese(String videoPath) {

                }

                @Override
                public void OnShareFail(String msg) {
                    showToast(msg);
                }
            });
        });
        mSeeFileDialog = dialog;
        dialog.show();
    }

    /**
     * 退出编辑的确认弹窗，确定后先回调再关闭页面
     */
    public void showExitDialog(ExitCallBack callBack) {
        showConfirmDialog("确定退出编辑吗？", () -> {
            if (callBack != null) {
                callBack.exitCall();
            }
            finish();
        });
    }

    /**
     * 设置没有变化时，询问是否按当前设置重新生成视频
     */
    public void showConfirmCreDialog(OtherFunctionActivity activity) {
        showConfirmDialog("当前设置的视频已经生成，是否重新生成？", () -> activity.createNewVideo(false));
    }

    /**
     * 操作提示弹窗（dialog_exit）：「确定」关闭弹窗后执行 onConfirm，「取消」只关闭
     */
    private void showConfirmDialog(String content, Runnable onConfirm) {
        CustomLayoutDialog dialog = new CustomLayoutDialog(this);
        DialogExitBinding binding = DialogExitBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(binding.getRoot());
        binding.tvTitle.setText("操作提示");
        binding.tvContent.setText(content);
        binding.tvLeftBtn.setText("确定");
        binding.tvRightBtn.setText("取消");
        binding.tvLeftBtn.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.run();
        });
        binding.tvRightBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 关闭编辑页面，回到已经打开的首页
     */
    private void backToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 视频第一帧，读不到时为 null
     */
    private Bitmap getFirstFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0);
        } catch (Exception e) {
            MyLogUtils.e("读取视频第一帧出错", e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mSeeFileDialog != null && mSeeFileDialog.isShowing()) {
            mSeeFileDialog.dismiss();
        }
        super.onDestroy();
    }
}
