package com.lansosdk.videoedit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.videoedit.listener.OnStickerClickListener;

/**
 * 盖在视频预览上的贴纸：整块视图铺满预览区，图片用 mMatrix 平移、旋转、缩放后画出来，
 * 只在 startTime 到 endTime（毫秒）之间出现在成片里。编辑状态下画边框和删除、置顶、旋转缩放按钮。
 * 子类（如 VHTextView）可以自己画内容和处理触摸，但要维护同样的字段：
 * leftBottomX / leftBottomY 为贴纸左下角在本视图中的坐标，viewWidth / viewHeight 为贴纸在屏幕上的边长。
 */
public class BaseImageView extends View {
    /** 贴纸的位置、旋转与缩放 */
    protected Matrix mMatrix = new Matrix();
    /** 缩放的中心点 */
    protected float X;
    protected float Y;
    /** 贴纸左下角在视图中的坐标 */
    protected float leftBottomX;
    protected float leftBottomY;
    /** 贴纸在屏幕上的宽、高（已含缩放和旋转） */
    protected float viewWidth;
    protected float viewHeight;
    /** 最近一次旋转手势的角度 */
    protected float rotateDegree;

    /** 出现的时间段，毫秒 */
    protected long startTime;
    protected long endTime;
    /** 创建时间，用来区分各个贴纸 */
    protected long timeStamp;
    protected int gifId;
    protected boolean isGif;
    protected boolean isInEdit = true;

    private Bitmap mBitmap;
    private Bitmap mDeleteBitmap;
    private Bitmap mResizeBitmap;
    private Bitmap mTopBitmap;
    private final Rect mDstDelete = new Rect();
    private final Rect mDstResize = new Rect();
    private final Rect mDstTop = new Rect();
    private Paint mBorderPaint;
    private Paint mBitmapPaint;
    private OnStickerClickListener mOnStickerClickListener;

    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_RESIZE = 2;
    private int mMode = MODE_NONE;
    private float mLastX;
    private float mLastY;
    private float mLastDistance;
    private float mLastDegree;
    private long mDownTime;

