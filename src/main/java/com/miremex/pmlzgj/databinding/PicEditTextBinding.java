/*
 * Binds the pic_edit_text layout, which has one TextView, tv_picEditText, inside a FrameLayout
 * root. inflate builds the tree and passes its root to bind. bind finds that TextView and stores
 * it, or throws naming the ID if it is absent.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class PicEditTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPicEditText;

  private PicEditTextBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPicEditText) {
    this.rootView = rootView;
    this.tvPicEditText = tvPicEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params during inflation even though the view is
    // attached only afterward.
    View root = inflater.inflate(R.layout.pic_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicEditTextBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.tv_picEditText;
      TextView tvPicEditText = rootView.findViewById(id);
      if (tvPicEditText == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup, so a wrong root type shows up as
      // ClassCastException, not as the missing-ID exception.
      return new PicEditTextBinding((FrameLayout) rootView, tvPicEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
