/*
 * Lets the user customise a watermark template over a picture and saves the result as a sticker.
 * initView reads two image paths and a serialized PicInfos from the intent. It places the image,
 * plus one text view per MyTextInfo, all scaled by mScale, into rlMarker for waterType 0 or into
 * the hidden rlTemp for other types. For waterType 1 it later adds a 3×3 tiled copy built by
 * getFullPng to rlMarker. The listeners edit the title text, the contact text, the contact icon
 * and the shared text colour; each change re-lays out the affected view and, when the template
 * lives in rlTemp, rebuilds the tiled bitmap. The top-bar button captures rlMarker, stores it
 * through the sticker data source on the io scheduler, posts it on EventBus and closes the screen.
 */
package com.miremex.pmlzgj.videoedit.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog;
import com.rxjava.rxlife.RxLife;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityWaterEditBinding;
import com.miremex.pmlzgj.utils.BitmapUtils;
import com.miremex.pmlzgj.utils.MyUiUtils;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.image.ImageLoadUtils;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.VideoEditConstants;
import com.miremex.pmlzgj.videoedit.bean.MyTextInfo;
import com.miremex.pmlzgj.videoedit.bean.PicInfos;
import com.miremex.pmlzgj.videoedit.bean.Sticker;
import com.miremex.pmlzgj.videoedit.room.Injection;
import com.miremex.pmlzgj.videoedit.widget.ColorPickerDialog;
import com.miremex.pmlzgj.videoedit.widget.DrawableLeftCenterTextView;
import com.miremex.pmlzgj.videoedit.widget.PicImgView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class WaterEditActivity extends BaseActivity<ActivityWaterEditBinding> {
    private PicInfos mPicInfo;
    /**
     * Text colour shared by the title and contact views and used to tint the contact icon; each
     * added text sets it from its own colour, and the colour picker sets it afterwards.
     */
    int mCurrentColor;
    /**
     * Holds the view for the MyTextInfo with textType 1. mTelTextView receives every other
     * textType, and the last one added wins.
     */
    TextView mNameTextView;
    TextView mTelTextView;
    private String mOriPath;
    private String mThumPath;
    private PicImgView mPicImgView;
    /**
     * Swatch index of the last picked colour, handed back to the picker so it reopens on the same
     * swatch.
     */
    int mCurrentPositon = 0;
    boolean mIsChange = false;
    /**
     * Factor from template coordinates to on-screen pixels; image size, text size, text boxes and
     * offsets are all multiplied by it, e.g. a 200 px wide template image becomes a 300 px view.
     */
    private float mScale = 1.5f;
    /**
     * Index of the chosen contact icon, 0 to 3 matching ivWx, ivQq, ivTel and ivWb; kept so a
     * colour change can re-tint the same icon.
     */
    int mContactType = 0;

    /**
     * Canvas position that getFullPng uses as the anchor for one copy of the template in its 3×3
     * grid.
     */
    class Point {
        public float x;
        public float y;
        public int index = 0;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    @Override
    public ActivityWaterEditBinding initBinding() {
        return ActivityWaterEditBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        mViewBinding.incTopBar.tvTitleContent.setText("水印编辑");
        addRightBtn();
        // The extras must carry oriPath, thumPath and a serialized PicInfos; getExtras() returns
        // null when the intent has no extras at all.
        mOriPath = getIntent().getExtras().getString("oriPath");
        mThumPath = getIntent().getExtras().getString("thumPath");
        mPicInfo = (PicInfos) getIntent().getExtras().getSerializable("picInfo");
        // The image view is the template's original size times mScale, centred in its container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (mPicInfo.getOrgWidth() * mScale), (int) (mPicInfo.getOrgHeight() * mScale));
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        PicImgView imageView = new PicImgView(WaterEditActivity.this);
        imageView.setAdjustViewBounds(true);
        ImageLoadUtils.loadImage(this, mOriPath, imageView);
        // Type 0 edits the template directly in rlMarker. Other types build it in rlTemp, which is
        // made INVISIBLE rather than GONE so it still takes part in layout and can be drawn into a
        // bitmap.
        if (mPicInfo.getWaterType() == 0) {
            mViewBinding.rlMarker.addView(imageView, params);
        } else {
            mViewBinding.rlTemp.addView(imageView, params);
            mViewBinding.rlTemp.setVisibility(View.INVISIBLE);
        }
        if (mPicInfo.getTextInfos() != null && mPicInfo.getTextInfos().size() > 0) {
            for (int i = 0; i < mPicInfo.getTextInfos().size(); i++) {
                MyTextInfo textInfo = mPicInfo.getTextInfos().get(i);
                // The first two text entries get fixed default text; any further entries keep the
                // text PicInfos carries.
                if (i == 0) {
                    textInfo.setText(getString(R.string.app_name));
                }
                if (i == 1) {
                    textInfo.setText("pmlzgj");
                }
                addTextToParent(textInfo);
            }

        }
        // Only type 1 builds the tiled preview. It is posted with a 500 ms delay, so it runs after
        // initView returns, and getFullPng captures rlTemp as drawn at that moment.
        if (mPicInfo.getWaterType() == 1) {
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            new Handler().postDelayed(() -> {
                // mPicImgView stays null until this runs, which is why setDrawableLeft checks it.
                mPicImgView = new PicImgView(WaterEditActivity.this);
                mPicImgView.setImageBitmap(getFullPng());
                mViewBinding.rlMarker.addView(mPicImgView, params1);

            }, 500);
        }
    }

    @Override
    public void initListener() {
        mViewBinding.incTopBar.ivBackBtn.setOnClickListener(view -> finish());
        // Opens the picker on the last chosen swatch. A pick recolours both text views and,
        // through setDrawableLeft, re-tints the contact icon and rebuilds the tiled image when one
        // exists.
        mViewBinding.tvColor.setOnClickListener(view -> {
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(WaterEditActivity.this, new ColorPickerDialog.ClickListener() {
                @Override
                public void onClickListener(int color, int positon) {
                    // The picked colour is used directly, and position is saved so the picker
                    // reopens on the same swatch.
                    mCurrentColor = color;
                    mCurrentPositon = positon;
                    if (mNameTextView != null) {
                        mNameTextView.setTextColor(mCurrentColor);
                    }
                    if (mTelTextView != null) {
                        mTelTextView.setTextColor(mCurrentColor);
                        mIsChange = true;
                        setDrawableLeft(mContactType);
                    }
                }
            });
            colorPickerDialog.setPosition(mCurrentPositon);
            colorPickerDialog.show();
        });
        mViewBinding.tvText.setOnClickListener(v -> {
            showEditDialog(1);
        });
        // ivContact toggles the contact-type chooser rlContact; tapping the chooser's background
        // or any icon in it hides it again.
        mViewBinding.ivContact.setOnClickListener(v -> {
            if (mViewBinding.rlContact.isShown()) {
                mViewBinding.rlContact.setVisibility(View.GONE);
            } else {
                mViewBinding.rlContact.setVisibility(View.VISIBLE);
            }
        });
        mViewBinding.tvContact.setOnClickListener(v -> {
            showEditDialog(2);
        });
        mViewBinding.rlContact.setOnClickListener(v -> {
            mViewBinding.rlContact.setVisibility(View.GONE);
        });
        // The four icons select contact types 0 to 3 in the order used by setContactDrawable and
        // setDrawableLeft.
        mViewBinding.ivWx.setOnClickListener(v -> {
            setContactDrawable(0);
        });
        mViewBinding.ivQq.setOnClickListener(v -> {
            setContactDrawable(1);
        });
        mViewBinding.ivTel.setOnClickListener(v -> {
            setContactDrawable(2);
        });
        mViewBinding.ivWb.setOnClickListener(v -> {
            setContactDrawable(3);
        });
    }

    /**
     * Adds the pill-shaped generate button to the top bar; clicking it turns the on-screen
     * rlMarker into a watermark sticker.
     */
    private void addRightBtn() {
        TextView textView = new TextView(this);
        textView.setText("生成");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(12);
        textView.setPadding(MyUiUtils.dip2px(10), MyUiUtils.dip2px(5), MyUiUtils.dip2px(10), MyUiUtils.dip2px(5));
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setColor(MyUiUtils.getColor(R.color.main_theme_color_8347fc));
        myGrad.setCornerRadius(MyUiUtils.dip2px(20));
        textView.setBackground(myGrad);
        mViewBinding.incTopBar.rlRightBtn.addView(textView);
        mViewBinding.incTopBar.rlRightBtn.setPadding(0, 0, MyUiUtils.dip2px(17), 0);
        mViewBinding.incTopBar.rlRightBtn.setVisibility(View.VISIBLE);
        mViewBinding.incTopBar.rlRightBtn.setOnClickListener(view -> {
            showCenterProgressDialog(true, "生成中...");
            // Captures rlMarker as currently shown: the edited template for type 0, or the tiled
            // image for type 1.
            Bitmap bitmap = BitmapUtils.createBitmapFromView(mViewBinding.rlMarker);
            Sticker sticker = new Sticker();
            sticker.setIsvip(0);
            sticker.setStickerType(Sticker.STICKER_WATER_MARKER);
            sticker.setImageUrl(mThumPath);
            sticker.setOrigiUrl(mOriPath);
            // Only a non-null capture is encoded to bytes and saved.
            if (bitmap != null) {
                sticker.setPicData(BitmapUtils.bmpToByte(bitmap));
                // Flowable.just carries a dummy item so the database insert runs on the io
                // scheduler. The result is handled on the main thread, and RxLife.to ties the
                // subscription to this activity's lifecycle.
                Flowable.just("").map(result -> {
                    Injection.provideStickerDataSource(WaterEditActivity.this).insertSticker(sticker);
                    return result;
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(this))
                        .subscribe(result -> {
                            showCenterProgressDialog(false, null);
                            // Listeners for ADD_STICKER receive the saved sticker as the event
                            // content before this screen closes.
                            EventMessage eventMessage = new EventMessage(VideoEditConstants.ADD_STICKER);
                            eventMessage.setContent(sticker);
                            EventBus.getDefault().post(eventMessage);
                            finish();
                        }, throwable -> {
                            showToast("二维码生成失败");
                            MyLogUtils.e("保存Sticker数据出错", throwable);
                        });
            }
        });
    }

    /**
     * 获取水印全屏png（铺满）
     */
    private Bitmap getFullPng() {
        //  铺满的
        Point[][] posi_marks = new Point[3][3];
        //定义画笔
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The canvas is the screen width wide and 250 dp tall. A square with side equal to the
        // width is centred on it vertically, and the grid points sit at one quarter, one half and
        // three quarters of that square on each axis.
        int width = ScreenUtils.getScreenWidth();
        int height = MyUiUtils.dip2px(250);
        // padding_h is negative when the screen is wider than 250 dp. For example, width 1080 and
        // height 750 give padding_h = -165, row y values 105, 375 and 645, and column x values
        // 270, 540 and 810, so the middle row lies on the canvas centre.
        int padding_h = (height - width) / 2;
        posi_marks[0][0] = new Point(width / 4, width / 4 + padding_h);
        posi_marks[0][1] = new Point(width / 2, width / 4 + padding_h);
        posi_marks[0][2] = new Point(width - width / 4, width / 4 + padding_h);
        posi_marks[1][0] = new Point(width / 4, width / 2 + padding_h);
        posi_marks[1][1] = new Point(width / 2, width / 2 + padding_h);
        posi_marks[1][2] = new Point(width - width / 4, width / 2 + padding_h);
        posi_marks[2][0] = new Point(width / 4, padding_h + width - width / 4);
        posi_marks[2][1] = new Point(width / 2, padding_h + width - width / 4);
        posi_marks[2][2] = new Point(width - width / 4, padding_h + width - width / 4);
        // The hidden template in rlTemp is captured once and shrunk to 40% for every tile.
        Bitmap orgBitmap = BitmapUtils.createBitmapFromView(mViewBinding.rlTemp);
        Matrix matrix = new Matrix();
        matrix.postScale(.4f, .4f);
        Bitmap lastbitmap = Bitmap.createBitmap(orgBitmap, 0, 0, orgBitmap.getWidth(), orgBitmap.getHeight(), matrix, true);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < posi_marks.length; i++) {
            for (int j = 0; j < posi_marks[i].length; j++) {
                Point tagPosition = posi_marks[i][j];
                paint.setColor(Color.GREEN);
                // Each copy is drawn with its top-left corner shifted from the grid point by half
                // the scaled bitmap's width on both axes.
                canvas.drawBitmap(lastbitmap, tagPosition.x - lastbitmap.getWidth() / 2, tagPosition.y - lastbitmap.getWidth() / 2, paint);
            }
        }
        BitmapUtils.recycle(orgBitmap);
        return bitmap;
    }

    /**
     * 添加文本到水印布局
     */
    private void addTextToParent(MyTextInfo textInfo) {
        DrawableLeftCenterTextView textView = new DrawableLeftCenterTextView(WaterEditActivity.this);
        // Align 0 centres the text, 1 puts it at the start and any other value at the end, each
        // vertically centred.
        if (textInfo.getAlign() == 0) {
            textView.setGravity(Gravity.CENTER);
        } else if (textInfo.getAlign() == 1) {
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
        // getTextColor is a hex string without the leading '#'; Color.parseColor throws
        // IllegalArgumentException on text it cannot parse.
        textView.setTextColor(Color.parseColor("#" + textInfo.getTextColor()));
        // The template size is in pixels; it is scaled by mScale and converted because setTextSize
        // takes sp.
        textView.setTextSize(ConvertUtils.px2sp(textInfo.getTextSize() * mScale));
        textView.setText(textInfo.getText());
        // The box is the scaled template width wide and the scaled text size plus 5 dp tall. It is
        // pinned to the container's top-left, so the translations below act as offsets from that
        // corner.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (textInfo.getWidth() * mScale), (int) (textInfo.getTextSize() * mScale) + MyUiUtils.dip2px(5));
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        if (mPicInfo.getWaterType() == 0) {
            mViewBinding.rlMarker.addView(textView, params);
        } else {
            mViewBinding.rlTemp.addView(textView, params);
        }
        // marginX and marginY give the text's centre in template coordinates, so subtracting half
        // the width and height yields its top-left; e.g. marginX 100 and width 80 give (100 − 40)
        // × 1.5 = 90 px.
        float x = (textInfo.getMarginX() - (textInfo.getWidth() / 2f)) * mScale;
        float y = (textInfo.getMarginY() - (textInfo.getHeight() / 2f)) * mScale;
        textView.setTranslationX(x);
        textView.setTranslationY(y);
        // Each added text overwrites the shared colour, so the picker and the icon tint start from
        // the last entry's colour.
        mCurrentColor = Color.parseColor("#" + textInfo.getTextColor());
        // textType 1 becomes the title view and any other type the contact view; only type 2 also
        // gets the contact icon.
        if (textInfo.getTextType() == 1) {
            mNameTextView = textView;
        } else {
            mTelTextView = textView;
        }
        if (textInfo.getTextType() == 2) {
            setDrawableLeft(mContactType);
        }
    }

    /**
     * Shows the chosen type's large icon on ivContact, applies the matching small icon to the
     * contact text and closes the chooser. An index outside 0 to 3 changes neither icon but is
     * still stored in mContactType.
     */
    private void setContactDrawable(int index) {
        switch (index) {
            case 0:
                mViewBinding.ivContact.setImageResource(R.drawable.contact_wx_big);
                break;
            case 1:
                mViewBinding.ivContact.setImageResource(R.drawable.contact_qq_big);
                break;
            case 2:
                mViewBinding.ivContact.setImageResource(R.drawable.contact_tel_big);
                break;
            case 3:
                mViewBinding.ivContact.setImageResource(R.drawable.contact_wb_big);
                break;
        }
        setDrawableLeft(index);
        mViewBinding.rlContact.setVisibility(View.GONE);
    }


    /**
     * Records the contact type and, if the contact view exists, draws that type's icon left of its
     * text, tinted to mCurrentColor.
     */
    final void setDrawableLeft(int index) {
        mContactType = index;
        Drawable leftDrawable = null;
        switch (index) {
            case 0:
                // mutate() gives this drawable its own state, so the colour filter does not spread
                // to other users of the same resource.
                leftDrawable = getResources().getDrawable(R.drawable.contact_wx).mutate();
                break;
            case 1:
                leftDrawable = getResources().getDrawable(R.drawable.contact_qq).mutate();
                break;
            case 2:
                leftDrawable = getResources().getDrawable(R.drawable.contact_tel).mutate();
                break;
            case 3:
                leftDrawable = getResources().getDrawable(R.drawable.contact_wb).mutate();
                break;
        }
        if (leftDrawable != null && mTelTextView != null) {
            // SRC_IN keeps the icon's shape from its alpha and fills it with mCurrentColor.
            leftDrawable.setColorFilter(mCurrentColor, PorterDuff.Mode.SRC_IN);
            mTelTextView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            mTelTextView.setCompoundDrawablePadding(8);
            mTelTextView.setGravity(Gravity.CENTER_VERTICAL);
            mTelTextView.setIncludeFontPadding(false);
            // The view is re-laid out in whichever container holds the template.
            if (mPicInfo.getWaterType() == 0) {
                mViewBinding.rlMarker.updateViewLayout(mTelTextView, mTelTextView.getLayoutParams());
            } else {
                mViewBinding.rlTemp.updateViewLayout(mTelTextView, mTelTextView.getLayoutParams());
                // The tiled image is rebuilt whenever it exists. On the first setup,
                // mPicImgView has not been created yet.
                if (mPicImgView != null) {
                    mPicImgView.setImageBitmap(getFullPng());
                    mViewBinding.rlMarker.updateViewLayout(mPicImgView, mPicImgView.getLayoutParams());
                }
            }
        }
    }

    /**
     * type 1 edits the title view and any other value edits the contact view. The dialog is
     * prefilled with the current text, and on confirm it writes the new text back and refreshes
     * the layout.
     */
    private void showEditDialog(int type) {
        CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_create_code, new int[]{R.id.et_code, R.id.tv_create}, true);
        centerDialog.setOnCenterClickListener((dialog, view) -> {
            if (view.getId() == R.id.tv_create) {
                String text = centerDialog.getEditText(R.id.et_code);
                if (type == 1) {
                    if (mNameTextView != null) {
                        mNameTextView.setText(text);
                        if (mPicInfo.getWaterType() == 0) {
                            mViewBinding.rlMarker.updateViewLayout(mNameTextView, mNameTextView.getLayoutParams());
                        } else {
                            mViewBinding.rlTemp.updateViewLayout(mNameTextView, mNameTextView.getLayoutParams());
                            // For a template held in rlTemp, the tiled image is rebuilt so
                            // rlMarker shows the new text.
                            mPicImgView.setImageBitmap(getFullPng());
                            mViewBinding.rlMarker.updateViewLayout(mPicImgView, mPicImgView.getLayoutParams());
                        }
                    }
                } else {
                    if (mTelTextView != null) {
                        mTelTextView.setText(text);
                        // The contact text is mirrored on tvContact as well.
                        mViewBinding.tvContact.setText(text);
                        if (mPicInfo.getWaterType() == 0) {
                            mViewBinding.rlMarker.updateViewLayout(mTelTextView, mTelTextView.getLayoutParams());
                        } else {
                            mViewBinding.rlTemp.updateViewLayout(mTelTextView, mTelTextView.getLayoutParams());
                            mPicImgView.setImageBitmap(getFullPng());
                            mViewBinding.rlMarker.updateViewLayout(mPicImgView, mPicImgView.getLayoutParams());
                        }
                    }
                }
            }
        });
        centerDialog.show();
        centerDialog.setText(R.id.tv_create, "确定");
        // The hint and prefill depend on which text is being edited; nothing is prefilled when
        // that view was never created.
        if (type == 1) {
            centerDialog.setEditHint(R.id.et_code, "请输入标题");
            if (mNameTextView != null) {
                centerDialog.setEditText(R.id.et_code, mNameTextView.getText().toString());
            }
        } else {
            centerDialog.setEditHint(R.id.et_code, "请输入联系方式");
            if (mTelTextView != null) {
                centerDialog.setEditText(R.id.et_code, mTelTextView.getText().toString());
            }
        }
    }
}
