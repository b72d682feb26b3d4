/*
 * Stand-in for com.bigkoo.pickerview.view.TimePickerView of Android-PickerView (not served here): a
 * date picker shown at the bottom of a view over a dimmed background, with one WheelView each for
 * year, month, day, hour, minute and second, kept inside the range; returnData() hands the chosen
 * Date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {
    // Calendar fields of the wheels, in the order of setType's flags.
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final PickerOptions mOptions;
    private final FrameLayout mRoot;
    private final WheelView[] mWheels = new WheelView[FIELDS.length];
    // First value offered by each wheel, so that item i stands for mFirst[k] + i.
    private final int[] mFirst = new int[FIELDS.length];
    // The date shown by the wheels; hidden wheels keep the start date's value.
    private final Calendar mCurrent = Calendar.getInstance();
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
        Context context = options.context;
        mStart = options.startDate != null ? (Calendar) options.startDate.clone() : calendarOf(1900, 0, 1);
        mEnd = options.endDate != null ? (Calendar) options.endDate.clone() : calendarOf(2100, 11, 31);
        mCurrent.setTimeInMillis(options.date != null ? options.date.getTimeInMillis() : System.currentTimeMillis());
        clampToRange();

        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(0x60000000);
        mRoot.setClickable(true);
        mRoot.setOnClickListener(v -> {
            if (mOptions.cancelListener != null) {
                mOptions.cancelListener.onClick(v);
            }
            dismiss();
        });
        View content = LayoutInflater.from(context).inflate(options.layoutRes, mRoot, false);
        content.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mRoot.addView(content, lp);

        for (int k = 0; k < FIELDS.length; k++) {
            int id = context.getResources().getIdentifier(IDS[k], "id", context.getPackageName());
            View view = id == 0 ? null : content.findViewById(id);
            if (!(view instanceof WheelView)) {
                continue;
            }
            WheelView wheel = (WheelView) view;
            mWheels[k] = wheel;
            boolean shown = options.type != null && k < options.type.length && options.type[k];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheel.setTextSize(options.textSize);
            wheel.setItemsVisibleCount(options.visibleCount);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setAlphaGradient(options.alphaGradient);
            final int field = k;
            wheel.setOnItemSelectedListener(index -> onWheelTurned(field, index));
        }
        refreshWheels();
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
    }

    private static Calendar calendarOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private void clampToRange() {
        if (mCurrent.before(mStart)) {
            mCurrent.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mCurrent.after(mEnd)) {
            mCurrent.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    private void onWheelTurned(int k, int index) {
        int value = mFirst[k] + index;
        if (FIELDS[k] == Calendar.YEAR || FIELDS[k] == Calendar.MONTH) {
            // Keep the day inside the new month, e.g. 31 March turned to February gives the 28th/29th.
            Calendar probe = (Calendar) mCurrent.clone();
            probe.set(Calendar.DAY_OF_MONTH, 1);
            probe.set(FIELDS[k], value);
            int day = Math.min(mCurrent.get(Calendar.DAY_OF_MONTH), probe.getActualMaximum(Calendar.DAY_OF_MONTH));
            probe.set(Calendar.DAY_OF_MONTH, day);
            mCurrent.setTimeInMillis(probe.getTimeInMillis());
        } else {
            mCurrent.set(FIELDS[k], value);
        }
        clampToRange();
        refreshWheels();
        if (mOptions.timeSelectChangeListener != null) {
            mOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
        }
    }

    /** Sets every wheel's items to the values allowed by the range and the fields before it. */
    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int k = 0; k < FIELDS.length; k++) {
            int field = FIELDS[k];
            int min = atStart ? mStart.get(field) : mCurrent.getActualMinimum(field);
            int max = atEnd ? mEnd.get(field) : mCurrent.getActualMaximum(field);
            int value = mCurrent.get(field);
            atStart = atStart && value == mStart.get(field);
            atEnd = atEnd && value == mEnd.get(field);
            mFirst[k] = min;
            WheelView wheel = mWheels[k];
            if (wheel == null) {
                continue;
            }
            List<String> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                // Calendar months count from 0; the wheel shows 1 to 12.
                items.add((field == Calendar.MONTH ? v + 1 : v) + LABELS[k]);
            }
            wheel.setItems(items);
            wheel.setCurrentItem(value - min);
        }
    }

    /** The date the wheels show. */
    private Date getTime() {
        return mCurrent.getTime();
    }

    private ViewGroup decorView() {
        if (mOptions.decorView != null) {
            return mOptions.decorView;
        }
        if (mOptions.context instanceof Activity) {
            return ((Activity) mOptions.context).findViewById(android.R.id.content);
        }
        return null;
    }

    public void show() {
        ViewGroup decor = decorView();
        if (decor != null && mRoot.getParent() == null) {
            decor.addView(mRoot, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (mRoot.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
    }

    /** Hands the date the wheels show to the OnTimeSelectListener. */
    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(getTime(), null);
        }
    }
}
