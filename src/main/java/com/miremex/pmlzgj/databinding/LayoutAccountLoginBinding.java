/*
 * Wraps the layout_account_login view tree so callers reach its nine child views through typed
 * final fields instead of calling findViewById themselves. Either inflate overload builds the tree
 * and hands its root to bind, which looks up every child by id in a fixed order and then calls the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. The object
 * holds only these references and never reassigns them. A missing child stops bind with a
 * NullPointerException naming that id, so an instance exists only when all nine were found.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.view.custom.PressedShapeTextView;

public final class LayoutAccountLoginBinding implements ViewBinding {
  /**
   * The same object given to bind, cast to ConstraintLayout; getRoot returns it with that type, so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAccountCheckProtocolTip;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final BLEditText etTel;

  @NonNull
  public final ImageView ivAccountWxLoginBtn;

  @NonNull
  public final TextView tvAccountWxLoginTip;

  @NonNull
  public final PressedShapeTextView tvCode;

  @NonNull
  public final PressedShapeTextView tvLogin;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final BLTextView viewEtCodeBg;

  /**
   * Private, so bind is the only way to build an instance, and bind passes references only after
   * checking each for null.
   */
  private LayoutAccountLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAccountCheckProtocolTip, @NonNull EditText etCode,
      @NonNull BLEditText etTel, @NonNull ImageView ivAccountWxLoginBtn,
      @NonNull TextView tvAccountWxLoginTip, @NonNull PressedShapeTextView tvCode,
      @NonNull PressedShapeTextView tvLogin, @NonNull TextView tvTip,
      @NonNull BLTextView viewEtCodeBg) {
    this.rootView = rootView;
    this.cbAccountCheckProtocolTip = cbAccountCheckProtocolTip;
    this.etCode = etCode;
    this.etTel = etTel;
    this.ivAccountWxLoginBtn = ivAccountWxLoginBtn;
    this.tvAccountWxLoginTip = tvAccountWxLoginTip;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.tvTip = tvTip;
    this.viewEtCodeBg = viewEtCodeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, because attaching here would
    // make inflate return parent instead of the layout's own root, which bind must receive; parent
    // is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.layout_account_login, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountLoginBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the return
    // inside it runs only when all nine lookups succeed.
    missingId: {
      id = R.id.cb_accountCheckProtocolTip;
      // findViewById checks rootView itself and then its descendants, and the first view with a
      // matching id is used.
      CheckBox cbAccountCheckProtocolTip = rootView.findViewById(id);
      if (cbAccountCheckProtocolTip == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_tel;
      BLEditText etTel = rootView.findViewById(id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.iv_account_wxLoginBtn;
      ImageView ivAccountWxLoginBtn = rootView.findViewById(id);
      if (ivAccountWxLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_account_wxLoginTip;
      TextView tvAccountWxLoginTip = rootView.findViewById(id);
      if (tvAccountWxLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_code;
      PressedShapeTextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      PressedShapeTextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_etCodeBg;
      BLTextView viewEtCodeBg = rootView.findViewById(id);
      if (viewEtCodeBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type passes
      // all nine lookups and then fails here with a ClassCastException.
      return new LayoutAccountLoginBinding((ConstraintLayout) rootView, cbAccountCheckProtocolTip,
          etCode, etTel, ivAccountWxLoginBtn, tvAccountWxLoginTip, tvCode, tvLogin, tvTip,
          viewEtCodeBg);
    }
    // Example: if et_code and tv_tip are both absent, the block exits at et_code, so only that id
    // is named, as its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
