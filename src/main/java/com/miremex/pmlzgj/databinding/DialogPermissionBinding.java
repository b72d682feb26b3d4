/*
 * Binds the dialog_permission layout, whose root is an AutoRelativeLayout, to four required text
 * views with the IDs permission_audio, permission_camera, permission_window and permission_write.
 * inflate builds the view tree and calls bind. bind finds each view by ID and either returns a
 * full binding or throws a NullPointerException naming the missing ID.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvazo.customerview.autolayout.AutoRelativeLayout;
import com.miremex.pmlzgj.R;

public final class DialogPermissionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the inflated root to AutoRelativeLayout, so the
   * layout root must be that class.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final TextView permissionAudio;

  @NonNull
  public final TextView permissionCamera;

  @NonNull
  public final TextView permissionWindow;

  @NonNull
  public final TextView permissionWrite;

  private DialogPermissionBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull TextView permissionAudio, @NonNull TextView permissionCamera,
      @NonNull TextView permissionWindow, @NonNull TextView permissionWrite) {
    this.rootView = rootView;
    this.permissionAudio = permissionAudio;
    this.permissionCamera = permissionCamera;
    this.permissionWindow = permissionWindow;
    this.permissionWrite = permissionWrite;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params during inflation. The view joins the parent solely
    // through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id, so the break carries out which of the four views
    // was absent.
    missingId: {
      id = R.id.permission_audio;
      TextView permissionAudio = rootView.findViewById(id);
      if (permissionAudio == null) {
        break missingId;
      }

      id = R.id.permission_camera;
      TextView permissionCamera = rootView.findViewById(id);
      if (permissionCamera == null) {
        break missingId;
      }

      id = R.id.permission_window;
      TextView permissionWindow = rootView.findViewById(id);
      if (permissionWindow == null) {
        break missingId;
      }

      id = R.id.permission_write;
      TextView permissionWrite = rootView.findViewById(id);
      if (permissionWrite == null) {
        break missingId;
      }

      return new DialogPermissionBinding((AutoRelativeLayout) rootView, permissionAudio,
          permissionCamera, permissionWindow, permissionWrite);
    }
    // Built from the resource name, not the raw integer, so the message is readable, for example
    // naming permission_camera when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
