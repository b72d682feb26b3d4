/*
 * Turns the fragment_person_center_101 layout into an object holding typed, final references to
 * its AutoRelativeLayout root, to that same root again under the name container, and to twenty
 * child views. Most of those views are AutoRelativeLayout rows, and the rest are text and image
 * views. Either inflate overload inflates the layout and passes its root to bind. bind casts the
 * root first, then resolves the twenty ids in a fixed order. It constructs the object only if all
 * are found; otherwise it throws with the resource name of the first absent id. The fields never
 * change after the private constructor.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvazo.customerview.autolayout.AutoRelativeLayout;
import com.miremex.pmlzgj.R;

public final class FragmentPersonCenter101Binding implements ViewBinding {
  /**
   * Returned by getRoot with its type narrowed to AutoRelativeLayout.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * Holds the same object as rootView, not a separate child, so it can never be missing, and
   * getRoot() and container are interchangeable.
   */
  @NonNull
  public final AutoRelativeLayout container;

  @NonNull
  public final AutoRelativeLayout feedBackLayout;

  @NonNull
  public final ImageView icUserLogo;

  @NonNull
  public final TextView kefu;

  @NonNull
  public final ImageView kefuImg;

  @NonNull
  public final LinearLayout linUser;

  @NonNull
  public final AutoRelativeLayout logout;

  @NonNull
  public final TextView noVipTarget;

  @NonNull
  public final AutoRelativeLayout rlLogout;

  @NonNull
  public final AutoRelativeLayout rlMypro;

  @NonNull
  public final AutoRelativeLayout rlShare;

  @NonNull
  public final AutoRelativeLayout rlYinsi;

  @NonNull
  public final AutoRelativeLayout selfAboutRela;

  @NonNull
  public final TextView showOpenContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final AutoRelativeLayout updateApp;

  @NonNull
  public final AutoRelativeLayout userHelp;

  @NonNull
  public final AutoRelativeLayout vipLayout;

  @NonNull
  public final TextView vipTarget;

  @NonNull
  public final TextView vipTime;

  /**
   * Private; bind is the only caller and supplies the root view twice, once as rootView and once
   * as container.
   */
  private FragmentPersonCenter101Binding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout container, @NonNull AutoRelativeLayout feedBackLayout,
      @NonNull ImageView icUserLogo, @NonNull TextView kefu, @NonNull ImageView kefuImg,
      @NonNull LinearLayout linUser, @NonNull AutoRelativeLayout logout,
      @NonNull TextView noVipTarget, @NonNull AutoRelativeLayout rlLogout,
      @NonNull AutoRelativeLayout rlMypro, @NonNull AutoRelativeLayout rlShare,
      @NonNull AutoRelativeLayout rlYinsi, @NonNull AutoRelativeLayout selfAboutRela,
      @NonNull TextView showOpenContent, @NonNull TextView title, @NonNull TextView tvUsername,
      @NonNull AutoRelativeLayout updateApp, @NonNull AutoRelativeLayout userHelp,
      @NonNull AutoRelativeLayout vipLayout, @NonNull TextView vipTarget,
      @NonNull TextView vipTime) {
    this.rootView = rootView;
    this.container = container;
    this.feedBackLayout = feedBackLayout;
    this.icUserLogo = icUserLogo;
    this.kefu = kefu;
    this.kefuImg = kefuImg;
    this.linUser = linUser;
    this.logout = logout;
    this.noVipTarget = noVipTarget;
    this.rlLogout = rlLogout;
    this.rlMypro = rlMypro;
    this.rlShare = rlShare;
    this.rlYinsi = rlYinsi;
    this.selfAboutRela = selfAboutRela;
    this.showOpenContent = showOpenContent;
    this.title = title;
    this.tvUsername = tvUsername;
    this.updateApp = updateApp;
    this.userHelp = userHelp;
    this.vipLayout = vipLayout;
    this.vipTarget = vipTarget;
    this.vipTime = vipTime;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonCenter101Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonCenter101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not the parent; the parent, when
    // given, is used only to derive the root's layout params.
    View root = inflater.inflate(R.layout.fragment_person_center_101, parent, false);
    // With attachToParent true, parent must be non-null for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonCenter101Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here and skips the return, so id then still holds the view that
    // was absent.
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException at once, before a missing id could be reported.
      final AutoRelativeLayout container = (AutoRelativeLayout) rootView;

      id = R.id.feedBackLayout;
      AutoRelativeLayout feedBackLayout = rootView.findViewById(id);
      if (feedBackLayout == null) {
        break missingId;
      }

      id = R.id.icUserLogo;
      ImageView icUserLogo = rootView.findViewById(id);
      if (icUserLogo == null) {
        break missingId;
      }

      id = R.id.kefu;
      TextView kefu = rootView.findViewById(id);
      if (kefu == null) {
        break missingId;
      }

      id = R.id.kefu_img;
      ImageView kefuImg = rootView.findViewById(id);
      if (kefuImg == null) {
        break missingId;
      }

      id = R.id.linUser;
      LinearLayout linUser = rootView.findViewById(id);
      if (linUser == null) {
        break missingId;
      }

      // logout and rl_logout are separate required ids, so removing either from the layout makes
      // bind throw.
      id = R.id.logout;
      AutoRelativeLayout logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.no_vip_target;
      TextView noVipTarget = rootView.findViewById(id);
      if (noVipTarget == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      AutoRelativeLayout rlLogout = rootView.findViewById(id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_mypro;
      AutoRelativeLayout rlMypro = rootView.findViewById(id);
      if (rlMypro == null) {
        break missingId;
      }

      id = R.id.rl_share;
      AutoRelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_yinsi;
      AutoRelativeLayout rlYinsi = rootView.findViewById(id);
      if (rlYinsi == null) {
        break missingId;
      }

      id = R.id.self_about_rela;
      AutoRelativeLayout selfAboutRela = rootView.findViewById(id);
      if (selfAboutRela == null) {
        break missingId;
      }

      id = R.id.show_open_content;
      TextView showOpenContent = rootView.findViewById(id);
      if (showOpenContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.updateApp;
      AutoRelativeLayout updateApp = rootView.findViewById(id);
      if (updateApp == null) {
        break missingId;
      }

      id = R.id.user_help;
      AutoRelativeLayout userHelp = rootView.findViewById(id);
      if (userHelp == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      AutoRelativeLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_target;
      TextView vipTarget = rootView.findViewById(id);
      if (vipTarget == null) {
        break missingId;
      }

      id = R.id.vipTime;
      TextView vipTime = rootView.findViewById(id);
      if (vipTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root cast here yields the same object
      // as container.
      return new FragmentPersonCenter101Binding((AutoRelativeLayout) rootView, container,
          feedBackLayout, icUserLogo, kefu, kefuImg, linUser, logout, noVipTarget, rlLogout,
          rlMypro, rlShare, rlYinsi, selfAboutRela, showOpenContent, title, tvUsername, updateApp,
          userHelp, vipLayout, vipTarget, vipTime);
    }
    // A layout without vip_target, for example, produces a message ending in ":id/vip_target",
    // since getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
