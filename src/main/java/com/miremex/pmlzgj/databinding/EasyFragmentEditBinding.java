/*
 * Holds typed references to the six child views of the easy_fragment_edit layout and to its root.
 * Both inflate overloads end in bind. bind looks each child up by id in a fixed order and calls
 * the private constructor only once all six are found. A failed lookup raises a
 * NullPointerException that names the missing resource.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.noober.background.view.BLEditText;
import com.miremex.pmlzgj.R;

public final class EasyFragmentEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView colorRecycler;

  @NonNull
  public final BLEditText etInputContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final SeekBar mSeekBar;

  @NonNull
  public final PressedTextView tvDone;

  @NonNull
  public final TextView tvSample;

  private EasyFragmentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView colorRecycler, @NonNull BLEditText etInputContent,
      @NonNull ImageView ivClear, @NonNull SeekBar mSeekBar, @NonNull PressedTextView tvDone,
      @NonNull TextView tvSample) {
    this.rootView = rootView;
    this.colorRecycler = colorRecycler;
    this.etInputContent = etInputContent;
    this.ivClear = ivClear;
    this.mSeekBar = mSeekBar;
    this.tvDone = tvDone;
    this.tvSample = tvSample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyFragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyFragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. The parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.easy_fragment_edit, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyFragmentEditBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that failed. For
    // example, if tv_done is absent, the message names tv_done even though the four lookups before
    // it succeeded.
    missingId: {
      id = R.id.color_recycler;
      RecyclerView colorRecycler = rootView.findViewById(id);
      if (colorRecycler == null) {
        break missingId;
      }

      id = R.id.et_inputContent;
      BLEditText etInputContent = rootView.findViewById(id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.m_seek_bar;
      SeekBar mSeekBar = rootView.findViewById(id);
      if (mSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_done;
      PressedTextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_sample;
      TextView tvSample = rootView.findViewById(id);
      if (tvSample == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new EasyFragmentEditBinding((ConstraintLayout) rootView, colorRecycler, etInputContent,
          ivClear, mSeekBar, tvDone, tvSample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
