/*
 * Shows the about screen: a blue status bar, a back button that closes the activity, a fixed
 * title, and the app version name read through CommonUtils.
 */
package com.miremex.pmlzgj.view.activity;

import android.view.LayoutInflater;

import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityAboutBinding;
import com.miremex.pmlzgj.utils.CommonUtils;

public class AboutActivity extends BaseActivity<ActivityAboutBinding>{

    @Override
    protected void initView() {

        setStatusBar("#3d87ec", true);

        mViewBinding.incTopBar.ivBackBtn.setOnClickListener(v -> finish());

        mViewBinding.incTopBar.tvTitleContent.setText("关于我们");
        // The version text is the prefix followed directly by the version name, with no space
        // between them.
        String version = "版本" + CommonUtils.getVersionName(this);
        mViewBinding.tvVersion.setText(version);
    }

    @Override
    public ActivityAboutBinding initBinding() {
        return ActivityAboutBinding.inflate(LayoutInflater.from(this));
    }
}
