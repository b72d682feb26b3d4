/*
 * Wraps one inflated text view in a linear layout to make a subtitle text box whose text, color,
 * alpha and horizontal or vertical flow can be set and read back. Every constructor calls
 * initView, so contentTv is set before any other method runs, and each of those methods checks it
 * for null first.
 */
package com.miremex.pmlzgj.videoedit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.utils.MyUiUtils;

public class SubtitleTxtView extends LinearLayout {

    private TextView contentTv;
    private int colorId;

    public SubtitleTxtView(Context context) {
        super(context);
        initView();
    }

    public SubtitleTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SubtitleTxtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOrientation(boolean isHorizontal) {
        if (contentTv == null) {
            return;
        }
        // One em of width stacks the text one character per row for vertical subtitles, while 30
        // ems lets it run as one wide line.
        contentTv.setEms(isHorizontal ? 30 : 1);
    }

    public String getContent() {
        if (contentTv == null) {
            return "";
        }
        // Trimmed, so a caption of only spaces reads back as an empty string.
        return contentTv.getText().toString().trim();
    }

    //读取本地资源的布局文件，也可以代码中创建。
    private void initView() {
        // Inflated with no parent, so the XML root's layout attributes are ignored and addView
        // attaches it with default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pic_edit_text, null);
        contentTv = view.findViewById(R.id.tv_picEditText);
        contentTv.setText("点击编辑拉拉啊啦啦啦啦啦啦啦");
        colorId = R.color.text_main_111111;
        //这里把它设置成黑色。
        contentTv.setTextColor(MyUiUtils.getColor(R.color.text_main_111111));
        addView(view);
    }

    public void setTextInfo(String content, int colorId, float alpha) {
        if (contentTv == null) {
            return;
        }
        contentTv.setText(content);
        contentTv.setTextColor(colorId);
        contentTv.setAlpha(alpha);
        invalidate();
    }

    public int getTextColor() {
        if (contentTv == null) {
            return R.color.text_main_111111;
        }
        // Gives the color value currently drawn, read from the text view itself.
        return contentTv.getCurrentTextColor();
    }
}
