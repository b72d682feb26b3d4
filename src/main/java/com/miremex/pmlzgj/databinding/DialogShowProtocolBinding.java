/*
 * Inflates or binds the dialog_show_protocol layout, exposing its ConstraintLayout root plus two
 * BLTextView and six TextView fields. The inflate overloads build the view tree and pass its root
 * to bind. bind resolves the eight ids in a fixed order and, only when every one is found, calls
 * the private constructor. If any lookup returns null, bind throws a NullPointerException naming
 * that id instead of returning, so callers can use each field without null checks. Views of the
 * wrong class under an id fail with ClassCastException at the assignment in bind.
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

import com.noober.background.view.BLTextView;
import com.miremex.pmlzgj.R;

public final class DialogShowProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BLTextView, so the layout must put that class, or a subclass of it, under
   * tv_protocol_agree for bind to succeed.
   */
  @NonNull
  public final BLTextView tvProtocolAgree;

  /**
   * Declared as TextView, so any TextView subclass under this id is accepted.
   */
  @NonNull
  public final TextView tvProtocolAndLabel;

  @NonNull
  public final BLTextView tvProtocolNoUsedBtn;

  @NonNull
  public final TextView tvProtocolPrivacyProtocol;

  @NonNull
  public final TextView tvProtocolProtocolContent;

  @NonNull
  public final TextView tvProtocolServiceProtocol;

  @NonNull
  public final TextView tvProtocolTitle;

  @NonNull
  public final TextView tvProtocolWelcomeTip;

  private DialogShowProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvProtocolAgree, @NonNull TextView tvProtocolAndLabel,
      @NonNull BLTextView tvProtocolNoUsedBtn, @NonNull TextView tvProtocolPrivacyProtocol,
      @NonNull TextView tvProtocolProtocolContent, @NonNull TextView tvProtocolServiceProtocol,
      @NonNull TextView tvProtocolTitle, @NonNull TextView tvProtocolWelcomeTip) {
    this.rootView = rootView;
    this.tvProtocolAgree = tvProtocolAgree;
    this.tvProtocolAndLabel = tvProtocolAndLabel;
    this.tvProtocolNoUsedBtn = tvProtocolNoUsedBtn;
    this.tvProtocolPrivacyProtocol = tvProtocolPrivacyProtocol;
    this.tvProtocolProtocolContent = tvProtocolProtocolContent;
    this.tvProtocolServiceProtocol = tvProtocolServiceProtocol;
    this.tvProtocolTitle = tvProtocolTitle;
    this.tvProtocolWelcomeTip = tvProtocolWelcomeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is given, so no layout params are taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root that bind expects. The
    // attach step that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_show_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowProtocolBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.tv_protocol_agree;
      BLTextView tvProtocolAgree = rootView.findViewById(id);
      if (tvProtocolAgree == null) {
        break missingId;
      }

      id = R.id.tv_protocol_andLabel;
      TextView tvProtocolAndLabel = rootView.findViewById(id);
      if (tvProtocolAndLabel == null) {
        break missingId;
      }

      id = R.id.tv_protocol_noUsedBtn;
      // The assignment casts to BLTextView; a plain TextView under tv_protocol_noUsedBtn would
      // throw ClassCastException here rather than be reported as missing.
      BLTextView tvProtocolNoUsedBtn = rootView.findViewById(id);
      if (tvProtocolNoUsedBtn == null) {
        break missingId;
      }

      id = R.id.tv_protocol_privacyProtocol;
      TextView tvProtocolPrivacyProtocol = rootView.findViewById(id);
      if (tvProtocolPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_protocol_protocolContent;
      TextView tvProtocolProtocolContent = rootView.findViewById(id);
      if (tvProtocolProtocolContent == null) {
        break missingId;
      }

      id = R.id.tv_protocol_serviceProtocol;
      TextView tvProtocolServiceProtocol = rootView.findViewById(id);
      if (tvProtocolServiceProtocol == null) {
        break missingId;
      }

      id = R.id.tv_protocol_title;
      TextView tvProtocolTitle = rootView.findViewById(id);
      if (tvProtocolTitle == null) {
        break missingId;
      }

      id = R.id.tv_protocol_welcomeTip;
      // Last of the eight checks, so it is reached only once the seven earlier ids have all been
      // found.
      TextView tvProtocolWelcomeTip = rootView.findViewById(id);
      if (tvProtocolWelcomeTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has passed.
      return new DialogShowProtocolBinding((ConstraintLayout) rootView, tvProtocolAgree,
          tvProtocolAndLabel, tvProtocolNoUsedBtn, tvProtocolPrivacyProtocol,
          tvProtocolProtocolContent, tvProtocolServiceProtocol, tvProtocolTitle,
          tvProtocolWelcomeTip);
    }
    // Example: if tv_protocol_privacyProtocol is the first absent id, the three lookups before it
    // succeed, id stays at that id, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
