package com.miremex.pmlzgj.feedback.tool;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

/**
 * Builds image addresses from a bucket name and the endpoint in the stored OSS settings; every
 * method returns null while those settings are missing.
 */
public class FeedbackUtils {

    /**
     * 返回原图不裁剪
     *
     * @param bucketName ali bucketName
     * @param picUrl     picUrl 图片路径
     * @return img url String
     **/
    public static String getImgUrl(String bucketName, String picUrl) {
        AliOssBean aliOssParam = Utils.getAliOssParam();
        if (aliOssParam != null) {
            return "http://" + bucketName + "." + aliOssParam.getEndpoint() + "/" + picUrl;
        }
        return null;
    }

    /**
     * @param w 宽度
     * @param h 高度
     * @method 设置图片格式为高度 m_lfit w 根据w等比缩放高度到指定值  h_600 <br>高度自动，指定宽度 -> 缩放大小为指定宽度，高度自动
     */
    public static String getImgProcess(int w, int h) {
        // Scales the image to fit within w by h while keeping its proportions, e.g. 200, 200 gives
        // "?x-oss-process=image/resize,m_lfit,w_200,h_200".
        return "?x-oss-process=image/resize,m_lfit,w_" + w + ",h_" + h;
    }

    /**
     * 返回图片  指定宽高
     * bucketName
     * pic
     *
     * @param w
     * @param h
     * @return
     */
    public static String getImgUrl(String bucketName, String picUrl, int w, int h) {

        AliOssBean aliOssParam = Utils.getAliOssParam();
        if (aliOssParam != null) {
            return "http://" + bucketName + "." + aliOssParam.getEndpoint() + "/" + picUrl + FeedbackUtils.getImgProcess(w, h);
        }
        return null;
    }

    /**
     * 上传 头像时的url
     *
     * @param path
     * @return
     */
    public static String getHeadUrl(String bucketName, String path) {
        AliOssBean aliOssParam = Utils.getAliOssParam();
        if (aliOssParam != null) {
            // Avatar images are always fitted into 200 by 200.
            return "http://" + bucketName + "." + aliOssParam.getEndpoint() + "/" + path + FeedbackUtils.getImgProcess(200, 200);
        }

        return null;
    }
}
