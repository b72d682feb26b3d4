/*
 * Shows a membership purchase screen with three price cards built from the first three stored
 * goods, a switch between Alipay and WeChat payment, and a header with the user's name, avatar and
 * VIP expiry. Tapping a card, the confirm button or either payment button leads to pay(). pay()
 * checks login (when a switch is open) and the network, then payNew() places the order on the
 * server and hands the signed reply to the WeChat or Alipay SDK. The fields clickIndex and
 * selectZfb hold the chosen card and payment method, and every pay path reads them. An Alipay
 * success runs upData(), which refreshes cached app data, posts an event and closes the screen,
 * while onResume() re-runs getMyInfo() so the header picks up login or VIP changes made elsewhere.
 */
package com.miremex.pmlzgj.vip.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.PayResult;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.rxjava.rxlife.RxLife;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.base.BaseActivity;
import com.miremex.pmlzgj.bean.UserIntegralInfo;
import com.miremex.pmlzgj.databinding.ActivityVip4Binding;
import com.miremex.pmlzgj.http.HttpsUtils;
import com.miremex.pmlzgj.http.bean.VipUpgradeBean;
import com.miremex.pmlzgj.utils.AppUtils;
import com.miremex.pmlzgj.utils.SpInfo;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.eventbus.GlobalEventBus;
import com.miremex.pmlzgj.utils.image.ImageLoadUtils;
import com.miremex.pmlzgj.utils.log.MyLogUtils;
import com.miremex.pmlzgj.videoedit.widget.SpaceItemDecoration3;
import com.miremex.pmlzgj.view.activity.CodeLoginActivity;
import com.miremex.pmlzgj.vip.adapter.VipGoodsAdapter;
import com.miremex.pmlzgj.vip.bean.VipSetMealBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

import okhttp3.Request;
import okhttp3.Response;

public class VipInfoActivity extends BaseActivity<ActivityVip4Binding> {
    int index = 0;
    private boolean upgradeMode;
    private boolean curSVip;
    /**
     * Counts Alipay "4000" results across orders in this activity instance; alipayDetailHandle
     * resets it to 0 only when it reaches 2.
     */
    private int failedCount = 0;

    private static final String[] tables = {"套餐续费", "会员升级"};
    private List<VipSetMealBean> vipData1 = new ArrayList<>();
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    List<Gds> mGdsList;
    private VipGoodsAdapter mVipGoodsAdapter;
    private List<VipSetMealBean> vipData = new ArrayList<>();
    private int vipLevel = -1;
    boolean haveLogin;

    /**
     * True is sent to pay() as payway 2, false as payway 1, and payNew treats 1 as WeChat.
     */
    boolean selectZfb = true; //true选择支付宝支付； false选择微信支付

    /**
     * Index into both mGdsList and the adapter's model list, which share one order. It starts at
     * 0, so the confirm button pays for the first card before any card is tapped.
     */
    int clickIndex = 0;

    @Override
    protected void init() {
        super.init();
        isSetStatusBar = false;
    }

