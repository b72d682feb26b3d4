package com.miremex.pmlzgj;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.http.LocalBackend;
import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

/** For the account, VIP, settings and feedback tests: the device registered as LaunchActivity does it, a phone-code login, and the backend's state file. */
public final class TestBackend {
    private TestBackend() {
    }

    public static void register() {
        SpUtils.getInstance().putString(DeviceUtils.SP_DEVICE_ID, DeviceUtils.getUUID());
        HttpUtils.getInstance().postRegister(null);
        HttpUtils.getInstance().postUpdate(null);
        ShadowLooper.idleMainLooper();
    }

    public static void login(String tel) {
        String[] key = new String[1];
        HttpUtils.getInstance().getVarCode(tel, "STP", "app", new BaseCallback<ResultBean>() {
            public void onRequestBefore() {}
            public void onFailure(Request request, Exception e) {}
            public void onSuccess(Response response, ResultBean bean) { key[0] = bean.getCode(); }
            public void onError(Response response, int errorCode, Exception e) {}
        });
        ShadowLooper.idleMainLooper();
        HttpUtils.getInstance().userCodeLogin(tel, smsCode(tel), key[0], null);
        ShadowLooper.idleMainLooper();
    }

    /** The code in the last SMS to this phone, read from its line in the log (tag GeetolSms) as the user reads the SMS. */
    public static String smsCode(String tel) {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LocalBackend.SMS_TAG)) {
            Matcher m = Pattern.compile("^to " + tel + ": .*您的验证码是(\\d+)").matcher(item.msg);
            if (m.find()) code = m.group(1);
        }
        return code;
    }

    private static File stateFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "geetol_backend/state.json");
    }

    public static JsonObject state() throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(stateFile().toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static void save(JsonObject state) throws Exception {
        Files.write(stateFile().toPath(), state.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Sets a switch's val1 in the backend config and fetches the config again. */
    public static void setSwitch(String code, int val1) throws Exception {
        JsonObject state = state();
        state.getAsJsonObject("config").getAsJsonArray("swt").forEach(e -> {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                e.getAsJsonObject().addProperty("val1", val1);
            }
        });
        save(state);
        HttpUtils.getInstance().postUpdate(null);
        ShadowLooper.idleMainLooper();
    }

    /** The text of the latest toast, also of one shown through a view of its own (blankj ToastUtils). */
    public static String toast() {
        ShadowLooper.idleMainLooper();
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : textIn(t.getView());
    }

    private static String textIn(android.view.View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String s = textIn(g.getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }
}
