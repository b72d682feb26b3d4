package com.miremex.pmlzgj.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.GtDialogDownloadBinding;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Offers the newer version: shows its number and change log, and on "update" downloads the APK
 * with a progress bar, then hands it to the system installer through the FileProvider of the
 * given authority. Cancelling stops a running download.
 */
public class DownloadApkDialog extends Dialog {
    private final Activity mActivity;
    private final GetNewBean mNewBean;
    private final String mAuthority;
    private GtDialogDownloadBinding mViewBinding;
    private Call mCall;
    private boolean mDownloading;

    public DownloadApkDialog(Activity activity, GetNewBean newBean, String authority) {
        super(activity, R.style.AgreementDialog);
        this.mActivity = activity;
        this.mNewBean = newBean;
        this.mAuthority = authority;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = GtDialogDownloadBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.85f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        mViewBinding.tvTitle.setText("发现新版本");
        mViewBinding.tvVersion.setText(mNewBean.getVername() == null ? "" : "V" + mNewBean.getVername());
        mViewBinding.tvUpdateInfo.setText(mNewBean.getLog() == null ? "" : mNewBean.getLog());
        mViewBinding.numberProgressBar.setMax(100);
        mViewBinding.numberProgressBar.setProgress(0);
        mViewBinding.numberProgressBar.setVisibility(View.GONE);

        mViewBinding.tvCancel.setOnClickListener(v -> {
            if (mCall != null) {
                mCall.cancel();
            }
            dismiss();
        });
        mViewBinding.tvUpdate.setOnClickListener(v -> {
            if (!mDownloading) {
                download();
            }
        });
    }

    private void download() {
        String url = mNewBean.getDownurl();
        if (url == null || url.trim().isEmpty()) {
            ToastUtils.showShort("下载地址无效");
            return;
        }
        File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(mActivity.getFilesDir(), "download");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtils.showShort("下载失败");
            return;
        }
        File apk = new File(dir, "update_" + mNewBean.getVercode() + ".apk");
        Request request;
        try {
            request = new Request.Builder().url(url.trim()).build();
        } catch (IllegalArgumentException e) {
            ToastUtils.showShort("下载地址无效");
            return;
        }
        mDownloading = true;
        mViewBinding.tvUpdate.setText("下载中...");
        mViewBinding.numberProgressBar.setVisibility(View.VISIBLE);
        mCall = new OkHttpClient().newCall(request);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                MyLogUtils.e("download apk failed", e);
                onDownloadEnd(call.isCanceled() ? null : "下载失败", null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        onDownloadEnd("下载失败", null);
                        return;
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            if (total > 0) {
                                int percent = (int) (done * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    mActivity.runOnUiThread(() -> mViewBinding.numberProgressBar.setProgress(percent));
                                }
                            }
                        }
                    }
                    onDownloadEnd(null, apk);
                } catch (IOException e) {
                    MyLogUtils.e("save apk failed", e);
                    onDownloadEnd(call.isCanceled() ? null : "下载失败", null);
                }
            }
        });
    }

    /**
     * Back on the main thread: installs the APK on success, otherwise shows the error (none when
     * the user cancelled) and lets the user try again.
     */
    private void onDownloadEnd(String error, File apk) {
        mActivity.runOnUiThread(() -> {
            mDownloading = false;
            if (apk != null) {
                mViewBinding.numberProgressBar.setProgress(100);
                dismiss();
                install(apk);
            } else {
                mViewBinding.tvUpdate.setText("立即更新");
                if (error != null) {
                    ToastUtils.showShort(error);
                }
            }
        });
    }

    private void install(File apk) {
        Uri uri = FileProvider.getUriForFile(mActivity, mAuthority, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("无法打开安装程序");
        }
    }
}
