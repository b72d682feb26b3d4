/*
 * Binds the activity_main layout to typed fields: a ConstraintLayout root, a FrameLayout that
 * hosts fragments, a RadioGroup, four RadioButtons and a plain View. Callers either use an inflate
 * overload or pass an existing root to bind, and inflate always ends by calling bind. bind
 * resolves the seven child views in a fixed order and builds the instance only after all are
 * found; otherwise it throws, naming the first missing ID. Compared with ActivityMain101Binding,
 * it adds rbMainBottomTabItem3 to the lookups and the constructor.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMainFragmentContainer;

  @NonNull
  public final RadioButton rbMainBottomTabHome;

  @NonNull
  public final RadioButton rbMainBottomTabItem2;

  @NonNull
  public final RadioButton rbMainBottomTabItem3;

  @NonNull
  public final RadioButton rbMainBottomTabSelf;

  @NonNull
  public final RadioGroup rgMainTabContent;

  @NonNull
  public final View viewMainLine1;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMainFragmentContainer, @NonNull RadioButton rbMainBottomTabHome,
      @NonNull RadioButton rbMainBottomTabItem2, @NonNull RadioButton rbMainBottomTabItem3,
      @NonNull RadioButton rbMainBottomTabSelf, @NonNull RadioGroup rgMainTabContent,
      @NonNull View viewMainLine1) {
    this.rootView = rootView;
    this.flMainFragmentContainer = flMainFragmentContainer;
    this.rbMainBottomTabHome = rbMainBottomTabHome;
    this.rbMainBottomTabItem2 = rbMainBottomTabItem2;
    this.rbMainBottomTabItem3 = rbMainBottomTabItem3;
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that is not attached and has no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means a non-null parent is still used for the root's layout params while the
    // root itself is returned. The explicit addView then attaches it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block to the shared error path. The int id is declared
    // outside the block, so its last assigned value survives the break.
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

      id = R.id.rb_main_bottom_tab_item3;
      RadioButton rbMainBottomTabItem3 = rootView.findViewById(id);
      if (rbMainBottomTabItem3 == null) {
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

      // The arguments must stay in constructor order. The four RadioButtons share a type, so
      // swapping two would still compile but bind the wrong views.
      return new ActivityMainBinding((ConstraintLayout) rootView, flMainFragmentContainer,
          rbMainBottomTabHome, rbMainBottomTabItem2, rbMainBottomTabItem3, rbMainBottomTabSelf,
          rgMainTabContent, viewMainLine1);
    }
    // Builds the message from the resource name of the failing ID, which is easier to read than
    // the raw int. The thrown type is NullPointerException, although the cause is a view that is
    // not in the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
