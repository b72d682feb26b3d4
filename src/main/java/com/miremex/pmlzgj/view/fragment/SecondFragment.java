/*
 * Drives a three-tab media page of recorded videos, draft videos awaiting edit, and screenshots,
 * each held in its own list and adapter. Lists are rebuilt on an RxJava io thread, where each
 * video path becomes an entry with duration, thumbnail, modification time and size. The finished
 * list is then swapped into the backing list on the main thread before the adapter is notified.
 * Clicks on the first and third tabs set showListType, and the batch delete, select-all and
 * cancel-edit handlers read it to choose their list. Item buttons open rename, delete, share,
 * export, edit and preview flows, with share, export and import limited to VIP users. Storage
 * permission state toggles a request button, and EventBus messages trigger reloads or a switch to
 * the drafts tab.
 */
package com.miremex.pmlzgj.view.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.FileUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.rxjava.rxlife.RxLife;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.base.BaseFragment;
import com.miremex.pmlzgj.databinding.DialogExit2Binding;
import com.miremex.pmlzgj.databinding.DialogExitBinding;
import com.miremex.pmlzgj.databinding.DialogInputVideoBinding;
import com.miremex.pmlzgj.databinding.DialogRename2Binding;
import com.miremex.pmlzgj.databinding.FragmentMainSecondBinding;
import com.miremex.pmlzgj.databinding.LayoutEmptyContainerBinding;
import com.miremex.pmlzgj.magicindicator.ScaleTransitionPagerTitleView;
import com.miremex.pmlzgj.record.bean.MyFileInfo;
import com.miremex.pmlzgj.record.constant.RecordConstants;
import com.miremex.pmlzgj.screenshot.ScreenshotUtil;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.MyTimeUtils;
import com.miremex.pmlzgj.utils.MyUiUtils;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.video.VideoFileMgr;
import com.miremex.pmlzgj.video.VideoListSortComparator;
import com.miremex.pmlzgj.videoedit.InputVideoUtils;
import com.miremex.pmlzgj.videoedit.ShareManager;
import com.miremex.pmlzgj.videoedit.VideoEditConstants;
import com.miremex.pmlzgj.videoedit.activity.VideoCutEditActivity;
import com.miremex.pmlzgj.videoedit.activity.VideoPreviewActivity;
import com.miremex.pmlzgj.videoedit.adapter.InputVideoRvAdapter;
import com.miremex.pmlzgj.videoedit.bean.MyVideo;
import com.miremex.pmlzgj.videoedit.widget.SpaceItemDecoration3;
import com.miremex.pmlzgj.view.activity.ImagesViewsActivity;
import com.miremex.pmlzgj.view.activity.MainActivity;
import com.miremex.pmlzgj.view.adapter.ScreenShotItemAdapter;
import com.miremex.pmlzgj.view.adapter.VideoItemAdapter;
import com.miremex.pmlzgj.view.custom.CustomLayoutDialog;
import com.miremex.pmlzgj.vip.VipUtils;
import com.miremex.pmlzgj.vip.activity.VipInfoActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseFragment typed on the generated view binding; mViewBinding, showToast, openActivity
 * and showCenterProgressDialog are not declared here, so they come from that base.
 */
public class SecondFragment extends BaseFragment<FragmentMainSecondBinding> {
    /**
     * Moves the tab indicator: the title click listener calls handlePageSelected with the clicked
     * index, and attachMagicIndicator in initMagicIndicator links it to miIndicator.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Tab titles in display order: index 0 is local videos, 1 drafts, 2 screenshots. getCount
     * returns this array's length, so the number of tabs follows it.
     */
    private final static String[] tables = new String[]{" 本地视频  ", "   草稿箱   ", "   截图    "};
    /**
     * Captured in getTitleView as titles are built; eventMessageHandler clicks secondTitleView to
     * jump to the drafts tab, so it is null until the navigator has created its titles.
     */
    public SimplePagerTitleView firstTitleView;
    public SimplePagerTitleView secondTitleView;
    private VideoItemAdapter mVideoItemAdapter;
    private VideoItemAdapter mRemoteItemAdapter;
    private VideoItemAdapter mEditItemAdapter;
    private ScreenShotItemAdapter mScreenShotItemAdapter;
    /**
     * Recorded videos shown by mVideoItemAdapter, kept in VideoListSortComparator order; item
     * positions from that adapter's click listener index into this list.
     */
    private List<MyFileInfo> mFileInfos = new ArrayList<>();
    /**
     * Draft videos from the edit directory, shown by mEditItemAdapter and refilled by
     * getEditVideoData.
     */
    private List<MyFileInfo> mEditFileInfos = new ArrayList<>();
    /**
     * Screenshot entries built by getInfoBean and shown by mScreenShotItemAdapter; unlike video
     * entries they carry no thumbnail or duration.
     */
    private List<MyFileInfo> screenShootData = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;
    /**
     * Cleared the first time the screenshot tab is clicked, so only that first click loads the
     * screenshots; later reloads come from pull-to-refresh or message 111.
     */
    private boolean isFirstLoadPic = true;
    /**
     * Every item and tab click listener returns early while this is true; cancelEditMode sets it
     * back to false.
     */
    private boolean isEditMode = false;
    /**
     * The drafts tab does not change this value, so while drafts are shown it keeps whatever the
     * previously shown tab set.
     */
    private int showListType = 1;//当前展示的列表的类型，1-本地，2-截图

    /**
     * The import dialog is built once in initInputDialog and reused; inputVideoHandle refills
     * inputData before each show.
     */
    private CustomLayoutDialog mInputVideoDialog;
    private InputVideoRvAdapter mInputVideoRvAdapter;
    DialogInputVideoBinding dialogviewBinding;
    private List<MyVideo> inputData = new ArrayList<>();

