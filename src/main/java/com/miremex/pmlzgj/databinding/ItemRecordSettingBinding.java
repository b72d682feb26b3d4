/*
 * Binds the item_record_setting layout: a ConstraintLayout root holding three images, four text
 * views, two Group helpers and one Barrier helper. inflate creates the tree, and bind resolves all
 * ten children by id, one after another. A caller gets either a holder with every field set or a
 * NullPointerException naming the first id that was absent. Fields are final and set once in the
 * private constructor, so a holder keeps the views found at bind time.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ItemRecordSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemArrow;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final ImageView ivItemSwitch;

  @NonNull
  public final TextView tvItemLeftContent;

  @NonNull
  public final TextView tvItemRightContent;

  @NonNull
  public final TextView tvItemSwitchStatus;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Group and Barrier are ConstraintLayout helper views. They carry ids and are found by
   * findViewById like the other children, so the layout must declare them too.
   */
  @NonNull
  public final Group viewArrowGroup;

  @NonNull
  public final Barrier viewBarrier1;

  @NonNull
  public final Group viewSwitchGroup;

  private ItemRecordSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemArrow, @NonNull ImageView ivItemIcon, @NonNull ImageView ivItemSwitch,
      @NonNull TextView tvItemLeftContent, @NonNull TextView tvItemRightContent,
      @NonNull TextView tvItemSwitchStatus, @NonNull TextView tvItemTitle,
      @NonNull Group viewArrowGroup, @NonNull Barrier viewBarrier1,
      @NonNull Group viewSwitchGroup) {
    this.rootView = rootView;
    this.ivItemArrow = ivItemArrow;
    this.ivItemIcon = ivItemIcon;
    this.ivItemSwitch = ivItemSwitch;
    this.tvItemLeftContent = tvItemLeftContent;
    this.tvItemRightContent = tvItemRightContent;
    this.tvItemSwitchStatus = tvItemSwitchStatus;
    this.tvItemTitle = tvItemTitle;
    this.viewArrowGroup = viewArrowGroup;
    this.viewBarrier1 = viewBarrier1;
    this.viewSwitchGroup = viewSwitchGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflate with attach true returns the parent, not the item root
    // that bind casts to ConstraintLayout. The addView below gives the same attachment and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_record_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordSettingBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Ten lookups run in declared order; the first one that returns null breaks out with id still
    // holding its id, skipping the rest.
    missingId: {
      id = R.id.iv_item_arrow;
      ImageView ivItemArrow = rootView.findViewById(id);
      if (ivItemArrow == null) {
        break missingId;
      }

      id = R.id.iv_item_icon;
      ImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_switch;
      ImageView ivItemSwitch = rootView.findViewById(id);
      if (ivItemSwitch == null) {
        break missingId;
      }

      id = R.id.tv_item_leftContent;
      TextView tvItemLeftContent = rootView.findViewById(id);
      if (tvItemLeftContent == null) {
        break missingId;
      }

      id = R.id.tv_item_rightContent;
      TextView tvItemRightContent = rootView.findViewById(id);
      if (tvItemRightContent == null) {
        break missingId;
      }

      id = R.id.tv_item_switchStatus;
      TextView tvItemSwitchStatus = rootView.findViewById(id);
      if (tvItemSwitchStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Each lookup casts through findViewById's generic return. A view with this id but of
      // another class throws ClassCastException rather than leaving the field null.
      id = R.id.view_arrowGroup;
      Group viewArrowGroup = rootView.findViewById(id);
      if (viewArrowGroup == null) {
        break missingId;
      }

      id = R.id.view_barrier1;
      Barrier viewBarrier1 = rootView.findViewById(id);
      if (viewBarrier1 == null) {
        break missingId;
      }

      id = R.id.view_switchGroup;
      Group viewSwitchGroup = rootView.findViewById(id);
      if (viewSwitchGroup == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Calling bind on any
      // other view fails with ClassCastException once all ten lookups succeed.
      return new ItemRecordSettingBinding((ConstraintLayout) rootView, ivItemArrow, ivItemIcon,
          ivItemSwitch, tvItemLeftContent, tvItemRightContent, tvItemSwitchStatus, tvItemTitle,
          viewArrowGroup, viewBarrier1, viewSwitchGroup);
    }
    // Example: if only tv_item_title is absent, the first six lookups pass, id holds
    // R.id.tv_item_title here, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
