/*
 * Shows the signed-in user's name, avatar and VIP state on a profile page, and routes taps on its
 * rows to other screens, sharing, update checks, clipboard copies and logout. initView wires each
 * row to onClick, sets the share row from a switch and starts getMyInfo. That request's success
 * handler fills the header from the server answer or from stored login values, sets haveLogin, and
 * then calls upData. upData saves fresh app data and uses haveLogin to show or hide the logout
 * rows. shouVip reads the saved VIP record to choose between the renew and open layouts, and runs
 * on resume, from the EventBus subscriber, on visibility change and from upData when logged in.
 * Each logout path clears the stored login keys before refreshView redraws the header from them.
 */
package com.miremex.pmlzgj.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.TimeUtils;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.adset.TTBannerAdUtil;
import com.miremex.pmlzgj.base.BaseFragment;
import com.miremex.pmlzgj.bean.OtherViewItemBean;
import com.miremex.pmlzgj.bean.UserIntegralInfo;
import com.miremex.pmlzgj.databinding.FragmentPersonCenter101Binding;
import com.miremex.pmlzgj.feedback.activity.FeedbackListActivity;
import com.miremex.pmlzgj.http.HttpsUtils;
import com.miremex.pmlzgj.upgrade.DownloadApkDialog;
import com.miremex.pmlzgj.utils.AppUtils;
import com.miremex.pmlzgj.utils.CountDownTimerUtils;
import com.miremex.pmlzgj.utils.SpInfo;
import com.miremex.pmlzgj.utils.image.ImageLoadUtils;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.utils.logoutUtils;
import com.miremex.pmlzgj.view.activity.AboutActivity;
import com.miremex.pmlzgj.view.activity.CodeLoginActivity;
import com.miremex.pmlzgj.view.activity.RecordSettingActivity;
import com.miremex.pmlzgj.view.adapter.OtherItemRvAdapter;
import com.miremex.pmlzgj.vip.activity.VipInfoActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfFragment extends BaseFragment<FragmentPersonCenter101Binding> implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";

    private CountDownTimerUtils mTimeCount;
    private LinearLayout linUser;
    /**
     * Set by getMyInfo's success handler and by refreshView; upData reads it to decide whether
     * both logout rows are shown.
     */
    private boolean haveLogin;
    private RelativeLayout logout,rlShare;
    private boolean isWxLogin;
    private TTBannerAdUtil mAdUtils;
    private OtherItemRvAdapter mOtherItemRvAdapter1;
    private OtherItemRvAdapter mOtherItemRvAdapter2;
    private List<OtherViewItemBean> mItemData1 = new ArrayList<>();
    private List<OtherViewItemBean> mItemData2 = new ArrayList<>();
    private RelativeLayout mVipLayout;
    private String mKey;
    private TextView tvUsername;
    private TextView vipTime;


    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null even though no key,
     * ARG_PARAM1 included, is put in it.
     */
    public static SelfFragment newInstance() {
        SelfFragment fragment = new SelfFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentPersonCenter101Binding initBinding() {
        return FragmentPersonCenter101Binding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * EventBus matches subscribers by parameter type, so this runs on the main thread for each
     * posted SimpleDateFormat event; the formatter itself is never read. The profile reloads only
     * when a user id is stored, while the VIP block is redrawn either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxloginSucess(SimpleDateFormat simpleDateFormat) {
        if (Utils.isNotEmpty(Utils.getUserId())) {
            getMyInfo();
        }
        shouVip();
    }

    @Override
    public void initView() {
        MyLogUtils.i("initView()");
        // With no attached activity the method returns before mVipLayout and vipTime are cached,
        // and shouVip reads both of them later.
        if (getActivity() == null) {
            return;
        }

        mViewBinding.userHelp.setOnClickListener(this);
        mViewBinding.updateApp.setOnClickListener(this);
        mViewBinding.feedBackLayout.setOnClickListener(this);
        mViewBinding.rlLogout.setOnClickListener(this);
        // mVipLayout and vipTime are kept in fields because shouVip updates them on every resume,
        // so they must be set before it first runs.
        mVipLayout = mViewBinding.vipLayout;
        rlShare = mViewBinding.rlShare;
        rlShare.setOnClickListener(this);
        mVipLayout.setOnClickListener(this);
        linUser = mViewBinding.linUser;
        linUser.setOnClickListener(this);
        logout = mViewBinding.logout;
        logout.setOnClickListener(this);
        mViewBinding.rlYinsi.setOnClickListener(this);
        mViewBinding.selfAboutRela.setOnClickListener(this);
        mViewBinding.rlMypro.setOnClickListener(this);
        tvUsername = mViewBinding.tvUsername;
        vipTime = mViewBinding.vipTime;
        TextView kefu = mViewBinding.kefu;
        kefu.setOnClickListener(this);
        mViewBinding.kefuImg.setOnClickListener(this);

        if (DataSaveUtils.getInstance().getContractNum() != null) {
            String contactNum = DataSaveUtils.getInstance().getContractNum();
        }
        kefu.setText("客服QQ:123456789");

        // The share row shows only while switch S0700567 is open; onHiddenChanged repeats this
        // check each time the page is hidden or shown.
        if (AppUtils.isSwtOpen("S0700567")){
            mViewBinding.rlShare.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.rlShare.setVisibility(View.GONE);
        }
        // Starts the asynchronous profile request; the header is filled in its answer, and upData
        // follows from there.
        getMyInfo();
        mViewBinding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
    }


    /**
     * Reads versionName from this app's own package. A failed lookup is printed and the method
     * returns the empty string; a package with no versionName gives null.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        // One Intent serves every case, but only the branches that call setClass on it use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.setting:
                intent.setClass(requireActivity(), RecordSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.feedBackLayout:
                intent.setClass(requireActivity(), FeedbackListActivity.class);
                startActivity(intent);
                break;
            case R.id.updateApp:
                UpdateApp();
                break;
            case R.id.user_help:
                // Passes a fixed help page address and a title to AppUtils.goToWeb.
                AppUtils.goToWeb(requireContext(),"http://docs.example/h5/help/detail-70-412.html","使用帮助");
                break;
            case R.id.rl_share:
                // The share link comes from the update data that upData stores through
                // saveAppData, and getUpdate() is dereferenced without a check.
                String share_url = DataSaveUtils.getInstance().getUpdate().getShare_url();
                GTShareUtils.shareText(requireActivity(),getResources().getString(R.string.app_name),share_url);
                break;
            case R.id.vipLayout:
                intent.setClass(requireActivity(), VipInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.logout:
                // An account login, meaning is_login plus a stored user_name, uses
                // logoutPhoneAccount. Otherwise a stored user id means the wx path with the saved
                // openid. With neither, only a toast is shown.
                if (SpUtils.getInstance().getBoolean("is_login")&&!TextUtils.isEmpty(SpUtils.getInstance().getString("user_name"))){
                    new logoutUtils().logoutPhoneAccount(getActivity(), new logoutUtils.Callback() {
                        @Override
                        public void onSuccee() {
                            // Clears the login info, user_name, the wx name and avatar, and the
                            // is_login flag, so refreshView takes its logged-out branch.
                            Utils.setLoginInfo("","","");
                            SpUtils.getInstance().putString("user_name","");
                            Utils.setLoginInfo("","","");
                            SpUtils.getInstance().putString("wx_name","");
                            SpUtils.getInstance().putString("wx_head_img","");
                            SpUtils.getInstance().putBoolean("is_login",false);

                            refreshView();//刷新页面
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }else {
                    if (Utils.isNotEmpty(Utils.getUserId())) {
                        // Passes the wx_openid saved at login to the wx logout call.
                        new logoutUtils().logoutWxAccount(SpUtils.getInstance().getString("wx_openid"), getActivity(), new logoutUtils.Callback() {
                            @Override
                            public void onSuccee() {
                                Utils.setLoginInfo("","","");
                                SpUtils.getInstance().putString("user_name","");
                                Utils.setLoginInfo("","","");
                                SpUtils.getInstance().putString("wx_name","");
                                SpUtils.getInstance().putString("wx_head_img","");
                                SpUtils.getInstance().putBoolean("is_login",false);

                                refreshView();//刷新页面
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                    }else {
                        Toast.makeText(getActivity(),"用户未登录",Toast.LENGTH_SHORT).show();
                    }
                }


                break;
            case R.id.rl_logout:

                // Unlike the logout row, this dialog sends no logout request; after confirmation
                // it only clears the local login keys. Cancel does nothing.
                new AlertDialog.Builder(getActivity())
                        .setTitle("退出登录")
                        .setMessage("确定是否要退出登录？")
                        .setPositiveButton("确定", (dialogInterface, i) -> {
                            SpUtils.getInstance().putString("user_name", "");
                            Utils.setLoginInfo("","","");
                            SpUtils.getInstance().putString("wx_name","");
                            SpUtils.getInstance().putString("wx_head_img","");
                            SpUtils.getInstance().putBoolean("is_login", false);
                            {
                                refreshView();
                            }
                        })
                        .setNegativeButton("取消", (dialogInterface, i) -> {

                        }).show();
                break;
            case R.id.kefu_img:
                // Both the kefu text and its icon copy the saved contact number, not the text
                // shown in the kefu view.
                copyContentToClipboard(DataSaveUtils.getInstance().getContractNum(),getActivity());
                break;
            case R.id.kefu:
                copyContentToClipboard(DataSaveUtils.getInstance().getContractNum(),getActivity());
                break;
            case R.id.rl_mypro:
                // The boolean chooses the page AppUtils.goToPrivacy opens: true for the rl_mypro
                // row, false for rl_yinsi.
                AppUtils.goToPrivacy(requireContext(),true);
                break;
            case R.id.rl_yinsi:
                AppUtils.goToPrivacy(requireContext(),false);
                break;
            case R.id.self_about_rela:
                intent.setClass(requireActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.linUser:
                // A visible logout row means the user counts as logged in, so the tap does
                // nothing; otherwise it opens the code login screen.
                if (mViewBinding.logout.getVisibility() == View.VISIBLE) {

                } else {
                    intent.setClass(requireActivity(), CodeLoginActivity.class);
                    startActivity(intent);
                }
                break;
        }

    }

    /**
     * Places the given text on the system clipboard as plain text under the label "Label", then
     * shows a copied toast.
     */
    public void copyContentToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
    }
    /**
     * Asks the server for a newer build. When hasnew is set it opens DownloadApkDialog with the
     * app's file provider authority; otherwise it shows a latest-version toast. Failure and error
     * show the same failure toast.
     */
    public void UpdateApp(){
        HttpUtils.getInstance().postNews(new BaseCallback<GetNewBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, GetNewBean getNewBean) {
                // An answer that comes after the page has left its activity is dropped.
                if (getActivity() == null) return;
                if (getNewBean.isHasnew()){
                    DownloadApkDialog dialog = new DownloadApkDialog(getActivity(), getNewBean, "com.miremex.pmlzgj.fileprovider");
                    dialog.show();
                }else {
                    Toast.makeText(requireActivity(),"当前已是最新版本",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (getActivity() == null) return;
                Toast.makeText(requireActivity(),"版本获取失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (getActivity() == null) return;
                Toast.makeText(requireActivity(),"版本获取失败",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Redraws the header from stored keys alone. A non-empty user_name is shown as the name, marks
     * the user logged in and shows both logout rows. Otherwise it sets the default avatar, shows
     * the wx_name or a login prompt, and hides the rows. The first branch leaves the avatar as it
     * was.
     */
    private void refreshView() {
        String username = SpUtils.getInstance().getString("user_name", "");
        if (!"".equals(username)) {
            mViewBinding.tvUsername.setText(SpUtils.getInstance().getString("user_name", ""));
            mViewBinding.linUser.setClickable(false);
            haveLogin = true;
            mViewBinding.rlLogout.setVisibility(View.VISIBLE);
            mViewBinding.logout.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.icUserLogo.setImageResource(R.mipmap.ic_lau);
            String wxname = SpUtils.getInstance().getString("wx_name","");
            if (TextUtils.isEmpty(wxname)){
                mViewBinding.tvUsername.setText("登录/注册");
            }else {
                mViewBinding.tvUsername.setText(wxname);
            }
            mViewBinding.linUser.setClickable(true);
            haveLogin = false;
            mViewBinding.rlLogout.setVisibility(View.GONE);
            mViewBinding.logout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
            // Redraws the VIP block from saved data each time the page resumes, for example after
            // returning from VipInfoActivity.
            shouVip();
    }

    /**
     * When the saved data says VIP, the label depends on the time string. An empty string gives a
     * not-opened text, "永久" gives a permanent text and hides the VIP row, an expired record gives
     * an expired text, and any other value is parsed as an expiry day.
     */
    private void shouVip() {
        if (DataSaveUtils.getInstance().isVip()) {

            String time = DataSaveUtils.getInstance().getVip().getTime();
            switch (time) {
                case "":
                    mVipLayout.setVisibility(View.VISIBLE);
                    time = "用户未开通VIP";
                    break;
                case "永久":
                    time = "永久VIP";
                    mVipLayout.setVisibility(View.GONE);
                    break;
                default:
                    mVipLayout.setVisibility(View.VISIBLE);
                    if (DataSaveUtils.getInstance().getVip().isIsout()) {
                        time = "会员已过期";
                    } else {
                        String vipTime = "到期时间: ";
                        try {
                            // Parses and formats with the same yyyy-MM-dd pattern, so only the day
                            // part of the stored time is shown after the prefix. Any exception
                            // here leaves the label empty.
                            vipTime += TimeUtils.date2String(TimeUtils.string2Date(DataSaveUtils.getInstance().getVip().getTime(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                            time = vipTime;
                        } catch (Exception e) {
                            e.printStackTrace();
                            time = "";
                        }
                    }
                    break;
            }
            // Both VIP branches end by showing the VIP target view with the renew label. The
            // non-VIP branch shows the open label, the no-VIP view and the promo text.
            vipTime.setText(time);
            mViewBinding.showOpenContent.setText("立即续费");
            mViewBinding.noVipTarget.setVisibility(View.GONE);
            mViewBinding.vipTarget.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.showOpenContent.setText("立即开通");
            mViewBinding.noVipTarget.setVisibility(View.VISIBLE);
            mViewBinding.vipTarget.setVisibility(View.GONE);
            vipTime.setText("VIP限时活动，立即享特权");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (Utils.isNotEmpty(Utils.getUserId())){
                getMyInfo();
            }
        }
        shouVip();

        if (AppUtils.isSwtOpen("S0700567")){
            mViewBinding.rlShare.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.rlShare.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the stored wx name and avatar to fetch account info. The success handler sets the
     * header text in layers: the wx name first, then a masked user_name if the server gives no
     * nickname, then a masked tel for login_type "1". Each later write overrides the earlier ones.
     * Failure and error leave the page as it is, so upData runs only after a success answer.
     */
    private void getMyInfo() {
        MyLogUtils.d("getMyInfo()");
        String username = SpUtils.getInstance().getString("wx_name", "");

        String headimg = SpUtils.getInstance().getString("wx_head_img", "");
        HttpsUtils.getUserIntegralInfo(username, headimg, new BaseCallback<DataResultBean<UserIntegralInfo>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, DataResultBean<UserIntegralInfo> resultBean) {
                // An answer that comes after the page's views are gone is dropped; the page asks
                // again when it is shown.
                if (mViewBinding == null) return;
                if (resultBean.getIssucc() && resultBean.getData() != null) {
                    UserIntegralInfo data = resultBean.getData();
                    // Stores the returned info through SpInfo before any view is updated.
                    SpInfo.setUserInfo(data);
                    haveLogin = true;
                    String userName = username;
                    if (TextUtils.isEmpty(userName)){
                        mViewBinding.tvUsername.setText("登录/注册");
                    }else {
                        mViewBinding.tvUsername.setText(userName);
                    }

                    if (Utils.isNotEmpty(data.headimg)) {
                        // For login_type "1" the avatar is skipped here; the login_type check
                        // below sets the default icon for that type instead.
                        if(SpUtils.getInstance().getString("login_type").equals("1")){

                        }else {
                            ImageLoadUtils.loadCircleImageWithUrl(requireContext(), data.headimg, R.mipmap.ic_lau, mViewBinding.icUserLogo);

                        }
                    } else {
                        mViewBinding.icUserLogo.setImageResource(R.mipmap.ic_lau);
                    }

                    // user_name replaces the name shown above only when the server gives no
                    // nickname.
                    if (!Utils.isNotEmpty(data.nickname)) {
                        String userName1 = SpUtils.getInstance().getString("user_name");
                        if (Utils.isNotEmpty(userName1)) {
                            // Names longer than 7 characters keep their first three characters and
                            // everything from index 7 on. For example, "abcdefghijk" becomes
                            // "abc****hijk" and "abcdefgh" becomes "abc****h".
                            if (userName1.length() > 7) {
                                // mask the middle digits of the account name
                                userName1 = userName1.substring(0, 3) + "****" + userName1.substring(7);
                                mViewBinding.tvUsername.setText(userName1);
                            } else {
                                mViewBinding.tvUsername.setText(userName1);
                            }
                        }

                    }

                    // With login_type "2" the text and avatar set above stay. With "1" the avatar
                    // is reset, and a tel longer than 7 characters replaces the name with its
                    // masked form; a shorter tel leaves the name as it was.
                    if(SpUtils.getInstance().getString("login_type").equals("2")){

                    }else {
                        if (SpUtils.getInstance().getString("login_type").equals("1")){
                            mViewBinding.icUserLogo.setImageResource(R.mipmap.ic_lau);
                            if (!TextUtils.isEmpty(resultBean.getData().tel)) {
                                String tel = resultBean.getData().tel;
                                if (tel.length() > 7) {
                                    tel = tel.substring(0, 3) + "****" + tel.substring(7);
                                    mViewBinding.tvUsername.setText(tel);
                                }
                            }

                        }
                    }


                } else {
                    // The server gave no data, but a stored user id still counts as logged in, and
                    // the header is drawn from the stored avatar and names. Unlike the branch
                    // above, a user_name of 7 characters or fewer shows a generic logged-in label.
                    if (Utils.isNotEmpty(Utils.getUserId())) {
                        haveLogin = true;
                        String htadImg = Utils.getUserHead();
                        if (Utils.isNotEmpty(htadImg)) {
                            if (SpUtils.getInstance().getString("login_type").equals("1")){

                            }else {
                                ImageLoadUtils.loadCircleImageWithUrl(requireContext(), htadImg, R.mipmap.ic_lau, mViewBinding.icUserLogo);

                            }
                        } else {
                            mViewBinding.icUserLogo.setImageResource(R.mipmap.ic_lau);
                        }
                        String userName = SpUtils.getInstance().getString("user_name");
                        if (Utils.isNotEmpty(userName)) {
                            if (userName.length() > 7) {
                                userName = userName.substring(0, 3) + "****" + userName.substring(7);
                                mViewBinding.tvUsername.setText(userName);
                            } else {
                                mViewBinding.tvUsername.setText("已登录");
                            }
                        } else {
                            String wx_name = SpUtils.getInstance().getString("wx_name","");
                            if (TextUtils.isEmpty(wx_name)){
                                mViewBinding.tvUsername.setText("登录/注册");
                            }else {
                                mViewBinding.tvUsername.setText(wx_name);
                            }
                        }
                    } else {
                        // With no user id the user is treated as logged out, so the upData call
                        // below hides the logout rows.
                        String userName = SpUtils.getInstance().getString("wx_name","");
                        if (TextUtils.isEmpty(userName)){
                            mViewBinding.tvUsername.setText("登录/注册");
                        }else {
                            mViewBinding.tvUsername.setText(userName);
                        }
                        mViewBinding.icUserLogo.setImageResource(R.mipmap.ic_lau);
                        haveLogin = false;
                    }
                }
                // Runs after every success answer, even one whose issucc is false, and relies on
                // the haveLogin value that the branches above set.
                upData();
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });

    }

    /**
     * Fetches fresh app data and saves it when issucc is set. It then shows or hides both logout
     * rows from haveLogin or isWxLogin, and redraws the VIP block only in the logged-in case.
     */
    public void upData() {
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {
                if (updateBean != null && updateBean.getIssucc()) {
                    // The saved data is what shouVip, the share link and the contact number copy
                    // read back through DataSaveUtils.
                    DataSaveUtils.getInstance().saveAppData(updateBean);
                    MyLogUtils.d("数据更新成功");
                }
                // The rest updates the page, whose views may be gone by the time this answers.
                if (mViewBinding == null) return;
                mItemData1.clear();
                mItemData2.clear();
                if (haveLogin || isWxLogin) {
                    mViewBinding.rlLogout.setVisibility(View.VISIBLE);
                    mViewBinding.logout.setVisibility(View.VISIBLE);
                    shouVip();

                } else {
                    mViewBinding.rlLogout.setVisibility(View.GONE);
                    mViewBinding.logout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


}
