/*
 * Draws an editable text sticker. The string is laid out into an offscreen bitmap, and that bitmap
 * is drawn through the inherited mMatrix with a frame and three corner buttons: delete at the
 * top-right, resize-and-rotate at the bottom-right and a third button at the top-left.
 * initTextBounds sizes the bitmap from the font metrics, wrapping into rows, or into columns when
 * vertical, then centres it on the screen area and sets the scale limits. onDraw repeats the same
 * wrapping on every frame to paint the text, and it recomputes the corner and button rects.
 * onTouchEvent hit-tests those rects from the most recent draw to choose between delete,
 * rotate-resize, pinch zoom, drag and click, changes the matrix, and reports to an
 * OperationListener.
 */
package com.miremex.pmlzgj.videoedit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

public class VHTextView extends com.lansosdk.videoedit.widget.BaseImageView {
    private static final String TAG = "VHTextView";
    private static final float BITMAP_SCALE = 1.0f;
    /**
     * Pivot for rotation and the reference point for diagonalLength; midPointToStartPoint sets it
     * to the midpoint between the sticker's mapped top-left corner and the first finger.
     */
    private PointF mid = new PointF();
    /**
     * True while a two-finger pinch is active, which needs the fingers more than pointerLimitDis
     * apart at pointer-down; cleared on up or cancel.
     */
    private boolean isPointerDown = false;

    /**
     * Minimum finger spacing in pixels for a pinch to start or to give a scale other than 1; pinch
     * factors are then damped by pointerZoomCoeff.
     */
    private final float pointerLimitDis = 20f;
    //缩放系数
    private final float pointerZoomCoeff = 0.09f;

    /**
     * Distance from mid to the finger at the last accepted resize step; the next step scales by
     * newLength / lastLength.
     */
    private float lastLength;
    /**
     * Half the unscaled bitmap diagonal, compared with the finger-to-mid distance to keep resizing
     * within MIN_SCALE and MAX_SCALE.
     */
    private double halfDiagonalLength;
    /**
     * Finger spacing at pointer-down; each pinch move compares against this fixed value, not
     * against the previous move.
     */
    private float oldDis;
    /**
     * Angle in degrees from the top-left corner to the finger at the previous resize step; copied
     * to the inherited rotateDegree on up.
     */
    private float lastRotateDegree;
    /**
     * Kept alongside the paint so getColorId can return the colour passed to setShowTxt.
     */
    private int fontColor = Color.BLACK;

    /**
     * A drag counts as movement once either axis shifts by at least this many pixels in one move
     * event.
     */
    private final float moveLimitDis = 0.5f;//移动距离最小限制 坐标轴单位

    /**
     * Drag mode: the press started on the sticker body.
     */
    private boolean isInSide = false;
    /**
     * Rotate-and-resize mode: the press started on the resize button.
     */
    private boolean isInResize = false;
    /**
     * Candidate click: set when the body is pressed, cleared by a move event more than 200 ms
     * after the press, and checked on up.
     */
    private boolean isInputEdit = false;

    /**
     * Controls whether the frame and buttons are drawn, whether delete responds and whether a
     * click is reported.
     */
    private boolean isInEdit = true;

    private float lastX;
    private float lastY;

    /**
     * Scale bounds, recomputed by initMinMaxScale each time the text bitmap is rebuilt.
     */
    private float MAX_SCALE = 1.5f;
    private float MIN_SCALE = 0.5f;

    private OperationListener operationListener;

    private DisplayMetrics dm; // 获取屏幕信息


    private Bitmap bgBitmap; // 文字画布
    private Bitmap deleteBitmap; // 删除
    private Bitmap resizeBitmap; // 旋转
    private Bitmap topBitmap; // 编辑及上移动图层


    private Rect dst_delete; // 删除位置
    private Rect dst_resize; // 缩放位置
    private Rect dst_top; // 上移动图层
    private Paint strokePaint; // 框颜色
    private Paint bgPaint; // 背景

    private Canvas bgCanvas;

    private Paint.FontMetrics fm; // 字体度量
    private float baseline;
    /**
     * Unscaled bitmap width; pinch zoom divides the on-screen width by it to estimate the current
     * scale.
     */
    private float mOriginWidth = 0; // 原图宽度

    /**
     * Area used to centre and size the sticker; starts as the display size and setParentSize can
     * replace it.
     */
    private int mScreenwidth;
    private int mScreenHeight;
    /**
     * mScreenHeight minus 30dp; the tallest a vertical sticker may be before its text wraps into
     * another column.
     */
    private int mRealScreenHeight;

    /**
     * Shown until a non-empty string is supplied.
     */
    private String mStr = "点击编辑";
    private float mFontSize = 16; // 字号

    private TextPaint mFontPaint;

    /**
     * Set once the current drag passes moveLimitDis; a moved gesture is not reported as a click.
     */
    private boolean isMove = false;

