package com.miremex.pmlzgj.videoedit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityScanCodeBinding;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.VideoEditConstants;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫描二维码：相机扫描的结果由 CaptureManager 按 IntentIntegrator 的方式返回，
 * 相册图片识别出的内容以 1898 消息发给 AddQRCodeActivity
 */
public class CustomScanActivity extends BaseActivity<ActivityScanCodeBinding> {
    private static final int REQUEST_ALBUM = 1001;
    //识别相册图片时图片的最大边长
    private static final int MAX_DECODE_SIZE = 1024;

    private CaptureManager mCaptureManager;
    private boolean mIsTorchOn = false;

    @Override
    public ActivityScanCodeBinding initBinding() {
        return ActivityScanCodeBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView() {
        mViewBinding.incTopBar.tvTitleContent.setText("扫描二维码");
        mViewBinding.barcodeView.setStatusText("");
        mViewBinding.barcodeView.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                mIsTorchOn = true;
                mViewBinding.ivLight.setSelected(true);
            }

            @Override
            public void onTorchOff() {
                mIsTorchOn = false;
                mViewBinding.ivLight.setSelected(false);
            }
        });
    }

    @Override
    protected void initAMap(Bundle savedInstanceState) {
        // 需要 savedInstanceState，所以放在这里初始化扫描
        mCaptureManager = new CaptureManager(this, mViewBinding.barcodeView);
        mCaptureManager.initializeFromIntent(getIntent(), savedInstanceState);
        mCaptureManager.decode();
    }

    @Override
    public void initListener() {
        mViewBinding.incTopBar.ivBackBtn.setOnClickListener(v -> finish());
        //闪光灯
        mViewBinding.ivLight.setOnClickListener(v -> {
            if (mIsTorchOn) {
                mViewBinding.barcodeView.setTorchOff();
            } else {
                mViewBinding.barcodeView.setTorchOn();
            }
        });
        //相册
        mViewBinding.ivAlbum.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_ALBUM);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            decodeAlbumImage(data.getData());
        }
    }

    /**
     * 在 io 线程识别相册图片中的二维码
     */
    private void decodeAlbumImage(Uri uri) {
        showCenterProgressDialog(true, "识别中...");
        Flowable.just(uri)
                .map(u -> {
                    String text = decodeQRCode(u);
                    return text == null ? "" : text;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(text -> {
                    showCenterProgressDialog(false);
                    if (text.isEmpty()) {
                        showToast("没有识别到二维码");
                        return;
                    }
                    EventMessage message = new EventMessage();
                    message.setMsgType(VideoEditConstants.UPDATE_CODE);
                    message.setMessage(text);
                    GlobalEventBus.getBus().post(message);
                    finish();
                }, throwable -> {
                    showCenterProgressDialog(false);
                    showToast("没有识别到二维码");
                    MyLogUtils.e("识别相册二维码出错", throwable);
                });
    }

    /**
     * 解析图片中的二维码，没有时返回 null
     */
    private String decodeQRCode(Uri uri) throws Exception {
        Bitmap bitmap = loadBitmap(uri);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    /**
     * 按 MAX_DECODE_SIZE 缩小采样读入图片
     */
    private Bitmap loadBitmap(Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (options.outWidth / sample > MAX_DECODE_SIZE || options.outHeight / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCaptureManager != null) {
            mCaptureManager.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCaptureManager != null) {
            mCaptureManager.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mCaptureManager != null) {
            mCaptureManager.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCaptureManager != null) {
            mCaptureManager.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mCaptureManager != null) {
            mCaptureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mViewBinding.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
