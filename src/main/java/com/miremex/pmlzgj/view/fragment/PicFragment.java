/*
 * Shows the screenshot image files in a two-column staggered grid, with the list loaded by
 * VideoFileMgr.listFileSortByModifyTime from the screenshot directory. onCreateView inflates the
 * layout, then initView pushes the top bar below the status bar, then initPicAdapter loads
 * picFiles and binds the adapter to it. The picFiles list is shared state: onHiddenChanged reloads
 * it, clickItem turns it into ImageBeans for ImagesVIewActivity, and both deleteItem and the
 * delete button's child-click handler remove a file and its row after a confirmation dialog.
 */
package com.miremex.pmlzgj.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gyf.immersionbar.ImmersionBar;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.base.BaseFragment;
import com.miremex.pmlzgj.databinding.FragmentPicBinding;
import com.miremex.pmlzgj.screenshot.ScreenshotUtil;
import com.miremex.pmlzgj.video.VideoFileMgr;
import com.miremex.pmlzgj.view.activity.ImagesVIewActivity;
import com.miremex.pmlzgj.view.adapter.AllPicListAdapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部图片列表
 **/
public class PicFragment extends BaseFragment<FragmentPicBinding> {

    /**
     * The adapter is handed this exact list instance, so every change to the rows must go through
     * this list.
     */
    public List<File> picFiles;
    private String mParam1;
    private RecyclerView mPicRecyclerView;
    private AllPicListAdapter mAllPicListAdapter;

    private static final String ARG_PARAM1 = "param1";

    /**
     * An empty Bundle is attached, so getArguments in onCreate is non-null but holds no ARG_PARAM1
     * value.
     */
    public static PicFragment newInstance() {
        PicFragment fragment = new PicFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pic, container, false);

        // initView must run before initPicAdapter, which calls setLayoutManager and setAdapter on
        // mPicRecyclerView.
        initView(view);
        initPicAdapter();

        return view;
    }

    @Override
    protected FragmentPicBinding initBinding() {
        return FragmentPicBinding.inflate(LayoutInflater.from(getContext()));
    }

    private void initView(View view) {
        mPicRecyclerView = view.findViewById(R.id.screenshotRV);
        // The top bar fills its parent, with a top margin equal to the status bar height so its
        // content starts below the status bar.
        FrameLayout.LayoutParams laParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        laParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        view.findViewById(R.id.top_bar_lin).setLayoutParams(laParams);
    }

    private List<File> getPicListData() {
        // Each call builds a fresh list from the directory, which is why onHiddenChanged copies
        // its contents into picFiles instead of keeping it.
        return VideoFileMgr.listFileSortByModifyTime(ScreenshotUtil.getScreenshotDir(requireActivity()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
            // The list is reloaded only when the fragment becomes visible again, picking up
            // screenshots added or removed while it was hidden.
            if (!hidden) {
                // picFiles is cleared and refilled in place rather than reassigned, because the
                // adapter was built around this same list object; a new list would leave the
                // adapter showing stale rows.
                picFiles.clear();
                picFiles.addAll(getPicListData());
                mAllPicListAdapter.notifyDataSetChanged();
            }
    }

    @Override
    public void initView() {

    }

    /**
     * One ImageBean is built per file in the same order as picFiles, so position selects the same
     * image in the viewer, e.g. position 2 opens the third file.
     */
    public void clickItem(int position) {

        List<ImageBean> allPicBeans = new ArrayList<>();
        for (int i = 0; i < picFiles.size(); i++) {
            ImageBean bean = new ImageBean();
            bean.setPath(picFiles.get(i).getAbsolutePath());
            allPicBeans.add(bean);
        }
        Intent intent = new Intent(requireActivity(), ImagesVIewActivity.class);
        intent.putExtra(ImagesVIewActivity.IMG_POS, position);
        intent.putExtra(ImagesVIewActivity.DATA_IS_BEAN, true);
        // The cast to Serializable works because the list is an ArrayList.
        intent.putExtra(ImagesVIewActivity.IMG_DATAS, (Serializable) allPicBeans);
        startActivity(intent);
    }

    /**
     * Nothing is deleted until the positive button is pressed; the negative button has a null
     * listener, so it just dismisses the dialog.
     */
    public void deleteItem(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("操作提示").setMessage("您正在删除图片文件，确认删除？")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    VideoFileMgr.getFileManager()
                            .deleteFile(
                                    requireActivity(), picFiles.get(position).getAbsolutePath());
                    // Removing from picFiles and then calling notifyItemRemoved keeps the adapter's
                    // item count equal to the list size; calling notify first would animate
                    // against the old size.
                    picFiles.remove(position);
                    mAllPicListAdapter.notifyItemRemoved(position);
                }).setNegativeButton("取消", null).show();
    }

    private void initPicAdapter() {
        // picFiles is assigned here and nowhere else; onHiddenChanged, clickItem and deleteItem all
        // assume this ran first, otherwise they hit a null list.
        picFiles = getPicListData();
        // Two vertical columns; items of different heights fill whichever column is shorter.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);
        mPicRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mAllPicListAdapter = new AllPicListAdapter(requireActivity(),
                R.layout.screenshots_list_item, picFiles,this);
        mAllPicListAdapter.setAdapterAnimation(new ScaleInAnimation());
        // With first-only off, the scale-in animation plays each time a row comes into view, not
        // only on its first showing.
        mAllPicListAdapter.setAnimationFirstOnly(false);
        // The empty view is shown when picFiles has no items; passing the RecyclerView as parent
        // with attach false gives it matching layout params.
        mAllPicListAdapter.setEmptyView(LayoutInflater.from(requireContext())
                .inflate(R.layout.no_pic_layout, mPicRecyclerView, false));
        mPicRecyclerView.setAdapter(mAllPicListAdapter);
        // Row taps do nothing here; the fragment itself is passed as the adapter's last
        // constructor argument.
        mAllPicListAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // Only a click on the delete_btn child view is handled; the confirmation and removal steps
        // are the same as in deleteItem.
        mAllPicListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.delete_btn) {
                //1.删除文件
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setTitle("操作提示").setMessage("您正在删除图片文件，确认删除？")
                        .setPositiveButton("确定", (dialogInterface, i) -> {
                            // The position is the one captured when the button was clicked, so it
                            // indexes the file shown in that row at that moment.
                            VideoFileMgr.getFileManager()
                                    .deleteFile(
                                            requireActivity(), picFiles.get(position).getAbsolutePath());
                            picFiles.remove(position);
                            mAllPicListAdapter.notifyItemRemoved(position);
                        }).setNegativeButton("取消", null).show();
            }
        });
    }
}
