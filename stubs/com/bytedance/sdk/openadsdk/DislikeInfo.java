/*
 * Stand-in for com.bytedance.sdk.openadsdk.DislikeInfo of the Pangle (Toutiao) ad SDK (not served
 * here; ads are not rebuilt): the reasons an ad offers for "not interested".
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {

    List<FilterWord> getFilterWords();
}
