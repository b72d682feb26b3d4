/*
 * Binds the pop_bubble_edit_view layout, which holds an EditText and a BLTextView inside a
 * RelativeLayout root. inflate creates the tree and calls bind, which looks up et_content and then
 * tv_confirm. The binding is returned only if both exist, so callers can use both fields without
 * null checks.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.miremex.pmlzgj.R;

public final class PopBubbleEditViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final BLTextView tvConfirm;

  private PopBubbleEditViewBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBubbleEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBubbleEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView only when asked means the returned binding's
    // root is always this layout, not the parent.
    View root = inflater.inflate(R.layout.pop_bubble_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBubbleEditViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id starts at et_content; if that view is absent, tv_confirm is not searched and the
    // exception reports et_content.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // pass.
      return new PopBubbleEditViewBinding((RelativeLayout) rootView, etContent, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
