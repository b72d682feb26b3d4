/*
 * Shows a web page in a WebView under a top bar, using the URL from the "path" intent extra. The
 * title comes from the "title" extra if it is not empty, otherwise from the "isUser" flag. Both
 * the top-bar back icon and the system back key step back through the WebView history before
 * closing the activity.
 */
package com.miremex.pmlzgj.protocol;

import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityPrivacyBinding;

public class PrivacyActivity extends BaseActivity<ActivityPrivacyBinding> {


    @Override
    public void initListener() {
        mViewBinding.incTopBar.ivBackBtn.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {//监听后退键

        // Back moves through pages opened inside the WebView first, and closes the activity only
        // when there is no history left.
        if (mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public ActivityPrivacyBinding initBinding() {
        return ActivityPrivacyBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView() {
        setStatusBar(R.color.main_color, false);

        // These settings fit the page to the screen width and enable zoom and JavaScript in the
        // loaded page.
        mViewBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置webview推荐使用的窗口，使html界面自适应屏幕
        mViewBinding.webView.getSettings().setUseWideViewPort(true);
        mViewBinding.webView.getSettings().setLoadWithOverviewMode(true);
        mViewBinding.webView.getSettings().setSupportZoom(true);
        mViewBinding.webView.getSettings().setJavaScriptEnabled(true);
        //在webview内加载网页
        mViewBinding.webView.setWebViewClient(new WebViewClient());
        String path = getIntent().getStringExtra("path");
        // Defaults to true, so a missing extra with no title gives the "用户协议" heading.
        boolean isUser = getIntent().getBooleanExtra("isUser", true);
        String title = getIntent().getStringExtra("title");
        if (Utils.isNotEmpty(title)) {
            mViewBinding.incTopBar.tvTitleContent.setText(title);
        } else {
            if (!isUser) {
                mViewBinding.incTopBar.tvTitleContent.setText("隐私政策");
            } else {
                mViewBinding.incTopBar.tvTitleContent.setText("用户协议");
            }
        }
        mViewBinding.webView.loadUrl(path);
    }
}
