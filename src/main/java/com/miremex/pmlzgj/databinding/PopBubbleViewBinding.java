/*
 * Binds the pop_bubble_view layout, which holds eight ImageViews, iv_bubble_1 to iv_bubble_8,
 * inside a BLConstraintLayout root. inflate builds the tree and passes its root to bind, which
 * looks the eight IDs up in numeric order and fills one final field per view. If any ID is absent,
 * the search stops at it and a NullPointerException names it. Otherwise the binding is returned,
 * and getRoot gives back the root it was built from.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.miremex.pmlzgj.R;

public final class PopBubbleViewBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Fields ivBubble1 through ivBubble8 match IDs iv_bubble_1 through iv_bubble_8 one to one, and
   * all of them are non-null once bind returns.
   */
  @NonNull
  public final ImageView ivBubble1;

  @NonNull
  public final ImageView ivBubble2;

  @NonNull
  public final ImageView ivBubble3;

  @NonNull
  public final ImageView ivBubble4;

  @NonNull
  public final ImageView ivBubble5;

  @NonNull
  public final ImageView ivBubble6;

  @NonNull
  public final ImageView ivBubble7;

  @NonNull
  public final ImageView ivBubble8;

  private PopBubbleViewBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivBubble1,
      @NonNull ImageView ivBubble2, @NonNull ImageView ivBubble3, @NonNull ImageView ivBubble4,
      @NonNull ImageView ivBubble5, @NonNull ImageView ivBubble6, @NonNull ImageView ivBubble7,
      @NonNull ImageView ivBubble8) {
    this.rootView = rootView;
    this.ivBubble1 = ivBubble1;
    this.ivBubble2 = ivBubble2;
    this.ivBubble3 = ivBubble3;
    this.ivBubble4 = ivBubble4;
    this.ivBubble5 = ivBubble5;
    this.ivBubble6 = ivBubble6;
    this.ivBubble7 = ivBubble7;
    this.ivBubble8 = ivBubble8;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; a null parent together with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.pop_bubble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBubbleViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Example: if iv_bubble_3 and iv_bubble_7 are both absent, the first two lookups succeed, id
    // is left at iv_bubble_3, and lookups 4 to 8 never run.
    missingId: {
      id = R.id.iv_bubble_1;
      ImageView ivBubble1 = rootView.findViewById(id);
      if (ivBubble1 == null) {
        break missingId;
      }

      id = R.id.iv_bubble_2;
      ImageView ivBubble2 = rootView.findViewById(id);
      if (ivBubble2 == null) {
        break missingId;
      }

      id = R.id.iv_bubble_3;
      ImageView ivBubble3 = rootView.findViewById(id);
      if (ivBubble3 == null) {
        break missingId;
      }

      id = R.id.iv_bubble_4;
      ImageView ivBubble4 = rootView.findViewById(id);
      if (ivBubble4 == null) {
        break missingId;
      }

      id = R.id.iv_bubble_5;
      ImageView ivBubble5 = rootView.findViewById(id);
      if (ivBubble5 == null) {
        break missingId;
      }

      id = R.id.iv_bubble_6;
      ImageView ivBubble6 = rootView.findViewById(id);
      if (ivBubble6 == null) {
        break missingId;
      }

      id = R.id.iv_bubble_7;
      ImageView ivBubble7 = rootView.findViewById(id);
      if (ivBubble7 == null) {
        break missingId;
      }

      id = R.id.iv_bubble_8;
      ImageView ivBubble8 = rootView.findViewById(id);
      if (ivBubble8 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The BLConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new PopBubbleViewBinding((BLConstraintLayout) rootView, ivBubble1, ivBubble2, ivBubble3,
          ivBubble4, ivBubble5, ivBubble6, ivBubble7, ivBubble8);
    }
    // The ID is turned into its resource name so the message reads like a layout ID instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
