/*
 * Static screen inflated from activity_jurisdiction with a white status bar. Its only wired
 * control, iv_dis, closes it.
 */
package com.miremex.pmlzgj.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.utils.StatusBarUtil;

public class JurisdictionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jurisdiction);

        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),30);
        initView();
        initData();
    }

    private void initView(){
        findViewById(R.id.iv_dis).setOnClickListener(V -> {
            finish();
        });
    }

    private void initData(){

    }

}
