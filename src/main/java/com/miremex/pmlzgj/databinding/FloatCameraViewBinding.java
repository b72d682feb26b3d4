/*
 * Binds the float_camera_view layout. It exposes the CameraSurfaceView found by id and the
 * LinearLayout root, which is stored twice: as the root and as llFloatNormal. inflate builds the
 * tree unattached, optionally adds it to the parent, and then delegates to bind. bind throws with
 * the resource name if the camera view is missing.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.record.anchor.CameraSurfaceView;

public final class FloatCameraViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraSurfaceView cameraView;

  @NonNull
  public final LinearLayout llFloatNormal;

  private FloatCameraViewBinding(@NonNull LinearLayout rootView,
      @NonNull CameraSurfaceView cameraView, @NonNull LinearLayout llFloatNormal) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.llFloatNormal = llFloatNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent's layout
    // params without attaching it. attachToParent then decides whether addView runs below.
    View root = inflater.inflate(R.layout.float_camera_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatCameraViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cameraView;
      CameraSurfaceView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      // No lookup is needed because the root plays this role. As a result, llFloatNormal and
      // getRoot return the same LinearLayout.
      LinearLayout llFloatNormal = (LinearLayout) rootView;

      return new FloatCameraViewBinding((LinearLayout) rootView, cameraView, llFloatNormal);
    }
    // cameraView is the only lookup that can break out of the block, so the message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
