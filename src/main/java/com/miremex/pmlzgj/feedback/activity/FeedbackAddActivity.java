/*
 * Collects one feedback submission: the user picks one of five fixed categories, types a title and
 * content, and may attach images through a permission-gated picker dialog. Picker results return
 * through onActivityResult under request code 114, which appends the chosen images, or 115, which
 * replaces the image at mCurrentPosition. On submit, input is checked, any images are uploaded in
 * one batch to OSS, and their URLs are joined with commas. HttpHelper.addFeedback then sends the
 * text, the selected category's type and that URL string. A successful response or a back press
 * finishes with RESULT_OK.
 */
package com.miremex.pmlzgj.feedback.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.MD5Tools;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.miremex.pmlzgj.alios.AliOssBatchPicUtils;
import com.miremex.pmlzgj.alios.PicInfo;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityFeedAdd2Binding;
import com.miremex.pmlzgj.feedback.adapter.FeedImgAddAdapter;
import com.miremex.pmlzgj.feedback.adapter.FeedTypeAdapter;
import com.miremex.pmlzgj.feedback.tool.FeedType;
import com.miremex.pmlzgj.feedback.tool.FeedbackUtils;
import com.miremex.pmlzgj.http.HttpHelper;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.Response;

public class FeedbackAddActivity extends BaseActivity<ActivityFeedAdd2Binding> {

    /**
     * Rebuilt on each submit that has images and handed to the batch uploader, which reports back
     * which entries succeeded.
     */
    private List<PicInfo> mPicInfos = new ArrayList<>();
    private FeedImgAddAdapter mImageAddAdapter;
    /**
     * Grid index of the image the user tapped, stored before the picker opens with code 115 so
     * onActivityResult knows which slot to replace.
     */
    private int mCurrentPosition;

