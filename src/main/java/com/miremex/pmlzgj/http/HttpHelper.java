package com.miremex.pmlzgj.http;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's feedback calls: this device's feedback threads, their images, replies and status. They
 * go through the SDK's client (HttpUtils), so they reach the same backend as the SDK's calls.
 */
public class HttpHelper {

    private HttpHelper() {
    }

    /**
     * Adds a feedback; imgUrls holds the uploaded images' addresses, comma separated.
     */
    public static void addFeedback(String title, String content, String type, String imgUrls,
                                   BaseCallback<ResultBean> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("title", title);
        params.put("describe", content);
        params.put("type", type);
        params.put("img", imgUrls);
        HttpUtils.getInstance().post("feedback/add", params, callback);
    }

    /**
     * One page (from 1) of this device's feedback, newest first.
     */
    public static void getFeedbackList(int page, int size, BaseCallback<ListResultBean<ServiceItemBean>> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(size));
        HttpUtils.getInstance().post("feedback/list", params, callback);
    }

    /**
     * One feedback thread with its images and replies, newest reply first.
     */
    public static void getFeedbackDetail(int id, BaseCallback<DataResultBean<ServiceDetailBean>> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", String.valueOf(id));
        HttpUtils.getInstance().post("feedback/detail", params, callback);
    }

    /**
     * Adds the user's reply to a thread; imgUrls as in addFeedback.
     */
    public static void addReply(int id, String content, String imgUrls, BaseCallback<ResultBean> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", String.valueOf(id));
        params.put("describe", content);
        params.put("img", imgUrls);
        HttpUtils.getInstance().post("feedback/reply", params, callback);
    }

    /**
     * Closes a thread.
     */
    public static void endFeedback(int id, BaseCallback<ResultBean> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", String.valueOf(id));
        HttpUtils.getInstance().post("feedback/end", params, callback);
    }
}
