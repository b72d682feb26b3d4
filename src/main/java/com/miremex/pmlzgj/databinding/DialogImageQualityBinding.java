/*
 * Binds the dialog_image_quality layout to typed fields for three radio buttons, their radio group
 * and a text view, with a LinearLayout as the root. inflate creates the tree and hands its root to
 * bind. bind resolves every field by ID before calling the private constructor, so a returned
 * binding never holds a null field.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class DialogImageQualityBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton imageRb1;

  @NonNull
  public final RadioButton imageRb2;

  @NonNull
  public final RadioButton imageRb3;

  @NonNull
  public final RadioGroup imageRg;

  @NonNull
  public final TextView tvDis;

  private DialogImageQualityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton imageRb1, @NonNull RadioButton imageRb2,
      @NonNull RadioButton imageRb3, @NonNull RadioGroup imageRg, @NonNull TextView tvDis) {
    this.rootView = rootView;
    this.imageRb1 = imageRb1;
    this.imageRb2 = imageRb2;
    this.imageRb3 = imageRb3;
    this.imageRg = imageRg;
    this.tvDis = tvDis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the result is neither attached nor
    // given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, inflate still passes false and adds the view itself afterwards, so binding
    // happens on the same root either way.
    View root = inflater.inflate(R.layout.dialog_image_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageQualityBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and all its descendants, so the radio buttons are found
    // whether or not they sit inside image_rg. The lookup order only decides which missing ID is
    // reported first.
    missingId: {
      id = R.id.image_rb1;
      RadioButton imageRb1 = rootView.findViewById(id);
      if (imageRb1 == null) {
        break missingId;
      }

      id = R.id.image_rb2;
      RadioButton imageRb2 = rootView.findViewById(id);
      if (imageRb2 == null) {
        break missingId;
      }

      id = R.id.image_rb3;
      RadioButton imageRb3 = rootView.findViewById(id);
      if (imageRb3 == null) {
        break missingId;
      }

      id = R.id.image_rg;
      RadioGroup imageRg = rootView.findViewById(id);
      if (imageRg == null) {
        break missingId;
      }

      id = R.id.tv_dis;
      TextView tvDis = rootView.findViewById(id);
      if (tvDis == null) {
        break missingId;
      }

      return new DialogImageQualityBinding((LinearLayout) rootView, imageRb1, imageRb2, imageRb3,
          imageRg, tvDis);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
