/*
 * Shows a full-screen dialog where the user types sticker text, picks a color from a horizontal
 * palette and sets opacity with a seek bar, with a live sample preview. When opened with a
 * TextSticker, each text, color and alpha change is also pushed straight to that sticker, and
 * onResume loads the sticker's current state into the controls. Otherwise the initial text and
 * color come from the argument bundle. Pressing done rejects empty text, then reports text, color
 * and seek bar progress to the registered TextEditor.
 */
package com.miremex.pmlzgj.videoedit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.MyUiUtils;
import com.miremex.pmlzgj.videoedit.adapter.PaintColorAdapter;
import com.miremex.pmlzgj.videoedit.widget.TextSticker;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：主要是选择编辑贴纸时弹出的编辑框
 */

public class EditFragment extends DialogFragment {


    /**
     * Bundle keys read back in onCreateView.
     */
    public static final String EXTRA_INPUT_TEXT = "extra_input_text";
    public static final String EXTRA_COLOR_CODE = "extra_color_code";
    public static final String TAG = EditFragment.class.getSimpleName();

    /**
     * Static, so the palette index chosen in one dialog is preselected in the next one; it must
     * stay within the color array's bounds because it indexes mColors directly.
     */
    public static int clickPositon;
    /**
     * Optional; when unset, done still updates the bound sticker and closes.
     */
    private TextEditor mTextEditor;
    private PaintColorAdapter mColorAdapter;
    private List<Integer> mColors = new ArrayList<>();
    private RecyclerView recyclerView;
    private int mColorCode;
    private TextView tvSample;
    private EditText et;
    private SeekBar seekBar;
    private InputMethodManager inputMethodManager;
    //用来编辑已有贴纸的文字
    private TextSticker textSticker = null;

