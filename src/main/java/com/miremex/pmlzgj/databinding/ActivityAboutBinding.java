/*
 * Binds the views of the activity_about layout to typed fields. inflate creates the layout and
 * hands its root to bind, which looks up each required view by id, wraps the two included layouts
 * in their own binding classes, and builds the instance through a private constructor. A missing
 * view stops binding with a NullPointerException naming that view's resource.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemLogoContentBinding incAboutLogoContent;

  @NonNull
  public final LayoutTopBarBinding incTopBar;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemLogoContentBinding incAboutLogoContent, @NonNull LayoutTopBarBinding incTopBar,
      @NonNull TextView tvCopyright, @NonNull TextView tvIntro, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.incAboutLogoContent = incAboutLogoContent;
    this.incTopBar = incTopBar;
    this.tvCopyright = tvCopyright;
    this.tvIntro = tvIntro;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root rather than the parent;
    // the root is then added by hand when requested.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, so only the
    // first missing view is reported: if tv_intro and tv_version are both absent, the message
    // names tv_intro.
    missingId: {
      id = R.id.inc_about_logoContent;
      View incAboutLogoContent = rootView.findViewById(id);
      if (incAboutLogoContent == null) {
        break missingId;
      }
      ItemLogoContentBinding binding_incAboutLogoContent = ItemLogoContentBinding.bind(incAboutLogoContent);

      id = R.id.inc_topBar;
      View incTopBar = rootView.findViewById(id);
      if (incTopBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_incTopBar = LayoutTopBarBinding.bind(incTopBar);

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, binding_incAboutLogoContent,
          binding_incTopBar, tvCopyright, tvIntro, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
