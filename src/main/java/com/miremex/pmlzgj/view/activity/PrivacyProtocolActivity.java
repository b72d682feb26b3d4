/*
 * Shows one of two protocol web pages in a WebView. The choice comes from the "sendProtocolType"
 * intent extra, which init reads and initView uses to pick the page to load.
 */
package com.miremex.pmlzgj.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityProtocolBinding;

public class PrivacyProtocolActivity extends BaseActivity<ActivityProtocolBinding> {
  /**
   * Stays 0 when there are no extras or the key is absent, because Bundle.getInt returns 0 for a
   * missing key.
   */
  private int showModel=0;

  @Override
  protected void init() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      showModel = extras.getInt("sendProtocolType");
    }
  }

  @Override
  protected void initView() {
    // Only 0 loads the first page. Any other value, not just 1, loads the second.
    if (showModel==0) {
      mViewBinding.wvProtocolContent.loadUrl("http://protocol.example/yinsixieyi.html");
    }else {
      mViewBinding.wvProtocolContent.loadUrl("http://protocol.example/fuwuxieyi.html");
    }
  }

  @Override
  public ActivityProtocolBinding initBinding() {
    return ActivityProtocolBinding.inflate(LayoutInflater.from(this));
  }
}