    /**
     * Sets no TextSticker, so edits reach the caller only through the TextEditor callback.
     */
    public static EditFragment show(BaseActivity fragmentActivity, String inputText, int colorCode) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INPUT_TEXT, inputText);
        args.putInt(EXTRA_COLOR_CODE, colorCode);
        EditFragment fragment = new EditFragment();
        fragment.setArguments(args);
        fragment.show(fragmentActivity.getSupportFragmentManager(), TAG);
        return fragment;
    }
    /**
     * Sets no arguments, so the text comes from bindingSticker in onResume rather than from the
     * bundle.
     */
    public static EditFragment show(FragmentManager fragmentManager, TextSticker textSticker) {
        EditFragment fragment = new EditFragment();
        fragment.textSticker = textSticker;
        fragment.show(fragmentManager, "edit");
        return fragment;
    }
    public static EditFragment show(BaseActivity fragmentActivity) {
        // The colorCode argument is stored in the bundle, but onCreateView takes its starting
        // color from the palette index, not from this value.
        return show(fragmentActivity, "", MyUiUtils.getColor(R.color.text_main_111111));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.easy_fragment_edit, container);
        tvSample = rootView.findViewById(R.id.tv_sample);
        et = rootView.findViewById(R.id.et_inputContent);
        seekBar = rootView.findViewById(R.id.m_seek_bar);
        recyclerView = rootView.findViewById(R.id.color_recycler);
        // mapping color array to list
        int[] lColors = getActivity().getResources().getIntArray(R.array.color_array);
        for (int mColor : lColors) {
            mColors.add(mColor);
        }
        mColorAdapter = new PaintColorAdapter(mColors);

        //设置LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mColorAdapter);
        mColorAdapter.setCurrentPosition(clickPositon);
        // For a sticker dialog this color is later replaced by the sticker's own color in
        // bindingSticker, while the palette highlight stays on clickPositon.
        mColorCode = mColors.get(clickPositon);
        tvSample.setTextColor(mColorCode);
        mColorAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickPositon = position;
            mColorAdapter.setCurrentPosition(position);
            mColorCode = mColors.get(position);
            setTextColor(mColorCode);
        });
        // Skipped for empty text, so the field stays blank rather than showing an empty selection.
        if (getArguments() != null) {
            String ss = getArguments().getString(EXTRA_INPUT_TEXT);
            if (!CommonUtils.isEmptyString(ss)) {
                tvSample.setText(ss);
                et.setText(ss);
                et.setSelection(ss.length());
            }
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags apply alpha; bindingSticker's setProgress is not from the user,
                // so it sets the sample alpha itself.
                if (fromUser) {
                    EditFragment.this.setTextAlpha(progress);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The sample mirrors the field, and done reads its text from the sample, so this
                // keeps both in step.
                tvSample.setText(s.toString());
                tvSample.setTextColor(mColorCode);
                if (textSticker != null) {
                    // Makes the sticker follow every keystroke, including the empty string left by
                    // the clear button.
                    textSticker.resetText(s.toString());
                }
            }
        });
        rootView.findViewById(R.id.tv_done).setOnClickListener(v -> {
            // Checks the sample instead of the field; both hold the same text through the watcher.
            if (CommonUtils.isEmptyString(tvSample.getText().toString())) {
                ToastUtils.showShortToast("输入内容不能为空");
            } else {
                if (mTextEditor != null)
                    mTextEditor.onDone(tvSample.getText().toString(), mColorCode, seekBar.getProgress());
                //用于直接修改已有贴纸
                if (textSticker != null) {
                    // Applies color and text again on done, even though the listeners have already
                    // pushed both while editing.
                    textSticker.setTextColor(mColorCode);
                    textSticker.resetText(tvSample.getText().toString());
                }
                // Hides the keyboard before dismiss so it does not stay open over the host screen.
                CommonUtils.hideInputSoftKey(requireContext(), et);
                 dismiss();
            }
        });
        // Clearing fires afterTextChanged, which empties the sample and the sticker text.
        rootView.findViewById(R.id.iv_clear).setOnClickListener(v -> et.setText(null));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            // The fullscreen flag is set before super.onActivityCreated, which attaches the
            // inflated view to the dialog.
            WindowManager.LayoutParams params = window.getAttributes();
            // The no-title feature is requested in onCreateView: this fragment version installs the
            // dialog content before onActivityCreated, and requestFeature after that point throws.
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(params);
        }
        super.onActivityCreated(savedInstanceState);
        //去掉系统默认
        if (window != null) {
            // Replaces the default dialog frame so the layout's own background shows through.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置内容布局宽高，这里使用全部即可
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // Adjust-resize shrinks the dialog when the keyboard opens, so the done button and
            // palette stay visible.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }


    /**
     * Callback for done; progress is the raw seek bar value, treated elsewhere as an alpha of 0 to
     * 255.
     */
    public interface TextEditor {
        void onDone(String inputText, int colorCode, int progress);
    }

    public void setOnTextEditorListener(TextEditor textEditor) {
        mTextEditor = textEditor;
    }

    /**
     * Leaves mColorCode to the caller; the palette click listener sets it before calling this.
     */
    private void setTextColor(final int colorCode) {
        tvSample.setTextColor(colorCode);
        if (textSticker != null) {
            textSticker.setTextColor(colorCode);
        }
    }

    /**
     * 设置文字透明度
     *
     * @param progress 透明度 (0-255)
     */
    private void setTextAlpha(int progress) {
        // Maps 0 to 255 onto the view's 0 to 1 alpha, so for example 128 gives about 0.50.
        tvSample.setAlpha(progress / 255F);
        if (textSticker != null) {
            textSticker.setTextAlpha(progress);
        }
    }

    /**
     * 初始化之前的状态
     */
    public void bindingSticker() {
        // Does nothing for dialogs opened with text and color, which have no sticker.
        if (textSticker != null) {
            String text = textSticker.getText();
            tvSample.setText(text);
            et.setText(text);
            // Setting the text fires the watcher, which hands the sticker its own text back
            // unchanged.
            et.setSelection(text.length());
            int textAlpha = textSticker.getTextAlpha();
            // Puts the seek bar on the sticker's stored alpha so done reports that value if it is
            // left alone.
            seekBar.setProgress(textAlpha);
            mColorCode = textSticker.getTextColor();
            tvSample.setTextColor(mColorCode);
            // Set directly because the programmatic setProgress above does not pass the fromUser
            // check.
            tvSample.setAlpha(textAlpha / 255F);
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // Asks for the keyboard so the user can type at once.
                inputMethodManager.showSoftInput(et, 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning to the dialog reloads the fields from the sticker,
        // which the listeners keep up to date.
        bindingSticker();
    }
}