    /**
     * 初始化一些简单内容
     */
    @Override
    protected void initView() {
        mViewBinding.settingBackVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewBinding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        index = 0;
        List<VipPriceModel> itemModel = new ArrayList<>();
        // Needs at least three stored goods, because get(2) throws IndexOutOfBoundsException
        // otherwise. The order is reversed, so a stored list [A, B, C, D] becomes cards [C, B, A]
        // and D is not shown.
        List<Gds> allGds = DataSaveUtils.getInstance().getAllGds();
        mGdsList = new ArrayList<>();
        mGdsList.add(allGds.get(2));
        mGdsList.add(allGds.get(1));
        mGdsList.add(allGds.get(0));


        // Builds one model per good in the same reversed order, so card n always matches
        // mGdsList.get(n). Float.parseFloat turns "68" into 68.0f and throws NumberFormatException
        // on a non-numeric price.
        mGdsList.forEach(new Consumer<Gds>() {
            @Override
            public void accept(Gds gds) {
                VipPriceModel vipPriceModel = new VipPriceModel();
                vipPriceModel.name = gds.getName();
                index++;
                vipPriceModel.price = Float.parseFloat(gds.getPrice());
                itemModel.add(vipPriceModel);
            }
        });


        // Pays for the highlighted card with the chosen method: Alipay sends payway 2, WeChat
        // payway 1.
        mViewBinding.vipConfirmPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectZfb) {
                    pay(mGdsList.get(clickIndex).getGid(), 2);
                } else {
                    pay(mGdsList.get(clickIndex).getGid(), 1);
                }
            }
        });


        //点击头像登录
        mViewBinding.loginrela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login screen opens only when the stored is_login flag is false and no user
                // id is stored; otherwise the tap does nothing.
                if (!SpUtils.getInstance().getBoolean("is_login", false)) {
                    if (!Utils.isNotEmpty(Utils.getUserId())) {
                        showToast("请先登录");
                        startActivity(new Intent(VipInfoActivity.this, CodeLoginActivity.class));
                    }
                }
            }
        });

        mViewBinding.rvPrice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.rvPrice.addItemDecoration(new SpaceItemDecoration3(5));
        VipAdapter adapter = new VipAdapter(this, itemModel);
        mViewBinding.rvPrice.setAdapter(adapter);

        setStatusBarFontColor(true);

        // Created once here and reused by alipayDetailHandle(), so initView must run before any
        // Alipay order is paid.
        alipay = new PayTask(VipInfoActivity.this);

        // Choosing WeChat restyles both buttons, swaps the Alipay icon to its unselected drawable
        // and at once places a WeChat order for the current card, with no separate confirm step.
        mViewBinding.vipSelectWeixinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewBinding.vipSelectWeixin.setVisibility(View.GONE);
                mViewBinding.vipSelectZfb.setVisibility(View.GONE);

                mViewBinding.vipSelectZfbBtn.setTextColor(Color.parseColor("#000000"));
                mViewBinding.vipSelectZfbBtn.setBackgroundResource(R.drawable.btn_shadow_white);

                mViewBinding.vipSelectWeixinBtn.setTextColor(Color.parseColor("#FFFFFF"));
                mViewBinding.vipSelectWeixinBtn.setBackgroundResource(R.drawable.btn_shadow_select);

                // mutate() gives this button its own drawable state instead of one shared through
                // the resource cache.
                Drawable drawableNo = getResources().getDrawable(R.drawable.vip_zfb_pay_no).mutate();
                mViewBinding.vipSelectZfbBtn.setCompoundDrawablesWithIntrinsicBounds(drawableNo, null, null, null);

                selectZfb = false;
                pay(mGdsList.get(clickIndex).getGid(), 1);
            }
        });

        // Mirrors the WeChat handler: it restores the selected styling and Alipay icon, sets
        // selectZfb and at once places an Alipay order.
        mViewBinding.vipSelectZfbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewBinding.vipSelectWeixin.setVisibility(View.GONE);
                mViewBinding.vipSelectZfb.setVisibility(View.GONE);

                mViewBinding.vipSelectZfbBtn.setTextColor(Color.parseColor("#FFFFFF"));
                mViewBinding.vipSelectZfbBtn.setBackgroundResource(R.drawable.btn_shadow_select);

                mViewBinding.vipSelectWeixinBtn.setTextColor(Color.parseColor("#000000"));
                mViewBinding.vipSelectWeixinBtn.setBackgroundResource(R.drawable.btn_shadow_white);


                Drawable drawableNo = getResources().getDrawable(R.drawable.vip_zfb_pay).mutate();
                mViewBinding.vipSelectZfbBtn.setCompoundDrawablesWithIntrinsicBounds(drawableNo, null, null, null);

                selectZfb = true;
                pay(mGdsList.get(clickIndex).getGid(), 2);
            }
        });

        // Sets the same Alipay-selected styling as the handler above but starts no payment, so the
        // screen opens with Alipay chosen.
        mViewBinding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        mViewBinding.vipSelectWeixin.setVisibility(View.GONE);
        mViewBinding.vipSelectZfb.setVisibility(View.GONE);

        mViewBinding.vipSelectZfbBtn.setTextColor(Color.parseColor("#FFFFFF"));
        mViewBinding.vipSelectZfbBtn.setBackgroundResource(R.drawable.btn_shadow_select);

        mViewBinding.vipSelectWeixinBtn.setTextColor(Color.parseColor("#000000"));
        mViewBinding.vipSelectWeixinBtn.setBackgroundResource(R.drawable.btn_shadow_white);

        Drawable drawableNo = getResources().getDrawable(R.drawable.vip_zfb_pay).mutate();
        mViewBinding.vipSelectZfbBtn.setCompoundDrawablesWithIntrinsicBounds(drawableNo, null, null, null);

        selectZfb = true;
    }

    @Override
    public ActivityVip4Binding initBinding() {
        return ActivityVip4Binding.inflate(LayoutInflater.from(this));
    }

    /**
     * pid is the good's gid and pway the method code (1 WeChat, 2 Alipay). The login check runs
     * only when AppUtils.isSwtOpen("M0700561") is true, and it blocks only when is_login is false
     * and no user id is stored. Without a network the order is never sent.
     */
    protected void pay(int pid, int pway) {
        if (AppUtils.isSwtOpen("M0700561")) {
            if (!SpUtils.getInstance().getBoolean("is_login", false)) {
                if (!Utils.isNotEmpty(Utils.getUserId())) {
                    showToast("请先登录");
                    startActivity(new Intent(this, CodeLoginActivity.class));
                    return;
                }

            }
        }

        if (!Utils.isNetworkAvailable(this)) {
            showToast("网络连接失败，请先开启网络");
            return;
        }

        this.payNew(pid, pway);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the screen, for example after CodeLoginActivity or a payment app
        // closes, so the header and VIP panel refresh every time.
        getMyInfo();
    }

    /**
     * 下单并拉起支付
     */
    private void payNew(int pid, int payway) {
        // The server reply carries either WeChat payment fields or, for Alipay, an order string in
        // package_str. onFailure, onError and onSuccess all hide the centre progress dialog;
        // onRequestBefore does not show one.
        HttpsUtils.payNew(pid, payway, new BaseCallback<VipUpgradeBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception errorInfo) {
                MyLogUtils.d("onFailure() errorInfo = " + errorInfo.getMessage());
                showCenterProgressDialog(false);
                showToast("链接超时");
            }

            @Override
            public void onSuccess(Response response, VipUpgradeBean vipUpgradeBean) {
                showCenterProgressDialog(false);
                // A null body or an issucc of false stops here, and in the second case the
                // server's msg is shown.
                if (null == vipUpgradeBean) {
                    showToast("支付失败");
                    return;
                }
                if (!vipUpgradeBean.isIssucc()) {
                    showToast(vipUpgradeBean.getMsg());
                    return;
                }

                // Only payway 1 means WeChat; any other value, including 2, goes to Alipay.
                // isWxPay keeps the method of the last successful order.
                if (payway == 1) {
                    isWxPay = true;
                } else {
                    isWxPay = false;
                }

                if (isWxPay) {
                    // Arguments are passed in wxPayDetailHandle's parameter order: appid, partner
                    // id, prepay id, nonce, timestamp, package, sign.
                    wxPayDetailHandle(vipUpgradeBean.getAppid(),
                            vipUpgradeBean.getPartnerId(),
                            vipUpgradeBean.getPrepayid(),
                            vipUpgradeBean.getNonce_str(),
                            vipUpgradeBean.getTimestramp(),
                            vipUpgradeBean.getPackage_str(),
                            vipUpgradeBean.getSign());
                } else {
                    alipayDetailHandle(vipUpgradeBean.getPackage_str());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                MyLogUtils.d("onError() errorCode = " + errorCode + "; e = " + e);
                showCenterProgressDialog(false);
            }
        });
    }

    private boolean isWxPay;
    PayTask alipay;

    /**
     * Copies the server-signed fields into a WeChat PayReq unchanged and sends it to the WeChat
     * app. The payment result is not read in this method.
     */
    private void wxPayDetailHandle(String appid, String parentId, String prepayId, String nonceStr,
                                   String timeStamp, String packageStr, String sign) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, appid, false); //初始化微信api
        // The app id is registered with the SDK before sendReq, in the order the WeChat SDK
        // expects.
        iwxapi.registerApp(appid); //注册appid
        PayReq payReq = new PayReq();
        payReq.appId = appid;
        payReq.partnerId = parentId;
        payReq.prepayId = prepayId;
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timeStamp;
        payReq.packageValue = packageStr;
        payReq.sign = sign;

        iwxapi.sendReq(payReq);
    }

    /**
     * Runs after an Alipay success code. It fetches fresh app data, stores it through
     * DataSaveUtils, posts EventMessage(114) on the global bus and closes the activity. A failed,
     * erroring or unsuccessful reply is ignored and the screen stays open.
     */
    public void upData() {
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception errorInfo) {

            }

            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {
                if (updateBean == null || !updateBean.getIssucc()) {
                    return;
                }
                DataSaveUtils.getInstance().saveAppData(updateBean);
                MyLogUtils.d("数据更新成功");
                GlobalEventBus.getBus().post(new EventMessage(114));
                finish();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs inside map on the single-thread
     * scheduler and the returned result map is handled on the main thread. The item emitted by
     * just() only starts the chain; map ignores its value.
     */
    private void alipayDetailHandle(String packageStr) {
        Flowable.just("")//
                .map(mPayResultStr -> {
                    alipay.showLoading();
                    return alipay.payV2(packageStr, true);//执行支付
                })
                .subscribeOn(Schedulers.single())//支付宝支付是阻塞的，因此放在单独线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中处理支付结果
                .to(RxLife.to(this))//与当前Activity生命周期绑定,Activity销毁后丢弃该事件
                .subscribe(aliPayMap -> {
                    // The resultStatus string picks the action: 9000 leads to upData(), and every
                    // other code shows a toast or the 4000 handling below.
                    PayResult payResult = new PayResult(aliPayMap);
                    String resultStatus = payResult.getResultStatus();
                    switch (resultStatus) {
                        case "9000"://支付成功
                            upData();
                            break;
                        // For example, the first 4000 moves failedCount from 0 to 1 and shows the
                        // progress dialog; the next one moves it to 2, shows the failure toast and
                        // resets it to 0.
                        case "4000":
                            failedCount++;
                            if (failedCount >= 2) { //在2次以上回调才提示支付失败
                                showToast("订单支付失败");
                                failedCount = 0;
                            } else {
                                showCenterProgressDialog(true);
                            }
                            break;
                        case "8000":
                            showToast("正在处理中");
                            break;
                        case "6001":
                            showToast("已取消支付");
                            break;
                        case "6004":
                            showToast("正在处理中");
                            break;
                        case "5000":
                            showToast("重复请求");
                            break;
                        case "6002":
                            showToast("网络连接出错");
                            break;
                        default:
                            showToast("支付失败");
                    }
                }, throwable -> {//支付过程中发生异常
                    showToast("支付宝支付失败，请重试");
                    MyLogUtils.e("支付宝支付出错", throwable);
                });
    }

    /**
     * Has two independent parts: an asynchronous request that fills the name and avatar when it
     * returns, and a VIP check below that runs at once from locally cached data. The VIP panel is
     * therefore updated before the user info arrives.
     */
    private void getMyInfo() {
        MyLogUtils.d("getMyInfo()");
        // Read once before the request and captured by the callback, so the name shown is the
        // value stored when the request was sent.
        String wxName = SpUtils.getInstance().getString("wx_name", "");
        HttpsUtils.getUserIntegralInfo(wxName, SpUtils.getInstance().getString("wx_head_img", ""), new BaseCallback<DataResultBean<UserIntegralInfo>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception errorInfo) {

            }

            @Override
            public void onSuccess(Response response, DataResultBean<UserIntegralInfo> dataResultBean) {
                // On success with data, the user counts as logged in and the info is cached
                // through SpInfo. The name label is then overwritten in steps, and the last
                // matching step wins: the wx name or the login prompt first, then the stored phone
                // if the server nickname is empty, then the masked server phone when login_type is
                // "1".
                if (dataResultBean.getIssucc() && dataResultBean.getData() != null) {
                    UserIntegralInfo userIntegralInfo = dataResultBean.getData();
                    SpInfo.setUserInfo(userIntegralInfo);

                    haveLogin = true;
                    if (TextUtils.isEmpty(wxName)) {
                        //不是微信登录
                        mViewBinding.tvUsername.setText("登录/注册");
                    } else {
                        mViewBinding.tvUsername.setText(wxName);
                    }

                    if (Utils.isNotEmpty(userIntegralInfo.headimg)) {
                        // The server avatar is skipped for login_type "1", because that case gets
                        // the fixed ic_lau icon further down.
                        if (!SpUtils.getInstance().getString("login_type").equals("1")) {
                            ImageLoadUtils.loadCircleImageWithUrl(VipInfoActivity.this, userIntegralInfo.headimg, R.drawable.vip_user_logo, mViewBinding.icUserLogo);
                        }
                    } else {
                        mViewBinding.icUserLogo.setImageResource(R.drawable.vip_user_logo);
                    }

                    if (Utils.isNotEmpty(userIntegralInfo.nickname)) {
                        System.out.println("1111111111111");
                    } else {
                        String userTel = SpUtils.getInstance().getString("user_name");
                        if (Utils.isNotEmpty(userTel)) {
                            if (userTel.length() > 7) {
                                // Keeps the first three characters and everything from index 7 on,
                                // so "12345678901" becomes "123****8901"; values of seven or fewer
                                // characters are shown as stored.
                                mViewBinding.tvUsername.setText(userTel.substring(0, 3) + "****" + userTel.substring(7));
                            } else {
                                mViewBinding.tvUsername.setText(userTel);
                            }

                        }

                    }


                    if (!SpUtils.getInstance().getString("login_type").equals("2")) {
                        if (SpUtils.getInstance().getString("login_type").equals("1")) {
                            mViewBinding.icUserLogo.setImageResource(R.mipmap.ic_lau);
                            if (!TextUtils.isEmpty(dataResultBean.getData().tel)) {
                                String userTel = dataResultBean.getData().tel;
                                if (userTel.length() > 7) {
                                    mViewBinding.tvUsername.setText(userTel.substring(0, 3) + "****" + userTel.substring(7));
                                }
                            }
                        }
                    }


                } else {
                    // Fallback when the reply is unsuccessful or has no data: a stored user id
                    // still counts as logged in, and the stored avatar and phone are used. Unlike
                    // the success branch, a phone of seven or fewer characters is replaced by
                    // "已登录".
                    if (Utils.isNotEmpty(Utils.getUserId())) {
                        haveLogin = true;
                        if (Utils.isNotEmpty(Utils.getUserHead())) {
                            if (!SpUtils.getInstance().getString("login_type").equals("1")) {
                                ImageLoadUtils.loadCircleImageWithUrl(VipInfoActivity.this, Utils.getUserHead(), R.drawable.vip_user_logo, mViewBinding.icUserLogo);
                            }
                        } else {
                            mViewBinding.icUserLogo.setImageResource(R.drawable.vip_user_logo);
                        }
                        String userTel = SpUtils.getInstance().getString("user_name");
                        if (Utils.isNotEmpty(userTel)) {
                            if (userTel.length() > 7) {
                                mViewBinding.tvUsername.setText(userTel.substring(0, 3) + "****" + userTel.substring(7));
                            } else {
                                mViewBinding.tvUsername.setText("已登录");
                            }
                        } else {
                            String wx = SpUtils.getInstance().getString("wx_name", "");
                            if (TextUtils.isEmpty(wx)) {
                                //不是微信登录
                                mViewBinding.tvUsername.setText("登录/注册");
                            } else {
                                mViewBinding.tvUsername.setText(wx);
                            }
                        }
                    } else {
                        // With no user id, the name falls back to the wx name or the login prompt,
                        // the default avatar is set and haveLogin is cleared.
                        String wx = SpUtils.getInstance().getString("wx_name", "");
                        if (TextUtils.isEmpty(wx)) {
                            //不是微信登录
                            mViewBinding.tvUsername.setText("登录/注册");
                        } else {
                            mViewBinding.tvUsername.setText(wx);
                        }
                        mViewBinding.icUserLogo.setImageResource(R.drawable.vip_user_logo);
                        haveLogin = false;
                    }

                }
            }

            // A network failure or error leaves the header and haveLogin as they were.
            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });


        // The stored expiry string is parsed and formatted again with the same yyyy-MM-dd pattern.
        // Any exception, including one from a missing VIP record, is only printed, and the expiry
        // row stays visible with its previous text while the panels still switch.
        if (DataSaveUtils.getInstance().isVip()) {
            //是vip
            try {
                mViewBinding.vipUserTime.setVisibility(View.VISIBLE);
                String beforDate = TimeUtils.date2String(TimeUtils.string2Date(DataSaveUtils.getInstance().getVip().getTime(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())),
                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                mViewBinding.vipUserTime.setText("到期时间: " + beforDate);
            } catch (Exception e) {
                e.printStackTrace();
            }


            mViewBinding.haveVipUser.setVisibility(View.VISIBLE);
            mViewBinding.noVipUser.setVisibility(View.GONE);

        } else {
            //不是vip
            mViewBinding.vipUserTime.setVisibility(View.GONE);
            mViewBinding.haveVipUser.setVisibility(View.GONE);
            mViewBinding.noVipUser.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Display data for one price card; initView copies name and price from a Gds.
     */
    static class VipPriceModel {
        public String name;
        public float price;
        public boolean isChecked;
    }

    /**
     * Renders the price cards. The selection lives in the activity's clickIndex, not in the
     * models, and tapping a card both selects it and pays.
     */
    class VipAdapter extends RecyclerView.Adapter {
        LayoutInflater mInflater;
        List<VipPriceModel> itemModel;

        public VipAdapter(Context context, List<VipPriceModel> itemModel) {
            this.mInflater = LayoutInflater.from(context);
            this.itemModel = itemModel;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = null;

            // The layout depends on all three prices: each float's string form, for example 68.0f
            // as "68.0", is checked for ".0". If all three match, item_vip_button2 is used;
            // otherwise, for example with 68.5, item_vip_button3. This needs at least three models
            // and runs for each new holder.
            boolean is1float = ("" + itemModel.get(0).price).contains(".0");
            boolean is2float = ("" + itemModel.get(1).price).contains(".0");
            boolean is3float = ("" + itemModel.get(2).price).contains(".0");

            if (is1float && is2float && is3float) {
                view = mInflater.inflate(R.layout.item_vip_button2, parent, false);
            } else {
                view = mInflater.inflate(R.layout.item_vip_button3, parent, false);
            }
            AutoUtils.auto(view);

            return new VipViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VipViewHolder viewHolder = (VipViewHolder) holder;
            viewHolder.name.setText(itemModel.get(position).name);
            // The float is shown as Java formats it, so a price of 68 appears as "68.0".
            viewHolder.price.setText("" + itemModel.get(position).price);

            // Original-price labels are fixed per position, not taken from the goods: position 0
            // also shows youhuiTag, and position 2 and beyond share the last label.
            if (position == 0) {
                viewHolder.orginPrice.setText("原价158");
                viewHolder.youhuiTag.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                viewHolder.orginPrice.setText("原价108");
            } else {
                viewHolder.orginPrice.setText("原价68");
            }

            // The card at clickIndex gets the selected background with white text; every other
            // card gets the plain background with a red price.
            if (clickIndex == position) {
                viewHolder.pay_parent.setBackgroundResource(R.drawable.item_vip_select1);
                viewHolder.name.setTextColor(Color.parseColor("#FFFFFF"));
                viewHolder.price.setTextColor(Color.parseColor("#FFFFFF"));
                viewHolder.priceUnit.setTextColor(Color.parseColor("#FFFFFF"));
                viewHolder.orginPrice.setTextColor(Color.parseColor("#C0D7F8"));
                viewHolder.originalPriceLine.setBackgroundColor(Color.parseColor("#C0D7F8"));
            } else {
                viewHolder.pay_parent.setBackgroundResource(R.drawable.item_vip_select2);
                viewHolder.name.setTextColor(Color.parseColor("#333333"));
                viewHolder.price.setTextColor(Color.parseColor("#FE3A3C"));
                viewHolder.priceUnit.setTextColor(Color.parseColor("#FE3A3C"));
                viewHolder.orginPrice.setTextColor(Color.parseColor("#989898"));
                viewHolder.originalPriceLine.setBackgroundColor(Color.parseColor("#989898"));
            }

            // position is captured at bind time; notifyDataSetChanged after pay() rebinds every
            // card, which moves the highlight to the new clickIndex and gives each listener a
            // fresh position.
            viewHolder.pay_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickIndex = position;

                    //点击套餐后直接拉起支付
                    if (selectZfb) {
                        pay(mGdsList.get(clickIndex).getGid(), 2);
                    } else {
                        pay(mGdsList.get(clickIndex).getGid(), 1);
                    }

                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from itemModel, which initView fills with one entry per good in
            // mGdsList.
            return itemModel.size();
        }
    }

    /**
     * Looks up the card views once per holder. Both item layouts must define these ids, because
     * onBindViewHolder uses them without null checks.
     */
    class VipViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView price;
        TextView priceUnit;
        TextView orginPrice;
        View originalPriceLine;
        ImageView youhuiTag;
        RelativeLayout pay_parent;

        VipViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            orginPrice = itemView.findViewById(R.id.orgin_price);
            originalPriceLine = itemView.findViewById(R.id.original_price_line);
            priceUnit = itemView.findViewById(R.id.price_unit);
            youhuiTag = itemView.findViewById(R.id.youhui_tag);
            pay_parent = itemView.findViewById(R.id.pay_parent);
        }
    }
}
