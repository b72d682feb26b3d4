/*
 * Binds the dialog_choose_date layout. Its RelativeLayout root holds six WheelViews (year, month,
 * day, hour, min, second), a LinearLayout named timepicker, cancel and confirm
 * PressedShapeTextViews, and a plain view. bind resolves the ten children by id in a fixed order
 * and throws at the first absent one. The inflate overloads only create the tree and delegate to
 * bind. Every field is final and set once by the private constructor.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class DialogChooseDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final PressedShapeTextView tvCancel;

  @NonNull
  public final PressedShapeTextView tvConfirm;

  /**
   * Held as a plain View, so bind accepts any view class under view_line1 without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final WheelView year;

  private DialogChooseDateBinding(@NonNull RelativeLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull PressedShapeTextView tvCancel, @NonNull PressedShapeTextView tvConfirm,
      @NonNull View viewLine1, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.viewLine1 = viewLine1;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. The view is added by hand so that the returned
    // value is the layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.dialog_choose_date, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it dereferences parent, so a parent must be
      // supplied in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checks go day, hour, min, month, second, timepicker, tv_cancel, tv_confirm, view_line1,
    // year. If both month and year are absent, month is the one reported because it is checked
    // first.
    missingId: {
      id = R.id.day;
      WheelView day = (WheelView) rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = (WheelView) rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = (WheelView) rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = (WheelView) rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = (WheelView) rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = (LinearLayout) rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      PressedShapeTextView tvCancel = (PressedShapeTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      PressedShapeTextView tvConfirm = (PressedShapeTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = (WheelView) rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; otherwise it
      // throws ClassCastException.
      return new DialogChooseDateBinding((RelativeLayout) rootView, day, hour, min, month, second,
          timepicker, tvCancel, tvConfirm, viewLine1, year);
    }
    // The message carries the full resource name; for example, it ends in "id/year" when only year
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
