package com.miremex.pmlzgj.feedback.activity;

import android.view.LayoutInflater;

import androidx.viewpager.widget.ViewPager;

import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.GsonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityGtImageShowBinding;
import com.miremex.pmlzgj.feedback.adapter.FeedBigImgAdapter;

import java.util.List;

/**
 * 反馈图片大图浏览：extras "pos" 为起始位置，"datas" 为 ImageBean 列表的 JSON
 */
public class FeedImgShowActivity extends BaseActivity<ActivityGtImageShowBinding> {
    private FeedBigImgAdapter mAdapter;
    private List<ImageBean> mDatas;

    @Override
    public ActivityGtImageShowBinding initBinding() {
        return ActivityGtImageShowBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView() {
        mViewBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPageTitle(position);
            }
        });
    }

    @Override
    public void initListener() {
        mViewBinding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        int pos = getIntent().getIntExtra("pos", 0);
        mDatas = GsonUtils.getFromList(getIntent().getStringExtra("datas"), ImageBean.class);
        if (mDatas == null || mDatas.size() < 1) {
            ToastUtils.showShortToast("参数错误");
            finish();
            return;
        }
        mAdapter = new FeedBigImgAdapter(this, mDatas);
        mAdapter.setListener(() -> finish());
        mViewBinding.viewPager.setAdapter(mAdapter);
        int start = pos >= 0 && pos < mDatas.size() ? pos : 0;
        mViewBinding.viewPager.setCurrentItem(start);
        setPageTitle(start);
    }

    //显示 "当前页/总页数"
    private void setPageTitle(int position) {
        mViewBinding.tvTitle.setText((position + 1) + "/" + mAdapter.getSize());
    }
}