    /**
     * Replaced for every file in convertString2FileBean and set to null when each conversion ends.
     */
    private MediaMetadataRetriever mMetadataRetriever;//初始化多媒体提取工具

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisibleToUser = !hidden;
        if (!hidden) {

            // Without write permission, the request button and hint stay visible and the video
            // list is not reloaded.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mViewBinding.requestPer.setVisibility(View.VISIBLE);
                mViewBinding.requestPerHint.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.requestPer.setVisibility(View.GONE);
                mViewBinding.requestPerHint.setVisibility(View.GONE);
                // Reload the video list when the page becomes visible again
                if (!mViewBinding.srlRefreshList.isRefreshing())//正在下拉刷新中，则不执行
                    getVideoData();
            }
        }
    }

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static SecondFragment newInstance() {
        SecondFragment fragment = new SecondFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public FragmentMainSecondBinding initBinding() {
        return FragmentMainSecondBinding.inflate(LayoutInflater.from(getContext()));
    }


    @Override
    public void initView() {
        MyLogUtils.i("initView()");
        // Returns early when there is no host activity, since the dialogs and inflaters below
        // depend on requireContext.
        if (getActivity() == null) {
            return;
        }
        mViewBinding.srlRefreshList.setColorSchemeResources(R.color.main_theme_color_8347fc);//Set the pull-down refresh indicator color
        initInputDialog();//初始化导入视频界面
        setVipInfo();//设置vip相关信息
        initAdapter();//Initialize Adapter
        initMagicIndicator();//Initialize the MagicIndicator


        // The size is given in sp, so the title scales with the user's font setting.
        mViewBinding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
        // Publishes the same SwipeRefreshLayout through a public field.
        refreshLayout = mViewBinding.srlRefreshList;

        // Request the storage permissions only on the first launch
        if (!SpUtils.getInstance().getBoolean("FIRST_PERMISSION")) {
            // Send a request for permission to write to a file
            XXPermissions.with(this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is true only when both storage permissions were granted; a
                            // partial grant leaves the button visible and loads nothing.
                            if (all) {//Permission was granted successfully
                                mViewBinding.requestPer.setVisibility(View.GONE);
                                mViewBinding.requestPerHint.setVisibility(View.GONE);
                                ///Get the list of video files
                                getVideoData();
                            }


                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                        }
                    });
            // The flag is written as soon as the request is launched, not in a callback, so
            // initView never asks again even after a denial; after that only the requestPer button
            // asks.
            SpUtils.getInstance().putBoolean("FIRST_PERMISSION", true);
        }
    }

    /**
     * Builds the full-screen import dialog. Tapping a row toggles its selection, and the import
     * button copies the selected device videos into the recording directory and adds them to the
     * local list.
     */
    private void initInputDialog() {
        mInputVideoDialog = new CustomLayoutDialog(requireContext());
        dialogviewBinding = DialogInputVideoBinding.inflate(LayoutInflater.from(requireContext()));
        mInputVideoDialog.setContentView(dialogviewBinding.getRoot());
        // MATCH_PARENT on both axes makes the dialog cover the whole screen instead of taking the
        // default dialog size.
        mInputVideoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mInputVideoRvAdapter = new InputVideoRvAdapter(inputData);
        dialogviewBinding.rvVideoList.setAdapter(mInputVideoRvAdapter);
        mInputVideoRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Flips the row's flag and notifies only that position, passing the "select" payload.
            inputData.get(position).setSelect(!inputData.get(position).isSelect());
            mInputVideoRvAdapter.notifyItemChanged(position, "select");
        });

        // Cancel only dismisses the dialog; selection flags stay in inputData until the next
        // inputVideoHandle clears it.
        dialogviewBinding.tvCancelBtn.setOnClickListener(v -> mInputVideoDialog.dismiss());
        dialogviewBinding.tvInputBtn.setOnClickListener(v -> {
            // The selected items are gathered first, so the copy stream works on a fixed list
            // rather than on inputData.
            List<MyVideo> selectedData = new ArrayList<>();
            for (int i = 0; i < inputData.size(); i++) {
                if (inputData.get(i).isSelect()) {
                    CommonUtils.listAddAvoidNull(selectedData, inputData.get(i));
                }
            }
            // With nothing selected the handler stops with a toast before any progress dialog
            // appears.
            if (selectedData.size() <= 0) {
                showToast("请选择要导入的视频");
                return;
            }

            showCenterProgressDialog(true);
            // Each selected video is handled in turn on the io thread. An exception from the copy
            // or from convertString2FileBean ends the stream and runs the error branch, and any
            // videos already added stay in mFileInfos.
            Flowable.fromIterable(selectedData)
                    .map(dataBean -> {
                        // The target is SCREEN_VIDEO_PATH plus the device file name; for example,
                        // a device file named clip.mp4 goes to SCREEN_VIDEO_PATH/clip.mp4.
                        // inputVideoHandle has already hidden names that exist in mFileInfos.
                        String targetPathString = RecordConstants.SCREEN_VIDEO_PATH + File.separator + dataBean.getName();
                        boolean result = FileUtils.copy(dataBean.getPath(), targetPathString);
                        // A false copy result skips only that video, and the stream goes on. After
                        // each addition the list is re-sorted so it stays in comparator order.
                        if (result) {
                            CommonUtils.listAddAvoidNull(mFileInfos, convertString2FileBean(targetPathString));
                            Collections.sort(mFileInfos, new VideoListSortComparator());
                        }
                        return dataBean;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(dataBean -> {
                    }, throwable -> {
                        // On failure the progress dialog closes and the import dialog stays open
                        // for another try.
                        showCenterProgressDialog(false);
                        showToast("视频导入失败");
                        MyLogUtils.e("导入视频出错", throwable);
                    }, () -> {
                        // The adapter is notified only here, once every copy has finished, and the
                        // import dialog closes at the same time.
                        showCenterProgressDialog(false);
                        mVideoItemAdapter.notifyDataSetChanged();
                        mInputVideoDialog.dismiss();
                        showToast("视频导入成功");
                    });
        });
    }

    /**
     * 设置vip相关信息
     */
    private void setVipInfo() {
        if (!VipUtils.IsVipOutOffTime()) {//开通了VIP
            // Reformats the stored expiry from the yyyy-MM-dd HH:mm:ss pattern to yyyy-MM-dd,
            // dropping the time of day; the next check compares the result with the literal 永久.
            String vipDeadTime = MyTimeUtils.formatTimeString(DataSaveUtils.getInstance().getVip().getTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            if (!"永久".equals(vipDeadTime)) {//非终身vip
                String vipTip = "到期时间为：" + vipDeadTime;
            }
        }
    }

    @Override
    public void initListener() {
        // Show the permission request button if write permission has not been granted
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mViewBinding.requestPer.setVisibility(View.VISIBLE);
            mViewBinding.requestPerHint.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.requestPer.setVisibility(View.GONE);
            mViewBinding.requestPerHint.setVisibility(View.GONE);
        }


        //The click event to request permission
        mViewBinding.requestPer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Send a request for permission to write to a file
                XXPermissions.with(getActivity())
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // On a full grant the host is cast to MainActivity before
                                // switchScond is called, so this fragment must be hosted by
                                // MainActivity or the cast throws ClassCastException.
                                if (all) {//Permission was granted successfully
                                    mViewBinding.requestPer.setVisibility(View.GONE);
                                    mViewBinding.requestPerHint.setVisibility(View.GONE);
                                    ((MainActivity) getActivity()).switchScond();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                            }
                        });
            }
        });

        // The VIP icon always opens the VIP page, whatever the current status.
        mViewBinding.ivVipIcon.setOnClickListener(v -> openActivity(VipInfoActivity.class));

        // One button serves two roles, chosen by its own visibility: when visible it imports (VIP
        // only), otherwise it cancels edit mode.
        mViewBinding.tvInputBtn.setOnClickListener(v -> {
            if (mViewBinding.tvInputBtn.getVisibility() == View.VISIBLE) {
                // With an expired VIP the user is sent to the VIP page with a toast, and the
                // import dialog is never prepared.
                if (VipUtils.IsVipOutOffTime()) {//如果vip到期
                    openActivity(VipInfoActivity.class);
                    showToast("开通VIP解锁更多特权！");
                    return;
                }
                inputVideoHandle();
            } else {
                cancelEditMode();
            }
        });

        //全选/取消全选按钮
        mViewBinding.tvSelectOrUnSelectBtn.setOnClickListener(v -> selectOrUnselectHandle());

        mViewBinding.tvDeleteBtn.setOnClickListener(v -> deleteHandle());

        //下拉刷新
        mViewBinding.srlRefreshList.setOnRefreshListener(() -> {
            // The refresh target follows the visible list. The screenshot list reloads alone;
            // otherwise both video lists reload together, and each one stops the shared spinner
            // when it finishes.
            if (mViewBinding.rvScreenShootContent.getVisibility() == View.VISIBLE) {
                getPicListData();
            } else {
                getVideoData();
                getEditVideoData();
            }
        });

        //视频列表item点击事件
        mVideoItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (isEditMode) {//编辑模式中，item不响应点击事件
                return;
            }
            switch (view.getId()) {
                case R.id.video_list_item_rename://文件重命名
                    // isVideo true with waitToEdit false makes renameFile check and update
                    // mFileInfos; position indexes that list at click time.
                    renameFile(mFileInfos.get(position).getPath(), mFileInfos.get(position).getName(), position, true, false);
                    break;
                case R.id.edit_video://视频编辑点击事件
                    Bundle bundle = new Bundle();
                    bundle.putString("path", "" + mFileInfos.get(position).getPath());
                    // The edit page receives the file path under the plain "path" key.
                    openActivity(VideoCutEditActivity.class, bundle);
                    break;
                case R.id.delete_btn://删除
                    deleteSingleFile(position, false);
                    break;
                case R.id.share_img://分享
                    // Share and export are VIP-only: with an expired VIP the user is sent to the
                    // VIP page, and the return skips the rest of the handler.
                    if (VipUtils.IsVipOutOffTime()) {//如果vip到期
                        openActivity(VipInfoActivity.class);
                        showToast("开通VIP解锁更多特权！");
                        return;
                    }
                    // Only the failure callback acts, by showing its message; success needs no
                    // change here.
                    ShareManager.getInstance(requireContext()).shareVideo2Friends(mFileInfos.get(position).getPath(), new ShareManager.ShareListener() {
                        @Override
                        public void OnShareCopySuccese(String videoPath) {

                        }

                        @Override
                        public void OnShareFail(String msg) {
                            showToast(msg);
                        }
                    });
                    break;
                case R.id.exportVideo://导出视频
                    if (VipUtils.IsVipOutOffTime()) {//如果vip到期
                        openActivity(VipInfoActivity.class);
                        showToast("开通VIP解锁更多特权！");
                        return;
                    }
                    exportVideo(mFileInfos.get(position).getPath());
                    break;
                case R.id.cover:
                    Bundle ubundle = new Bundle();
                    // Tapping the cover opens the preview page with the path under
                    // VideoEditConstants.PRE_VIEW_PATH, unlike the edit page, which reads "path".
                    ubundle.putString(VideoEditConstants.PRE_VIEW_PATH, mFileInfos.get(position).getPath());
                    openActivity(VideoPreviewActivity.class, ubundle);
                    break;
            }
        });


        //草稿箱列表的item点击事件
        mEditItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (isEditMode) {//编辑模式中，item不响应点击事件
                return;
            }
            switch (view.getId()) {
                case R.id.video_list_item_rename://文件重命名
                    // Same actions as the local list, but indexing mEditFileInfos and passing
                    // waitToEdit true, so rename and delete work on the drafts list.
                    renameFile(mEditFileInfos.get(position).getPath(), mEditFileInfos.get(position).getName(), position, true, true);
                    break;
                case R.id.edit_video://视频编辑点击事件
                    Bundle bundle = new Bundle();
                    bundle.putString("path", "" + mEditFileInfos.get(position).getPath());
                    openActivity(VideoCutEditActivity.class, bundle);
                    break;
                case R.id.delete_btn://删除
                    deleteSingleFile(position, true);
                    break;
                case R.id.share_img://分享
                    if (VipUtils.IsVipOutOffTime()) {//如果vip到期
                        openActivity(VipInfoActivity.class);
                        showToast("开通VIP解锁更多特权！");
                        return;
                    }
                    ShareManager.getInstance(requireContext()).shareVideo2Friends(mEditFileInfos.get(position).getPath(), new ShareManager.ShareListener() {
                        @Override
                        public void OnShareCopySuccese(String videoPath) {

                        }

                        @Override
                        public void OnShareFail(String msg) {
                            showToast(msg);
                        }
                    });
                    break;
                case R.id.exportVideo://导出视频
                    if (VipUtils.IsVipOutOffTime()) {//如果vip到期
                        openActivity(VipInfoActivity.class);
                        showToast("开通VIP解锁更多特权！");
                        return;
                    }
                    exportVideo(mEditFileInfos.get(position).getPath());
                    break;
                case R.id.cover:
                    Bundle ubundle = new Bundle();
                    ubundle.putString(VideoEditConstants.PRE_VIEW_PATH, mEditFileInfos.get(position).getPath());
                    openActivity(VideoPreviewActivity.class, ubundle);
                    break;
            }
        });

        //截图列表的item点击事件
        mScreenShotItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (isEditMode) {//编辑模式中，item不响应点击事件
                return;
            }
            switch (view.getId()) {
                case R.id.iv_icon:
                    Bundle bundle = new Bundle();
                    // Tapping the thumbnail opens the image viewer with the file path under
                    // "img_url".
                    bundle.putString("img_url", screenShootData.get(position).getPath());
                    openActivity(ImagesViewsActivity.class, bundle);
                    break;
                case R.id.iv_renameBtn://文件重命名
                    // isVideo false sends the rename to the screenshotData branch, which uses the
                    // picture duplicate-name message.
                    renameFile(screenShootData.get(position).getPath(), screenShootData.get(position).getName(), position, false, false);
                    break;
                case R.id.iv_shareBtn://分享
                    if (VipUtils.IsVipOutOffTime()) {//如果vip到期
                        openActivity(VipInfoActivity.class);
                        showToast("开通VIP解锁更多特权！");
                        return;
                    }
                    // Images go through shareImg2Friends instead of the video share, still behind
                    // the VIP check.
                    ShareManager.getInstance(requireContext()).shareImg2Friends(screenShootData.get(position).getPath(), new ShareManager.ShareListener() {
                        @Override
                        public void OnShareCopySuccese(String videoPath) {

                        }

                        @Override
                        public void OnShareFail(String msg) {
                            showToast(msg);
                        }
                    });
                    break;
                case R.id.delete_img_btn://删除
                    // Screenshots use their own delete, which has no thumbnail file or bitmap
                    // cache to clear.
                    deleteSinglePicFile(position);
                    break;
            }
        });
    }

    /**
     * Collects the checked entries from the list chosen by showListType; while drafts are shown,
     * that is whichever of the other two lists was shown last. For example, two checked out of
     * five local videos give a two-item delList.
     */
    private void deleteHandle() {
        // 点击删除按钮
        List<MyFileInfo> delList = new ArrayList<>();
        switch (showListType) {
            case 1://本地
                for (int i = 0; i < mFileInfos.size(); i++) {
                    MyFileInfo videoBean = mFileInfos.get(i);
                    if (videoBean.isChoose()) {
                        CommonUtils.listAddAvoidNull(delList, videoBean);
                    }
                }
                break;
            case 2://截屏
                for (int i = 0; i < screenShootData.size(); i++) {
                    MyFileInfo videoBean = screenShootData.get(i);
                    if (videoBean.isChoose()) {
                        CommonUtils.listAddAvoidNull(delList, videoBean);
                    }
                }
                break;
        }
        // With nothing checked, the method stops with a toast and opens no dialog.
        if (delList.size() == 0) {
            showToast("请选择要删除的文件");
            return;
        }
        deleteMultiFile(delList);
    }

    /**
     * The button's own label holds the state. If it reads 取消全选, every entry is unchecked and the
     * label becomes 全选; otherwise every entry is checked and the label flips back. trim lets the
     * comparison ignore whitespace around the label.
     */
    private void selectOrUnselectHandle() {
        //全选/取消全选按钮的点击事件
        if ("取消全选".equals(mViewBinding.tvSelectOrUnSelectBtn.getText().toString().trim())) {//取消全选
            mViewBinding.tvSelectOrUnSelectBtn.setText("全选");
            switch (showListType) {
                case 1://本地
                    for (int i = 0; i < mFileInfos.size(); i++) {
                        mFileInfos.get(i).setChoose(false);
                        mVideoItemAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2://截屏
                    for (int i = 0; i < screenShootData.size(); i++) {
                        screenShootData.get(i).setChoose(false);
                        mScreenShotItemAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        } else {//全选
            mViewBinding.tvSelectOrUnSelectBtn.setText("取消全选");
            switch (showListType) {
                case 1://本地
                    for (int i = 0; i < mFileInfos.size(); i++) {
                        mFileInfos.get(i).setChoose(true);
                        mVideoItemAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2://截屏
                    for (int i = 0; i < screenShootData.size(); i++) {
                        screenShootData.get(i).setChoose(true);
                        mScreenShotItemAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Scans device videos on the io thread, drops those already imported, then on the main thread
     * fills inputData and shows the import dialog.
     */
    private void inputVideoHandle() {
        //导入视频
        showCenterProgressDialog(true);
        if (mInputVideoDialog == null) return;


        // just("") is only a trigger so the map body runs on the io scheduler; the string itself
        // is ignored.
        Flowable.just("")
                .map(s -> {
                    List<MyVideo> localList = InputVideoUtils.getVideoList(requireContext());
                    Iterator<MyVideo> iterator = localList.iterator();
                    while (iterator.hasNext()) {
                        MyVideo videoBean = iterator.next();
                        // Matching is by file name only: a device video named a.mp4 is hidden
                        // whenever any local entry is also named a.mp4, even if the two files
                        // differ.
                        for (int j = 0; j < mFileInfos.size(); j++) {
                            if (videoBean.getName().equals(mFileInfos.get(j).getName())) {
                                iterator.remove();
                            }
                        }
                    }
                    return localList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(myVideos -> {
                    //查询完成，显示对话框
                    inputData.clear();
                    // inputData is cleared first, so reopening the dialog never shows stale or
                    // repeated rows.
                    CommonUtils.listAddAllAvoidNPE(inputData, myVideos);
                    // An empty result shows the no-videos hint, and the dialog still opens.
                    if (myVideos == null || myVideos.size() == 0) {
                        dialogviewBinding.noExtVideo.setVisibility(View.VISIBLE);
                    }
                    mInputVideoRvAdapter.notifyDataSetChanged();
                    showCenterProgressDialog(false);
                    mInputVideoDialog.show();
                }, throwable -> {
                    showToast("检索失败");
                    showCenterProgressDialog(false);
                    MyLogUtils.e("获取导入视频出错", throwable);
                });
    }

    /**
     * Leaves edit mode for the list chosen by showListType, clearing each entry's check and edit
     * flags, and restores the button layout for the current tab.
     */
    private void cancelEditMode() {
        //取消编辑模式
        isEditMode = false;
        switchEditModelView(false);
        switch (showListType) {
            case 1://本地
                for (int i = 0; i < mFileInfos.size(); i++) {
                    mFileInfos.get(i).setChoose(false);
                    mFileInfos.get(i).setEditMode(false);
                    mVideoItemAdapter.notifyDataSetChanged();
                }
                break;
            case 2://截屏
                for (int i = 0; i < screenShootData.size(); i++) {
                    screenShootData.get(i).setChoose(false);
                    screenShootData.get(i).setEditMode(false);
                    mScreenShotItemAdapter.notifyDataSetChanged();
                }
                break;
        }
        if (showListType != 1) {
            mViewBinding.tvInputBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 切换操作View
     *
     * @param isEditMode true-切换到编辑模式
     */
    private void switchEditModelView(boolean isEditMode) {
        if (!isEditMode) {//切换非编辑模式
            if (showListType == 1) {
                mViewBinding.tvInputBtn.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.tvInputBtn.setVisibility(View.GONE);
            }

        } else {//切换到编辑模式
            mViewBinding.tvInputBtn.setVisibility(View.VISIBLE);
        }
        mViewBinding.clMoreOptLayout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }

    /**
     * 文件重命名
     *
     * @param path       文件路径
     * @param oldName    原文件名
     * @param position   操作列表对应的position
     * @param isVideo    true- 视频文件，false-图片
     * @param waitToEdit 视频文件中，是等待编辑的还是本地上的
     */
    private void renameFile(String path, String oldName, int position, boolean isVideo, boolean waitToEdit) {
        CustomLayoutDialog dialog = new CustomLayoutDialog(requireContext());
        DialogRename2Binding viewBinding = DialogRename2Binding.inflate(LayoutInflater.from(requireContext()));
        dialog.setContentView(viewBinding.getRoot());

        viewBinding.tvTitle.setText("重命名文件");
        viewBinding.tvLeftBtn.setText("确定");
        viewBinding.tvRightBtn.setText("取消");
        //去掉视频格式，只显示文件名
        String oldNameStr = oldName.substring(0, oldName.lastIndexOf("."));
        viewBinding.etInputName.setText(oldNameStr);

        viewBinding.tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideInputSoftKey(requireContext(), viewBinding.etInputName);
                String newFileName = viewBinding.etInputName.getText().toString().trim();
                // Empty input and names over 15 characters are refused; the limit applies to the
                // base name, before the extension is added back.
                if (CommonUtils.isEmptyString(newFileName)) {
                    showToast("请输入文件名");
                } else if (newFileName.length() > 15) {
                    showToast("文件名最多15个字符");
                } else {
                    // For example, old name clip.mp4 with input trip gives trip.mp4, placed in the
                    // same directory as the old file.
                    newFileName = newFileName + oldName.substring(oldName.lastIndexOf("."));
                    if (isVideo) {
                        if (waitToEdit) {
                            for (MyFileInfo bean : mEditFileInfos) {
                                // The entry's own old name is excluded, so confirming an unchanged
                                // name passes this check and goes on to renameFile with the same
                                // source and target path.
                                if (!oldName.equals(bean.getName()) && bean.getName().equals(newFileName)) {
                                    showTipDialog("视频名已存在");
                                    return;
                                }
                            }
                            String newPath = new File(new File(path).getParent(), newFileName).getPath();
                            // The list entry changes only if the disk rename succeeds, so list and
                            // disk stay in step; notifyItemChanged with the "rename" payload
                            // refreshes just that row.
                            if (VideoFileMgr.getFileManager().renameFile(path, newPath)) {
                                mEditFileInfos.get(position).setName(newFileName);
                                mEditFileInfos.get(position).setPath(newPath);
                                mEditItemAdapter.notifyItemChanged(position, "rename");
                                dialog.dismiss();
                            } else {
                                showToast("重命名失败");
                            }

                        } else {
                            for (MyFileInfo bean : mFileInfos) {
                                if (!oldName.equals(bean.getName()) && bean.getName().equals(newFileName)) {
                                    showTipDialog("视频名已存在");
                                    return;
                                }
                            }
                            String newPath = new File(new File(path).getParent(), newFileName).getPath();
                            if (VideoFileMgr.getFileManager().renameFile(path, newPath)) {
                                mFileInfos.get(position).setName(newFileName);
                                mFileInfos.get(position).setPath(newPath);
                                mVideoItemAdapter.notifyItemChanged(position, "rename");
                                dialog.dismiss();
                            } else {
                                showToast("重命名失败");
                            }
                        }

                    } else {
                        for (MyFileInfo bean : screenShootData) {
                            if (!oldName.equals(bean.getName()) && bean.getName().equals(newFileName)) {
                                showTipDialog("图片名已存在");
                                return;
                            }
                        }
                        String newPath = new File(new File(path).getParent(), newFileName).getPath();
                        if (VideoFileMgr.getFileManager().renameFile(path, newPath)) {
                            screenShootData.get(position).setName(newFileName);
                            screenShootData.get(position).setPath(newPath);
                            mScreenShotItemAdapter.notifyItemChanged(position, "rename");
                            dialog.dismiss();
                        } else {
                            showToast("重命名失败");
                        }
                    }
                }
                dialog.dismiss();
            }
        });

        viewBinding.tvRightBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * A plain system alert with a title and message and no buttons.
     */
    private void showTipDialog(String content) {
        new AlertDialog.Builder(requireContext())
                .setTitle("提示")
                .setMessage(content)
                .create()
                .show();
    }


    /**
     * 删除单个文件
     */
    private void deleteSingleFile(int position, boolean waitToEdit) {
        CustomLayoutDialog dialog = new CustomLayoutDialog(requireContext());
        DialogExit2Binding binding = DialogExit2Binding.inflate(LayoutInflater.from(requireContext()));
        dialog.setContentView(binding.getRoot());
        binding.tvTitle.setText("操作提示");
        binding.tvContent.setText("您正在删除文件，确认删除？");
        binding.tvLeftBtn.setText("确定");
        binding.tvRightBtn.setText("取消");

        binding.tvLeftBtn.setOnClickListener(v -> {
            // 点击「确定」按钮
            if (waitToEdit) {//草稿箱
                VideoFileMgr.getFileManager().deleteFile(requireContext(), mEditFileInfos.get(position).getPath());
                // The drafts tab leaves showListType as the last other tab set it, so the list is
                // updated whatever its value.
                mEditFileInfos.remove(position);
                mEditItemAdapter.notifyDataSetChanged();
            } else {
                // 删除相关联的预览图
                String previewImgName = new File(mFileInfos.get(position).getPath()).getName().replaceAll(".mp4", "").replaceAll(".mkv", "");
                File previewImgFile = new File(RecordConstants.VIDEO_THUM_PATH + previewImgName + ".jpg");

                VideoFileMgr.getFileManager().deleteFile(requireContext(), mFileInfos.get(position).getPath());
                // The path is read while the entry is still in the list, since removing it below
                // shifts later entries down.
                bitmapHash.remove(mFileInfos.get(position).getPath());
                previewImgFile.delete();
                // This is always 1 when a local item is clicked: only the first tab, or the
                // initial layout, makes the local list visible, and both set 1.
                if (showListType == 1) {
                    mFileInfos.remove(position);
                    mVideoItemAdapter.notifyDataSetChanged();
                }
            }
            dialog.dismiss();
        });

        binding.tvRightBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


    /**
     * 删除单个图片文件
     */
    private void deleteSinglePicFile(int position) {
        CustomLayoutDialog dialog = new CustomLayoutDialog(requireContext());
        DialogExit2Binding binding = DialogExit2Binding.inflate(LayoutInflater.from(requireContext()));
        dialog.setContentView(binding.getRoot());
        binding.tvTitle.setText("操作提示");
        binding.tvContent.setText("您正在删除文件，确认删除？");
        binding.tvLeftBtn.setText("确定");
        binding.tvRightBtn.setText("取消");

        binding.tvLeftBtn.setOnClickListener(v -> {
            // 点击「确定」按钮
            VideoFileMgr.getFileManager().deleteFile(requireContext(), screenShootData.get(position).getPath());
            screenShootData.remove(position);
            mScreenShotItemAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });

        binding.tvRightBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


    /**
     * 批量删除文件
     *
     * @param delList 待删除的列表
     */
    private void deleteMultiFile(List<MyFileInfo> delList) {
        CustomLayoutDialog dialog = new CustomLayoutDialog(requireContext());
        DialogExitBinding binding = DialogExitBinding.inflate(LayoutInflater.from(requireContext()));
        dialog.setContentView(binding.getRoot());
        binding.tvTitle.setText("操作提示");
        // For example, three checked files give the text 确认删除这3个文件？.
        binding.tvContent.setText("确认删除这" + delList.size() + "个文件？");
        binding.tvLeftBtn.setText("确定");
        binding.tvRightBtn.setText("取消");

        binding.tvLeftBtn.setOnClickListener(v -> {
            // 点击「确定」按钮
            Flowable.fromIterable(delList)
                    .map(videoBean -> VideoFileMgr.getFileManager().deleteFile(requireContext(), videoBean.getPath()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(aBoolean -> {

                    }, throwable -> {
                        showToast("文件删除失败");
                        MyLogUtils.e("删除文件出错", throwable);
                    }, () -> {
                        // showListType is read when the deletes finish; tab clicks are ignored in
                        // edit mode, so it still names the list the entries came from.
                        switch (showListType) {
                            case 1://本地
                                for (int i = 0; i < delList.size(); i++) {
                                    String name = delList.get(i).getName();
                                    for (int j = 0; j < mFileInfos.size(); j++) {
                                        // Entries are matched by name, and only the first match
                                        // for each name is removed; the inner loop then breaks
                                        // because removal shifts the indices.
                                        if (name.equals(mFileInfos.get(j).getName())) {
                                            mFileInfos.remove(j);
                                            break;
                                        }
                                    }
                                }
                                mVideoItemAdapter.notifyDataSetChanged();
                                break;
                            case 2://截屏
                                for (int i = 0; i < delList.size(); i++) {
                                    String name = delList.get(i).getName();
                                    for (int j = 0; j < screenShootData.size(); j++) {
                                        if (name.equals(screenShootData.get(j).getName())) {
                                            screenShootData.remove(j);
                                            break;
                                        }
                                    }
                                }
                                mScreenShotItemAdapter.notifyDataSetChanged();
                                break;
                        }
                        // Leaving edit mode also clears the checks on the remaining entries.
                        cancelEditMode();
                    });
            // The dialog closes right after the deletes are scheduled, without waiting for them to
            // finish.
            dialog.dismiss();
        });

        binding.tvRightBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


    /**
     * 导出视频
     *
     * @param path 文件路径
     */
    private void exportVideo(String path) {
        // The replace listener returns false, telling FileUtils not to overwrite a file already at
        // that DCIM path.
        if (FileUtils.copy(path, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/" + FileUtils.getFileName(path), (srcFile, destFile) -> false)) {
            // 通知系统相册扫描导出的视频
            MediaScannerConnection.scanFile(requireContext(), new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/" + FileUtils.getFileName(path)}, null, null);
            new AlertDialog.Builder(requireContext())
                    .setTitle("视频导出成功")
                    .setMessage("视频文件成功导出到系统相册，若在系统相册中找不到视频文件，请移步手机文件管理\"DCIM\"目录下查看")
                    .setPositiveButton("返回", null)
                    .show();
        } else {
            showToast("视频导出失败");
        }
    }

    @Override
    public void initData() {

        MyLogUtils.d("initData()");
        mMetadataRetriever = new MediaMetadataRetriever(); //初始化多媒体提取工具
        getVideoData();//去检索文件
        getEditVideoData();//去检索待编辑文件
    }


    /**
     * Builds the three adapters, each with its own empty view and child view ids. Only ids listed
     * in addChildClickViewIds reach the child click listeners set in initListener. The local list
     * starts as the visible one.
     */
    private void initAdapter() {
        //初始化本地列表
        LayoutEmptyContainerBinding emptyBinding = LayoutEmptyContainerBinding.inflate(LayoutInflater.from(requireContext()));
        emptyBinding.ivIcon.setImageResource(R.drawable.ic_empty_video);
        emptyBinding.tvTip.setText("什么都没有，快去录制视频吧");
        mVideoItemAdapter = new VideoItemAdapter(mFileInfos);
        mVideoItemAdapter.setEmptyView(emptyBinding.getRoot());
        mVideoItemAdapter.addChildClickViewIds(R.id.video_list_item_rename, R.id.edit_video, R.id.delete_btn, R.id.share_img, R.id.exportVideo, R.id.cover);//添加item中子view的点击事件
        // The decoration is added once here; adding it again to the same RecyclerView would stack
        // the spacing.
        mViewBinding.rvVideoContent.addItemDecoration(new SpaceItemDecoration3(20));
        mViewBinding.rvVideoContent.setAdapter(mVideoItemAdapter);

        //初始化草稿箱列表
        LayoutEmptyContainerBinding emptyBinding2 = LayoutEmptyContainerBinding.inflate(LayoutInflater.from(requireContext()));
        emptyBinding2.ivIcon.setImageResource(R.drawable.ic_empty_editvideo);
        emptyBinding2.tvTip.setText("什么都没有，快去编辑视频吧");
        mEditItemAdapter = new VideoItemAdapter(mEditFileInfos);
        mEditItemAdapter.setEmptyView(emptyBinding2.getRoot());
        mEditItemAdapter.addChildClickViewIds(R.id.video_list_item_rename, R.id.edit_video, R.id.delete_btn, R.id.share_img, R.id.exportVideo, R.id.cover);//添加item中子view的点击事件
        mViewBinding.rvEditedVideo.addItemDecoration(new SpaceItemDecoration3(20));
        mViewBinding.rvEditedVideo.setAdapter(mEditItemAdapter);


        //截屏图
        LayoutEmptyContainerBinding emptyBinding3 = LayoutEmptyContainerBinding.inflate(LayoutInflater.from(requireContext()));
        emptyBinding3.ivIcon.setImageResource(R.drawable.ic_empty_photo);
        emptyBinding3.tvTip.setText("什么都没有，快去截张图吧");
        mScreenShotItemAdapter = new ScreenShotItemAdapter(screenShootData);
        mScreenShotItemAdapter.setEmptyView(emptyBinding3.getRoot());
        mScreenShotItemAdapter.addChildClickViewIds(R.id.iv_renameBtn, R.id.iv_shareBtn, R.id.delete_img_btn, R.id.iv_icon);//添加item中子view的点击事件
        mViewBinding.rvScreenShootContent.addItemDecoration(new SpaceItemDecoration3(20));
        mViewBinding.rvScreenShootContent.setAdapter(mScreenShotItemAdapter);

        //初始化列表显示
        mViewBinding.rvVideoContent.setVisibility(View.VISIBLE);
        // rvRemoteVideo is hidden here and by every tab click.
        mViewBinding.rvRemoteVideo.setVisibility(View.GONE);
        mViewBinding.rvEditedVideo.setVisibility(View.GONE);
        mViewBinding.rvScreenShootContent.setVisibility(View.GONE);
        mViewBinding.tvInputBtn.setVisibility(View.VISIBLE);

    }

    /**
     * Builds the tab strip: one title per entry in tables, plus a white line indicator. Title
     * clicks, ignored in edit mode, change which RecyclerView is visible and set showListType and
     * tvInputBtn for the chosen tab.
     */
    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(requireContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tables.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView paddingTitleView = new ScaleTransitionPagerTitleView(context);
                if (index == 0) {
                    firstTitleView = paddingTitleView;
                }
                if (index == 1) {
                    secondTitleView = paddingTitleView;

                }
                paddingTitleView.setText(tables[index]);
                paddingTitleView.setTextSize(20);
                // Normal and selected colours are both white, so the line indicator is what marks
                // the selected tab.
                paddingTitleView.setNormalColor(Color.parseColor("#ffffff"));
                paddingTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                paddingTitleView.setOnClickListener(v -> {
                    if (isEditMode) {//编辑模式中，不响应点击事件
                        return;
                    }
                    mFragmentContainerHelper.handlePageSelected(index);
                    if (index == 0) {
                        showListType = 1;
                        mViewBinding.rvVideoContent.setVisibility(View.VISIBLE);
                        mViewBinding.rvRemoteVideo.setVisibility(View.GONE);
                        mViewBinding.rvEditedVideo.setVisibility(View.GONE);
                        mViewBinding.rvScreenShootContent.setVisibility(View.GONE);
                        mViewBinding.tvInputBtn.setVisibility(View.VISIBLE);
                    } else if (index == 1) {
                        mViewBinding.rvVideoContent.setVisibility(View.GONE);
                        mViewBinding.rvRemoteVideo.setVisibility(View.GONE);
                        mViewBinding.rvEditedVideo.setVisibility(View.VISIBLE);
                        mViewBinding.rvScreenShootContent.setVisibility(View.GONE);
                        mViewBinding.tvInputBtn.setVisibility(View.GONE);
                    } else if (index == 2) {
                        showListType = 2;
                        mViewBinding.rvVideoContent.setVisibility(View.GONE);
                        mViewBinding.rvRemoteVideo.setVisibility(View.GONE);
                        mViewBinding.rvEditedVideo.setVisibility(View.GONE);
                        mViewBinding.rvScreenShootContent.setVisibility(View.VISIBLE);
                        mViewBinding.tvInputBtn.setVisibility(View.GONE);

                        if (isFirstLoadPic) {
                            isFirstLoadPic = false;
                            getPicListData();
                        }
                    }

                });
                return paddingTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(MyUiUtils.dip2px(2));
                indicator.setRoundRadius(MyUiUtils.dip2px(3));
                indicator.setYOffset(MyUiUtils.dip2px(10));
                indicator.setXOffset(MyUiUtils.dip2px(15));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        mViewBinding.miIndicator.setNavigator(navigator);
        mFragmentContainerHelper.attachMagicIndicator(mViewBinding.miIndicator);
    }

    /**
     * Caches keyed by the full video path and filled by convertString2FileBean: bitmapHash holds
     * thumbnails and durringHash holds raw duration strings in milliseconds. With them, refreshes
     * skip frame extraction and JPEG decoding for paths already seen.
     */
    HashMap<String, Bitmap> bitmapHash = new HashMap<>();
    HashMap<String, String> durringHash = new HashMap<>();

    //获取视频列表
    public void getVideoData() {
        // Starts the spinner, then builds a new entry for each file from getDirAllFile on the io
        // thread. A file whose conversion throws is logged and left out, so one unreadable video
        // does not empty the list.
        MyLogUtils.d("getVideoData()");
        mViewBinding.srlRefreshList.setRefreshing(true);
        List<MyFileInfo> list = new ArrayList<>();
        // All list building runs on the io thread; mFileInfos is cleared and refilled on the
        // main thread, just before the adapter is notified.
        Flowable.just("")
                .map(s -> {
                    List<String> fList = VideoFileMgr.getFileManager().getDirAllFile();
                    for (int i = 0; i < fList.size(); i++) {
                        try {
                            CommonUtils.listAddAvoidNull(list, convertString2FileBean(fList.get(i)));
                        } catch (Exception e) {
                            MyLogUtils.e("转换视频数据信息出错", e);
                        }
                    }
                    // Sorting also runs on the io thread, so the main thread only swaps the
                    // contents.
                    Collections.sort(list, new VideoListSortComparator());//排序
                    MyLogUtils.d("getVideoData() dataSize = " + list.size());
                    // Returns the trigger string unchanged; the results reach the main thread
                    // through the captured local list.
                    return s;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(s -> {
                    // mFileInfos is replaced on the main thread, together with the adapter notify.
                    mFileInfos.clear();
                    CommonUtils.listAddAllAvoidNPE(mFileInfos, list);
                    mVideoItemAdapter.notifyDataSetChanged();//刷新本地列表
                    closeProgressBar();
                }, throwable -> {
                    MyLogUtils.e("获取视频数据出错", throwable);
                    // On error mFileInfos keeps its old contents; the adapter is still notified
                    // and the spinner stopped.
                    mVideoItemAdapter.notifyDataSetChanged();//刷新本地列表
                    closeProgressBar();
                });
    }


    //获取视频待编辑列表
    public void getEditVideoData() {
        // Same flow as getVideoData, but reading getEditDirAllFile and refilling mEditFileInfos
        // for the drafts adapter.
        MyLogUtils.d("getVideoData()");
        mViewBinding.srlRefreshList.setRefreshing(true);
        List<MyFileInfo> list = new ArrayList<>();
        Flowable.just("")
                .map(s -> {
                    List<String> fList = VideoFileMgr.getFileManager().getEditDirAllFile();
                    for (int i = 0; i < fList.size(); i++) {
                        try {
                            CommonUtils.listAddAvoidNull(list, convertString2FileBean(fList.get(i)));
                        } catch (Exception e) {
                            MyLogUtils.e("转换视频数据信息出错", e);
                        }
                    }
                    Collections.sort(list, new VideoListSortComparator());//排序
                    MyLogUtils.d("getVideoData() dataSize = " + list.size());
                    return s;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(s -> {
                    mEditFileInfos.clear();
                    CommonUtils.listAddAllAvoidNPE(mEditFileInfos, list);
                    mEditItemAdapter.notifyDataSetChanged();//刷新草稿箱列表
                    closeProgressBar();
                }, throwable -> {
                    MyLogUtils.e("获取视频数据出错", throwable);
                    mEditItemAdapter.notifyDataSetChanged();//刷新草稿箱列表
                    closeProgressBar();
                });
    }

    /**
     * Builds one video entry from a path: duration, modification time, file size, and a thumbnail
     * taken from memory, from its JPEG on disk, or from a newly extracted frame saved as JPEG.
     * synchronized makes callers on different io threads take turns with the shared retriever
     * field and both HashMaps.
     */
    private synchronized MyFileInfo convertString2FileBean(String string) {
        //判断文件缩略图保存的目录是否存在、不存在则创建
        if (!new File(RecordConstants.VIDEO_THUM_PATH).exists()) {
            // Creates the thumbnail directory, including parents, before any JPEG is written into
            // it.
            new File(RecordConstants.VIDEO_THUM_PATH).mkdirs();
        }
        //释放上一个提取工具
        if (mMetadataRetriever != null) {
            // Any retriever left from initData is released before a new one is created; errors
            // from release are ignored.
            try {
                mMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
        mMetadataRetriever = new MediaMetadataRetriever();
        // setDataSource throws IllegalArgumentException for a path it cannot open; the list
        // loaders catch this per file and log it.
        mMetadataRetriever.setDataSource(string);//设置数据源（这里是本地文件路径）

        String time;
        // The duration is read once per path and then served from durringHash. The value is in
        // milliseconds, so 125400 becomes 125 seconds after integer division before formatting; an
        // empty value counts as 0.
        if (durringHash.get(string) == null) {
            time = mMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//获取播放时长单位为毫秒
            durringHash.put(string, time);
        } else {
            time = durringHash.get(string);
        }
        //提取后的时间为毫秒，需要除以1000为总时间，格式为：时:分:秒
        String d = MyTimeUtils.convertSecondsToTime(Integer.parseInt(CommonUtils.isEmptyString(time) ? "0" : time) / 1000);
        long last = new File(string).lastModified();//获取文件最后修改时间
        // lastModified is wrapped in a Date, converted back to milliseconds, and kept as a decimal
        // string.
        String modifyTime = String.valueOf(MyTimeUtils.date2Millis(new Date(last)));

        Bitmap bitmap = null;

        // Thumbnails are looked up in order: memory cache, then the JPEG on disk, then a newly
        // extracted frame.
        if (bitmapHash.get(string) == null) {
            // For example, rec01.mp4 gives rec01, so the file on disk is VIDEO_THUM_PATH +
            // rec01.jpg, the same name deleteSingleFile removes.
            String previewImgName = new File(string).getName().replaceAll(".mp4", "").replaceAll(".mkv", "");

            if (new File(RecordConstants.VIDEO_THUM_PATH + previewImgName + ".jpg").exists()) {//找到预览图
                bitmap = BitmapFactory.decodeFile(RecordConstants.VIDEO_THUM_PATH + previewImgName + ".jpg");
                bitmapHash.put(string, bitmap);

            } else {//找不到预览图，需要生成
                // A null frame leaves bitmap null, writes no JPEG and caches nothing, so the entry
                // has no thumbnail and extraction is tried again on the next load.
                Bitmap result = mMetadataRetriever.getFrameAtTime();//获取一帧图片，返回Bitmap对象
                if (result != null) {//转换成功
                    // The result of createBitmap is what gets cached and written; if it is null,
                    // the ic_about bitmap is used instead.
                    Bitmap newBitMap = Bitmap.createBitmap(result);//复制一份用于缓存
                    if (newBitMap != null) {
                        bitmap = newBitMap;
                        bitmapHash.put(string, bitmap);
                    } else {
                        bitmap = ((BitmapDrawable) (getResources().getDrawable(R.mipmap.ic_about))).getBitmap();
                        bitmapHash.put(string, bitmap);
                    }
                    try {
                        File file = new File(RecordConstants.VIDEO_THUM_PATH + previewImgName + ".jpg");
                        FileOutputStream fos = new FileOutputStream(file);
                        // Saved at JPEG quality 100 so later loads decode this file instead of
                        // extracting a frame; a failed write is only printed, and the thumbnail in
                        // memory stays.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        } else {
            bitmap = bitmapHash.get(string);
        }
        // 释放资源
        try {
            // Released and set to null after each conversion, so no retriever stays open between
            // files.
            mMetadataRetriever.release();
        } catch (Exception ignored) {
        }
        mMetadataRetriever = null;
        // The bitmap is read from the cache again, so it is null exactly when nothing was cached.
        // The name comes from the path and the size text from FileUtils.getSize.
        return new MyFileInfo(bitmapHash.get(string), FileUtils.getFileName(string), d, string, modifyTime, FileUtils.getSize(string));
    }

    /**
     * Stops the shared spinner only if it is running; when both video loads run together,
     * whichever finishes first stops it.
     */
    private void closeProgressBar() {
        if (mViewBinding.srlRefreshList.isRefreshing()) {
            mViewBinding.srlRefreshList.setRefreshing(false);
        }
    }

    /**
     * Clears the screenshot list on the main thread, lists the screenshot directory sorted by
     * modification time on the io thread, maps each file through getInfoBean, and appends the
     * results on the main thread.
     */
    public void getPicListData() {
        mViewBinding.srlRefreshList.setRefreshing(true);
        screenShootData.clear();
        Flowable.just("")
                .map(s -> VideoFileMgr.listFileSortByModifyTime(ScreenshotUtil.getScreenshotDir(requireContext())))
                .map(files -> {
                    List<MyFileInfo> list = new ArrayList<>();
                    for (int i = 0; i < files.size(); i++) {
                        CommonUtils.listAddAvoidNull(list, getInfoBean(files.get(i)));
                    }
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(list -> {
                    if (mViewBinding.srlRefreshList.isRefreshing()) {
                        mViewBinding.srlRefreshList.setRefreshing(false);
                    }
                    CommonUtils.listAddAllAvoidNPE(screenShootData, list);
                    mScreenShotItemAdapter.notifyDataSetChanged();
                }, throwable -> {
                    // On error the backing list stays empty, since it was cleared at the start.
                    if (mViewBinding.srlRefreshList.isRefreshing()) {
                        mViewBinding.srlRefreshList.setRefreshing(false);
                    }
                    MyLogUtils.e("获取图片数据出错", throwable);
                });
    }

    /**
     * The size is stored as the raw byte count (a 2048-byte image gives "2048") and the time is
     * formatted to the minute; no bitmap or duration is set.
     */
    private MyFileInfo getInfoBean(File file) {
        MyFileInfo bean = new MyFileInfo();
        bean.setName(file.getName());
        bean.setFileSize(String.valueOf(file.length()));
        bean.setPath(file.getPath());
        bean.setTime(MyTimeUtils.longTimeToString(file.lastModified(), "yyyy-MM-dd HH:mm"));
        return bean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandler(EventMessage message) {
        switch (message.getMsgType()) {
            case 110://刷新草稿箱并切换到草稿箱页
                // performClick on the stored drafts title runs the same tab switch as a tap,
                // including the edit-mode check; if the titles have not been built yet, only the
                // reload happens.
                getEditVideoData();
                if (secondTitleView != null) {
                    secondTitleView.performClick();
                }
                break;
            case 111://刷新截图列表
                getPicListData();
                break;
            case 112:
            case 113:
            // Codes 112 to 114 all just run setVipInfo again.
            case 114://刷新vip信息
                setVipInfo();
                break;
        }
    }
}
