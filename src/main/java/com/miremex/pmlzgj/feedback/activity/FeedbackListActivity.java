/*
 * Shows the user's past feedback as a list paged 20 items at a time through
 * HttpHelper.getFeedbackList. First load and pull-to-refresh reset to page 1 and replace the
 * adapter data. A load-more, which fires only when the user pulls up because auto loading is off,
 * requests the next page and appends it. Tapping an item opens FeedDetailActivity with its id, and
 * the add button opens FeedbackAddActivity. Both use request code 202, and an OK result from
 * either triggers a full refresh.
 */
package com.miremex.pmlzgj.feedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityFeedListBinding;
import com.miremex.pmlzgj.feedback.adapter.FeedbackListAdapter;
import com.miremex.pmlzgj.http.HttpHelper;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class FeedbackListActivity extends BaseActivity<ActivityFeedListBinding> {

    private FeedbackListAdapter mAdapter;

    @Override
    public ActivityFeedListBinding initBinding() {
        return ActivityFeedListBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView() {
        // 设置刷新控件颜色
        mViewBinding.srlRefreshLayout.setColorSchemeResources(R.color.main_theme_color_8347fc);

        // Starts empty; data arrives from getData.
        mAdapter = new FeedbackListAdapter(null);
        mViewBinding.rvFeedbackList.setAdapter(mAdapter);
        // 关闭自动加载更多
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        /**
         * 数据不满一页时不触发上拉加载更多
         */
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        View view = LayoutInflater.from(this).inflate(R.layout.gt_emptyview, null);
        mAdapter.setEmptyView(view);

        // 设置沉浸式
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init();
    }

    @Override
    public void initListener() {
        mViewBinding.ivBack.setOnClickListener(view -> onBackPressed());

        mViewBinding.srlRefreshLayout.setOnRefreshListener(() -> {
            getData(true);
        });

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getData(false);
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // The catch turns a position missing from the adapter data, or a failing item,
                // into a message instead of a crash.
                ServiceItemBean serviceItemBean = mAdapter.getData().get(position);
                int contentId = serviceItemBean.getId();
                Bundle bundle = new Bundle();
                // The detail screen receives the item id under the key "data".
                bundle.putInt("data", contentId);
                openActivityForResult(FeedDetailActivity.class, bundle, 202);
            } catch (Exception e) {
                showToast("当前item无效，请刷新重试");
            }
        });

        mViewBinding.tvAdd.setOnClickListener(v -> {
            openActivityForResult(FeedbackAddActivity.class, 202);
        });
    }

    @Override
    protected void initData() {
        getData(true);
    }

    /**
     * 1-based number of the page most recently requested.
     */
    private int mCurrentPage = 1;
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            mCurrentPage = 1;
        } else {
            // The page counter is increased before the request and is rolled back on failure,
            // so a failed load-more retries that page on the next attempt.
            mCurrentPage++;
        }
        // Load more is re-enabled on every request, because an empty load-more page switches it
        // off.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        HttpHelper.getFeedbackList(mCurrentPage, 20, new BaseCallback<ListResultBean<ServiceItemBean>>() {

            @Override
            public void onRequestBefore() {
                // The centre dialog appears only when the swipe spinner is not already running, so
                // only one indicator shows.
                if (!mViewBinding.srlRefreshLayout.isRefreshing()) showCenterProgressDialog(true);
            }

            @Override
            public void onFailure(Request request, final Exception e) {
                hideProgressBar();
                if (!isRefresh) mCurrentPage--;
            }

            @Override
            public void onSuccess(Response response, final ListResultBean<ServiceItemBean> obj) {
                hideProgressBar();

                // A refresh with a null response or null items clears the list and shows the
                // no-info views instead of keeping stale rows.
                if (isRefresh) {
                    mAdapter.replaceData(obj != null && obj.getItems() != null ? obj.getItems() : new ArrayList<>());
                    if (obj != null && obj.getItems() != null && obj.getItems().size() > 0) {
                        mViewBinding.noInfoShow.setVisibility(View.GONE);
                        mViewBinding.noInfoShowInfo.setVisibility(View.GONE);
                    } else {
                        mViewBinding.noInfoShow.setVisibility(View.VISIBLE);
                        mViewBinding.noInfoShowInfo.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty load-more page marks the end of the data. mCurrentPage is not
                    // rolled back here, and load more stays off until the next getData call
                    // re-enables it.
                    if (obj != null && obj.getItems() != null && obj.getItems().size() > 0) {
                        mAdapter.addData(obj.getItems());
                        mViewBinding.noInfoShow.setVisibility(View.GONE);
                        mViewBinding.noInfoShowInfo.setVisibility(View.GONE);
                    }else {
                        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        showToast("没有更多数据了");
                        // The no-info views appear only when the list holds nothing at all, not
                        // merely when the last page was empty.
                        if (mAdapter.getData() == null) {
                            mViewBinding.noInfoShow.setVisibility(View.VISIBLE);
                            mViewBinding.noInfoShowInfo.setVisibility(View.VISIBLE);
                        } else if (mAdapter.getData() != null && mAdapter.getData().size() == 0) {
                            mViewBinding.noInfoShow.setVisibility(View.VISIBLE);
                            mViewBinding.noInfoShowInfo.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, final Exception e) {
                hideProgressBar();
                if (!isRefresh) mCurrentPage--;
            }
        });
    }

    /**
     * Called from the failure, error and success callbacks. It stops whichever indicator is
     * active: the dialog, the swipe spinner, or the load-more footer.
     */
    private void hideProgressBar() {
        showCenterProgressDialog(false);
        if (mViewBinding.srlRefreshLayout.isRefreshing()) mViewBinding.srlRefreshLayout.setRefreshing(false);
        // loadMoreComplete is needed for the footer to accept another load-more trigger.
        if (mAdapter.getLoadMoreModule().isLoading()) mAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the detail screen and the add screen return under code 202; an OK result from
        // either reloads from page 1.
        if (requestCode == 202 && resultCode == RESULT_OK) {
            getData(true);
        }
    }
}
