package com.miremex.pmlzgj.videoedit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lansosdk.videoedit.widget.BaseImageView;

/**
 * 文字贴纸：把文字画成图片，像其它贴纸一样可拖动、旋转、缩放；EditFragment 修改它的文字、颜色和透明度。
 */
public class TextSticker extends BaseImageView {
    private static final float TEXT_SIZE_SP = 20;
    private static final float PADDING_DP = 8;

    private String mText = "";
    private int mTextColor = Color.WHITE;
    /** 0-255 */
    private int mTextAlpha = 255;
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public TextSticker(Context context) {
        this(context, null);
    }

    public TextSticker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSticker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics()));
    }

    /**
     * 换文字并重画，位置不变。
     */
    public void resetText(String text) {
        mText = text == null ? "" : text;
        updateBitmap();
    }

    public String getText() {
        return mText;
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateBitmap();
    }

    public int getTextColor() {
        return mTextColor;
    }

    /**
     * @param alpha 透明度 0-255
     */
    public void setTextAlpha(int alpha) {
        mTextAlpha = Math.max(0, Math.min(255, alpha));
        updateBitmap();
    }

    public int getTextAlpha() {
        return mTextAlpha;
    }

    private void updateBitmap() {
        mTextPaint.setColor(mTextColor);
        mTextPaint.setAlpha(mTextAlpha);
        String[] lines = mText.isEmpty() ? new String[]{" "} : mText.split("\n", -1);
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP,
                getResources().getDisplayMetrics());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent + fm.leading;
        float maxWidth = 0;
        for (String line : lines) {
            maxWidth = Math.max(maxWidth, mTextPaint.measureText(line));
        }
        int width = (int) Math.ceil(maxWidth + padding * 2);
        int height = (int) Math.ceil(lineHeight * lines.length + padding * 2);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float y = padding - fm.ascent;
        for (String line : lines) {
            canvas.drawText(line, padding, y, mTextPaint);
            y += lineHeight;
        }
        replaceBitmap(bitmap);
    }
}
