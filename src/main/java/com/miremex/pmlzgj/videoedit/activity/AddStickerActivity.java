/*
 * Shows a remote catalogue of watermarks, stickers or labels, chosen by the "code" extra, in a
 * three-column grid, with title tabs for the first two kinds. getGroupData loads the tabs, or for
 * "water.tag" goes straight to group "674". getGroupInfo fetches one group's items, builds Sticker
 * objects and caches them per group id. Tapping a watermark opens WaterEditActivity. Tapping
 * anything else reuses a sticker already stored under the same thumbnail URL, or has saveBitmap
 * download, store and deliver it as an ADD_STICKER event before finishing.
 */
package com.miremex.pmlzgj.videoedit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GsonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.rxjava.rxlife.RxLife;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.databinding.ActivityAddStickerBinding;
import com.miremex.pmlzgj.http.HttpsUtils;
import com.miremex.pmlzgj.utils.AppUtils;
import com.miremex.pmlzgj.utils.BitmapUtils;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.VideoEditConstants;
import com.miremex.pmlzgj.videoedit.adapter.StickerAdapter;
import com.miremex.pmlzgj.videoedit.adapter.TitleAdapter;
import com.miremex.pmlzgj.videoedit.bean.BasePageDataBean;
import com.miremex.pmlzgj.videoedit.bean.GroupItem;
import com.miremex.pmlzgj.videoedit.bean.PicInfos;
import com.miremex.pmlzgj.videoedit.bean.Sticker;
import com.miremex.pmlzgj.videoedit.bean.TitleBean;
import com.miremex.pmlzgj.videoedit.room.Injection;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddStickerActivity extends BaseActivity<ActivityAddStickerBinding> {
    private StickerAdapter mStickerAdapter;
    private String mGroupCode;
    private String mImgPath;
    /**
     * The items shown in the grid right now. Tap positions from the sticker adapter index into
     * this list directly, so it must always be replaced together with the adapter's data.
     */
    private List<Sticker> mImages = new ArrayList<>();
    /**
     * Cache from group id to a copy of that group's built list, so switching back to a loaded tab
     * skips the network.
     */
    private Map<String, List<Sticker>> mStickers = new HashMap<>();
    private TitleAdapter mTitleAdapter;
    private List<TitleBean> mTitles = new ArrayList<>();

    @Override
    public ActivityAddStickerBinding initBinding() {
        return ActivityAddStickerBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * For any code other than "water.tag", this loads the tab list, appends it to mTitles and
     * opens the first tab's group. Error and failure callbacks are empty, so a failed request
     * leaves both the tabs and the grid blank.
     */
    private void getGroupData(String groupCode) {
        if (groupCode.equals("water.tag")) {
            getGroupInfo("674");
        } else {
            HttpsUtils.getGroup(groupCode, new BaseCallback<DataResultBean<List<TitleBean>>>(){
                
                @Override
                public void onRequestBefore() {

                    
                }

                @Override
                public void onSuccess(Response response,DataResultBean<List<TitleBean>> titleBeans) {
                        if (titleBeans != null) {
                            if (titleBeans.getIssucc() && titleBeans.getData() != null && titleBeans.getData().size() > 0) {
                                mTitles.addAll(titleBeans.getData());
                                mTitleAdapter.replaceData(mTitles);
                                getGroupInfo(mTitles.get(0).getValue());
                            }
                        }
                }

                @Override
                public void onError(Response response,int errorNo, Exception e) {

                    
                }

                @Override
                public void onFailure(Request request,Exception e) {

                }

            });
           
        }
    }

    /**
     * Shows a blocking progress dialog before the asynchronous download. The dismissal happens in
     * saveBitmap's completion and error handlers.
     */
    private void saveBmp(Sticker data) {
        showCenterProgressDialog(true, "加载中...");
        saveBitmap(data);
    }

    @Override
    public void initListener() {
        mViewBinding.incTopBar.ivBackBtn.setOnClickListener(view -> finish());
    }

    @Override
    public void initView() {
        setStatusBar(R.color.main_color, false);
        // Assumes extras exist. The code string decides the title, whether tabs show, the sticker
        // type given to each item and what a tap does.
        mGroupCode = getIntent().getExtras().getString("code");
        mImgPath = getIntent().getExtras().getString("imgPath");
        // Any code other than "water.group" or "water.sticker" is treated as labels, and the tab
        // row is hidden because labels load a single group.
        if (mGroupCode.equals("water.group")) {
            mViewBinding.incTopBar.tvTitleContent.setText("添加水印");
        } else if (mGroupCode.equals("water.sticker")) {
            mViewBinding.incTopBar.tvTitleContent.setText("添加贴纸");
        } else {
            mViewBinding.incTopBar.tvTitleContent.setText("添加标签");
            mViewBinding.titleRecycler.setVisibility(View.GONE);
        }
        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mTitleAdapter = new TitleAdapter(this, mTitles);
        mViewBinding.titleRecycler.setLayoutManager(titleLayoutManager);
        mViewBinding.titleRecycler.setAdapter(mTitleAdapter);
        // Highlights the tapped tab and shows its group, straight from mStickers when that group
        // was already loaded with items.
        mTitleAdapter.setOnItemClickListener((adapter, view, position) -> {
            mTitleAdapter.setCurrentPosition(position);
            getGroupInfo(mTitles.get(position).getValue());
        });


        GridLayoutManager stickerLayoutManager = new GridLayoutManager(this, 3);
        mStickerAdapter = new StickerAdapter();
        mViewBinding.stickerRecycler.setLayoutManager(stickerLayoutManager);
        mViewBinding.stickerRecycler.setAdapter(mStickerAdapter);
        mStickerAdapter.setOnItemClickListener((adapter, view, position) -> {
            Sticker o = mImages.get(position);
            // isvip is assigned in getGroupInfo. Only a value of 1 is locked, and only for users
            // who are not VIP; those taps open the VIP dialog and stop here.
            if (o.getIsvip() == 1 && !DataSaveUtils.getInstance().isVip()) {
                CommonUtils.showOpenVipDialog(AddStickerActivity.this);
                return;
            }
            if (mGroupCode.equals("water.group")) {
                // A watermark whose config is empty does nothing when tapped.
                if (!CommonUtils.isEmptyString(o.getConfig())) {
                    // Watermark config is Base64 text whose JSON has quotes escaped as &quot;,
                    // which are restored before parsing into PicInfos.
                    String aa = new String(Base64.decode(o.getConfig(), Base64.DEFAULT));

                    String a2 = aa.replace("&quot;", "\"");
                    PicInfos picInfos = GsonUtils.getFromClass(a2, PicInfos.class);
                    // Hands the parsed layout, the background image path and both URLs to the
                    // watermark editor. This screen stays open until an ADD_STICKER event arrives.
                    Intent intent = new Intent(AddStickerActivity.this, WaterEditActivity.class);
                    intent.putExtra("picInfo", picInfos);
                    //IMG
                    intent.putExtra("imgPath", mImgPath);
                    intent.putExtra("oriPath", o.getOrigiUrl());
                    intent.putExtra("thumPath", o.getImageUrl());
                    startActivity(intent);
                }
            } else {
                try {
                    // imageUrl holds the 300x300 thumbnail URL built in getGroupInfo, and it
                    // doubles as the key for finding a sticker stored earlier.
                    String originalUrl = o.getImageUrl();
                    if (Utils.isNotEmpty(originalUrl)) {
                        // The lookup runs on the io scheduler. The first stored match is posted
                        // and the screen closes. An empty result or any error falls back to
                        // downloading the original through saveBmp.
                        Flowable.just(originalUrl).map((path) -> Injection.provideStickerDataSource(this).getAllStickerByImgUrl(originalUrl))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe((beans) -> {
                            if (beans != null && beans.size() > 0) {
                                EventMessage message = new EventMessage(VideoEditConstants.ADD_STICKER);
                                message.setContent(beans.get(0));
                                EventBus.getDefault().post(message);
                                finish();
                            } else {
                                saveBmp(o);
                            }

                        }, throwable -> {
                            saveBmp(o);
                            MyLogUtils.e("获取数据库Stick出错", throwable);
                        });
                    } else {
                        saveBmp(o);
                    }
                } catch (Exception e) {
                    // Any synchronous exception while setting up the lookup also falls back to
                    // downloading.
                    e.printStackTrace();
                    saveBmp(o);
                }

            }
        });
        getGroupData(mGroupCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // Any ADD_STICKER event closes this screen, including one posted by the editor from
        // another screen.
        if (event.getMessage().equals(VideoEditConstants.ADD_STICKER)) {
            finish();
        }
    }

    /**
     * Glide's submit(...).get() blocks until the download finishes, which is why it runs on the io
     * scheduler. If the download throws, map returns null, and RxJava 3 turns that into an error.
     * The error handler then hides the progress dialog and logs.
     */
    private void saveBitmap(Sticker stic) {
        Flowable.just(stic).map((path) -> {
            Bitmap bitmap = null;
            try {
                bitmap = Glide.with(AddStickerActivity.this).asBitmap().load(stic.getOrigiUrl()).submit(300, 300).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(
                (bitmap) -> {
                    if (bitmap != null) {
                        stic.setPicData(BitmapUtils.bmpToByte(bitmap));
                        // The second stage stores the sticker with its bytes on io. Once the
                        // insert succeeds, this posts ADD_STICKER with the sticker and closes the
                        // screen. An insert failure only hides the progress dialog and logs, so
                        // the screen stays open.
                        Flowable.just("").map((s) -> {
                                    Injection.provideStickerDataSource(this).insertSticker(stic);
                                    return s;
                                }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                                .subscribe((s) -> {
                                    showCenterProgressDialog(false);
                                    EventMessage message = new EventMessage(VideoEditConstants.ADD_STICKER);
                                    message.setContent(stic);
                                    EventBus.getDefault().post(message);
                                    finish();
                                }, throwable -> {
                                    showCenterProgressDialog(false);
                                    MyLogUtils.e("贴纸保存到数据库出错", throwable);
                                });
                    }
                }, throwable -> {
                    showCenterProgressDialog(false);
                    MyLogUtils.e("保存贴纸出错", throwable);
                });

    }

    private void getGroupInfo(String groupId) {
        // Only a cached list that is non-empty counts as a hit; an empty cached group is fetched
        // again.
        if (mStickers != null && mStickers.get(groupId) != null && mStickers.get(groupId).size() > 0) {
            mImages.clear();
            mImages.addAll(mStickers.get(groupId));
            mStickerAdapter.replaceData(mImages);
        } else {
            HttpsUtils.getGroupInfo(groupId, 1, 999, new BaseCallback<BasePageDataBean<List<GroupItem>>>() {


                @Override
                public void onRequestBefore() {
                    showCenterProgressDialog(true, "加载中...");
                }

                @Override
                public void onFailure(Request request,Exception e) {
                    showCenterProgressDialog(false, null);
                }

                @Override
                public void onSuccess(Response response,BasePageDataBean<List<GroupItem>> groupDataBeans) {
                    if (groupDataBeans != null) {
                        if (groupDataBeans.isIssucc()) {
                            mImages.clear();
                            if (groupDataBeans.getItems() != null && groupDataBeans.getItems().size() > 0) {
                                for (int i = 0; i < groupDataBeans.getItems().size(); i++) {
                                    Sticker sticker = new Sticker();
                                    // The first vipType items are open (isvip 2) unless the group
                                    // id is "580" or "589", and every later item is locked (isvip
                                    // 1). Example: a labels group with 6 items gives items 0 to 3
                                    // isvip 2 and items 4 and 5 isvip 1. In group "580", all six
                                    // get 1.
                                    int vipType = mGroupCode.equals("water.group") ? 2 : 4;
                                    if (i < vipType) {
                                        if(groupId.equals("580")||groupId.equals("589")){
                                            sticker.setIsvip(1);
                                        }else {
                                            sticker.setIsvip(2);
                                        }
                                    } else {
                                        sticker.setIsvip(1);
                                    }

                                    if (!CommonUtils.isEmptyString(groupDataBeans.getItems().get(i).getConfig())) {
                                        sticker.setConfig(groupDataBeans.getItems().get(i).getConfig());
                                    }
                                    // Only the three known codes set a type; any other code leaves
                                    // the sticker's type unset.
                                    switch (mGroupCode) {
                                        case "water.tag":
                                            sticker.setStickerType(Sticker.STICKER_LABEL);
                                            break;
                                        case "water.group":
                                            sticker.setStickerType(Sticker.STICKER_WATER_MARKER);
                                            break;
                                        case "water.sticker":
                                            sticker.setStickerType(Sticker.STICKER_IMAGE);
                                    }
                                    // Both URLs are built against VideoEditConstants.BUCKET_ALL.
                                    // The thumbnail is requested at 300x300 and becomes imageUrl,
                                    // the later lookup key; the original becomes origiUrl, which
                                    // saveBitmap downloads.
                                    String imgUrl = AppUtils.getImgUrl(VideoEditConstants.BUCKET_ALL, groupDataBeans.getItems().get(i).getThumbnail_url(), 300, 300);
                                    String oriImgUrl = AppUtils.getImgUrl(VideoEditConstants.BUCKET_ALL, groupDataBeans.getItems().get(i).getOriginal_url());
                                    sticker.setImageUrl(imgUrl);
                                    sticker.setOrigiUrl(oriImgUrl);
                                    mImages.add(sticker);
                                    // The adapter and the cache entry are refreshed on every pass.
                                    // The entry is overwritten each time and ends as a copy of the
                                    // complete list.
                                    mStickerAdapter.updateAll(mImages);
                                    mStickers.put(groupId, new ArrayList<>(mImages));
                                    showCenterProgressDialog(false, null);
                                }
                            } else {
                                // A successful but empty response shows an empty grid and caches
                                // an empty list, which the cache check treats as a miss next time.
                                mStickerAdapter.updateAll(mImages);
                                mStickers.put(groupId, new ArrayList<>(mImages));
                                showCenterProgressDialog(false, null);
                            }
                        } else {
                            // When the server reports failure, its message is toasted if present,
                            // and the grid keeps whatever it showed before.
                            if (groupDataBeans != null && !CommonUtils.isEmptyString(groupDataBeans.getMsg())) {
                                ToastUtils.showShortToast(groupDataBeans.getMsg());
                            }
                            showCenterProgressDialog(false, null);
                        }
                    } else {
                        showCenterProgressDialog(false, null);
                    }

                }

                @Override
                public void onError(Response response,int errorNo, Exception e) {

                    // Errors only dismiss the progress dialog; mImages and the grid keep the
                    // previous group's items.
                    showCenterProgressDialog(false, null);
                
                }

            });
        }
        
    }
}
