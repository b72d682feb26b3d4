package com.jalvazo.customerview.customerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.jalvazo.customerview.R;

/**
 * EditText with the same attribute-driven StateListDrawable background as CarouseButton and the
 * same customButton styleable.
 */
public class CarouseEditText extends AppCompatEditText {

    private StateListDrawable selector;
    private int radius;
    private int strokeWidth=2;

    /**
     * No selector is built here, so setEnabled(true) sets a null background until a setBackGround
     * overload runs.
     */
    public CarouseEditText(Context context) {
        super(context);
    }

    public CarouseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributeSet(context,attrs);
    }

    public CarouseEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAttributeSet(context,attrs);
    }

    private void setAttributeSet(Context context,AttributeSet attributeSet){
        // Skipped in the layout editor, so the preview shows the default EditText background.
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
        // Stroke width defaults to 2 pixels and is reused by the setBackGround overloads.
        strokeWidth= a.getDimensionPixelSize(R.styleable.customButton_strokWidth,2);
        int normalStrokeColor= a.getColor(R.styleable.customButton_normalStroke,0);
        int pressedStrokeColor= a.getColor(R.styleable.customButton_pressedStroke,0);

        // All values are copied out first, because the TypedArray must not be read once recycled.
        a.recycle();

        selector = new StateListDrawable();

        // Images are used only if both image attributes are set; otherwise shapes are built from
        // the color attributes.
        if(normalDrawable==null||pressedDrawable==null){
            GradientDrawable drawableNormal = new GradientDrawable();
            drawableNormal.setColor(normalSolid);
            // The uniform radius overrides the per-corner radii; those apply only when it is 0.
            if(radius!=0){
                drawableNormal.setCornerRadius(radius);
            }else if(topLeft!=0||bottomLeft!=0||topRight!=0||bottomRight!=0){
                // Radii are x,y pairs clockwise from top left; topLeft=6 and topRight=2 start as
                // {6,6,2,2,...}.
                float[] radius = new float[]{topLeft,topLeft,topRight,topRight,bottomRight,bottomRight,bottomLeft,bottomLeft};
                drawableNormal.setCornerRadii(radius);
            }
            if(normalStrokeColor!=0){
                drawableNormal.setStroke(strokeWidth,normalStrokeColor);
            }else{
                drawableNormal.setStroke(strokeWidth,stroke);
            }
            // No pressed shape when both pressed colors are 0, so all states show the normal
            // shape.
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
                // With isSelected the alternate shape tracks the selected state, which the caller
                // sets with setSelected, instead of touch.
                if(isSelected){
                    selector.addState(new int[]{android.R.attr.state_selected}, drawablePressed);
                }else {
                    selector.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);
                }
            }
            // The catch-all empty state must come last, because the first matching entry wins.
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
        // Skipped unless both text colors are nonzero, so a transparent text color cannot be
        // set from XML.
        if(normalTextColor!=0&&selectedTextColor!=0){
            int[][] states = new int[3][1];
            // Setting the color states
            states[0] = new int[]{android.R.attr.state_selected};
            states[1] = new int[]{android.R.attr.state_pressed};
            states[2] = new int[]{};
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

        int colorNormalSolid = getResources().getColor(normalSolid);
        int colorPressedSolid = getResources().getColor(pressedSolid);
        int  colorNormalStroke = getResources().getColor(normalStroke);
        int colorPressedStroke = getResources().getColor(pressedStroke);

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
        // Both strokes are drawn only when both stroke colors are nonzero.
        if(colorNormalStroke!=0 && colorPressedStroke!=0){
            drawableNormal.setStroke(strokeWidth,colorNormalStroke);
            drawablePressed.setStroke(strokeWidth,colorPressedStroke);
        }

        // With isEnableSelected the pressed shape also appears while the view is selected.
        if(isEnableSelected){
            selector.addState(new int[]{android.R.attr.state_selected}, drawablePressed);
        }
        selector.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);
        selector.addState(new int[]{}, drawableNormal);
        setBackgroundDrawable(selector);

    }

    /**
     * Single-state background: no pressed look, and the stroke is omitted when its color resolves
     * to 0.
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
     * One stroke color for both states, skipped when it resolves to 0; a negative radius keeps the
     * stored radius.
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
     * Fill-only variant with no stroke.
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
     * Both arguments are color resource ids; the selected and pressed states share the selected
     * color.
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

    @Override
    public void setEnabled(boolean enable) {
        if(enable){
            setBackgroundDrawable(selector);
        }else{
            if(radius!=0){
                GradientDrawable disableDrawable= new GradientDrawable();
                disableDrawable.setColor(getResources().getColor(R.color.gray_4));
                disableDrawable.setCornerRadius(radius);
                setBackgroundDrawable(disableDrawable);
            }else{
                setBackgroundColor(getResources().getColor(R.color.gray_4));
            }
        }
        super.setEnabled(enable);
    }

    /**
     * Same as setEnabled, but color is a color resource id used only for the disabled background
     * and is not remembered for later calls.
     */
    public void setEnabled(boolean enable, int color) {
        if(enable){
            setBackgroundDrawable(selector);
        }else{
            if(radius!=0){
                GradientDrawable disableDrawable= new GradientDrawable();
                disableDrawable.setColor(getResources().getColor(color));
                disableDrawable.setCornerRadius(radius);
                setBackgroundDrawable(disableDrawable);
            }else{
                setBackgroundColor(getResources().getColor(color));
            }
        }
        super.setEnabled(enable);
    }

}
