/*
 * Stand-in for com.bytedance.sdk.openadsdk.dislike.TTDislikeListView of the Pangle (Toutiao) ad
 * SDK (not served here; ads are not rebuilt): the list of "not interested" reasons in a dislike
 * dialog's layout, a plain ListView.
 */
package com.bytedance.sdk.openadsdk.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class TTDislikeListView extends ListView {

    public TTDislikeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
