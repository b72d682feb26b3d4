/*
 * Collects a text reply and optional pictures for one feedback ticket, uploads the pictures to an
 * OSS bucket and posts the reply. Pictures are chosen through a permission check and a picker
 * dialog. Results return to onActivityResult under code 114 to add pictures, or 115 to replace the
 * one at mCurrentPosition. Submit checks the text and shows the progress dialog. It then uploads
 * any pictures in one batch, joins their URLs and passes them to addReply, whose callbacks close
 * the dialog. On success the screen returns RESULT_OK and finishes, which FeedDetailActivity uses
 * to reload the ticket.
 */
package com.miremex.pmlzgj.feedback.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.MD5Tools;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.miremex.pmlzgj.alios.AliOssBatchPicUtils;
import com.miremex.pmlzgj.alios.PicInfo;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityFeedReplyBinding;
import com.miremex.pmlzgj.feedback.adapter.FeedImgAddAdapter;
import com.miremex.pmlzgj.feedback.tool.FeedbackUtils;
import com.miremex.pmlzgj.http.HttpHelper;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.Response;

public class FeedReplyActivity extends BaseActivity<ActivityFeedReplyBinding> {
    private FeedImgAddAdapter mImageAddAdapter;
    private int mServiceId;
    /**
     * Index of the picture tapped for replacement; it is set before the picker opens under 115 and
     * read when that result returns.
     */
    private int mCurrentPosition;
    /**
     * Reused on every submit and cleared before it is refilled, so pictures from an earlier
     * attempt are not uploaded twice.
     */
    private List<PicInfo> mPicInfos = new ArrayList<>();

    public ActivityFeedReplyBinding initBinding() {
        return ActivityFeedReplyBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView() {
        //透明状态栏并且加上黑色字体
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init();
        // A missing extra gives -1, which is passed to addReply unchanged.
        mServiceId = getIntent().getIntExtra("data", -1);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mViewBinding.rvPicList.setLayoutManager(manager);
        // Tapping an existing picture asks for exactly one replacement under 115; the add tile
        // asks for its own count num under 114.
        mImageAddAdapter = new FeedImgAddAdapter(this, 3, null, new FeedImgAddAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                mCurrentPosition = position;
                showPhotoPiker(1, 115);
            }

            @Override
            public void OnAddItemClick(int num) {
                showPhotoPiker(num, 114);
            }
        });
        mViewBinding.rvPicList.setAdapter(mImageAddAdapter);
    }


    public void initListener() {
        mViewBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mViewBinding.tvSubmit.setOnClickListener(v -> {
            String content = mViewBinding.etContent.getText().toString();
            if (Utils.isEmpty(content)) {
                showToast("回复内容不能为空哦");
                return;
            }
            // The dialog shown here stays up through the upload and the request; each failure
            // branch and each addReply callback hides it, which is why addReply's onRequestBefore
            // is empty.
            showCenterProgressDialog(true);
            List<String> datas = mImageAddAdapter.getDatas();
            // With no pictures the reply goes straight out with an empty URL string.
            if (datas.size() > 0) {
                mPicInfos.clear();
                for (String path : datas) {
                    File file = new File(path);
                    // The upload name is the MD5 of a random UUID and the file name plus ".jpg",
                    // as on the add screen, so each image gets its own name in the bucket.
                    PicInfo info = new PicInfo(MD5Tools.MD5(UUID.randomUUID().toString() + file.getName()) + ".jpg", path);
                    mPicInfos.add(info);
                }
                // Without OSS parameters nothing can be uploaded, so the dialog is hidden and the
                // upload-failure toast is shown.
                AliOssBean alios = Utils.getAliOssParam();
                if (alios != null) {
                    AliOssBatchPicUtils.getInstance(this).uploadBatchFile(alios.getBucketName(), mPicInfos, (putSuccess, putFailureList) -> {
                        // Only successful uploads are used, and one success is enough to send the
                        // reply; for example, 3 picked and 2 uploaded sends two URLs.
                        if (putSuccess != null && putSuccess.size() > 0) {
                            StringBuilder imgurl = new StringBuilder("");
                            for (PicInfo picinfo : putSuccess) {
                                imgurl.append(FeedbackUtils.getImgUrl(alios.getBucketName(), picinfo.getName()));
                                // A comma follows every URL, the last included, so two pictures
                                // give "url1,url2,".
                                imgurl.append(",");
                            }
                            addReply(content, imgurl.toString());
                        } else {
                            showCenterProgressDialog(false);
                            showToast("图片上传失败");
                        }
                    });
                } else {
                    showCenterProgressDialog(false);
                    showToast("图片上传失败");
                }
            } else {
                addReply(content, "");
            }
        });
    }

    private void showPhotoPiker(int num, int requestCode) {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The picker opens only when all three permissions are granted; a partial
                        // grant does nothing.
                        if (all) {
                            CommonUtils.showTakePictureAndAlbumDialogCustomNumber(FeedReplyActivity.this, num, requestCode);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showToast("您已经拒绝授权，无法继续添加照片，点击确定进入设置开启授权");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> mSelected;
        // Cancelled picks and results without data are ignored for both request codes.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 114:
                    // 图片选择结果回调
                    mSelected = Matisse.obtainResult(data);
                    if (mSelected != null && mSelected.size() > 0) {
                        List<String> imgpaths = new ArrayList<>();
                        for (Uri uri : mSelected) {
                            // Each returned Uri becomes an absolute path, because the adapter
                            // holds paths and submit builds File objects from them.
                            String img = CommonUtils.getFileAbsolutePath(this, uri);
                            imgpaths.add(img);
                        }
                        mImageAddAdapter.AddDatas(imgpaths);
                    }
                    break;
                case 115:// 图片选择结果回调
                    mSelected = Matisse.obtainResult(data);
                    if (mSelected != null && mSelected.size() > 0) {
                        // Only the first selection is used, and it replaces the picture at the
                        // index saved when it was tapped.
                        String imgpath = CommonUtils.getFileAbsolutePath(FeedReplyActivity.this, mSelected.get(0));
                        mImageAddAdapter.repeleceData(imgpath, mCurrentPosition);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void addReply(String content, String imgurl) {
        HttpHelper.addReply(mServiceId, content, imgurl, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The UI work is posted to the main looper, so it runs on the main thread
                // whichever thread invokes this callback.
                new Handler(getMainLooper()).post(() -> {
                    showCenterProgressDialog(false);
                    showToast("回复失败" + e.toString());
                });
            }

            @Override
            public void onSuccess(Response response, ResultBean obj) {
                showCenterProgressDialog(false);
                // A false success flag keeps the screen open and adds the server's message to the
                // failure toast.
                if (obj.isIssucc()) {
                    showToast("回复成功！");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    new Handler(getMainLooper()).post(() -> showToast("回复失败" + obj.getMsg()));
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                showCenterProgressDialog(false);
                new Handler(getMainLooper()).post(() -> showToast("回复失败" + e.toString()));
            }
        });
    }
}