    private FeedTypeAdapter mTypeAdapter;
    /**
     * Filled in initData; the type click listener keeps exactly one entry checked.
     */
    private List<FeedType> mTypeList = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK even when nothing was sent, so FeedbackListActivity, which started
        // this screen with request code 202, refreshes its list on any exit.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * nNum is how many images the dialog may return, and nCode is the request code that later
     * selects append (114) or replace (115) in onActivityResult.
     */
    private void showPhotoPiker(int nNum, int nCode) {
        /**
         * 动态权限申请
         */
        XXPermissions.with(FeedbackAddActivity.this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // If only some permissions are granted, all is false and neither the
                        // dialog nor a message appears.
                        if (all) {
                            CommonUtils.showTakePictureAndAlbumDialogCustomNumber(FeedbackAddActivity.this, nNum, nCode);
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showToast("您已经拒绝授权，无法继续添加照片，点击确定进入设置开启授权");
                    }
                });
    }

    @Override
    public ActivityFeedAdd2Binding initBinding() {
        return ActivityFeedAdd2Binding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView() {

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mViewBinding.rvFeedbackType.setLayoutManager(layoutManager);
        // Starts with no data; initData supplies the category list.
        mTypeAdapter = new FeedTypeAdapter(null);
        mViewBinding.rvFeedbackType.setAdapter(mTypeAdapter);

        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 4);
        mViewBinding.rvPicList.setLayoutManager(layoutManager1);
        // The adapter reports either a tap on an existing image (edit) or a tap on its add cell
        // with the count to request.
        mImageAddAdapter = new FeedImgAddAdapter(this, 4, null, new FeedImgAddAdapter.OnItemClickListener() {

            @Override
            public void OnItemClick(int position) {
                // 照片编辑
                mCurrentPosition = position;
                // A single image is requested because it replaces exactly one slot.
                showPhotoPiker(1, 115);
            }
            @Override
            public void OnAddItemClick(int nNumber) {
                showPhotoPiker(nNumber, 114);
            }
        });
        mViewBinding.rvPicList.setAdapter(mImageAddAdapter);

        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Radio-style selection: tapping position 2 checks index 2 and unchecks all others,
            // then the whole grid is redrawn.
            for (int i = 0; i < mTypeList.size(); i++) {
                if (i == position) {
                    mTypeList.get(i).setChecked(true);
                } else {
                    mTypeList.get(i).setChecked(false);
                }
            }
            mTypeAdapter.notifyDataSetChanged();
        });

        // 设置沉浸式
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data changes nothing.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case 114:
                    // 支持相册多选
                    List<Uri> pathList = Matisse.obtainResult(data);
                    // Each returned Uri is converted to a file path before being appended, because
                    // the upload later opens images as Files.
                    if (pathList != null && pathList.size() > 0) {
                        List<String> filePathList = new ArrayList<>();
                        for (Uri uri : pathList) {
                            filePathList.add(CommonUtils.getFileAbsolutePath(FeedbackAddActivity.this, uri));
                        }
                        mImageAddAdapter.AddDatas(filePathList);
                    }
                    break;
                case 115:
                    List<Uri> singlePath = Matisse.obtainResult(data);
                    if (singlePath != null && singlePath.size() > 0) {
                        // Only the first returned Uri is used, even if the picker returns several.
                        mImageAddAdapter.repeleceData(CommonUtils.getFileAbsolutePath(FeedbackAddActivity.this, singlePath.get(0)), mCurrentPosition);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the first checked category and falls back to the first entry when none is checked;
     * an empty list would make get(0) throw IndexOutOfBoundsException.
     */
    private FeedType getSelectType(){
        for(FeedType model : mTypeList){
            if(model.isChecked()){
                return model;
            }
        }
        return mTypeList.get(0);
    }

    /**
     * imgUrls is either empty or a comma-separated URL list with a trailing comma, for example
     * "u1,u2,".
     */
    private void addSuggestData(String title, String content, String imgUrls){

        HttpHelper.addFeedback(title, content, getSelectType().getType(), imgUrls, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, final Exception e) {
                // UI work is posted to the main looper before the dialog is closed and the message
                // is shown.
                new Handler(getMainLooper()).post(() -> {
                    showCenterProgressDialog(false);
                    showToast("反馈失败"+e.toString());
                });
            }

            @Override
            public void onSuccess(Response response, final ResultBean obj) {
                showCenterProgressDialog(false);
                // On success the screen closes with RESULT_OK so the list screen reloads; on a
                // server-side rejection the screen stays open with the input kept, so the user can
                // retry.
                if (obj.isIssucc()) {
                    showToast("提交成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    new Handler(getMainLooper()).post(() -> {
                        showToast("反馈失败"+obj.getMsg());
                    });
                }
            }

            @Override
            public void onError(Response response, int code, final Exception e) {
                showCenterProgressDialog(false);
                new Handler(getMainLooper()).post(() -> {
                    showToast("反馈失败"+e.toString());
                });
            }
        });
    }

    @Override
    public void initListener() {
        mViewBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mViewBinding.tvSubmit.setOnClickListener(v -> {
            // Both fields are trimmed, so input made only of spaces counts as empty.
            String title = mViewBinding.etTitle.getText().toString().trim();
            String content = mViewBinding.etContent.getText().toString().trim();
            // The title is required only while its field is shown; if it is hidden, an empty title
            // passes. Content is always required.
            if (mViewBinding.etTitle.isShown() && Utils.isEmpty(title)) {
                ToastUtils.showShortToast("反馈标题不能为空哦");
                return;
            }
            if (Utils.isEmpty(content)) {
                ToastUtils.showShortToast("反馈内容不能为空哦");
                return;
            }
            // Every later path closes this dialog: the addSuggestData callbacks, or the two
            // upload-failure branches.
            showCenterProgressDialog(true);
            List<String> datas = mImageAddAdapter.getDatas();
            if (datas.size() > 0) {
                // 有图片要上传
                mPicInfos.clear();
                for (String imgPath : datas) {
                    File file = new File(imgPath);
                    // The object name is the MD5 of a random UUID and the file name plus ".jpg",
                    // so each upload gets its own key.
                    PicInfo picInfo = new PicInfo(MD5Tools.MD5(UUID.randomUUID().toString() + file.getName()) + ".jpg", imgPath);
                    mPicInfos.add(picInfo);
                }
                AliOssBean aliOssBean = Utils.getAliOssParam();
                // With no OSS parameters nothing is uploaded or submitted; the progress dialog
                // is closed and a message is shown.
                if (aliOssBean != null) {
                    AliOssBatchPicUtils.getInstance(FeedbackAddActivity.this).uploadBatchFile(aliOssBean.getBucketName(), mPicInfos, (successList, failList) -> {
                        // Partial success is enough: if 2 of 3 images upload, only those two URLs
                        // are sent and the failed one is dropped without notice.
                        if (successList != null && successList.size() > 0) {
                            StringBuilder imgPaths = new StringBuilder();
                            for (PicInfo picInfo : successList) {
                                String imgPath = FeedbackUtils.getImgUrl(aliOssBean.getBucketName(), picInfo.getName());
                                MyLogUtils.d("onOssUploadBatchCallBack() imgPath = " + imgPath);
                                // Every URL, including the last, is followed by a comma.
                                imgPaths.append(imgPath).append(",");
                            }
                            addSuggestData(title, content, imgPaths.toString());
                        } else {
                            showCenterProgressDialog(false);
                            ToastUtils.showShortToast("图片上传失败");
                        }
                    });
                } else {
                    showCenterProgressDialog(false);
                    ToastUtils.showShortToast("图片上传失败");
                }
            } else {
                // With no images, the feedback is sent at once with an empty URL string.
                addSuggestData(title, content, "");
            }
        });
    }

    @Override
    protected void initData() {
        // The first category starts checked, so it is sent if the user never taps a type.
        mTypeList.add(new FeedType("程序BUG", true));
        mTypeList.add(new FeedType("内容建议", false));
        mTypeList.add(new FeedType("网络问题", false));
        mTypeList.add(new FeedType("功能建议", false));
        mTypeList.add(new FeedType("其他", false));

        mTypeAdapter.replaceData(mTypeList);
        mTypeAdapter.notifyDataSetChanged();
    }

}
