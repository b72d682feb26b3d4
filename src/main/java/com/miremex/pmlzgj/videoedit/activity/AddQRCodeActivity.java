/*
 * Lets the user make a QR code bitmap in one of three ways: from typed text, from a camera scan,
 * or from text delivered in an UPDATE_CODE event. The user can then recolor it, save it to
 * storage, or hand it to the editor as a sticker. Every source stores its text in mQRCode and
 * calls buildQRCode, which renders the bitmap into mBitmap and shows it. The recolor, save and
 * done actions each check mBitmap for null first. The done button inserts a Sticker on an io
 * thread. Back on the main thread it posts an ADD_STICKER event and then finishes.
 */
package com.miremex.pmlzgj.videoedit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog;
import com.rxjava.rxlife.RxLife;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityAddCodeBinding;
import com.miremex.pmlzgj.record.constant.RecordConstants;
import com.miremex.pmlzgj.utils.BitmapUtils;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.MyUiUtils;
import com.miremex.pmlzgj.utils.SaveBitmapCallBack;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.VideoEditConstants;
import com.miremex.pmlzgj.videoedit.bean.Sticker;
import com.miremex.pmlzgj.videoedit.room.Injection;
import com.miremex.pmlzgj.videoedit.widget.ColorPickerDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 创建二维码
 */
public class AddQRCodeActivity extends BaseActivity<ActivityAddCodeBinding> {

