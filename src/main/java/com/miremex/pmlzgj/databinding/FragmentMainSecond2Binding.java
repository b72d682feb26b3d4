/*
 * Turns the fragment_main_second2 layout into an object holding typed, final references to its
 * root RelativeLayout and eleven child views. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each required id in a fixed order and builds the object only
 * when every lookup succeeds; otherwise it throws, naming the first id that was absent. Nothing
 * changes after construction, so an instance stays tied to the one view tree it was bound to.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainSecond2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView choose;

  @NonNull
  public final RecyclerView lv;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout videoBottom;

  @NonNull
  public final TextView videoCheckAll;

  @NonNull
  public final TextView videoListDelete;

  @NonNull
  public final TextView videoPath;

  @NonNull
  public final LinearLayout viewStatusBarSpace;

  private FragmentMainSecond2Binding(@NonNull RelativeLayout rootView, @NonNull TextView choose,
      @NonNull RecyclerView lv, @NonNull MagicIndicator miIndicator, @NonNull ProgressBar pb,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title,
      @NonNull LinearLayout videoBottom, @NonNull TextView videoCheckAll,
      @NonNull TextView videoListDelete, @NonNull TextView videoPath,
      @NonNull LinearLayout viewStatusBarSpace) {
    this.rootView = rootView;
    this.choose = choose;
    this.lv = lv;
    this.miIndicator = miIndicator;
    this.pb = pb;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.videoBottom = videoBottom;
    this.videoCheckAll = videoCheckAll;
    this.videoListDelete = videoListDelete;
    this.videoPath = videoPath;
    this.viewStatusBarSpace = viewStatusBarSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSecond2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSecond2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. With
    // attach set to false the call returns the layout's own root, which is what bind needs, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_main_second2, parent, false);
    // When attachToParent is true, the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSecond2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, so the throw below runs with id
    // still holding the absent view's id. If both choose and title were missing, only choose is
    // reported.
    missingId: {
      id = R.id.choose;
      TextView choose = rootView.findViewById(id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.lv;
      RecyclerView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.mi_indicator;
      MagicIndicator miIndicator = rootView.findViewById(id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_bottom;
      LinearLayout videoBottom = rootView.findViewById(id);
      if (videoBottom == null) {
        break missingId;
      }

      id = R.id.video_check_all;
      TextView videoCheckAll = rootView.findViewById(id);
      if (videoCheckAll == null) {
        break missingId;
      }

      id = R.id.video_list_delete;
      TextView videoListDelete = rootView.findViewById(id);
      if (videoListDelete == null) {
        break missingId;
      }

      id = R.id.video_path;
      TextView videoPath = rootView.findViewById(id);
      if (videoPath == null) {
        break missingId;
      }

      id = R.id.viewStatusBarSpace;
      LinearLayout viewStatusBarSpace = rootView.findViewById(id);
      if (viewStatusBarSpace == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout, the type that getRoot returns.
      return new FragmentMainSecond2Binding((RelativeLayout) rootView, choose, lv, miIndicator, pb,
          swipeRefresh, title, videoBottom, videoCheckAll, videoListDelete, videoPath,
          viewStatusBarSpace);
    }
    // getResourceName gives the package:type/entry form, so a missing choose view yields a message
    // ending in ":id/choose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
