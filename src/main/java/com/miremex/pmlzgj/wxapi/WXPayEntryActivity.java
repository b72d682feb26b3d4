/*
 * Receives WeChat Pay results. onCreate and onNewIntent hand each incoming intent to an IWXAPI
 * built with the app id from DataSaveUtils. onResp turns a pay response into a toast, an
 * EventMessage on the default EventBus (108 for success, 109 for any other code) and finish.
 */
package com.miremex.pmlzgj.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.miremex.pmlzgj.utils.eventbus.EventMessage;
import com.miremex.pmlzgj.utils.log.MyLogUtils;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Created in onCreate, which Android runs before onNewIntent, so it is set whenever that
     * method uses it.
     */
    private IWXAPI api;

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are acted on; any other type is logged and leaves the activity open.
        MyLogUtils.i("onResp() errCode = " + baseResp.errCode + "; type = " + baseResp.getType());
        // ConstantsAPI.COMMAND_PAY_BY_WX: 微信支付回调
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //回调结果在这里
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.showShortToast("支付成功");
                EventBus.getDefault().post(new EventMessage(108));

            } else {
                ToastUtils.showShortToast("支付失败");
                EventBus.getDefault().post(new EventMessage(109));
            }
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, DataSaveUtils.getInstance().getWxId());
        api.handleIntent(getIntent(), this);
    }
}
