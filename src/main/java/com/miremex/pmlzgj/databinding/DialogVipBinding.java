/*
 * Inflates or binds the dialog_vip layout, holding its AutoRelativeLayout root, a TextView and an
 * ImageView. inflate produces the tree and passes its root to bind. bind looks up both children
 * and constructs the binding only when neither is missing; otherwise it throws a
 * NullPointerException naming the absent id.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvazo.customerview.autolayout.AutoRelativeLayout;
import com.miremex.pmlzgj.R;

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final TextView jumpVip;

  @NonNull
  public final ImageView jumpVipClose;

  private DialogVipBinding(@NonNull AutoRelativeLayout rootView, @NonNull TextView jumpVip,
      @NonNull ImageView jumpVipClose) {
    this.rootView = rootView;
    this.jumpVip = jumpVip;
    this.jumpVipClose = jumpVipClose;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the layout root comes back for bind. The addView that follows
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // jump_vip is checked first, so when both children are absent only jump_vip is named.
      id = R.id.jump_vip;
      TextView jumpVip = rootView.findViewById(id);
      if (jumpVip == null) {
        break missingId;
      }

      id = R.id.jump_vip_close;
      ImageView jumpVipClose = rootView.findViewById(id);
      if (jumpVipClose == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root is cast to AutoRelativeLayout here and
      // throws ClassCastException if it is another class.
      return new DialogVipBinding((AutoRelativeLayout) rootView, jumpVip, jumpVipClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
