/*
 * Shows the signed-in user's profile and lets it be edited: an avatar header, a five-row list of
 * personal fields, a two-row list of phone and WeChat binding, and a birthday picker. initView
 * loads the cached profile from SpInfo and builds the header, both adapters and the picker, which
 * initListener then dereferences, so initView must have run first. Every edit goes through
 * setUserInfo, which sends one changed field to the server and, on success, patches mUserInfo and
 * rebuilds both lists. Event-bus messages 104 and 106 refresh the profile from the server or from
 * preferences, and onDestroy posts 105 if any update happened.
 */
package com.miremex.pmlzgj.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.MD5Tools;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.alios.AliOssBatchPicUtils;
import com.miremex.pmlzgj.alios.PicInfo;
import com.miremex.pmlzgj.application.MyApplication;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.bean.OtherViewItemBean;
import com.miremex.pmlzgj.bean.UserIntegralInfo;
import com.miremex.pmlzgj.databinding.ActivityUserInfoBinding;
import com.miremex.pmlzgj.databinding.ItemUserHeadBinding;
import com.miremex.pmlzgj.http.HttpsUtils;
import com.miremex.pmlzgj.utils.AppUtils;
import com.miremex.pmlzgj.utils.CommonUtils;
import com.miremex.pmlzgj.utils.SpInfo;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.utils.image.ImageLoadUtils;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.view.adapter.UserItemRvAdapter;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 用户信息
 */
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {

    /**
     * Current profile, read from SpInfo in initView and replaced by getMyInfo; it can be null, so
     * every reader checks it and falls back to placeholder text.
     */
    private UserIntegralInfo mUserInfo;
    /**
     * Adapter 1 shows itemData1 plus the avatar header; adapter 2 shows itemData2.
     */
    private UserItemRvAdapter mUserItemRvAdapter1, mUserItemRvAdapter2;
    private ItemUserHeadBinding useHeadBinding; //头像视图
    private TimePickerView mBirthdayPicker; //时间选择器

    /**
     * Set to true as soon as an edit request is sent, even one that later fails, and on events 104
     * and 106; onDestroy posts event 105 only when this is true.
     */
    private boolean isHaveUpdateInfo = false;


    @Override
    public ActivityUserInfoBinding initBinding() {
        return ActivityUserInfoBinding.inflate(LayoutInflater.from(UserInfoActivity.this));
    }

    @Override
    protected void initView() {
        mViewBinding.incTopBar.ivBackBtn.setOnClickListener(v -> finish());
        mViewBinding.incTopBar.tvTitleContent.setText("个人资料");
        useHeadBinding = ItemUserHeadBinding.inflate(LayoutInflater.from(this));
        mUserInfo = SpInfo.getUserInfo();
        initCenterProgressDialog(this);
        showUserInfo();
        initAdapter();
        initBirthPicker();
    }

    /**
     * Builds the picker once; it allows dates from 1910 up to the moment it is built, and opens on
     * the current date.
     */
    private void initBirthPicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1910, 1, 1);
        Calendar endDate = Calendar.getInstance();

        mBirthdayPicker = new TimePickerBuilder(this, new  OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                MyLogUtils.i("onTimeSelect()");
                // The chosen date becomes "year-month-day". Calendar.MONTH is zero-based, so March
                // arrives as 2 and the +1 turns it into 3 before get2String formats it.
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                String birthday = instance.get(Calendar.YEAR) + "-"
                        + AppUtils.get2String(instance.get(Calendar.MONTH) + 1) + "-"
                        + AppUtils.get2String(instance.get(Calendar.DAY_OF_MONTH));

                // Only the birthday argument is filled; empty strings and sex 0 mean "leave
                // unchanged" in setUserInfo's success handler.
                setUserInfo(birthday,"","","","", 0);

            }
        }).setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setTimeSelectChangeListener(date -> MyLogUtils.i("onTimeSelectChanged()"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .addOnCancelClickListener(v -> MyLogUtils.i("onCancelClickListener()"))
                .setLayoutRes(R.layout.dialog_choose_date, customView -> {
                    // The custom layout supplies its own buttons: confirm calls returnData, which
                    // fires onTimeSelect above, and then dismisses; cancel only dismisses.
                    TextView tv_confirm = customView.findViewById(R.id.tv_confirm);
                    TextView tv_cancel = customView.findViewById(R.id.tv_cancel);
                    tv_confirm.setOnClickListener(v1 -> {
                        mBirthdayPicker.returnData();
                        mBirthdayPicker.dismiss();
                    });
                    tv_cancel.setOnClickListener(v -> mBirthdayPicker.dismiss());
                })
                .setContentTextSize(16)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(false)
                .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    /**
     * Loads the avatar URL into the header as a circle, with the round logo as placeholder; does
     * nothing when there is no profile.
     */
    private void showUserInfo() {
        if (mUserInfo == null)return;
        ImageLoadUtils.loadCircleImageWithUrl(
                this,
                mUserInfo.headimg,
                R.mipmap.ic_logo_round2,
                useHeadBinding.ivHead);
    }


    /**
     * Builds the five editable rows in a fixed order (nickname, profession, birthday, sex,
     * address); the click handler finds the row by title, not position, and an empty or missing
     * value shows "未设置".
     */
    private List<OtherViewItemBean> getData1() {
        List<OtherViewItemBean> list = new ArrayList<>();
        /* 昵称 */
        OtherViewItemBean itemBean1 = new OtherViewItemBean();
        itemBean1.setTitle("昵称");
        itemBean1.setContent(mUserInfo != null && !CommonUtils.isEmptyString(mUserInfo.nickname)
                ?mUserInfo.nickname : "未设置");
        itemBean1.setActivityClass(SetTextActivity.class);
        CommonUtils.listAddAvoidNull(list, itemBean1);
        /* 职业 */
        OtherViewItemBean itemBean2 = new OtherViewItemBean();
        itemBean2.setTitle("职业");
        itemBean2.setContent(mUserInfo != null && !CommonUtils.isEmptyString(mUserInfo.profession)
                ?mUserInfo.profession : "未设置");
        itemBean2.setActivityClass(SetTextActivity.class);
        CommonUtils.listAddAvoidNull(list, itemBean2);
        /* 生日 */
        OtherViewItemBean itemBean5 = new OtherViewItemBean();
        itemBean5.setTitle("生日");
        itemBean5.setContent(mUserInfo != null && !CommonUtils.isEmptyString(mUserInfo.birthday)
                ?mUserInfo.birthday : "未设置");
        CommonUtils.listAddAvoidNull(list, itemBean5);
        /* 性别 */
        OtherViewItemBean itemBean6 = new OtherViewItemBean();
        itemBean6.setTitle("性别");
        // Any sex value other than 1 shows "女", while a null profile shows "男". For example, sex 1
        // gives 男, sex 2 gives 女, and a null mUserInfo makes the whole condition false, so 男.
        itemBean6.setContent(mUserInfo != null && mUserInfo.sex != 1 ? "女" : "男");
        itemBean6.setActivityClass(SetTextActivity.class);
        CommonUtils.listAddAvoidNull(list, itemBean6);
        /* 住址 */
        OtherViewItemBean itemBean7 = new OtherViewItemBean();
        itemBean7.setTitle("地址");
        itemBean7.setContent(mUserInfo != null && !CommonUtils.isEmptyString(mUserInfo.addr)
                ?mUserInfo.addr : "未设置");
        itemBean7.setActivityClass(SetTextActivity.class);
        CommonUtils.listAddAvoidNull(list, itemBean7);
        return list;
    }

    /**
     * These lists are the adapters' own data, so they are cleared and refilled in place, never
     * reassigned, and each refill is followed by notifyDataSetChanged.
     */
    private final List<OtherViewItemBean> itemData2 = new ArrayList<>();
    private final List<OtherViewItemBean> itemData1 = new ArrayList<>();

    /**
     * Builds the phone row, showing the number itself, and the WeChat row, which shows only
     * whether wx_openid is present.
     */
    private List<OtherViewItemBean> getData2() {
        List<OtherViewItemBean> list = new ArrayList<>();
        //手机号
        OtherViewItemBean itemBean4 = new OtherViewItemBean();
        itemBean4.setTitle("手机号");
        itemBean4.setContent(mUserInfo != null && !CommonUtils.isEmptyString(mUserInfo.tel) ?
                mUserInfo.tel : "未绑定");
        CommonUtils.listAddAvoidNull(list, itemBean4);
        //微信
        OtherViewItemBean itemBean3 = new OtherViewItemBean();
        itemBean3.setTitle("微信");
        itemBean3.setContent(mUserInfo != null && !CommonUtils.isEmptyString(mUserInfo.wx_openid) ?
                "已绑定" : "未绑定");
        CommonUtils.listAddAvoidNull(list, itemBean3);
        return list;
    }

    /**
     * The avatar header goes on the first list only; both lists are filled from the current
     * mUserInfo before their adapters are attached.
     */
    private void initAdapter() {
        CommonUtils.listAddAllAvoidNPE(itemData1,getData1());
        mUserItemRvAdapter1 = new UserItemRvAdapter(itemData1);
        //头布局
        mUserItemRvAdapter1.addHeaderView(useHeadBinding.getRoot());
        //列表
        mViewBinding.rvItemList1.setAdapter(mUserItemRvAdapter1);

        CommonUtils.listAddAllAvoidNPE(itemData2,getData2());
        mUserItemRvAdapter2 = new UserItemRvAdapter(itemData2);
        mViewBinding.rvItemList2.setAdapter(mUserItemRvAdapter2);
    }

    /* 设置个人资料 */
    private void setUserInfo(String birthday,
                             String addr,
                             String profession,
                             String headimg,
                             String nickname,
                             int sex) {
        // Callers change one field per call and leave the rest empty, or sex 0. The success branch
        // copies only non-empty values, so for example a call with only profession "教师" updates
        // profession alone.
        isHaveUpdateInfo = true;
        HttpsUtils.setUserInfo(birthday, addr, profession, headimg, nickname, sex,
                new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
                // The progress dialog is hidden again on every outcome: failure, error, an
                // unsuccessful reply and success.
                showCenterProgressDialog(true);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                showCenterProgressDialog(false);
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Fields are patched only when a profile is loaded; updateViewInfo then rebuilds
                // both lists from mUserInfo.
                if (bean.isIssucc()){
                    if (mUserInfo != null) {
                        if (Utils.isNotEmpty(birthday)) mUserInfo.birthday = birthday;
                        if (Utils.isNotEmpty(addr)) mUserInfo.addr = addr;
                        if (Utils.isNotEmpty(profession)) mUserInfo.profession = profession;
                        if (Utils.isNotEmpty(headimg)) mUserInfo.headimg = headimg;
                        if (Utils.isNotEmpty(nickname)) mUserInfo.nickname = nickname;
                        if (sex != 0) mUserInfo.sex = sex;
                    }
                    showCenterProgressDialog(false);
                    updateViewInfo();
                    showToast("信息修改成功");
                } else {
                    showCenterProgressDialog(false);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception exception) {
                showCenterProgressDialog(false);
            }
        });
    }

    @Override
    public void initListener() {

        // Tapping the avatar asks for camera and storage permissions; the photo or album dialog
        // opens only when all three are granted, and the chosen image comes back in
        // onActivityResult.
        useHeadBinding.getRoot().setOnClickListener(v -> {
            XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // On a partial grant nothing happens; a denial only shows a toast.
                            if (all) {
                                CommonUtils.showTakePictureAndAlbumDialogNew(UserInfoActivity.this);
                            }
                        }
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            showToast("您已经拒绝授权，无法继续添加照片，点击确定进入设置开启授权");
                        }
                    });
        });

        mUserItemRvAdapter1.setOnItemClickListener((a,v,p)->{
            // Rows are matched by title. Birthday opens the picker; any other row opens
            // SetTextActivity with request code 201, which is handled in the non-image branch of
            // onActivityResult.
            String title = itemData1.get(p).getTitle();
            if ("我的邀请码".equals(title)){
                String code = itemData1.get(p).getContent();
                if (!CommonUtils.isEmptyString(code)) {
                    //复制到剪切板
                    AppUtils.setPrimaryClip(UserInfoActivity.this,code,"邀请码已复制");
                }
            }
            else if ("生日".equals(title)){
                mBirthdayPicker.show();
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("title",title);
                // The hint is the row's displayed content, so an unset field passes "未设置".
                bundle.putString("hint",itemData1.get(p).getContent());
                openActivityForResult(SetTextActivity.class, bundle, 201);
            }
        });

        mUserItemRvAdapter2.setOnItemClickListener((a,v,p)->{
            String title = itemData2.get(p).getTitle();
            // An unbound phone opens the binding screen; a bound one does nothing when tapped.
            if ("手机号".equals(title)) {
                if (mUserInfo == null || CommonUtils.isEmptyString(mUserInfo.tel)) {
                    //绑定手机号
                    startActivity(new Intent(this, BindTelActivity.class));
                }
            } else if ("微信".equals(title)) {
                // WeChat can only be bound while wx_openid is empty. WX_LOGIN_TYPE is set to 2
                // before the SendAuth request, which asks for the snsapi_userinfo scope with a
                // fixed state string.
                if (mUserInfo == null || CommonUtils.isEmptyString(mUserInfo.wx_openid)) {
                    if (!AppUtils.isWeChatInstalled(this)) {
                        showToast("您还未安装微信");
                        return;
                    }
                    MyApplication.WX_LOGIN_TYPE = 2;
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "skit_wx_login";
                    MyApplication.mWXApi.sendReq(req);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for both the picker and text
        // edits.
        if (resultCode != RESULT_OK || data == null)return;
        // CommonUtils.REQUEST_CODE_PICK_ONE is the image picker result; every other code is treated
        // as a text edit from SetTextActivity.
        if (requestCode == CommonUtils.REQUEST_CODE_PICK_ONE){
            List<Uri> mSelected = Matisse.obtainResult(data);
            // Only the first selected image is used.
            if (mSelected == null || mSelected.size() <= 0)return;
            String filePath = CommonUtils.getFileAbsolutePath(this, mSelected.get(0));
            // Without Aliyun OSS parameters the pick is dropped silently and no progress dialog is
            // shown.
            if (Utils.getAliOssParam() != null) {
                //单个图片上传
                showCenterProgressDialog(true);
                List<PicInfo> list = new ArrayList<>();
                File file = new File(filePath);
                // The uploaded object name is the MD5 of a random UUID and the local file name
                // plus ".jpg", so each upload gets its own object.
                list.add(new PicInfo(MD5Tools.MD5(UUID.randomUUID().toString() + file.getName()) + ".jpg", filePath));
                AliOssBatchPicUtils.getInstance(this).uploadBatchFile(list,
                        (success, failure)-> {
                            // On upload failure the dialog is hidden here. On success it stays up,
                            // and setUserInfo's callbacks hide it after the profile request
                            // finishes.
                            if (success == null || success.size() <= 0) {
                                showCenterProgressDialog(false);
                                showToast("图片上传失败");
                                return;
                            }
                            // The new avatar URL is built from the uploaded object's name and sent
                            // as the headimg field alone.
                            setUserInfo("","","",""+ AppUtils.getImgUrl(success.get(0).getName()),"",0);
                        });
            }
        }
        else {
            // SetTextActivity reports which field it edited in "rTitle" and the new text in
            // "result"; a title that matches no branch changes nothing.
            String rTitle = data.getStringExtra("rTitle");
            String rResult = data.getStringExtra("result");
            if ("昵称".equals(rTitle)){
                setUserInfo("","","","",rResult,0);
            } else if ("职业".equals(rTitle)){
                setUserInfo("","",rResult,"","",0);
            } else if ("性别".equals(rTitle)){
                // Sex is sent as 1 for "男" and 2 for anything else, never 0, so the success
                // handler always applies it.
                setUserInfo("","","","","",rResult.equals("男") ? 1 : 2);
            } else if ("地址".equals(rTitle)){
                setUserInfo("",rResult,"","","",0);
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Event 105 is posted only when an edit or refresh happened while this screen was open.
        if (isHaveUpdateInfo)GlobalEventBus.getBus().post(new EventMessage(105));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandler(EventMessage messageEvent) {
        // Message 104 refetches the whole profile from the server. Message 106 takes the new phone
        // number from preferences, applies it only if non-empty, and rebuilds the second list.
        if (messageEvent.getMsgType() == 104){
            isHaveUpdateInfo = true;
            getMyInfo();
        }
        else if (messageEvent.getMsgType() == 106){
            isHaveUpdateInfo = true;
            String userTel = SpUtils.getInstance().getString("user_tel","");
            if (mUserInfo != null && CommonUtils.isNotEmptyString(userTel))mUserInfo.tel = userTel;
            itemData2.clear();
            CommonUtils.listAddAllAvoidNPE(itemData2,getData2());
            mUserItemRvAdapter2.notifyDataSetChanged();
        }
    }

    /* 刷新View */
    private void updateViewInfo() {
        // Rebuilds the avatar and both lists from mUserInfo; setUserInfo calls this after a
        // successful update.
        showUserInfo();
        itemData1.clear();
        CommonUtils.listAddAllAvoidNPE(itemData1,getData1());
        mUserItemRvAdapter1.notifyDataSetChanged();
        itemData2.clear();
        CommonUtils.listAddAllAvoidNPE(itemData2,getData2());
        mUserItemRvAdapter2.notifyDataSetChanged();
    }

    /* 信息变化刷新信息 */
    private void getMyInfo() {
        // Sends the stored WeChat name and avatar with the request. On success it clears both
        // preferences, replaces mUserInfo, persists it through SpInfo and refreshes the avatar and
        // the second list; the first list is not rebuilt here, and failures are ignored.
        HttpsUtils.getUserIntegralInfo(
                SpUtils.getInstance().getString("wx_name",""),
                SpUtils.getInstance().getString("wx_head_img",""),
                new BaseCallback<DataResultBean<UserIntegralInfo>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, DataResultBean<UserIntegralInfo> dataResultBean) {
                if (dataResultBean.getIssucc()){
                    // A successful reply without data leaves the current profile and preferences
                    // untouched.
                    if (dataResultBean.getData() ==  null)return;
                    SpUtils.getInstance().putString("wx_name","");
                    SpUtils.getInstance().putString("wx_head_img","");
                    mUserInfo = dataResultBean.getData();
                    SpInfo.setUserInfo(mUserInfo);
                    showUserInfo();
                    itemData2.clear();
                    CommonUtils.listAddAllAvoidNPE(itemData2,getData2());
                    mUserItemRvAdapter2.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception exception) {

            }
        });
    }
}
