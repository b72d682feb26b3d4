/*
 * Shows a single image whose path or URL arrives in the "img_url" extra, with a top-bar back
 * button that closes the screen.
 */
package com.miremex.pmlzgj.view.activity;

import android.view.LayoutInflater;

import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityImagesViewBinding;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.image.ImageLoadUtils;

public class ImagesViewsActivity extends BaseActivity<ActivityImagesViewBinding> {

    String path;
    @Override
    protected void init() {
        path = getIntent().getExtras().getString("img_url");
    }

    @Override
    public ActivityImagesViewBinding initBinding() {
        return ActivityImagesViewBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView() {
        // An empty or missing path leaves the image view blank instead of calling the loader.
        if(CommonUtils.isNotEmptyString(path)){
            ImageLoadUtils.loadImage(this,path,mViewBinding.ivContent);
        }

        mViewBinding.incTopBar.ivBackBtn.setOnClickListener(v->{
            finish();
        });
    }
}
