/*
 * Stand-in for the geetol SDK's storage settings (com.gtdev5.geetolsdk, not served by any
 * registry): the bucket, the endpoint that image addresses are built on ("http://" + bucket + "."
 * + endpoint + "/" + name) and the upload keys.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;

public class AliOssBean implements Serializable {
    private String bucketName;
    private String endpoint;
    private String accessKeyId;
    private String accessKeySecret;

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }
}
