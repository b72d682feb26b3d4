/*
 * Stand-in for the maker's backend server behind the geetol SDK (com.gtdev5.geetolsdk; the server
 * can't be had here). It answers each call that HttpUtils sends from its own state, kept on the
 * device in files/geetol_backend/state.json so it survives a restart: registered devices, the
 * config (copied on first use from the data file res/raw/geetol_config.json; a test changes a
 * switch by writing state.json), users with their phone codes and WeChat accounts, VIP orders,
 * feedback with replies, and the storage (LocalOssServer) that uploads and the served images live
 * in. SMS goes to the log (tag GeetolSms). An order is only recorded: nothing here marks one paid
 * or grants VIP.
 */
package com.gtdev5.geetolsdk.mylibrary.http;

import com.gtdev5.geetolsdk.mylibrary.util.MD5Tools;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class LocalBackend {
    public static final String SMS_TAG = "GeetolSms";
    private static final long CODE_VALID_MILLIS = 10 * 60 * 1000L;
    private static final Pattern TEL = Pattern.compile("^1[0-9]{10}$");
    private static final LocalBackend INSTANCE = new LocalBackend();

    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom mRandom = new SecureRandom();

    public static LocalBackend get() {
        return INSTANCE;
    }

    private LocalBackend() {
    }

    // ---- state -----------------------------------------------------------------------------

    static class State {
        JsonObject config;
        Map<String, Device> devices = new LinkedHashMap<>();
        List<User> users = new ArrayList<>();
        int nextUserId = 10001;
        Map<String, SmsCode> sms = new LinkedHashMap<>();
        Map<String, String> wxCodes = new LinkedHashMap<>();
        Map<String, String> wxTokens = new LinkedHashMap<>();
        List<Order> orders = new ArrayList<>();
        int nextOrderSeq = 1;
        List<Feedback> feedbacks = new ArrayList<>();
        int nextFeedbackId = 1;
        Storage storage;
    }

    static class Device {
        String id;
        String model;
        String brand;
        String sys_ver;
        String pkg;
        String ver;
        String registered;
    }

    static class User {
        String user_id;
        String ukey;
        String tel;
        String wx_openid;
        String wx_nickname;
        String wx_headimg;
        String nickname;
        String headimg;
        int sex;
        String addr;
        String birthday;
        String profession;
        long integral;
        String viplevel = "0";
        String viptime = "";
        String created;
    }

    static class SmsCode {
        String code;
        String key;
        String tpl;
        long time;
    }

    static class Order {
        String order_no;
        int gid;
        String name;
        String amount;
        int payway;
        String user_id;
        String device;
        String status;
        String time;
    }

    static class Feedback {
        int id;
        String device;
        String user_id;
        String title;
        String describe;
        String type;
        List<String> img = new ArrayList<>();
        int status;
        String addtime;
        List<Reply> reply = new ArrayList<>();
    }

    static class Reply {
        String describe;
        List<String> img = new ArrayList<>();
        int type;
        String addtime;
    }

    static class Storage {
        int port;
        String accessKeyId;
        String accessKeySecret;
    }

    static File dir(Context context) {
        return new File(context.getFilesDir(), "geetol_backend");
    }

    private static File stateFile(Context context) {
        return new File(dir(context), "state.json");
    }

    // The file is read on every call, so what a test writes into it counts from the next call.
    private State load(Context context) {
        State state = null;
        File file = stateFile(context);
        if (file.exists()) {
            try {
                state = mGson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), State.class);
            } catch (IOException e) {
                throw new IllegalStateException("backend state unreadable", e);
            }
        }
        if (state == null) {
            state = new State();
        }
        if (state.config == null) {
            state.config = readConfigFile(context);
            save(context, state);
        }
        return state;
    }

    private void save(Context context, State state) {
        File file = stateFile(context);
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(mGson.toJson(state).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("backend state not written", e);
        }
        if (!tmp.renameTo(file)) {
            throw new IllegalStateException("backend state not written");
        }
    }

    private static JsonObject readConfigFile(Context context) {
        int id = context.getResources().getIdentifier("geetol_config", "raw", context.getPackageName());
        if (id == 0) {
            throw new IllegalStateException("res/raw/geetol_config.json missing");
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            JsonObject config = JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
            config.remove("_comment");
            return config;
        } catch (IOException e) {
            throw new IllegalStateException("res/raw/geetol_config.json unreadable", e);
        }
    }

    // ---- calls -----------------------------------------------------------------------------

    /**
     * Answers one call with its JSON text.
     */
    public synchronized String handle(Context context, String path, Map<String, String> params) {
        State state = load(context);
        JsonObject answer;
        switch (path) {
            case "app/register":
                answer = register(state, params);
                break;
            case "app/update":
                answer = update(context, state, params);
                break;
            case "app/news":
                answer = news(state, params);
                break;
            case "app/alioss":
                answer = aliOss(context, state, params);
                break;
            case "user/checklogin":
                answer = checkLogin(state, params);
                break;
            case "sms/code":
                answer = smsCode(state, params);
                break;
            case "user/codelogin":
                answer = codeLogin(state, params);
                break;
            case "user/wxlogin":
                answer = wxLogin(state, params);
                break;
            case "user/info":
                answer = userInfo(state, params);
                break;
            case "user/setinfo":
                answer = setUserInfo(state, params);
                break;
            case "user/bindtel":
                answer = bindTel(state, params);
                break;
            case "user/bindwx":
                answer = bindWx(state, params);
                break;
            case "order/pay":
                answer = pay(state, params);
                break;
            case "wx/access_token":
                answer = wxAccessToken(state, params);
                break;
            case "wx/userinfo":
                answer = wxUserInfo(state, params);
                break;
            case "group/list":
                answer = groupList(state, params);
                break;
            case "group/items":
                answer = groupItems(context, state, params);
                break;
            case "feedback/add":
                answer = addFeedback(state, params);
                break;
            case "feedback/list":
                answer = feedbackList(state, params);
                break;
            case "feedback/detail":
                answer = feedbackDetail(state, params);
                break;
            case "feedback/reply":
                answer = addReply(state, params);
                break;
            case "feedback/end":
                answer = endFeedback(state, params);
                break;
            default:
                throw new IllegalArgumentException("no such call: " + path);
        }
        save(context, state);
        return answer.toString();
    }

    private static JsonObject ok(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("issucc", true);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("issucc", false);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String text(Map<String, String> params, String key) {
        String value = params.get(key);
        return value == null ? "" : value.trim();
    }

    private static int number(Map<String, String> params, String key, int defValue) {
        try {
            return Integer.parseInt(text(params, key));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    private String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        mRandom.nextBytes(data);
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    static String md5(String text) {
        return MD5Tools.MD5(text);
    }

    private static Device device(State state, Map<String, String> params) {
        return state.devices.get(text(params, "device"));
    }

    /**
     * The user whose current login the call carries, or null.
     */
    private static User loginUser(State state, Map<String, String> params) {
        String userId = text(params, "user_id");
        String ukey = text(params, "ukey");
        if (userId.isEmpty() || ukey.isEmpty()) {
            return null;
        }
        for (User user : state.users) {
            if (userId.equals(user.user_id) && ukey.equals(user.ukey)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject register(State state, Map<String, String> params) {
        String id = text(params, "device");
        if (id.isEmpty()) {
            return fail("设备号不能为空");
        }
        Device device = state.devices.get(id);
        if (device == null) {
            device = new Device();
            device.id = id;
            device.registered = now();
            state.devices.put(id, device);
        }
        device.model = text(params, "model");
        device.brand = text(params, "brand");
        device.sys_ver = text(params, "sys_ver");
        device.pkg = text(params, "pkg");
        device.ver = text(params, "ver");
        return ok("注册成功");
    }

    private JsonObject update(Context context, State state, Map<String, String> params) {
        if (device(state, params) == null) {
            return fail("设备未注册");
        }
        JsonObject config = state.config;
        JsonObject answer = ok("获取成功");
        for (String key : new String[]{"swt", "gds", "contract", "config", "share_url", "hpurl"}) {
            if (config.has(key)) {
                answer.add(key, config.get(key).deepCopy());
            }
        }
        JsonArray ads = new JsonArray();
        if (config.has("ads")) {
            for (JsonElement element : config.getAsJsonArray("ads")) {
                JsonObject ad = element.getAsJsonObject().deepCopy();
                String key = ad.has("img") ? ad.get("img").getAsString() : "";
                ad.addProperty("img", key.isEmpty() ? "" : fileUrl(context, state, ad, key));
                ad.remove("color");
                ad.remove("w");
                ad.remove("h");
                ads.add(ad);
            }
        }
        answer.add("ads", ads);
        answer.add("vip", vipOf(loginUser(state, params)));
        return answer;
    }

    private static JsonObject vipOf(User user) {
        JsonObject vip = new JsonObject();
        String level = user == null || user.viplevel == null ? "0" : user.viplevel;
        String time = user == null || user.viptime == null ? "" : user.viptime;
        boolean isout;
        if (time.isEmpty()) {
            isout = true;
        } else if ("永久".equals(time)) {
            isout = false;
        } else {
            try {
                Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
                isout = end == null || end.before(new Date());
            } catch (ParseException e) {
                isout = true;
            }
        }
        vip.addProperty("viplevel", level);
        vip.addProperty("time", time);
        vip.addProperty("isout", isout);
        return vip;
    }

    private JsonObject news(State state, Map<String, String> params) {
        if (device(state, params) == null) {
            return fail("设备未注册");
        }
        JsonObject app = state.config.has("app") ? state.config.getAsJsonObject("app") : new JsonObject();
        int newest = app.has("vercode") ? app.get("vercode").getAsInt() : 0;
        int current = number(params, "ver", 0);
        JsonObject answer = ok(newest > current ? "发现新版本" : "已是最新版本");
        answer.addProperty("hasnew", newest > current);
        answer.addProperty("vercode", newest);
        answer.addProperty("vername", app.has("vername") ? app.get("vername").getAsString() : "");
        answer.addProperty("downurl", app.has("downurl") ? app.get("downurl").getAsString() : "");
        answer.addProperty("log", app.has("log") ? app.get("log").getAsString() : "");
        return answer;
    }

    // ---- storage ---------------------------------------------------------------------------

    private JsonObject ossConfig(State state) {
        return state.config.has("oss") ? state.config.getAsJsonObject("oss") : new JsonObject();
    }

    private String uploadBucket(State state) {
        JsonObject oss = ossConfig(state);
        return oss.has("bucket") ? oss.get("bucket").getAsString() : "gt-feedback-files";
    }

    private String filesBucket(State state) {
        JsonObject oss = ossConfig(state);
        return oss.has("files_bucket") ? oss.get("files_bucket").getAsString() : "gt-mgr-files";
    }

    /**
     * Starts the storage on its kept port (a new one when that is taken) and keeps the port.
     */
    private LocalOssServer startStorage(Context context, State state) {
        if (state.storage == null) {
            state.storage = new Storage();
            state.storage.accessKeyId = "LTAI" + randomHex(8);
            state.storage.accessKeySecret = randomHex(16);
        }
        LocalOssServer server = LocalOssServer.start(new File(dir(context), "oss"), state.storage.port,
                state.storage.accessKeyId);
        server.addBucket(uploadBucket(state));
        server.addBucket(filesBucket(state));
        state.storage.port = server.getPort();
        return server;
    }

    /**
     * The endpoint that image addresses are built on: "http://" + bucket + "." + endpoint + "/"
     * + name. The bucket lands in the address's user part, so every such address reaches the
     * storage on the loopback, whichever bucket it names.
     */
    private static String endpoint(State state) {
        return "oss-local@127.0.0.1:" + state.storage.port;
    }

    private JsonObject ossSettings(State state) {
        JsonObject data = new JsonObject();
        data.addProperty("bucketName", uploadBucket(state));
        data.addProperty("endpoint", endpoint(state));
        data.addProperty("accessKeyId", state.storage.accessKeyId);
        data.addProperty("accessKeySecret", state.storage.accessKeySecret);
        return data;
    }

    private JsonObject aliOss(Context context, State state, Map<String, String> params) {
        if (device(state, params) == null) {
            return fail("设备未注册");
        }
        startStorage(context, state);
        JsonObject answer = ok("获取成功");
        answer.add("data", ossSettings(state));
        return answer;
    }

    /**
     * Called when the app reads its saved storage settings: starts the storage again in a new
     * process, and answers the settings as they are now (the port changes only when the kept one
     * is taken), or null before any were handed out.
     */
    public synchronized String resumeStorage(Context context) {
        State state = load(context);
        if (state.storage == null) {
            return null;
        }
        int port = state.storage.port;
        startStorage(context, state);
        if (port != state.storage.port) {
            save(context, state);
        }
        return ossSettings(state).toString();
    }

    /**
     * The address of a file of the files bucket, written there first from its colour and size.
     */
    private String fileUrl(Context context, State state, JsonObject item, String key) {
        LocalOssServer server = startStorage(context, state);
        String bucket = filesBucket(state);
        writePngIfMissing(server, bucket, key, item, 1f);
        return "http://" + bucket + "." + endpoint(state) + "/" + key;
    }

    private static void writePngIfMissing(LocalOssServer server, String bucket, String key, JsonObject item, float scale) {
        File file = server.fileOf(bucket, key);
        if (file == null || file.exists()) {
            return;
        }
        int w = Math.max(1, Math.round((item.has("w") ? item.get("w").getAsInt() : 200) * scale));
        int h = Math.max(1, Math.round((item.has("h") ? item.get("h").getAsInt() : 200) * scale));
        int rgb = item.has("color") ? (int) Long.parseLong(item.get("color").getAsString(), 16) : 0x888888;
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(Png.solid(w, h, rgb));
        } catch (IOException e) {
            throw new IllegalStateException("storage file not written: " + key, e);
        }
    }

    // ---- login -----------------------------------------------------------------------------

    private JsonObject checkLogin(State state, Map<String, String> params) {
        if (text(params, "user_id").isEmpty()) {
            return fail("未登录");
        }
        if (loginUser(state, params) == null) {
            return fail("您的账号已在其他设备登录，请重新登录");
        }
        return ok("登录有效");
    }

    private JsonObject smsCode(State state, Map<String, String> params) {
        String tel = text(params, "tel");
        if (!TEL.matcher(tel).matches()) {
            return fail("手机号格式不正确");
        }
        SmsCode sms = new SmsCode();
        sms.code = String.format(Locale.US, "%06d", mRandom.nextInt(1000000));
        sms.key = randomHex(16);
        sms.tpl = text(params, "tpl");
        sms.time = System.currentTimeMillis();
        state.sms.put(tel, sms);
        String sign = text(params, "sign");
        Log.i(SMS_TAG, "to " + tel + ": " + (sign.isEmpty() ? "" : "【" + sign + "】") + "您的验证码是" + sms.code
                + "，10分钟内有效。");
        JsonObject answer = ok("发送成功");
        answer.addProperty("code", sms.key);
        return answer;
    }

    /**
     * Null when the code is the one sent to this phone with this key and still valid (it is then
     * used up), else the message that refuses it.
     */
    private static String useCode(State state, String tel, String code, String key) {
        SmsCode sms = state.sms.get(tel);
        if (sms == null || !sms.key.equals(key)) {
            return "请先获取验证码";
        }
        if (System.currentTimeMillis() - sms.time > CODE_VALID_MILLIS) {
            state.sms.remove(tel);
            return "验证码已过期，请重新获取";
        }
        if (!sms.code.equals(code)) {
            return "验证码错误";
        }
        state.sms.remove(tel);
        return null;
    }

    private User newUser(State state) {
        User user = new User();
        user.user_id = String.valueOf(state.nextUserId++);
        user.created = now();
        state.users.add(user);
        return user;
    }

    private JsonObject loginAnswer(User user) {
        user.ukey = randomHex(16);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.user_id);
        data.addProperty("ukey", user.ukey);
        data.addProperty("tel", user.tel == null ? "" : user.tel);
        data.addProperty("nickname", user.nickname == null ? "" : user.nickname);
        data.addProperty("headimg", user.headimg == null ? "" : user.headimg);
        JsonObject answer = ok("登录成功");
        answer.add("data", data);
        return answer;
    }

    private JsonObject codeLogin(State state, Map<String, String> params) {
        String tel = text(params, "tel");
        if (!TEL.matcher(tel).matches()) {
            return fail("手机号格式不正确");
        }
        String refused = useCode(state, tel, text(params, "code"), text(params, "key"));
        if (refused != null) {
            return fail(refused);
        }
        User user = null;
        for (User u : state.users) {
            if (tel.equals(u.tel)) {
                user = u;
                break;
            }
        }
        if (user == null) {
            user = newUser(state);
            user.tel = tel;
        }
        return loginAnswer(user);
    }

    private JsonObject wxLogin(State state, Map<String, String> params) {
        String openid = text(params, "openid");
        if (openid.isEmpty()) {
            return fail("微信授权失败");
        }
        User user = null;
        for (User u : state.users) {
            if (openid.equals(u.wx_openid)) {
                user = u;
                break;
            }
        }
        if (user == null) {
            user = newUser(state);
            user.wx_openid = openid;
            user.nickname = text(params, "nickname");
            user.headimg = text(params, "headimg");
            user.sex = number(params, "sex", 0);
        }
        user.wx_nickname = text(params, "nickname");
        user.wx_headimg = text(params, "headimg");
        return loginAnswer(user);
    }

    private JsonObject userInfo(State state, Map<String, String> params) {
        User user = loginUser(state, params);
        if (user == null) {
            return fail("请先登录");
        }
        if (!text(params, "wx_name").isEmpty()) {
            user.wx_nickname = text(params, "wx_name");
        }
        if (!text(params, "wx_head").isEmpty()) {
            user.wx_headimg = text(params, "wx_head");
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", user.integral);
        data.addProperty("integral", user.integral);
        data.addProperty("withdrawable", "0.00");
        data.addProperty("withdrawn", "0.00");
        data.addProperty("bind_code", md5("bind:" + user.user_id).substring(0, 8).toUpperCase(Locale.US));
        data.addProperty("invitation_code", md5("invite:" + user.user_id).substring(0, 6).toUpperCase(Locale.US));
        data.addProperty("headimg", user.headimg);
        data.addProperty("nickname", user.nickname);
        data.addProperty("addr", user.addr);
        data.addProperty("birthday", user.birthday);
        data.addProperty("tel", user.tel);
        data.addProperty("wx_openid", user.wx_openid);
        data.addProperty("wx_headimg", user.wx_headimg);
        data.addProperty("wx_nickname", user.wx_nickname);
        data.addProperty("profession", user.profession);
        data.addProperty("sex", user.sex);
        JsonObject answer = ok("获取成功");
        answer.add("data", data);
        return answer;
    }

    private JsonObject setUserInfo(State state, Map<String, String> params) {
        User user = loginUser(state, params);
        if (user == null) {
            return fail("请先登录");
        }
        // Empty fields and sex 0 leave the kept value as it is.
        if (!text(params, "birthday").isEmpty()) user.birthday = text(params, "birthday");
        if (!text(params, "addr").isEmpty()) user.addr = text(params, "addr");
        if (!text(params, "profession").isEmpty()) user.profession = text(params, "profession");
        if (!text(params, "headimg").isEmpty()) user.headimg = text(params, "headimg");
        if (!text(params, "nickname").isEmpty()) user.nickname = text(params, "nickname");
        int sex = number(params, "sex", 0);
        if (sex != 0) user.sex = sex;
        return ok("修改成功");
    }

    private JsonObject bindTel(State state, Map<String, String> params) {
        User user = loginUser(state, params);
        if (user == null) {
            return fail("请先登录");
        }
        String tel = text(params, "tel");
        if (!TEL.matcher(tel).matches()) {
            return fail("手机号格式不正确");
        }
        for (User u : state.users) {
            if (u != user && tel.equals(u.tel)) {
                return fail("该手机号已绑定其他账号");
            }
        }
        String refused = useCode(state, tel, text(params, "code"), text(params, "key"));
        if (refused != null) {
            return fail(refused);
        }
        user.tel = tel;
        return ok("绑定成功");
    }

    private JsonObject bindWx(State state, Map<String, String> params) {
        User user = loginUser(state, params);
        if (user == null) {
            return fail("请先登录");
        }
        String openid = text(params, "openid");
        if (openid.isEmpty()) {
            return fail("微信授权失败");
        }
        if (user.wx_openid != null && !user.wx_openid.isEmpty()) {
            return fail("已经绑定过微信了");
        }
        for (User u : state.users) {
            if (openid.equals(u.wx_openid)) {
                return fail("该微信已绑定其他账号");
            }
        }
        user.wx_openid = openid;
        user.wx_nickname = text(params, "nickname");
        user.wx_headimg = text(params, "headimg");
        if (user.sex == 0) {
            user.sex = number(params, "sex", 0);
        }
        return ok("绑定成功");
    }

    // ---- orders ----------------------------------------------------------------------------

    private JsonObject pay(State state, Map<String, String> params) {
        int gid = number(params, "gid", -1);
        JsonObject gds = null;
        if (state.config.has("gds")) {
            for (JsonElement element : state.config.getAsJsonArray("gds")) {
                if (element.getAsJsonObject().get("gid").getAsInt() == gid) {
                    gds = element.getAsJsonObject();
                }
            }
        }
        if (gds == null) {
            return fail("套餐不存在");
        }
        int payway = number(params, "payway", 0);
        if (payway != 1 && payway != 2) {
            return fail("不支持的支付方式");
        }
        User user = loginUser(state, params);
        Order order = new Order();
        order.order_no = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format(Locale.US, "%04d", state.nextOrderSeq++ % 10000);
        order.gid = gid;
        order.name = gds.get("name").getAsString();
        order.amount = payway == 1 && gds.has("xwprice") ? gds.get("xwprice").getAsString() : gds.get("price").getAsString();
        order.payway = payway;
        order.user_id = user == null ? "" : user.user_id;
        order.device = text(params, "device");
        order.status = "unpaid";
        order.time = now();
        state.orders.add(order);

        JsonObject payConfig = state.config.has("pay") ? state.config.getAsJsonObject("pay") : new JsonObject();
        JsonObject answer = ok("下单成功");
        answer.addProperty("order_no", order.order_no);
        if (payway == 1) {
            String appid = state.config.getAsJsonObject("config").get("wxid").getAsString();
            String partnerId = payConfig.has("wx_partnerid") ? payConfig.get("wx_partnerid").getAsString() : "";
            String prepayId = "wx" + order.order_no;
            String nonce = randomHex(16);
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String pkg = "Sign=WXPay";
            String signText = "appid=" + appid + "&noncestr=" + nonce + "&package=" + pkg + "&partnerid=" + partnerId
                    + "&prepayid=" + prepayId + "&timestamp=" + timestamp
                    + "&key=" + (payConfig.has("wx_key") ? payConfig.get("wx_key").getAsString() : "");
            answer.addProperty("appid", appid);
            answer.addProperty("partnerId", partnerId);
            answer.addProperty("prepayid", prepayId);
            answer.addProperty("nonce_str", nonce);
            answer.addProperty("timestramp", timestamp);
            answer.addProperty("package_str", pkg);
            answer.addProperty("sign", md5(signText).toUpperCase(Locale.US));
        } else {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", order.order_no);
            biz.addProperty("total_amount", order.amount);
            biz.addProperty("subject", order.name);
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            String content = "app_id=" + (payConfig.has("ali_appid") ? payConfig.get("ali_appid").getAsString() : "")
                    + "&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2"
                    + "&timestamp=" + order.time + "&version=1.0";
            String sign = md5(content + (payConfig.has("ali_key") ? payConfig.get("ali_key").getAsString() : ""));
            answer.addProperty("package_str", encodeQuery(content) + "&sign=" + sign);
            answer.addProperty("sign", sign);
        }
        return answer;
    }

    // Values URL-encoded, as in an Alipay order string.
    private static String encodeQuery(String content) {
        StringBuilder out = new StringBuilder();
        for (String pair : content.split("&")) {
            int eq = pair.indexOf('=');
            if (out.length() > 0) {
                out.append('&');
            }
            try {
                out.append(pair, 0, eq + 1).append(URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out.toString();
    }

    // ---- WeChat sign-in (stand-in of WeChat's own server) ------------------------------------

    private JsonObject wxAccessToken(State state, Map<String, String> params) {
        String code = text(params, "code");
        JsonObject answer = new JsonObject();
        if (code.isEmpty()) {
            answer.addProperty("errcode", 40029);
            answer.addProperty("errmsg", "invalid code");
            return answer;
        }
        // The code stands for the WeChat account that signed in; the same code is the same account.
        String openid = state.wxCodes.get(code);
        if (openid == null) {
            openid = "o" + md5("openid:" + code).substring(0, 27);
            state.wxCodes.put(code, openid);
        }
        String token = randomHex(24);
        state.wxTokens.put(token, openid);
        answer.addProperty("access_token", token);
        answer.addProperty("expires_in", 7200);
        answer.addProperty("refresh_token", randomHex(24));
        answer.addProperty("openid", openid);
        answer.addProperty("scope", "snsapi_userinfo");
        return answer;
    }

    private JsonObject wxUserInfo(State state, Map<String, String> params) {
        String token = text(params, "access_token");
        String openid = text(params, "openid");
        JsonObject answer = new JsonObject();
        if (!openid.equals(state.wxTokens.get(token))) {
            answer.addProperty("errcode", 40001);
            answer.addProperty("errmsg", "invalid credential, access_token is invalid");
            return answer;
        }
        answer.addProperty("openid", openid);
        answer.addProperty("nickname", "微信用户" + openid.substring(openid.length() - 4));
        answer.addProperty("sex", 0);
        answer.addProperty("province", "");
        answer.addProperty("city", "");
        answer.addProperty("country", "");
        answer.addProperty("headimgurl", "");
        answer.addProperty("unionid", "u" + md5("unionid:" + openid).substring(0, 27));
        return answer;
    }

    // ---- sticker, watermark and label groups ------------------------------------------------

    private JsonObject groupList(State state, Map<String, String> params) {
        String code = text(params, "code");
        JsonObject groups = state.config.has("groups") ? state.config.getAsJsonObject("groups") : new JsonObject();
        if (!groups.has(code)) {
            return fail("分组不存在");
        }
        JsonObject answer = ok("获取成功");
        answer.add("data", groups.get(code).deepCopy());
        return answer;
    }

    private JsonObject groupItems(Context context, State state, Map<String, String> params) {
        String groupId = text(params, "group_id");
        JsonObject all = state.config.has("group_items") ? state.config.getAsJsonObject("group_items") : new JsonObject();
        if (!all.has(groupId)) {
            return fail("分组不存在");
        }
        JsonArray items = all.getAsJsonArray(groupId);
        int page = Math.max(1, number(params, "page", 1));
        int limit = Math.max(1, number(params, "limit", 20));
        LocalOssServer server = startStorage(context, state);
        String bucket = filesBucket(state);
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            String original = item.get("file").getAsString();
            String thumbnail = original.replaceFirst("(\\.[a-z]+)$", "_thumb$1");
            writePngIfMissing(server, bucket, original, item, 1f);
            writePngIfMissing(server, bucket, thumbnail, item, 0.5f);
            JsonObject out = new JsonObject();
            out.addProperty("id", groupId + "_" + (i + 1));
            out.addProperty("name", item.get("name").getAsString());
            out.addProperty("thumbnail_url", thumbnail);
            out.addProperty("original_url", original);
            if (item.has("config")) {
                // Sent as the app reads it: Base64 of the JSON with its quotes written as &quot;.
                String json = mGson.toJson(item.get("config")).replace("\"", "&quot;");
                out.addProperty("config", Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
            }
            pageItems.add(out);
        }
        JsonObject answer = ok("获取成功");
        answer.addProperty("page", page);
        answer.addProperty("limit", limit);
        answer.addProperty("count", items.size());
        answer.add("items", pageItems);
        return answer;
    }

    // ---- feedback --------------------------------------------------------------------------

    private static List<String> splitImages(String joined) {
        List<String> list = new ArrayList<>();
        for (String part : joined.split(",")) {
            if (!part.trim().isEmpty() && !"null".equals(part.trim())) {
                list.add(part.trim());
            }
        }
        return list;
    }

    private static JsonArray images(List<String> paths) {
        JsonArray array = new JsonArray();
        for (String path : paths) {
            JsonObject image = new JsonObject();
            image.addProperty("path", path);
            array.add(image);
        }
        return array;
    }

    /**
     * The feedback of this device with that id, or null.
     */
    private static Feedback feedbackOf(State state, Map<String, String> params) {
        int id = number(params, "id", -1);
        String device = text(params, "device");
        for (Feedback feedback : state.feedbacks) {
            if (feedback.id == id && device.equals(feedback.device)) {
                return feedback;
            }
        }
        return null;
    }

    private JsonObject addFeedback(State state, Map<String, String> params) {
        if (text(params, "describe").isEmpty()) {
            return fail("反馈内容不能为空");
        }
        User user = loginUser(state, params);
        Feedback feedback = new Feedback();
        feedback.id = state.nextFeedbackId++;
        feedback.device = text(params, "device");
        feedback.user_id = user == null ? "" : user.user_id;
        feedback.title = text(params, "title");
        feedback.describe = text(params, "describe");
        feedback.type = text(params, "type");
        feedback.img = splitImages(text(params, "img"));
        feedback.status = 0;
        feedback.addtime = now();
        state.feedbacks.add(feedback);
        return ok("提交成功");
    }

    private static JsonObject item(Feedback feedback) {
        JsonObject item = new JsonObject();
        item.addProperty("id", feedback.id);
        item.addProperty("title", feedback.title);
        item.addProperty("type", feedback.type);
        item.addProperty("describe", feedback.describe);
        item.addProperty("status", feedback.status);
        item.addProperty("addtime", feedback.addtime);
        return item;
    }

    private JsonObject feedbackList(State state, Map<String, String> params) {
        String device = text(params, "device");
        List<Feedback> mine = new ArrayList<>();
        for (Feedback feedback : state.feedbacks) {
            if (device.equals(feedback.device)) {
                mine.add(feedback);
            }
        }
        mine.sort((a, b) -> Integer.compare(b.id, a.id));
        int page = Math.max(1, number(params, "page", 1));
        int size = Math.max(1, number(params, "limit", 20));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            items.add(item(mine.get(i)));
        }
        JsonObject answer = ok("获取成功");
        answer.add("items", items);
        return answer;
    }

    private JsonObject feedbackDetail(State state, Map<String, String> params) {
        Feedback feedback = feedbackOf(state, params);
        if (feedback == null) {
            return fail("反馈不存在");
        }
        JsonObject data = item(feedback);
        data.add("img", images(feedback.img));
        JsonArray replies = new JsonArray();
        for (int i = feedback.reply.size() - 1; i >= 0; i--) {
            Reply reply = feedback.reply.get(i);
            JsonObject out = new JsonObject();
            out.addProperty("describe", reply.describe);
            out.addProperty("addtime", reply.addtime);
            out.addProperty("type", reply.type);
            out.add("img", images(reply.img));
            replies.add(out);
        }
        data.add("reply", replies);
        JsonObject answer = ok("获取成功");
        answer.add("data", data);
        return answer;
    }

    private JsonObject addReply(State state, Map<String, String> params) {
        Feedback feedback = feedbackOf(state, params);
        if (feedback == null) {
            return fail("反馈不存在");
        }
        if (feedback.status == 99) {
            return fail("该反馈已结束");
        }
        if (text(params, "describe").isEmpty()) {
            return fail("回复内容不能为空");
        }
        Reply reply = new Reply();
        reply.describe = text(params, "describe");
        reply.img = splitImages(text(params, "img"));
        reply.type = 1;
        reply.addtime = now();
        feedback.reply.add(reply);
        // The user wrote last, so the thread waits for the service again.
        feedback.status = 1;
        return ok("回复成功");
    }

    private JsonObject endFeedback(State state, Map<String, String> params) {
        Feedback feedback = feedbackOf(state, params);
        if (feedback == null) {
            return fail("反馈不存在");
        }
        feedback.status = 99;
        return ok("已结束");
    }
}
