/*
 * Holds typed references to the three views of the item_privlege layout under its ConstraintLayout
 * root. The inflate overloads create the view tree and hand it to bind, which looks up each child
 * by id in a fixed order. It then either builds the holder or throws, naming the first id it did
 * not find.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ItemPrivlegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView privlegeContent;

  @NonNull
  public final ImageView privlegeImg;

  @NonNull
  public final TextView privlegeTitle;

  private ItemPrivlegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView privlegeContent, @NonNull ImageView privlegeImg,
      @NonNull TextView privlegeTitle) {
    this.rootView = rootView;
    this.privlegeContent = privlegeContent;
    this.privlegeImg = privlegeImg;
    this.privlegeTitle = privlegeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivlegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivlegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater use the parent's layout params while
    // still returning the item root itself, which bind requires.
    View root = inflater.inflate(R.layout.item_privlege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivlegeBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the view just searched, so
    // later ids are never checked.
    missingId: {
      id = R.id.privlege_content;
      TextView privlegeContent = rootView.findViewById(id);
      if (privlegeContent == null) {
        break missingId;
      }

      id = R.id.privlege_img;
      ImageView privlegeImg = rootView.findViewById(id);
      if (privlegeImg == null) {
        break missingId;
      }

      id = R.id.privlege_title;
      TextView privlegeTitle = rootView.findViewById(id);
      if (privlegeTitle == null) {
        break missingId;
      }

      return new ItemPrivlegeBinding((ConstraintLayout) rootView, privlegeContent, privlegeImg,
          privlegeTitle);
    }
    // getResourceName gives the id's package:type/entry name. If privlege_img is the absent view,
    // that entry is privlege_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