    /**
     * Stays null until buildQRCode renders a non-empty code successfully. While it is null, the
     * recolor, save and done buttons only show the no-code hint.
     */
    private Bitmap mBitmap;//二维码的图片
    /**
     * Last text given by any source. buildQRCode reads it for every render, and the done button
     * stores it in the sticker's imageUrl field.
     */
    private String mQRCode;//生成二维码的内容
    /**
     * Set to true when a code arrives through the UPDATE_CODE event. From then on,
     * onActivityResult ignores scanner results for the rest of this activity's life.
     */
    private boolean mIsLocalCode = false;
    @Override
    public ActivityAddCodeBinding initBinding() {
        return ActivityAddCodeBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView() {
        mViewBinding.incTopBar.tvTitleContent.setText("添加二维码");
        addRightBtn();
        // Assumes the launching intent carries extras. The image at imgPath only fills the ivPic
        // preview; the QR bitmap goes to a separate view.
        String imgPath = getIntent().getExtras().getString ("imgPath");
        Glide.with(this).load(imgPath).into(mViewBinding.ivPic);
    }

    @Override
    public void initListener() {
        mViewBinding.incTopBar.ivBackBtn.setOnClickListener(view -> finish());
        //生成二维码
        mViewBinding.tvCreateCode.setOnClickListener(view -> showDialog());
        //导入二维码
        mViewBinding.tvImportCode.setOnClickListener(view -> new IntentIntegrator(this)
                .setOrientationLocked(false)
                .setCaptureActivity(CustomScanActivity.class)
                .setPrompt("")
                .initiateScan());
        //修改二维码颜色
        mViewBinding.tvChangeCodeColor.setOnClickListener(view -> {
            if (mBitmap == null){
                showToast(MyUiUtils.getString(R.string.hint_no_code));
            }else {
                changeColorDialog();
            }
        });
        //保存二维码
        mViewBinding.tvSaveCode.setOnClickListener(view -> {
            if (mBitmap == null)  showToast(MyUiUtils.getString(R.string.hint_no_code));
            else {
                // Writes the current bitmap under RecordConstants.SAVE_PATH_PIC with the "CODE"
                // argument. Both failure callbacks, an IO error or a directory that could not be
                // created, show the same toast.
                BitmapUtils.saveBitmapToDir(this,
                        RecordConstants.SAVE_PATH_PIC, "CODE", mBitmap, true, new SaveBitmapCallBack() {
                            @Override
                            public void onSuccess(File file) {
                                ToastUtils.showShortToast(getString(R.string.hint_save));
                            }

                            @Override
                            public void onIOFailed(IOException e) {
                                ToastUtils.showShortToast("图片保存失败");
                            }

                            @Override
                            public void onCreateDirFailed() {
                                ToastUtils.showShortToast("图片保存失败");
                            }
                        });
            }
        });
    }

    /***
     * 添加右上角的按钮
     */
    private void addRightBtn() {
        // Builds the done button in code rather than in the layout: white 12sp text on a themed
        // pill with a 20dp corner radius. It goes into the top bar's right container, and the
        // container itself takes the click.
        TextView shareBtn = new TextView(this);
        shareBtn.setText("完成");
        shareBtn.setTextColor(Color.WHITE);
        shareBtn.setTextSize(12);
        shareBtn.setPadding(MyUiUtils.dip2px(10), MyUiUtils.dip2px(5), MyUiUtils.dip2px(10), MyUiUtils.dip2px(5));
        GradientDrawable drawableRecord = new GradientDrawable();
        drawableRecord.setColor(MyUiUtils.getColor(R.color.main_theme_color_8347fc));
        drawableRecord.setCornerRadius(MyUiUtils.dip2px(20));
        shareBtn.setBackground(drawableRecord);
        mViewBinding.incTopBar.rlRightBtn.addView(shareBtn);
        mViewBinding.incTopBar.rlRightBtn.setPadding(0, 0, MyUiUtils.dip2px(17), 0);
        mViewBinding.incTopBar.rlRightBtn.setVisibility(View.VISIBLE);
        mViewBinding.incTopBar.rlRightBtn.setOnClickListener((v) -> {
            if (mBitmap == null) {
                ToastUtils.showShortToast(MyUiUtils.getString(R.string.hint_no_code));
            } else {//发送参数，关闭界面
                // The bitmap is converted to bytes on the main thread before the background insert
                // starts. The sticker carries both the QR text and those bytes.
                byte[] picData = BitmapUtils.bmpToByte(mBitmap);
                Sticker sticker = new Sticker();
                sticker.setImageUrl(mQRCode);
                sticker.setPicData(picData);
                sticker.setStickerType(Sticker.STICKER_CODE);
                // Runs the database insert on the io scheduler. RxLife ties the subscription to
                // this activity's lifecycle, so the result is dropped if the screen is destroyed
                // first.
                Flowable.just("").map((s) -> {
                            Injection.provideStickerDataSource(this).insertSticker(sticker);
                            return s;
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                        .subscribe((s) -> {
                            // Message type ADD_CODD with ADD_STICKER is what receivers match on;
                            // finishing only after the post keeps the insert and the event in
                            // order.
                            EventMessage message = new EventMessage();
                            message.setMessage(VideoEditConstants.ADD_STICKER);
                            message.setMsgType(VideoEditConstants.ADD_CODD);
                            message.setContent(sticker);
                            GlobalEventBus.getBus().post(message);
                            finish();
                        }, throwable -> {
                            // An insert failure leaves the screen open with the code intact, so
                            // the user can press done again.
                            MyLogUtils.e("保存Sticker数据出错", throwable);
                            showToast("二维码保存失败");
                        });
            }
        });
    }

    /**
     * 输入二维码内容生成二维码
     */
    private void showDialog() {
        // The dialog listens to both ids, but only tv_create is acted on below.
        int[] listenedItems = {R.id.et_code, R.id.tv_create};

        CenterDialog dialog = new CenterDialog(this, R.layout.dialog_create_code, listenedItems, true);

        dialog.setOnCenterClickListener((centerDialog, view) -> {
            switch (view.getId()) {
                case R.id.tv_create:
                    //确定创建二维码
                    String code = dialog.getEditText(R.id.et_code);
                    // The typed text replaces any earlier code. If it is empty, buildQRCode shows
                    // the error hint and leaves mBitmap and the displayed image as they were.
                    mQRCode = code;
                    buildQRCode(0, getString(R.string.hint_code_create_error));
                    break;
            }
        });
        dialog.show();
    }

    /**
     * 生成二维码
     *
     * @param color 二维码颜色
     * @param hint  未生成二维码时的提示
     */
    private void buildQRCode(int color, String hint) {
        // A color of 0 picks the default black on white, so Color.TRANSPARENT (also 0) can never
        // be requested. Any other value becomes the foreground on a white background, with the
        // bitmap sized 90dp square.
        if (!CommonUtils.isEmptyString(mQRCode)) {//不为空，根据不同的颜色生成二维码
            if (color != 0) {
                mBitmap = BitmapUtils.generateBitmap(mQRCode, MyUiUtils.dip2px(90), MyUiUtils.dip2px(90), Color.WHITE, color);//有颜色就传颜色
            } else {
                mBitmap = BitmapUtils.generateBitmap(mQRCode, MyUiUtils.dip2px(90), MyUiUtils.dip2px(90), Color.WHITE, Color.BLACK);
            }
            //创建完二维码之后展示出来
            if (mBitmap != null) {
                mViewBinding.ivCode.setImageBitmap(mBitmap);
                ToastUtils.showShortToast("二维码已生成");
            }
        } else {
            ToastUtils.showShortToast(hint);
        }
    }

    /***
     * 改变二维码颜色的弹窗
     */
    int clickpositon = 0 ;
    /**
     * Each pick rebuilds the code from mQRCode with the chosen color, so colors never compound.
     * The picked position is kept in clickpositon so that reopening the dialog preselects it.
     */
    private void changeColorDialog() {
        ColorPickerDialog colorDialog = new ColorPickerDialog(this, new ColorPickerDialog.ClickListener() {
            @Override
            public void onClickListener(int code, int pos) {
                clickpositon = pos ;
                buildQRCode(code, getString(R.string.hint_code_create_error));
            }
        });
        colorDialog.setPosition(clickpositon);
        colorDialog.show();
    }

    /**
     * Called on the main thread. An UPDATE_CODE message carries the decoded text in its message
     * field; if that text is empty, the "no result" hint is shown instead of a code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandler(EventMessage msg) {
        int msgType = msg.getMsgType();
        //本地图片识别出的二维码
        if (msgType == VideoEditConstants.UPDATE_CODE) {
            mIsLocalCode = true;
            String message = msg.getMessage();
            mQRCode = message;
            buildQRCode(0, "没有找到扫描结果");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for requests that IntentIntegrator did not start, so
        // those results skip this block. A cancelled or empty scan only shows the toast.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        //通过ZXINGScan扫描
        if (scanResult != null && !mIsLocalCode) {
            String contents = scanResult.getContents();
            if (CommonUtils.isEmptyString(contents)) {
                ToastUtils.showShortToast("没有找到扫描结果");
            } else {
                mQRCode = contents;
                buildQRCode(0, "没有找到扫描结果");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
