/*
 * Binds the pop_phone_tip layout, a LinearLayout root holding a TextView. bind looks up tv_content
 * and stores it with the root, which is kept twice, as rootView and as dialogContainer.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class PopPhoneTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root rather than by ID lookup.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView tvContent;

  private PopPhoneTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContainer, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPhoneTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPhoneTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_phone_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPhoneTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is used as dialogContainer, so this needs no lookup or null check. A root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new PopPhoneTipBinding((LinearLayout) rootView, dialogContainer, tvContent);
    }
    // Only tv_content can be missing, so id always names it when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