    public BaseImageView(Context context) {
        this(context, null);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        timeStamp = System.nanoTime();
        mBorderPaint = new Paint();
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2.0f);
        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);
        mBitmapPaint.setFilterBitmap(true);
    }

    /**
     * 设置贴纸图片，放在视图中间（视图还没布局时放在左上角）。
     */
    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mMatrix.reset();
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            mMatrix.postTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        }
        invalidate();
    }

    /**
     * 换图片但保留当前的位置、旋转和缩放（如文字贴纸改了文字）。
     */
    protected void replaceBitmap(Bitmap bitmap) {
        if (mBitmap == null) {
            setBitmap(bitmap);
            return;
        }
        mBitmap = bitmap;
        invalidate();
    }

    /**
     * 贴纸当前的样子（含缩放和旋转，不含平移）。
     */
    public Bitmap getBitmap() {
        if (mBitmap == null) {
            return null;
        }
        Matrix m = new Matrix(mMatrix);
        float[] v = new float[9];
        m.getValues(v);
        v[Matrix.MTRANS_X] = 0;
        v[Matrix.MTRANS_Y] = 0;
        m.setValues(v);
        return Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), m, true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 第一次布局时把还未定位的图片移到中间
        if (oldw == 0 && oldh == 0 && mBitmap != null && mMatrix.isIdentity()) {
            mMatrix.postTranslate((w - mBitmap.getWidth()) / 2f, (h - mBitmap.getHeight()) / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        float[] p = corners(mBitmap.getWidth(), mBitmap.getHeight());
        // p：左上、右上、左下、右下
        canvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);

        leftBottomX = Math.min(Math.min(p[0], p[2]), Math.min(p[4], p[6]));
        leftBottomY = Math.max(Math.max(p[1], p[3]), Math.max(p[5], p[7]));
        viewWidth = (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
        viewHeight = (float) Math.hypot(p[4] - p[0], p[5] - p[1]);

        if (isInEdit) {
            ensureButtonBitmaps();
            canvas.drawLine(p[0], p[1], p[2], p[3], mBorderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], mBorderPaint);
            canvas.drawLine(p[6], p[7], p[4], p[5], mBorderPaint);
            canvas.drawLine(p[4], p[5], p[0], p[1], mBorderPaint);
            placeButton(mDstDelete, mDeleteBitmap, p[2], p[3]);
            placeButton(mDstResize, mResizeBitmap, p[6], p[7]);
            placeButton(mDstTop, mTopBitmap, p[0], p[1]);
            canvas.drawBitmap(mDeleteBitmap, null, mDstDelete, null);
            canvas.drawBitmap(mResizeBitmap, null, mDstResize, null);
            canvas.drawBitmap(mTopBitmap, null, mDstTop, null);
        }
    }

    private void ensureButtonBitmaps() {
        if (mDeleteBitmap == null) {
            mDeleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.camera_delete);
            mResizeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.camera_rotate);
            mTopBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.camera_scaling);
        }
    }

    private static void placeButton(Rect dst, Bitmap b, float cx, float cy) {
        int hw = b == null ? 0 : b.getWidth() / 2;
        int hh = b == null ? 0 : b.getHeight() / 2;
        dst.set((int) cx - hw, (int) cy - hh, (int) cx + hw, (int) cy + hh);
    }

    /**
     * 图片四个角经 mMatrix 变换后的坐标：左上、右上、左下、右下。
     */
    private float[] corners(int w, int h) {
        float[] p = {0, 0, w, 0, 0, h, w, h};
        mMatrix.mapPoints(p);
        return p;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float[] p = corners(mBitmap.getWidth(), mBitmap.getHeight());
        float centerX = (p[0] + p[6]) / 2f;
        float centerY = (p[1] + p[7]) / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownTime = System.currentTimeMillis();
                mLastX = event.getX();
                mLastY = event.getY();
                if (isInEdit && contains(mDstDelete, event)) {
                    mMode = MODE_NONE;
                    if (mOnStickerClickListener != null) {
                        mOnStickerClickListener.onDelete();
                    }
                } else if (isInEdit && contains(mDstResize, event)) {
                    mMode = MODE_RESIZE;
                    mLastDistance = (float) Math.hypot(event.getX() - centerX, event.getY() - centerY);
                    mLastDegree = degree(event.getX() - centerX, event.getY() - centerY);
                } else if (isInEdit && contains(mDstTop, event)) {
                    mMode = MODE_NONE;
                    if (mOnStickerClickListener != null) {
                        mOnStickerClickListener.onTop();
                    }
                } else if (inBitmap(event.getX(), event.getY())) {
                    mMode = MODE_MOVE;
                    if (mOnStickerClickListener != null) {
                        mOnStickerClickListener.onUsing();
                    }
                } else {
                    // 点在贴纸外面，交给下面的视图
                    return false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MODE_MOVE) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    mLastX = event.getX();
                    mLastY = event.getY();
                    invalidate();
                } else if (mMode == MODE_RESIZE) {
                    float distance = (float) Math.hypot(event.getX() - centerX, event.getY() - centerY);
                    float degree = degree(event.getX() - centerX, event.getY() - centerY);
                    if (mLastDistance > 0 && distance > 0) {
                        float scale = distance / mLastDistance;
                        mMatrix.postScale(scale, scale, centerX, centerY);
                    }
                    mMatrix.postRotate(degree - mLastDegree, centerX, centerY);
                    mLastDistance = distance;
                    mLastDegree = degree;
                    rotateDegree = degree;
                    X = centerX;
                    Y = centerY;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // 按下后很快抬起且几乎没动，算点击
                if (mMode == MODE_MOVE && System.currentTimeMillis() - mDownTime < 200
                        && Math.abs(event.getX() - mLastX) < 10 && Math.abs(event.getY() - mLastY) < 10
                        && mOnStickerClickListener != null) {
                    mOnStickerClickListener.onEditor();
                }
                mMode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mMode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }

    private static boolean contains(Rect rect, MotionEvent event) {
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    private static float degree(float dx, float dy) {
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    /**
     * 点是否在贴纸内：先用逆矩阵换回图片坐标再比较。
     */
    private boolean inBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        if (!mMatrix.invert(inverse)) {
            return false;
        }
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[0] <= mBitmap.getWidth() && pt[1] >= 0 && pt[1] <= mBitmap.getHeight();
    }

    public void setOnStickerClickListener(OnStickerClickListener listener) {
        mOnStickerClickListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        if (isInEdit == inEdit) {
            return;
        }
        isInEdit = inEdit;
        invalidate();
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getGifId() {
        return gifId;
    }

    public boolean isGif() {
        return isGif;
    }

    public float getLeftBottomX() {
        return leftBottomX;
    }

    public float getLeftBottomY() {
        return leftBottomY;
    }

    public int getWidgetWidth() {
        return (int) viewWidth;
    }

    public int getWidgetHeight() {
        return (int) viewHeight;
    }

    public float getViewHeight() {
        return viewHeight;
    }
}
