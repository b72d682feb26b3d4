/*
 * Gives typed, final references to the views of the activity_main_10_1 layout: a ConstraintLayout
 * root, a FrameLayout that holds fragments, a RadioGroup, three RadioButtons and a plain View.
 * Both inflate overloads load the layout and pass its root to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind looks up every view by ID and calls the private
 * constructor only after all of them are found, so no instance ever exists with a view missing.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ActivityMain101Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMainFragmentContainer;

  @NonNull
  public final RadioButton rbMainBottomTabHome;

  @NonNull
  public final RadioButton rbMainBottomTabItem2;

  @NonNull
  public final RadioButton rbMainBottomTabSelf;

  @NonNull
  public final RadioGroup rgMainTabContent;

  @NonNull
  public final View viewMainLine1;

  private ActivityMain101Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMainFragmentContainer, @NonNull RadioButton rbMainBottomTabHome,
      @NonNull RadioButton rbMainBottomTabItem2, @NonNull RadioButton rbMainBottomTabSelf,
      @NonNull RadioGroup rgMainTabContent, @NonNull View viewMainLine1) {
    this.rootView = rootView;
    this.flMainFragmentContainer = flMainFragmentContainer;
    this.rbMainBottomTabHome = rbMainBottomTabHome;
    this.rbMainBottomTabItem2 = rbMainBottomTabItem2;
    this.rbMainBottomTabSelf = rbMainBottomTabSelf;
    this.rgMainTabContent = rgMainTabContent;
    this.viewMainLine1 = viewMainLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain101Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent.
    // Attaching is done by hand below, and that throws NullPointerException when attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_main_10_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain101Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the null check, so a break leaves id holding the first
    // ID that was not found. When every view is found, the return leaves the block before the
    // error path.
    missingId: {
      id = R.id.fl_main_fragment_container;
      FrameLayout flMainFragmentContainer = rootView.findViewById(id);
      if (flMainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rb_main_bottom_tab_home;
      RadioButton rbMainBottomTabHome = rootView.findViewById(id);
      if (rbMainBottomTabHome == null) {
        break missingId;
      }

      id = R.id.rb_main_bottom_tab_item2;
      RadioButton rbMainBottomTabItem2 = rootView.findViewById(id);
      if (rbMainBottomTabItem2 == null) {
        break missingId;
      }

      id = R.id.rb_main_bottom_tab_self;
      RadioButton rbMainBottomTabSelf = rootView.findViewById(id);
      if (rbMainBottomTabSelf == null) {
        break missingId;
      }

      id = R.id.rg_main_tabContent;
      RadioGroup rgMainTabContent = rootView.findViewById(id);
      if (rgMainTabContent == null) {
        break missingId;
      }

      id = R.id.view_main_line1;
      View viewMainLine1 = rootView.findViewById(id);
      if (viewMainLine1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when every ID
      // was found.
      return new ActivityMain101Binding((ConstraintLayout) rootView, flMainFragmentContainer,
          rbMainBottomTabHome, rbMainBottomTabItem2, rbMainBottomTabSelf, rgMainTabContent,
          viewMainLine1);
    }
    // Turns the int ID into its resource name so the message can show it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
