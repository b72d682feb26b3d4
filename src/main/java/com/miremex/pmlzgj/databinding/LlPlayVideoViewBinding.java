/*
 * Wraps the ll_play_video_view tree, exposing the bigicon_play ImageView and the root
 * LinearLayout. inflate builds the tree and passes its root to bind, which looks up bigicon_play
 * and reuses the root for the second field.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class LlPlayVideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bigiconPlay;

  @NonNull
  public final LinearLayout llPlayVideo;

  private LlPlayVideoViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView bigiconPlay,
      @NonNull LinearLayout llPlayVideo) {
    this.rootView = rootView;
    this.bigiconPlay = bigiconPlay;
    this.llPlayVideo = llPlayVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlPlayVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlPlayVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ll_play_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlPlayVideoViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // Only one child is looked up, so a missing bigicon_play is the only case that reaches the
      // exception below.
      id = R.id.bigicon_play;
      ImageView bigiconPlay = rootView.findViewById(id);
      if (bigiconPlay == null) {
        break missingId;
      }

      // llPlayVideo is the root view itself, not a child found by ID, so llPlayVideo and getRoot()
      // return the same object. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llPlayVideo = (LinearLayout) rootView;

      return new LlPlayVideoViewBinding((LinearLayout) rootView, bigiconPlay, llPlayVideo);
    }
    // getResourceName gives the full package:type/entry name, and the thrown exception reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