    private long mTouchDownTime;

    /**
     * Padding in dp on every side of the text, converted to pixels wherever it is used.
     */
    private final float mDefaultMargin = 10f;

    /**
     * Chooses between rows of wrapped text and columns of single characters.
     */
    private boolean isHorizontal = true;

    boolean isInit = true;

    public VHTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VHTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VHTextView(Context context) {
        super(context);
        init();
    }

    /**
     * Sets up the paints, font metrics and button bitmaps, then builds the first text bitmap;
     * onDraw reads all of these, so they must exist before any draw.
     */
    private void init() {
        MyLogUtils.i("init()");
        dm = getResources().getDisplayMetrics();


        dst_delete = new Rect();
        dst_resize = new Rect();
        dst_top = new Rect();

        // Paint
        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);// 防抖动
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2.0f);

        mScreenwidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setFilterBitmap(true);

        mFontPaint = new TextPaint();
        mFontPaint.setTextSize(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_SP, mFontSize, dm));
        mFontPaint.setTextAlign(Paint.Align.CENTER);
        mFontPaint.setColor(fontColor);
        mFontPaint.setAntiAlias(true);
        mFontPaint.setAlpha(255);

        fm = mFontPaint.getFontMetrics();
        // Because ascent is negative, this is the full glyph height; it serves as the line height
        // together with leading, not as the y of a baseline.
        baseline = fm.descent - fm.ascent;

        isInit = true;

        topBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.camera_scaling);
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.camera_delete);
        resizeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.camera_rotate);

        initTextBounds();
    }

    /**
     * The matrix is reset first, so the sticker returns to the centre unrotated and unscaled.
     * setAlpha must come after setColor, because setColor also overwrites the paint's alpha with
     * the colour's own alpha. A null or empty str keeps the previous text.
     */
    public void setShowTxt(String str, int colorId, int alpha, boolean isHorizontal) {
        MyLogUtils.i("setShowTxt() str = " + str + ";  colorId = " + colorId + ";  alpha = " + alpha);
        mMatrix.reset();
        fontColor = colorId;
        mFontPaint.setColor(colorId);
        mFontPaint.setAlpha(alpha);
        if (CommonUtils.isNotEmptyString(str)) {
            mStr = str;
        }

        this.isHorizontal = isHorizontal;

        initTextBounds();
    }

    /**
     * 根据当前的文本初始化画布尺寸
     */
    private void initTextBounds() {
        // Horizontal: if the text plus two margins is wider than the screen, the width is clamped
        // to screen width minus 30dp, and the height grows to one line for each row
        // horizontalAutoSplit returns. Vertical example: 30 characters with line height 50 and
        // margin 20 give textHeight 1500 and totalHeight 1540. With mRealScreenHeight 1000 the
        // height becomes 1000 and the column count is ceil(1500 / 960) = 2. With a character width
        // of 40 the width is (40 + 20) * 2 + 20 = 140.
        MyLogUtils.i("initTextBounds()");
        // 文本宽度
        float width = mFontPaint.measureText(mStr);

        // 字体初始化后绘制文字时计算个数用
        float singleTxtWidth = mFontPaint.measureText("一");

        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mDefaultMargin, dm);
        float doubleMargin = margin * 2;
        float rectWidth = width + doubleMargin;
        // The default size fits one line: the text width plus a margin on each side, and one line
        // height plus a margin above and below.
        float rectHeight =  baseline + fm.leading + doubleMargin;

        mRealScreenHeight = (int)(mScreenHeight - TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm));

        MyLogUtils.i("initTextBounds() doubleMargin = " + doubleMargin +
                "; singleTxtWidth = " + singleTxtWidth +  "; rectWidth = " + rectWidth +
                "; rectHeight = " + rectHeight + "; mScreenwidth = " + mScreenwidth +
                "; mScreenHeight = " + mScreenHeight + "; isHorizontal = " + isHorizontal +
                "; mRealScreenHeight = " + mRealScreenHeight);

        if (isHorizontal) {
            if (rectWidth > mScreenwidth) {
                rectWidth = (int)(mScreenwidth - TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm));

                float calculateWidth = rectWidth - doubleMargin;
                String[] texts = horizontalAutoSplit(mStr, mFontPaint, calculateWidth);
                rectHeight = (int)(texts.length * (baseline + fm.leading) + doubleMargin);
            }
        } else {
            // 检测竖向文本时高度是否足够，高度不够则采用分列方式
            float textHeight = mStr.length() * (baseline + fm.leading);
            int totalHeight = (int)(textHeight + doubleMargin);
            MyLogUtils.i("initTextBounds() vertical totalHeight = " + totalHeight);
            if (totalHeight > mRealScreenHeight) {
                rectHeight = mRealScreenHeight;

                float calculateHeight = rectHeight - doubleMargin;
                int totalColumn = (int)Math.ceil(textHeight / calculateHeight);
                MyLogUtils.i("initTextBounds() totalColumn = " + totalColumn);
                float oneColumnWidth = singleTxtWidth + margin;
                rectWidth = oneColumnWidth * totalColumn + margin;
            } else {
                rectHeight = totalHeight;
                rectWidth = singleTxtWidth + doubleMargin;
            }
        }

        MyLogUtils.i("initTextBounds() realWidth = " + (int)rectWidth +
                "; realHeight = " + (int)rectHeight);
        // Each call replaces the bitmap and its canvas; the text is painted into the bitmap only
        // in onDraw.
        bgBitmap = Bitmap.createBitmap((int)rectWidth, (int)rectHeight, Bitmap.Config.ARGB_8888);
        bgCanvas = new Canvas(bgBitmap);
        mOriginWidth = bgBitmap.getWidth();

        // Integer halves centre the bitmap on the screen area.
        float tranX = (mScreenwidth / 2 - (int)rectWidth / 2);
        float tranY = (mScreenHeight / 2 - (int)rectHeight / 2);

        // This translation is added onto the current matrix, so callers reset or restore the matrix
        // to avoid piling up offsets. setShowTxt resets it and setText restores it.
        mMatrix.postTranslate(tranX,tranY);

        // Both calls must follow the bitmap creation because they read its size.
        setDiagonalLength(); // 求得缩放系数
        initMinMaxScale(); // 设置最大,最小值
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // Maps the bitmap corners through the affine entries at indices 0 to 5: (x1,y1) is (0,0),
        // (x2,y2) is (width,0), (x3,y3) is (0,height) and (x4,y4) is (width,height).
        float[] f = new float[9];
        mMatrix.getValues(f);
        //图片4个顶点的坐标
        float x1 = f[0] * 0 + f[1] * 0 + f[2];
        float y1 = f[3] * 0 + f[4] * 0 + f[5];
        float x2 = f[0] * bgBitmap.getWidth() + f[1] * 0 + f[2];
        float y2 = f[3] * bgBitmap.getWidth() + f[4] * 0 + f[5];
        float x3 = f[0] * 0 + f[1] * bgBitmap.getHeight() + f[2];
        float y3 = f[3] * 0 + f[4] * bgBitmap.getHeight() + f[5];
        float x4 = f[0] * bgBitmap.getWidth() + f[1] * bgBitmap.getHeight() + f[2];
        float y4 = f[3] * bgBitmap.getWidth() + f[4] * bgBitmap.getHeight() + f[5];

        canvas.save();
        // bgCanvas is cleared before text is drawn into it on every frame.
        bgBitmap.eraseColor(Color.TRANSPARENT);
        bgCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        float startX = 0;
        // 绘制文本
        String[] texts;
        // Wrapping is redone from the current bitmap width on every frame, which matches the row
        // count initTextBounds used to size the bitmap.
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mDefaultMargin, dm);
        float singleTxtWidth = mFontPaint.measureText("一");
        if (isHorizontal) {
            // Horizontal lines are placed at the bitmap's centre x because the font paint aligns
            // text to the centre.
            startX = bgBitmap.getWidth() / 2;
            float calculateWidth = bgBitmap.getWidth() - 2 * margin;
            texts = horizontalAutoSplit(mStr, mFontPaint, calculateWidth);
        } else {
            // Vertical text gets one character per entry, centred in its column by half the
            // character width.
            startX = margin + (singleTxtWidth / 2);
            texts = new String[mStr.length()];
            // Each pass stores one char and advances i; count mirrors i, so the loop ends after
            // the last char.
            for (int i = 0, count = 0; count < mStr.length(); count = i) {
                String c = mStr.substring(i, i + 1);
                texts[i++] = c;
                count = i;
            }
        }

        float bmpHeight = bgBitmap.getHeight();
        MyLogUtils.i("onDraw() calculate height = " + texts.length * (baseline + fm.leading) +
            "; texts.length = " + texts.length + "; bmpHeight = " + bmpHeight + "; margin = " + margin);

        // 绘制文字
        float drawStartX = startX;
        // The first line's baseline sits at the margin plus three quarters of the line height,
        // because drawText takes a baseline y and glyphs rise above it.
        float drawStartY = (baseline + margin) - (baseline / 4);
        for (int i = 0, length = texts.length; i < length; i++) {
            String temp = texts[i];
            // Skips null or empty entries that horizontalAutoSplit may leave in its array.
            if (TextUtils.isEmpty(temp)) {
                continue;
            }
            bgCanvas.drawText(temp, drawStartX, drawStartY, mFontPaint);
            drawStartY += baseline + fm.leading;

            // 竖向检测高度是否超出范围，超出则换到下一列进行绘制
            if (!isHorizontal && (drawStartY > (mRealScreenHeight - margin))) {
                // Starting a new column at the top and moving right by one character width plus a
                // margin matches the column width initTextBounds reserved.
                drawStartY = (baseline + margin) - (baseline / 4);
                drawStartX += (margin + singleTxtWidth);
            }
        }
        // The bitmap is drawn through the same matrix, so its rotation and scale match the corners
        // computed above.
        canvas.drawBitmap(bgBitmap, mMatrix, bgPaint);

        // 图片宽高
        int src_rw = deleteBitmap.getWidth();
        int src_rh = deleteBitmap.getHeight();
        int src_bw = resizeBitmap.getWidth();
        int src_bh = resizeBitmap.getHeight();
        int src_tw = topBitmap.getWidth();
        int src_th = topBitmap.getHeight();


        //图片3个按钮位置
        dst_delete.left = (int) (x2 - (src_rw / 2));
        dst_delete.right = (int) (x2 + (src_rw / 2));
        dst_delete.top = (int) (y2 - (src_rh / 2));
        dst_delete.bottom = (int) (y2 + (src_rh / 2));

        dst_resize.left = (int) (x4 - src_bw / 2);
        dst_resize.right = (int) (x4 + (src_bw / 2));
        dst_resize.top = (int) (y4 - (src_bh / 2));
        dst_resize.bottom = (int) (y4 + (src_bh / 2));

        dst_top.left = (int) (x1 - (src_tw / 2));
        dst_top.right = (int) (x1 + (src_tw / 2));
        dst_top.top = (int) (y1 - (src_th / 2));
        dst_top.bottom = (int) (y1 + (src_th / 2));

        // These inherited fields receive the top-left x and the bottom-right y.
        leftBottomX = x1;
        leftBottomY = y4;

        // viewWidth is the top edge measured between the delete and top button centres, and
        // viewHeight is the right edge measured between the resize and delete centres. Both follow
        // scale but not rotation: a 200x80 bitmap scaled by 1.5 gives about 300 and 120.
        float dstw = Math.abs(dst_delete.centerX() - dst_top.centerX());
        float dsth = Math.abs(dst_delete.centerY() - dst_top.centerY());
        viewWidth = (float) Math.sqrt(dstw * dstw + dsth * dsth);

        float dst_resize_w = Math.abs(dst_resize.centerX() - dst_delete.centerX());
        float dst_resize_h = Math.abs(dst_resize.centerY() - dst_delete.centerY());
        viewHeight = (float) Math.sqrt(dst_resize_w * dst_resize_w + dst_resize_h * dst_resize_h);

        // The frame and buttons are drawn only in edit mode. The button rects are still updated,
        // so touches hit the resize and top buttons even when hidden.
        if (isInEdit) {
            canvas.drawLine(x1, y1, x2, y2, strokePaint);
            canvas.drawLine(x2, y2, x4, y4, strokePaint);
            canvas.drawLine(x3, y3, x4, y4, strokePaint);
            canvas.drawLine(x3, y3, x1, y1, strokePaint);
            canvas.drawBitmap(deleteBitmap, null, dst_delete, null);
            canvas.drawBitmap(resizeBitmap, null, dst_resize, null);
            canvas.drawBitmap(topBitmap, null, dst_top, null);
        }

        canvas.restore();
    }

    /**
     * Replaces the text but keeps the current position, rotation and scale; null or empty strings
     * are ignored. The new bitmap can have a different size, so the same matrix draws a box of a
     * different extent from the same top-left corner.
     */
    public void setText(String str){
        MyLogUtils.i("setText() text = " + str);
        if (CommonUtils.isEmptyString(str)) {
            return;
        }

        mStr = str;
        Matrix matrix = new Matrix(mMatrix);
        initTextBounds();
        mMatrix.set(matrix);
        invalidate();
    }

    /**
     * VideoPreviewView.isTable picks which parent side counts as width: the longer side when it is
     * true, the shorter otherwise. Only these two fields change; the bitmap size, centring and
     * scale limits use them at the next initTextBounds call.
     */
    public void setParentSize(int parentW, int parentH) {
        if (VideoPreviewView.isTable) {
            MyLogUtils.i("setParentSize() mScreenwidth = "
                    + parentW + "; mScreenHeight = " + parentH);
            mScreenwidth = Math.max(parentW, parentH);
            mScreenHeight = Math.min(parentW, parentH);
        } else {
            MyLogUtils.i("setParentSize() mScreenwidth = "
                    + parentW + "; mScreenHeight = " + parentH);
            mScreenwidth = Math.min(parentW, parentH);
            mScreenHeight = Math.max(parentW, parentH);
        }
    }

    /**
     * 设置长度 (用于最大缩放控制)
     */
    private void setDiagonalLength() {
        MyLogUtils.i("setDiagonalLength()");
        // For example, a 300x400 bitmap gives a hypot of 500 and a halfDiagonalLength of 250.
        halfDiagonalLength = Math.hypot(bgBitmap.getWidth(), bgBitmap.getHeight()) / 2;
        MyLogUtils.i("setDiagonalLength() halfDiagonalLength = " + halfDiagonalLength);

    }

    /**
     * 初始化最大最小值
     */
    private void initMinMaxScale() {
        MyLogUtils.i("initMinMaxScale()");
        // scaleMinW uses integer division: a 1080px width gives 135. A 270px bitmap then gets
        // MIN_SCALE 0.5 and MAX_SCALE 4.0. A bitmap narrower than 135 cannot shrink (MIN_SCALE
        // 1.0), and one wider than the screen cannot grow (MAX_SCALE 1.0).
        float scaleMinW = mScreenwidth / 8;

        int bitmapW = bgBitmap.getWidth();
        if (bitmapW < scaleMinW) {
            MIN_SCALE = 1.0f;
        } else {
            MIN_SCALE = scaleMinW * 1.0f / bitmapW;
        }

        if (bitmapW > mScreenwidth) {
            MAX_SCALE = 1.0f;
        } else {
            MAX_SCALE = mScreenwidth * 1.0f / bitmapW;
        }

    }

    /**
     * Greedy split by measured width: end advances one char at a time. When content[start,end)
     * exceeds width, that chunk becomes a line, including the char that crossed the limit, and
     * start moves to end. For "abcdef" with 30px characters and width 100, the measures are 30,
     * 60, 90, then 120, which stores "abcd". The rest measures 30 and 60 and, on reaching the end,
     * stores "ef". The array is sized ceil(180 / 100) = 2.
     */
    private String[] horizontalAutoSplit(String content, Paint p, float width) {
        MyLogUtils.i("autoSplit() content = " + content + "; width = " + width);
        int length = content.length();
        float textWidth = p.measureText(content);

        MyLogUtils.i("autoSplit() length = " + length + "; textWidth = " + textWidth);
        // Text that fits is returned as one line without splitting.
        if (textWidth <= width) {
            return new String[]{content};
        }

        int pos = 0;
        int start = pos;
        int end = pos + 1;
        String[] arrContent = new String[(int)Math.ceil(textWidth / width)];
        int index = 0;
        while (start < length) {
            float temp = p.measureText(content, start, end);
            if (temp > width) {
                arrContent[index] = content.subSequence(start, end).toString();
                start = end;
                index++;
            }

            // At the end of the string the remainder is stored; if the last char itself closed a
            // line, that remainder is empty.
            if (end == length) {
                arrContent[index] = content.subSequence(start, end).toString();
                break;
            }

            end += 1;
        }

        return arrContent;
    }

    /**
     * Uses the same greedy width split as horizontalAutoSplit, with the same array sizing and
     * handling of the remainder.
     */
    private String[] verticalAutoSplit(String content, Paint p, float width) {
        MyLogUtils.i("autoSplit() content = " + content + "; width = " + width);
        int length = content.length();
        float textWidth = p.measureText(content);

        MyLogUtils.i("autoSplit() length = " + length + "; textWidth = " + textWidth);
        if (textWidth <= width) {
            return new String[]{content};
        }

        int pos = 0;
        int start = pos;
        int end = pos + 1;
        String[] arrContent = new String[(int)Math.ceil(textWidth / width)];
        int index = 0;
        while (start < length) {
            float temp = p.measureText(content, start, end);
            if (temp > width) {
                arrContent[index] = content.subSequence(start, end).toString();
                start = end;
                index++;
            }

            if (end == length) {
                arrContent[index] = content.subSequence(start, end).toString();
                break;
            }

            end += 1;
        }

        return arrContent;
    }

    // 触摸事件处理
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action lets a second finger's down arrive as its own case, without the
        // pointer index mixed in.
        int action = MotionEventCompat.getActionMasked(event);
        MyLogUtils.i("onTouchEvent() action = " + action);
        boolean isHandle = true;
        switch (action) {
            // On a press, the button rects from the last onDraw are tested in the order delete,
            // resize, top, body; only delete requires edit mode. A press outside all of them
            // returns false, and the view then receives no further events for that gesture.
            case MotionEvent.ACTION_DOWN:
                mTouchDownTime = System.currentTimeMillis();
                if (isInEdit && isInButton(event, dst_delete)) {
                    MyLogUtils.i("onTouchEvent() click delete btn");
                    isHandle = true;
                    MyLogUtils.i("onTouchEvent()");
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                } else if (isInButton(event, dst_resize)) {
                    MyLogUtils.i("onTouchEvent() click resize btn");
                    isHandle = true;
                    isInResize = true;
                    // midPointToStartPoint must run before diagonalLength, which measures from
                    // mid. Capturing the angle and length at the press means the first move
                    // applies only the change since the press.
                    lastRotateDegree = rotationToStartPoint(event);
                    midPointToStartPoint(event);
                    lastLength = diagonalLength(event);
                } else if (isInButton(event, dst_top)) {
                    MyLogUtils.i("onTouchEvent() click edit btn");
                    isHandle = true;
                    if (operationListener != null) {
                        operationListener.onTop(this);
                    }
                    // X and Y become the centre between the top-left and bottom-right button
                    // rects, the pivot for later scaling.
                    X = (dst_top.left + dst_resize.right) / 2;
                    Y = (dst_top.top + dst_resize.bottom) / 2;
                    invalidate();
                } else if (isInBitmap(event)) {
                    MyLogUtils.i("onTouchEvent() click center view");
                    isHandle = true;
                    isInSide = true;
                    lastX = event.getX(0);
                    lastY = event.getY(0);
                    isMove = false;
                    isPointerDown = false;
                    isInputEdit = true;
                } else {
                    isHandle = false;
                }
                break;
            // A second finger switches to pinch mode and ends any drag or resize; a spacing of
            // 20px or less leaves pinch off, so nothing moves.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (spacing(event) > pointerLimitDis) {
                    MyLogUtils.i("onTouchEvent() 双指距离大于20");
                    oldDis = spacing(event);
                    isPointerDown = true;
                    midPointToStartPoint(event);
                } else {
                    MyLogUtils.i("onTouchEvent() 双指距离小于20");
                    isPointerDown = false;
                }
                isInSide = false;
                isInResize = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Holding for more than 200 ms before moving cancels click detection.
                if (System.currentTimeMillis() - mTouchDownTime > 200) {
                    isInputEdit = false;
                }
                if (isPointerDown) {
                    MyLogUtils.i("onTouchEvent() 缩放模式");
                    float scale;
                    float disNew = spacing(event);
                    // Example: spreading the fingers from 200 to 300px gives 1.5, damped to (0.5 *
                    // 0.09) + 1 = 1.045. Because oldDis is not updated, each further move event
                    // applies the factor again while the fingers stay apart.
                    if (disNew == 0 || disNew < pointerLimitDis) {
                        scale = 1;
                    } else {
                        scale = disNew / oldDis;
                        scale = (scale - 1) * pointerZoomCoeff + 1;
                    }

                    // Divides by mOriginWidth, the unscaled bitmap width set in initTextBounds.
                    float scaleWidth = (Math.abs(dst_top.left - dst_resize.left) * scale / mOriginWidth);
                    // Scaling is refused only when already at or below MIN_SCALE and shrinking, or
                    // at or above MAX_SCALE and growing, so a sticker at a limit can still move
                    // back toward the range.
                    if ((!(scaleWidth <= MIN_SCALE) || !(scale < 1)) && (!(scaleWidth >= MAX_SCALE) || !(scale > 1))) {
                        lastLength = diagonalLength(event);
                    } else {
                        scale = 1;
                    }

                    mMatrix.postScale(scale, scale, X, Y);
                    invalidate();
                    isHandle = true;
                } else if (isInResize) {
                    MyLogUtils.i("onTouchEvent() 旋转缩放模式");
                    // 旋转
                    float rotation = (rotationToStartPoint(event) - lastRotateDegree) * 2;
                    mMatrix.postRotate(rotation, mid.x, mid.y);
                    lastRotateDegree = rotationToStartPoint(event);

                    // 缩放
                    float scale;
                    float newLength = diagonalLength(event);
                    scale = newLength / lastLength;
                    // The limit test compares the finger's distance from mid with half the
                    // unscaled diagonal; for example, 125 / 250 = 0.5 reaches a MIN_SCALE of 0.5
                    // when shrinking.
                    if ((diagonalLength(event) / halfDiagonalLength <= MIN_SCALE &&
                            scale < 1) || (diagonalLength(event) / halfDiagonalLength >=
                            MAX_SCALE && scale > 1)) {
                        scale = 1;
                        // 到达最大或最小缩放时，触摸点仍在旋转图标上则还可以继续旋转图片
                        if (!isInButton(event, dst_resize)) {
                            isInResize = false;
                        }
                    } else {
                        lastLength = newLength;
                    }

                    // Scaling pivots on the centre of the button rects from the last draw.
                    X = (dst_top.left + dst_resize.right) / 2;
                    Y = (dst_top.top + dst_resize.bottom) / 2;
                    mMatrix.postScale(scale, scale, X, Y);
                    invalidate();
                    isHandle = true;
                } else if (isInSide) {
                    MyLogUtils.i("onTouchEvent() 移动模式");
                    // X轴偏移量
                    float xOffset = event.getX(0) - lastX;
                    // Y轴偏移量
                    float yOffset = event.getY(0) - lastY;
                    float diffX = Math.abs(event.getX(0) - lastX);
                    float diffY = Math.abs(event.getY(0) - lastY);

                    // isMove latches: once set, later small moves do not clear it.
                    if (!isMove && (diffX < moveLimitDis) && (diffY < moveLimitDis)) {
                        isMove = false;
                    } else {
                        isMove = true;
                    }

                    // The drag applies the full offset even before isMove is set.
                    mMatrix.postTranslate(xOffset, yOffset);

                    lastX = event.getX(0);
                    lastY = event.getY(0);
                    invalidate();
                    isHandle = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isInResize = false;
                isInSide = false;
                isPointerDown = false;

                // A click is reported only for a body press that did not move and was not held
                // past 200 ms before moving, and only in edit mode.
                if (isInputEdit) {
                    isInputEdit = false;
                    if (isInEdit && !isMove && operationListener != null) {
                        operationListener.onClick(this);
                    }
                }

                // The pivot is refreshed from the button rects so the next pinch scales around the
                // sticker's centre.
                X = (dst_top.left + dst_resize.right) / 2;
                Y = (dst_top.top + dst_resize.bottom) / 2;

                rotateDegree = lastRotateDegree;
                MyLogUtils.i("leftBottomX:" + leftBottomX + "; leftBottomY:" +
                        leftBottomY + "; viewWidth:" + viewWidth + "; viewHeight:" + viewHeight);
                break;
        }

        // onEdit fires after every handled event, including pointer-down, up and cancel, which
        // leave isHandle true.
        if (isHandle && operationListener != null) {
            operationListener.onEdit(this);
        }
        return isHandle;
    }

    /**
     * 判断触摸点是否在图片上
     * @param event
     * @return
     */
    private boolean isInBitmap(MotionEvent event) {
        MyLogUtils.i("isInBitmap()");
        int bitmapW = bgBitmap.getWidth();
        int bitmapH = bgBitmap.getHeight();
        // 图片4个顶点的坐标
        float f[] = new float[9];
        mMatrix.getValues(f);
        float x1 = f[0] * 0 + f[1] * 0 + f[2];
        float y1 = f[3] * 0 + f[4] * 0 + f[5];
        float x2 = f[0] * bitmapW + f[1] * 0 + f[2];
        float y2 = f[3] * bitmapW + f[4] * 0 + f[5];
        float x3 = f[0] * 0 + f[1] * bitmapH + f[2];
        float y3 = f[3] * 0 + f[4] * bitmapH + f[5];
        float x4 = f[0] * bitmapW + f[1] * bitmapH + f[2];
        float y4 = f[3] * bitmapW + f[4] * bitmapH + f[5];

        // Corners are listed around the perimeter (top-left, top-right, bottom-right,
        // bottom-left), so consecutive entries form edges.
        float[] xRange = {x1, x2, x4, x3};
        float[] yRange = {y1, y2, y4, y3};

        return pointInRect(xRange, yRange, event.getX(0), event.getY(0));
    }

    /**
     * Area test: the point is inside when the four triangles it forms with the edges add up to the
     * rectangle's area. Heron's formula gives each triangle's area from its side lengths, and the
     * rectangle's area is p1 * p2, two adjacent edges. For a 100x50 box with area 5000, an inside
     * point's triangles sum to 5000 and an outside point's exceed it.
     */
    private boolean pointInRect(float[] xRange, float[] yRange, float x, float y) {
        MyLogUtils.i("pointInRect() xRange = " + xRange +
                "; yRange = " + yRange + "; x = " + x + "; y = " + y);

        // 图片四条边的边长
        double p1 = Math.hypot(xRange[0] - xRange[1], yRange[0] - yRange[1]);
        double p2 = Math.hypot(xRange[1] - xRange[2], yRange[1] - yRange[2]);
        double p3 = Math.hypot(xRange[3] - xRange[2], yRange[3] - yRange[2]);
        double p4 = Math.hypot(xRange[0] - xRange[3], yRange[0] - yRange[3]);
        // 触摸点到四个顶点的距离
        double p5 = Math.hypot(x - xRange[0], y - yRange[0]);
        double p6 = Math.hypot(x - xRange[1], y - yRange[1]);
        double p7 = Math.hypot(x - xRange[2], y - yRange[2]);
        double p8 = Math.hypot(x - xRange[3], y - yRange[3]);


        // 四个三角形的半周长
        double q1 = (p1 + p5 + p6) / 2;
        double q2 = (p2 + p6 + p7) / 2;
        double q3 = (p3 + p7 + p8) / 2;
        double q4 = (p4 + p8 + p5) / 2;
        // 图片面积
        double s = p1 * p2;
        // 求三角形面积 4个三角形面积之和
        double s2 = Math.sqrt(q1 * (q1 - p1) * (q1 - p5) * (q1 - p6)) +
                Math.sqrt(q2 * (q2 - p2) * (q2 - p6) * (q2 - p7)) +
                Math.sqrt(q3 * (q3 - p3) * (q3 - p7) * (q3 - p8)) +
                Math.sqrt(q4 * (q4 - p4) * (q4 - p8) * (q4 - p5));

        double s3 = Math.abs(s - s2);
        Log.e(TAG, "pointInRect: " + s3);
        // The 0.5 tolerance absorbs floating-point error from the square roots.
        if (s3 < 0.5) {
            return true;
        }

        return false;
    }

    /**
     * 判断触摸点是否在按钮内
     * @param event
     * @return true触摸点在按钮内
     */
    private boolean isInButton(MotionEvent event, Rect rect) {
        // Inclusive axis-aligned test on the first pointer; the rects are never rotated, so each
        // covers its icon's upright bounds around a corner.
        MyLogUtils.i("isInButton()");
        int leftTopX = rect.left;
        int rightBottomX = rect.right;
        int leftTopY = rect.top;
        int rightBottomY = rect.bottom;
        if (event.getX(0) >= leftTopX && event.getX(0) <= rightBottomX)
            if (event.getY(0) >= leftTopY && event.getY(0) <= rightBottomY)
                return true;
        return false;
    }

    /**
     * 计算图片左上角与触摸点的中点
     * @param event
     */
    private void midPointToStartPoint(MotionEvent event) {
        // mid is the average of the first pointer and the mapped top-left corner; for example,
        // corner (100,100) and finger (300,200) give (200,150).
        MyLogUtils.i("midPointToStartPoint()");
        float[] f = new float[9];
        mMatrix.getValues(f);
        //图片左上角坐标
        float x0 = f[0] * 0 + f[1] * 0 + f[2];
        float y0 = f[3] * 0 + f[4] * 0 + f[5];
        //触摸点与左上角坐标之和
        float x1 = event.getX(0) + x0;
        float y1 = event.getY(0) + y0;
        MyLogUtils.i("pointInRect() f1 = " + x0 + "; f2 = " + y0 + "; f3 = " + x1 + "; f4 = " + y1);
        mid.set(x1 / 2, y1 / 2);
    }

    /**
     * 计算旋转角度
     * @param event
     * @return
     */
    private float rotationToStartPoint(MotionEvent event) {
        // Angle of the vector from the mapped top-left corner to the first pointer, in degrees
        // between -180 and 180; atan2 takes y first, and subtracting two readings gives the
        // rotation step.
        MyLogUtils.i("rotationToStartPoint()");
        float[] f = new float[9];
        mMatrix.getValues(f);
        //图片左上角坐标
        float x0 = f[0] * 0 + f[1] * 0 + f[2];
        float y0 = f[3] * 0 + f[4] * 0 + f[5];
        //触摸点相对于view的坐标
        float x1 = event.getX(0);
        float y1 = event.getY(0);
        //图片左上角到触摸点的弧度
        double arc = Math.atan2(y1 - y0, x1 - x0);
        MyLogUtils.i("rotationToStartPoint() arc = " + arc);
        //弧度转化为角度
        return (float) Math.toDegrees(arc);
    }

    /**
     * 计算对角线长度
     * @param event
     * @return
     */
    private float diagonalLength(MotionEvent event) {
        // Distance of the first pointer from mid, the pivot set by midPointToStartPoint.
        MyLogUtils.i("diagonalLength()");
        float diagonalLength = (float) Math.hypot(event.getX(0) - mid.x, event.getY(0) - mid.y);
        MyLogUtils.i("diagonalLength() diagonalLength = " + diagonalLength);
        return diagonalLength;
    }

    /**
     * 获取两点间距离
     */
    private float spacing(MotionEvent event) {
        // Returns 0 unless exactly two pointers are down, and the move handler treats 0 as no
        // scaling.
        MyLogUtils.i("spacing()");
        float x;
        float y;
        if (event.getPointerCount() == 2) {
            x = event.getX(0) - event.getX(1);
            y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }


    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Redraws only when the value changes; the button rects keep updating in onDraw either way.
     */
    public void setInEdit(boolean inEdit) {
        MyLogUtils.i("setInEdit() isInEdit = " + inEdit);
        if (isInEdit == inEdit) {
            return;
        }
        isInEdit = inEdit;

        invalidate();
    }

    public String getmStr() {
        return mStr;
    }

    public int getColorId() {
        return fontColor;
    }

    @Override
    public Bitmap getBitmap() {
        // Copies bgBitmap transformed by the matrix, with filtering. Its text is whatever the last
        // onDraw painted, so before the first draw the copy is transparent.
        return Bitmap.createBitmap(bgBitmap, 0, 0, bgBitmap.getWidth(), bgBitmap.getHeight(), mMatrix, true);
    }


    /**
     * Callbacks from onTouchEvent: onDeleteClick on a press of the delete button in edit mode,
     * onTop on the top-left button, onClick on an unmoved quick tap on the body, and onEdit after
     * every handled event.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(VHTextView textSticker);

        void onTop(VHTextView textSticker);

        void onClick(VHTextView textSticker);
    }
}
