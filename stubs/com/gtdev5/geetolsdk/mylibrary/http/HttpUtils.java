/*
 * Stand-in for the geetol SDK's request client (com.gtdev5.geetolsdk, not served by any registry).
 * The maker's server can't be had, so each request goes to LocalBackend, the backend kept on the
 * device, instead of the network. The request carries the SDK's common fields (device id, version,
 * login) like the real one; the JSON answer is turned into the callback's type and handed to the
 * app on the main thread. The SDK saves what it saved for the app: the config, the login and the
 * storage settings.
 */
package com.gtdev5.geetolsdk.mylibrary.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfo;
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GsonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtils {
    private static final HttpUtils INSTANCE = new HttpUtils();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    private HttpUtils() {
    }

    /**
     * Registers this device's id.
     */
    public void postRegister(BaseCallback<ResultBean> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("model", Build.MODEL);
        params.put("brand", Build.BRAND);
        params.put("sys_ver", String.valueOf(Build.VERSION.SDK_INT));
        post("app/register", params, callback);
    }

    /**
     * Asks for the config; a successful answer is saved for DataSaveUtils.
     */
    public void postUpdate(BaseCallback<UpdateBean> callback) {
        post("app/update", new LinkedHashMap<>(), callback, json -> {
            UpdateBean bean = GsonUtils.getGson().fromJson(json, UpdateBean.class);
            if (bean != null && bean.isIssucc()) {
                DataSaveUtils.getInstance().saveAppData(bean);
            }
        });
    }

    /**
     * Asks whether the backend has a newer version than this app's.
     */
    public void postNews(BaseCallback<GetNewBean> callback) {
        post("app/news", new LinkedHashMap<>(), callback);
    }

    /**
     * Asks for the storage settings; a successful answer's data is saved for Utils.getAliOssParam.
     */
    public void getAliOss(BaseCallback<ResultBean> callback) {
        post("app/alioss", new LinkedHashMap<>(), callback, json -> {
            JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
            JsonElement data = answer.get("data");
            if (answer.get("issucc").getAsBoolean() && data != null && data.isJsonObject()) {
                SpUtils.getInstance().putString(Utils.SP_ALI_OSS, data.toString());
            }
        });
    }

    /**
     * Asks whether the saved login is still the backend's current login of that user.
     */
    public void checkLogin(BaseCallback<ResultBean> callback) {
        post("user/checklogin", new LinkedHashMap<>(), callback);
    }

    /**
     * Asks for a login code for the phone; the answer's code is the key that goes with it.
     */
    public void getVarCode(String tel, String tpl, String sign, BaseCallback<ResultBean> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("tel", tel);
        params.put("tpl", tpl);
        params.put("sign", sign);
        post("sms/code", params, callback);
    }

    /**
     * Logs in with the phone, the code that was sent to it and the key that came with the code.
     */
    public void userCodeLogin(String tel, String code, String key, BaseCallback<LoginInfoBean> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("tel", tel);
        params.put("code", code);
        params.put("key", key);
        post("user/codelogin", params, callback, this::saveLogin);
    }

    /**
     * Logs in with a WeChat account.
     */
    public void wechatLogin(String openid, String nickname, String sex, String headimg,
                            BaseCallback<DataResultBean<LoginInfo>> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("openid", openid);
        params.put("nickname", nickname);
        params.put("sex", sex);
        params.put("headimg", headimg);
        post("user/wxlogin", params, callback, this::saveLogin);
    }

    private void saveLogin(String json) {
        JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
        JsonElement data = answer.get("data");
        if (answer.get("issucc").getAsBoolean() && data != null && data.isJsonObject()) {
            JsonObject info = data.getAsJsonObject();
            Utils.setLoginInfo(info.get("user_id").getAsString(), info.get("ukey").getAsString(),
                    info.get("headimg").getAsString());
        }
    }

    /**
     * Sends one call to the backend, for the app's own request classes.
     */
    public <T> void post(String path, Map<String, String> params, BaseCallback<T> callback) {
        post(path, params, callback, null);
    }

    private interface AnswerHook {
        void onAnswer(String json);
    }

    private <T> void post(String path, Map<String, String> params, BaseCallback<T> callback, AnswerHook hook) {
        Context context = GeetolSDK.getContext();
        Map<String, String> all = new LinkedHashMap<>();
        all.put("device", DeviceUtils.getSpDeviceId());
        all.put("pkg", context.getPackageName());
        all.put("ver", String.valueOf(versionCode(context)));
        all.put("user_id", Utils.getUserId());
        all.put("ukey", Utils.getUserKey());
        all.putAll(params);

        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : all.entrySet()) {
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request request = new Request.Builder().url(GeetolSDK.getHost() + path).post(form.build()).build();
        if (callback != null) {
            callback.onRequestBefore();
        }

        String json;
        try {
            json = LocalBackend.get().handle(context, path, all);
        } catch (Exception e) {
            if (callback != null) {
                mainHandler().post(() -> callback.onFailure(request, e));
            }
            return;
        }
        Response response = new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(JSON, json))
                .build();
        T answer;
        try {
            if (hook != null) {
                hook.onAnswer(json);
            }
            answer = parse(json, callback);
        } catch (RuntimeException e) {
            if (callback != null) {
                mainHandler().post(() -> callback.onError(response, response.code(), e));
            }
            return;
        }
        if (callback != null) {
            mainHandler().post(() -> callback.onSuccess(response, answer));
        }
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(String json, BaseCallback<T> callback) {
        if (callback == null || callback.mType == String.class) {
            return (T) json;
        }
        return GsonUtils.getGson().fromJson(json, callback.mType);
    }

    @SuppressWarnings("deprecation")
    private static int versionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
