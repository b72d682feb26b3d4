package com.jalvazo.customerview.customerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.jalvazo.customerview.R;

/**
 * Button whose background is a StateListDrawable built either from XML attributes or from the
 * setBackGround overloads; it keeps that selector so setEnabled(true) can restore it after a
 * disabled background replaced it.
 */
public class CarouseButton extends Button {

    private StateListDrawable selector;
    private int radius;
    private int strokeWidth=2;
    /**
     * Holds a color resource id, not a color value; setEnabled resolves it through
     * getResources().getColor each time it disables.
     */
    private int mNonClickableColor = R.color.gray_4;

    /**
     * This constructor builds no selector, so selector stays null until a setBackGround overload
     * runs; setEnabled(true) before that sets a null background.
     */
    public CarouseButton(Context context) {
        super(context);
    }

    public CarouseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributeSet(context,attrs);
    }

    public CarouseButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAttributeSet(context,attrs);
    }

    private void setAttributeSet(Context context,AttributeSet attributeSet){
        // Skipped in the layout editor, so the preview shows the plain Button background and no
        // attribute is read.
        if(isInEditMode()){
            return;
        }
        TypedArray a=context.obtainStyledAttributes(attributeSet, R.styleable.customButton);
        int normalSolid= a.getColor(R.styleable.customButton_normalSolid,0);
        int pressedSolid= a.getColor(R.styleable.customButton_pressedSolid,0);
        int stroke=a.getColor(R.styleable.customButton_stroke,0);
        radius= a.getDimensionPixelSize(R.styleable.customButton_roundButtonRadius,0);
        int topLeft= a.getDimensionPixelSize(R.styleable.customButton_roundButtonLeftTopRadius,0);
        int bottomLeft= a.getDimensionPixelSize(R.styleable.customButton_roundButtonLeftBottomRadius,0);
        int topRight= a.getDimensionPixelSize(R.styleable.customButton_roundButtonRightTopRadius,0);
        int bottomRight= a.getDimensionPixelSize(R.styleable.customButton_roundButtonRightBottomRadius,0);
        Drawable normalDrawable=a.getDrawable(R.styleable.customButton_normalDrawable);
        Drawable pressedDrawable=a.getDrawable(R.styleable.customButton_pressedDrawable);
        boolean isSelected=a.getBoolean(R.styleable.customButton_isSelected,false);
        int normalTextColor= a.getColor(R.styleable.customButton_normalTextColor,0);
        int selectedTextColor= a.getColor(R.styleable.customButton_selectedTextColor,0);
        // Defaults to 2 pixels when the attribute is missing; the setBackGround overloads reuse
        // this width for their strokes.
        strokeWidth= a.getDimensionPixelSize(R.styleable.customButton_strokWidth,2);
        int normalStrokeColor= a.getColor(R.styleable.customButton_normalStroke,0);
        int pressedStrokeColor= a.getColor(R.styleable.customButton_pressedStroke,0);

        // Every value the drawables need is copied out above, because the TypedArray must not be
        // read after recycle.
        a.recycle();

        selector = new StateListDrawable();
        // Both image attributes must be present to use them; with only one of them set, that image
        // is ignored and shapes are drawn from the color attributes.
        if(normalDrawable==null||pressedDrawable==null){
            GradientDrawable drawableNormal = new GradientDrawable();
            drawableNormal.setColor(normalSolid);
            // A uniform radius wins over the per-corner radii; the per-corner values apply only
            // while the uniform one is 0.
            if(radius!=0){
                drawableNormal.setCornerRadius(radius);
            }else if(topLeft!=0||bottomLeft!=0||topRight!=0||bottomRight!=0){
                // setCornerRadii takes x and y for each corner clockwise from top left, so each
                // value is doubled; topLeft=8, topRight=4 gives {8,8,4,4,...}.
                float[] radius = new float[]{topLeft,topLeft,topRight,topRight,bottomRight,bottomRight,bottomLeft,bottomLeft};
                drawableNormal.setCornerRadii(radius);
            }
            if(normalStrokeColor!=0){
                drawableNormal.setStroke(strokeWidth,normalStrokeColor);
            }else{
                // Without a normal stroke color the shared stroke color is used; if that is also
                // 0, the stroke is transparent but still has the stroke width.
                drawableNormal.setStroke(strokeWidth,stroke);
            }
            // The pressed shape is added only when a pressed fill or stroke color is set;
            // otherwise every state shows the normal shape.
            if(pressedSolid!=0||pressedStrokeColor!=0){
                GradientDrawable drawablePressed= new GradientDrawable();
                drawablePressed.setColor(pressedSolid);
                if(radius!=0){
                    drawablePressed.setCornerRadius(radius);
                }else if(topLeft!=0||bottomLeft!=0||topRight!=0||bottomRight!=0){
                    float[] radius = new float[]{topLeft,topLeft,topRight,topRight,bottomRight,bottomRight,bottomLeft,bottomLeft};
                    drawablePressed.setCornerRadii(radius);
                }
                if(pressedStrokeColor!=0){
                    drawablePressed.setStroke(strokeWidth,pressedStrokeColor);
                }else{
                    drawablePressed.setStroke(strokeWidth,stroke);
                }
                // With isSelected the pressed look follows the selected state, not touch, so the
                // caller toggles it with setSelected.
                if(isSelected){
                    selector.addState(new int[]{android.R.attr.state_selected}, drawablePressed);
                }else {
                    selector.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);
                }
            }
            // The empty state set matches every state, so it must be added last or it would hide
            // the pressed or selected entry.
            selector.addState(new int[]{}, drawableNormal);
            setBackgroundDrawable(selector);
        }else{//如果有背景图片的话就直接使用背景图
            if(isSelected){
                selector.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
            }else{
                selector.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            }
            selector.addState(new int[]{}, normalDrawable);
            setBackgroundDrawable(selector);
        }
        // A text color list is built only when both colors are nonzero, so a fully transparent
        // color (0) cannot be chosen here.
        if(normalTextColor!=0&&selectedTextColor!=0){
            int[][] states = new int[3][1];
            // Setting the color states
            states[0] = new int[]{android.R.attr.state_selected};
            states[1] = new int[]{android.R.attr.state_pressed};
            states[2] = new int[]{};
            // Entries are matched in order: selected, then pressed, then any state for the
            // normal color.
            int[] colors = new int[]{selectedTextColor,selectedTextColor,normalTextColor};
            //create new color state list and set to your widget
            ColorStateList myList = new ColorStateList(states, colors);
            setTextColor(myList);
        }
        // TextView's constructor applied android:enabled before the selector above replaced the
        // background, so a view declared disabled gets its disabled look again.
        if(!isEnabled()){
            setEnabled(false);
        }
    }

    /**
     * @param normalSolid 正常态背景色
     * @param pressedSolid 点击态背景色
     * @param normalStroke 正常态描边色
     * @param pressedStroke 点击态描边色
     * @param roundButtonRadius 圆角半径
     * @param isEnableSelected 点击时，是否会处于选中状态
     */
    public void setBackGround(int normalSolid, int pressedSolid, int normalStroke, int pressedStroke, int roundButtonRadius, boolean isEnableSelected) {

        // Every argument of the setBackGround overloads is a color resource id; passing a color
        // value makes getColor look it up as an id.
        int colorNormalSolid = getResources().getColor(normalSolid);
        int colorPressedSolid = getResources().getColor(pressedSolid);
        int  colorNormalStroke = getResources().getColor(normalStroke);
        int colorPressedStroke = getResources().getColor(pressedStroke);

        selector = new StateListDrawable();
        GradientDrawable drawableNormal = new GradientDrawable();
        drawableNormal.setColor(colorNormalSolid);
        GradientDrawable drawablePressed= new GradientDrawable();
        drawablePressed.setColor(colorPressedSolid);

        // A negative radius keeps the current radius; zero or more replaces it and is stored, so
        // later calls and setEnabled use it.
        if(roundButtonRadius<0){
            drawableNormal.setCornerRadius(this.radius);
            drawablePressed.setCornerRadius(this.radius);
        }else{
            this.radius =roundButtonRadius;
            drawableNormal.setCornerRadius(this.radius);
            drawablePressed.setCornerRadius(this.radius);
        }
        // Strokes are applied only when both stroke colors resolve to nonzero, so one transparent
        // color drops both strokes.
        if(colorNormalStroke!=0 && colorPressedStroke!=0){
            drawableNormal.setStroke(strokeWidth,colorNormalStroke);
            drawablePressed.setStroke(strokeWidth,colorPressedStroke);
        }

        // When isEnableSelected is true the pressed shape is shown both when selected and while
        // touched.
        if(isEnableSelected){
            selector.addState(new int[]{android.R.attr.state_selected}, drawablePressed);
        }
        selector.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);
        selector.addState(new int[]{}, drawableNormal);
        setBackgroundDrawable(selector);

    }

    /**
     * 设置边框颜色圆角背景图
     * @param normalSolid 正常态背景色
     * @param normalStroke 正常态描边色
     * @param roundButtonRadius 圆角半径
     */
    public void setBackGroundAndFrameColor(int normalSolid, int normalStroke, int roundButtonRadius) {

        int colorNormalSolid = getResources().getColor(normalSolid);
        int  colorNormalStroke = getResources().getColor(normalStroke);

        selector = new StateListDrawable();
        GradientDrawable drawableNormal = new GradientDrawable();
        drawableNormal.setColor(colorNormalSolid);

        if(roundButtonRadius<0){
            drawableNormal.setCornerRadius(this.radius);
        }else{
            this.radius =roundButtonRadius;
            drawableNormal.setCornerRadius(this.radius);
        }
        if(colorNormalStroke!=0){
            drawableNormal.setStroke(strokeWidth,colorNormalStroke);
        }

        selector.addState(new int[]{}, drawableNormal);
        setBackgroundDrawable(selector);

    }

    /**
     * Same as the six-argument overload, but one stroke color is shared by both states and is
     * skipped when it resolves to 0.
     */
    public void setBackGround(int normalSolid, int pressedSolid, int stroke, int roundButtonRadius, boolean isEnableSelected) {

        int colorNormalSolid = getResources().getColor(normalSolid);
        int colorPressedSolid = getResources().getColor(pressedSolid);
        int  colorStroke = getResources().getColor(stroke);

        selector = new StateListDrawable();
        GradientDrawable drawableNormal = new GradientDrawable();
        drawableNormal.setColor(colorNormalSolid);
        GradientDrawable drawablePressed= new GradientDrawable();
        drawablePressed.setColor(colorPressedSolid);

        if(roundButtonRadius<0){
            drawableNormal.setCornerRadius(this.radius);
            drawablePressed.setCornerRadius(this.radius);
        }else{
            this.radius =roundButtonRadius;
            drawableNormal.setCornerRadius(this.radius);
            drawablePressed.setCornerRadius(this.radius);
        }
        if(colorStroke!=0){
            drawableNormal.setStroke(strokeWidth,colorStroke);
            drawablePressed.setStroke(strokeWidth,colorStroke);
        }

        if(isEnableSelected){
            selector.addState(new int[]{android.R.attr.state_selected}, drawablePressed);
        }
        selector.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);
        selector.addState(new int[]{}, drawableNormal);
        setBackgroundDrawable(selector);

    }

    /**
     * Variant without strokes: only fills and the corner radius are set.
     */
    public void setBackGround(int normalSolid, int pressedSolid, int roundButtonRadius, boolean isEnableSelected) {

        int colorNormalSolid = getResources().getColor(normalSolid);
        int colorPressedSolid = getResources().getColor(pressedSolid);

        selector = new StateListDrawable();
        GradientDrawable drawableNormal = new GradientDrawable();
        drawableNormal.setColor(colorNormalSolid);
        GradientDrawable drawablePressed= new GradientDrawable();
        drawablePressed.setColor(colorPressedSolid);

        if(roundButtonRadius<0){
            drawableNormal.setCornerRadius(this.radius);
            drawablePressed.setCornerRadius(this.radius);
        }else{
            this.radius =roundButtonRadius;
            drawableNormal.setCornerRadius(this.radius);
            drawablePressed.setCornerRadius(this.radius);
        }

        if(isEnableSelected){
            selector.addState(new int[]{android.R.attr.state_selected}, drawablePressed);
        }
        selector.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);
        selector.addState(new int[]{}, drawableNormal);
        setBackgroundDrawable(selector);

    }

    /**
     * Both arguments are color resource ids; selected and pressed share the selected color, and
     * every other state uses the normal color.
     */
    public void setTextColor(int normalTextColor, int selectedTextColor) {

        int colorNormalTextColor = getResources().getColor(normalTextColor);
        int colorSelectedTextColor = getResources().getColor(selectedTextColor);

        int[][] states = new int[3][1];
        // Setting the color states
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{android.R.attr.state_pressed};
        states[2] = new int[]{};
        int[] colors = new int[]{colorSelectedTextColor,colorSelectedTextColor,colorNormalTextColor};
        //create new color state list and set to your widget
        ColorStateList myList = new ColorStateList(states, colors);
        setTextColor(myList);
    }

    /**
     * Takes a color resource id; it affects only later setEnabled(false) calls and does not
     * repaint a button that is already disabled.
     */
    public void setNonClickableColor(int nonClickableColor) {
        mNonClickableColor = nonClickableColor;
    }

    /**
     * Swaps the background before calling super; a disabled background drops stroke and per-corner
     * radii, because only the uniform radius is checked. TextView's constructor calls this for
     * android:enabled before the color id field is set; that disabled look is left to
     * setAttributeSet.
     */
    @Override
    public void setEnabled(boolean enable) {
        if (enable) {
            setBackgroundDrawable(selector);
        } else if (mNonClickableColor != 0) {
            if (radius != 0) {
                GradientDrawable disableDrawable = new GradientDrawable();
                disableDrawable.setColor(getResources().getColor(mNonClickableColor));
                disableDrawable.setCornerRadius(radius);
                setBackgroundDrawable(disableDrawable);
            } else {
                setBackgroundColor(getResources().getColor(mNonClickableColor));
            }
        }
        super.setEnabled(enable);
    }

}
