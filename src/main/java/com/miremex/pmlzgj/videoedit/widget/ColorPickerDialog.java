/*
 * Shows a dialog with a five-column grid of colors read from a resource array and reports the
 * chosen color and its index to a ClickListener. setPosition must be called before the dialog is
 * first created, because onCreate reads clickPos to highlight the starting item. Taps on the grid
 * update clickPos and mCurrentColor, and the confirm view passes both on.
 */
package com.miremex.pmlzgj.videoedit.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.databinding.DialogChangeColorBinding;
import com.miremex.pmlzgj.videoedit.adapter.ColorAdapter;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerDialog extends Dialog {
    private ClickListener mClickListener;
    private Context mContext;
    private ColorAdapter mAdapter;
    private DialogChangeColorBinding mViewBinding;
    private int mCurrentColor;
    private List<Integer> mColors = new ArrayList<>();
    /**
     * Index into mColors of the highlighted color, shared by setPosition, item taps and the
     * confirm callback; it must stay below mColors.size() or mColors.get throws.
     */
    int clickPos=0;
    public void setPosition(int pos){
        this.clickPos=pos;
    }

    public ColorPickerDialog(Context context, ClickListener clickListener) {
        super(context);
        this.mContext = context;
        this.mClickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DialogChangeColorBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mViewBinding.getRoot());

        int[] colors = mContext.getResources().getIntArray(R.array.color_array);
        // Copies every entry but the last: a 6-color array gives mColors 5 entries, while an empty
        // or one-entry array leaves mColors empty, so the lookup of mCurrentColor below throws.
        for (int i = 0; i < (colors.length - 1); i++) {
            mColors.add(colors[i]);
        }
        mAdapter = new ColorAdapter(mColors);
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        mViewBinding.rvListContainer.setLayoutManager(manager);
        mViewBinding.rvListContainer.setAdapter(mAdapter);
        mAdapter.setCurrentPosition(clickPos);
        mCurrentColor = mColors.get(clickPos);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickPos=position;
            mAdapter.setCurrentPosition(position);
            mCurrentColor = mColors.get(position);
        });
        mViewBinding.tvSure.setOnClickListener(v -> {
            // With no listener, confirming neither reports the choice nor dismisses the dialog.
            if (mClickListener != null) {
                mClickListener.onClickListener(mCurrentColor,clickPos);
                dismiss();
            }
        });

    }

    public interface ClickListener {

        void onClickListener(int color,int pos);

    }
}
