/*
 * Shows one feedback ticket fetched from the server by id, with its images and replies, and lets
 * the user reply to it or close it. initView reads the ticket id from the "data" extra and sets up
 * both lists. initData only loads the ticket once initView has set that id. getFeedData fills
 * every view from the response. Submit opens FeedReplyActivity under request code 121, and a
 * RESULT_OK answer reloads the ticket. Close ends the service and returns RESULT_OK to whoever
 * opened this screen.
 */
package com.miremex.pmlzgj.feedback.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityFeedDetailBinding;
import com.miremex.pmlzgj.feedback.adapter.FeedImgShowAdapter;
import com.miremex.pmlzgj.feedback.adapter.FeedReplyAdapter;
import com.miremex.pmlzgj.http.HttpHelper;

import java.util.Collections;

import okhttp3.Request;
import okhttp3.Response;

public class FeedDetailActivity extends BaseActivity<ActivityFeedDetailBinding> {
    private FeedImgShowAdapter mImageShowAdapter;
    private FeedReplyAdapter mReplyAdapter;
    /**
     * Ticket id from the launching intent, or -1 when absent; it is sent with the detail, reply
     * and close requests.
     */
    private int mServiceId;

    @Override
    protected void initView() {
        // A missing "data" key yields -1, which initData treats as nothing to load.
        mServiceId = getIntent().getExtras().getInt("data", -1);
        // Both adapters start with no data and are filled later by replaceData in getFeedData.
        mImageShowAdapter = new FeedImgShowAdapter(null);
        // This three-column manager is only a starting layout; getFeedData replaces it with one
        // column per image and attaches the adapter there.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mViewBinding.rvPicList.setLayoutManager(manager);
        // Nested scrolling is turned off so both lists move with the enclosing ScrollView instead
        // of scrolling on their own.
        mViewBinding.rvPicList.setNestedScrollingEnabled(false);
        mViewBinding.rvReplyList.setNestedScrollingEnabled(false);
        mReplyAdapter = new FeedReplyAdapter(null);
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        mViewBinding.rvReplyList.setLayoutManager(linearManager);
        mViewBinding.rvReplyList.setAdapter(mReplyAdapter);
        // The viewer gets the tapped index under "pos" and the whole image list as JSON under
        // "datas", so it can page through every image from the one tapped.
        mImageShowAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("pos", position);
            bundle.putString("datas", new Gson().toJson(mImageShowAdapter.getData()));
            openActivity(FeedImgShowActivity.class,bundle);
        });
        //透明状态栏并且加上黑色字体
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init();
    }


    public ActivityFeedDetailBinding initBinding() {
        return ActivityFeedDetailBinding.inflate(LayoutInflater.from(this));
    }

    public void initListener() {
        mViewBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mViewBinding.tvSubmit.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("data", mServiceId);
            // The same code 121 is checked in onActivityResult to decide whether to reload.
            openActivityForResult(FeedReplyActivity.class, bundle, 121);
        });

        mViewBinding.tvClose.setOnClickListener(v -> {
            endService();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply that finished with RESULT_OK triggers a reload; backing out of the reply
        // screen leaves this view as it is.
        if(requestCode == 121 && resultCode == Activity.RESULT_OK){
            getFeedData();
        }
    }

    @Override
    protected void initData() {
        if (mServiceId != -1) {
            getFeedData();
        }
    }

    private void getFeedData() {
        HttpHelper.getFeedbackDetail(mServiceId, new BaseCallback<DataResultBean<ServiceDetailBean>>() {
            @Override
            public void onRequestBefore() {
                showCenterProgressDialog(true);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                showCenterProgressDialog(false);
            }

            @Override
            public void onSuccess(Response response, DataResultBean<ServiceDetailBean> en) {
                showCenterProgressDialog(false);
                // A null body or a false success flag does nothing beyond hiding the progress
                // dialog.
                if (en != null && en.getIssucc()) {
                    if (en.getData() == null) {
                        showToast("数据无效");
                        return;
                    }
                    mViewBinding.tvTime.setText(en.getData().getAddtime());
                    mViewBinding.tvTitle.setText(en.getData().getTitle());
                    int status = en.getData().getStatus();
                    // Statuses 0, 1 and 2 show the reply and close buttons, 99 hides both, and any
                    // other status leaves them as they were.
                    if(0 == status || 1 == status || 2 == status){
                        findViewById(R.id.tv_submit).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
                    } else if(99 == status) {
                        findViewById(R.id.tv_submit).setVisibility(View.GONE);
                        findViewById(R.id.tv_close).setVisibility(View.GONE);
                    }
                    mViewBinding.tvFeedType.setText(en.getData().getType());
                    mViewBinding.tvContent.setText(en.getData().getDescribe());
                    mImageShowAdapter.replaceData(en.getData().getImg());
                    // The span count equals the image count, so every image sits in one row; with
                    // 2 images the grid has two columns of half width each. With no images the
                    // adapter is never attached and the grid stays empty.
                    if (en.getData().getImg().size() > 0) {
                        GridLayoutManager manager = new GridLayoutManager(FeedDetailActivity.this, en.getData().getImg().size());
                        mViewBinding.rvPicList.setLayoutManager(manager);
                        mViewBinding.rvPicList.setAdapter(mImageShowAdapter);
                    }
                    //回复信息反转
                    Collections.reverse(en.getData().getReply());
                    mReplyAdapter.replaceData(en.getData().getReply());
                    // Posting defers the scroll until the new rows are laid out, so it reaches the
                    // real bottom of the content.
                    mViewBinding.scrollView.post(() -> mViewBinding.scrollView.fullScroll(ScrollView.FOCUS_DOWN));
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                showCenterProgressDialog(false);
            }
        });
    }

    private void endService() {
        HttpHelper.endFeedback(mServiceId, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
                showCenterProgressDialog(true);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                showCenterProgressDialog(false);
            }

            @Override
            public void onSuccess(Response response, ResultBean en) {
                showCenterProgressDialog(false);
                if (en != null && en.isIssucc()) {
                    showToast("服务已结束");
                    // RESULT_OK tells the opener the ticket changed; a failed close keeps this
                    // screen open without a message.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                showCenterProgressDialog(false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
