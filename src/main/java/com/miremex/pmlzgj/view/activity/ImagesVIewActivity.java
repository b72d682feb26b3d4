/*
 * Full-screen pager that shows a list of images passed in the launching Intent, with a
 * "current/total" label above it. onCreate inflates the layout, then initView wires the page
 * listener and the exit button, and only then does initData read the extras. The list arrives
 * either as a serializable list or as a JSON string, and the DATA_IS_BEAN flag decides which. A
 * missing or empty list closes the screen with a toast. The adapter built in initData is also read
 * by the page listener, which asks it for the page count on every page change.
 */
package com.miremex.pmlzgj.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.GsonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.MutipleTouchViewPager;
import com.miremex.pmlzgj.view.adapter.ImagePagerAdapter;

import java.io.File;
import java.util.List;

/**
 * Description:浏览多张图片
 */

public class ImagesVIewActivity extends AppCompatActivity {
    /**
     * Intent extra key for the zero-based index of the image to open first.
     */
    public static final String IMG_POS = "pos";
    /**
     * Intent extra key for the image list, whose form depends on DATA_IS_BEAN.
     */
    public static final String IMG_DATAS = "datas";
    public static final String IMG_URL = "url";
    private String url;
    private int positon = 0;
    private MutipleTouchViewPager vpImages;
    private TextView tvImagePage;
    private ImagePagerAdapter pagerAdapter;
    private List<ImageBean> datas;
    private ImageView ivExit;
    /**
     * When true, IMG_DATAS holds a serializable List<ImageBean>. When false or absent, it holds a
     * JSON array string.
     */
    public static final String DATA_IS_BEAN = "data_is_bean";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_activity_images_view);

        initView();
        initData();
    }

    protected void initView() {
        vpImages = findViewById(R.id.vp_images);
        tvImagePage = findViewById(R.id.tv_image_page);
        ivExit = findViewById(R.id.iv_exit);

        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so selecting index 2 of 5 images shows "3/5", with
                // File.separator supplying the slash.
                tvImagePage.setText(String.valueOf(position + 1) + File.separator + String.valueOf
                        (pagerAdapter.getSize()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        ivExit.setOnClickListener(view -> {
            finish();
        });
    }

    protected void initData() {
        // Defaults to 0 when no position extra is given. An index past the end is handled at the
        // end of this method.
        positon = getIntent().getIntExtra(IMG_POS, 0);

        if (getIntent().getBooleanExtra(DATA_IS_BEAN,false)) {
            datas= (List<ImageBean>) getIntent().getSerializableExtra(IMG_DATAS);
        }else {
            datas = GsonUtils.getFromList(getIntent().getStringExtra(IMG_DATAS), ImageBean.class);
        }
        // With no images there is nothing to page through, so the screen closes, and the return
        // keeps the adapter from being built on a null or empty list.
        if (datas == null || datas.size() < 1) {
            ToastUtils.showShortToast("参数错误");
            finish();
            return;
        }
        // The label starts as "1/N", and the page listener rewrites it when another page becomes
        // selected.
        tvImagePage.setText("1" + File.separator + String.valueOf(datas.size()));
        pagerAdapter = new ImagePagerAdapter(this, datas);
        // The adapter's callback closes the viewer in the same way as the exit button.
        pagerAdapter.setListener(() -> finish());
        vpImages.setAdapter(pagerAdapter);
        // An index past the end falls back to the first image, so pos 7 with 5 images opens index
        // 0.
        vpImages.setCurrentItem(positon < datas.size() ? positon : 0);

    }

}
