/*
 * Estimates a horizontal scroll offset for a linear RecyclerView from cached item widths.
 * onLayoutCompleted stores the widths of children 0 and 1 in viewWidthMap after each layout.
 * computeHorizontalScrollOffset reads that map, counts every later position as wide as position 1,
 * and adds how far the first visible view has moved past the left edge.
 */
package com.miremex.pmlzgj.videoedit.widget.videoeditpb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miremex.pmlzgj.utils.log.MyLogUtils;

import java.util.HashMap;

public final class OffsetLinearLayoutManager extends LinearLayoutManager {
    /**
     * Only keys 0 and 1 are ever stored. Entries survive later layouts, so the widths stay known
     * after those items scroll away.
     */
    private HashMap<Integer, Integer> viewWidthMap = new HashMap<>();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    public OffsetLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public OffsetLinearLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int firstVisiblesPos = findFirstVisibleItemPosition();
        int lastVisiblesPos = findLastVisibleItemPosition();
        if (firstVisiblesPos >= 0 && lastVisiblesPos >= 0 && lastVisiblesPos >= firstVisiblesPos) {
            for (int i = firstVisiblesPos; i < lastVisiblesPos; i++) {
                View view = getChildAt(i);
                if (view != null) {
                    // Only indices 0 and 1 are recorded; the first other index ends the loop.
                    if (i != 0 && i != 1) {
                        break;
                    } else {
                        int viewWidth = view.getWidth();
                        viewWidthMap.put(i, viewWidth);
                    }
                }
            }
        }
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        super.computeHorizontalScrollOffset(state);
        if (getChildCount() == 0) {
            return 0;
        }
        int distance = 0;
        try {
            int firstVisiblesPos = findFirstVisibleItemPosition();
            View firstView = findViewByPosition(firstVisiblesPos);
            int itemWidth = 0;
            // Example: widths 100 and 60 are cached, and the first visible position is 4 with its
            // left edge at -20. The sum is 100+60+60+60 = 280, and the method returns 280-(-20) =
            // 300.
            for (int i = 0; i < firstVisiblesPos; i++) {
                if (i != 0 && i != 1) {
                    distance = distance + itemWidth;
                } else {
                    // A missing width adds nothing. If position 1 is missing, itemWidth stays 0,
                    // so the positions after it add nothing either.
                    if (viewWidthMap.get(i) != null) {
                        int width = viewWidthMap.get(i);
                        if (i == 1) {
                            itemWidth = width;
                        }
                        distance = distance + width;
                    }
                }
            }
            return distance - (firstView == null ? 0 : firstView.getLeft());
        } catch (Exception e) {
            MyLogUtils.e("RV滑动距离计算出错", e);
        }
        return 0;
    }
}
