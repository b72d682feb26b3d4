/*
 * Holds typed references to the record-settings layout's views: a RelativeLayout root, twelve
 * NamedSpinner pickers, two LinearLayout groups, a Button and a ToggleButton. Callers either call
 * inflate, which builds the layout and hands its root to bind, or call bind directly on a view
 * tree already built from that layout. bind looks up each id under the root. Only when all sixteen
 * are found does it call the private constructor, so every public field of a returned binding is
 * non-null and, being final, never changes afterward.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;
import com.miremex.pmlzgj.record.view.widget.NamedSpinner;

public final class IncludeRecordSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NamedSpinner aacProfile;

  @NonNull
  public final NamedSpinner audioBitrate;

  @NonNull
  public final NamedSpinner audioChannelCount;

  @NonNull
  public final NamedSpinner audioCodec;

  @NonNull
  public final LinearLayout audioFormatChooser;

  @NonNull
  public final NamedSpinner avcProfile;

  @NonNull
  public final NamedSpinner framerate;

  @NonNull
  public final NamedSpinner iframeInterval;

  @NonNull
  public final LinearLayout mediaFormatChooser;

  @NonNull
  public final NamedSpinner orientation;

  @NonNull
  public final Button recordButton;

  @NonNull
  public final NamedSpinner resolution;

  @NonNull
  public final NamedSpinner sampleRate;

  @NonNull
  public final NamedSpinner videoBitrate;

  @NonNull
  public final NamedSpinner videoCodec;

  @NonNull
  public final ToggleButton withAudio;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. The constructor only stores them.
   */
  private IncludeRecordSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull NamedSpinner aacProfile, @NonNull NamedSpinner audioBitrate,
      @NonNull NamedSpinner audioChannelCount, @NonNull NamedSpinner audioCodec,
      @NonNull LinearLayout audioFormatChooser, @NonNull NamedSpinner avcProfile,
      @NonNull NamedSpinner framerate, @NonNull NamedSpinner iframeInterval,
      @NonNull LinearLayout mediaFormatChooser, @NonNull NamedSpinner orientation,
      @NonNull Button recordButton, @NonNull NamedSpinner resolution,
      @NonNull NamedSpinner sampleRate, @NonNull NamedSpinner videoBitrate,
      @NonNull NamedSpinner videoCodec, @NonNull ToggleButton withAudio) {
    this.rootView = rootView;
    this.aacProfile = aacProfile;
    this.audioBitrate = audioBitrate;
    this.audioChannelCount = audioChannelCount;
    this.audioCodec = audioCodec;
    this.audioFormatChooser = audioFormatChooser;
    this.avcProfile = avcProfile;
    this.framerate = framerate;
    this.iframeInterval = iframeInterval;
    this.mediaFormatChooser = mediaFormatChooser;
    this.orientation = orientation;
    this.recordButton = recordButton;
    this.resolution = resolution;
    this.sampleRate = sampleRate;
    this.videoBitrate = videoBitrate;
    this.videoCodec = videoCodec;
    this.withAudio = withAudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no LayoutParams built
   * for a parent.
   */
  @NonNull
  public static IncludeRecordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because LayoutInflater returns the
    // parent instead of the layout root when it attaches itself. Passing parent still lets the
    // root's layout params be built for that parent. When attachToParent is true, parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.include_record_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, since findViewById searches the view and its
   * descendants and returns the first match. Each result is also cast to its field's type, so a
   * view found under the right id but of another class throws ClassCastException rather than being
   * reported as missing.
   */
  @NonNull
  public static IncludeRecordSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // The lookups run in this fixed order, and only the first missing id is reported: if framerate
    // and video_codec were both absent, the error would name framerate alone.
    missingId: {
      id = R.id.aac_profile;
      NamedSpinner aacProfile = rootView.findViewById(id);
      if (aacProfile == null) {
        break missingId;
      }

      id = R.id.audio_bitrate;
      NamedSpinner audioBitrate = rootView.findViewById(id);
      if (audioBitrate == null) {
        break missingId;
      }

      id = R.id.audio_channel_count;
      NamedSpinner audioChannelCount = rootView.findViewById(id);
      if (audioChannelCount == null) {
        break missingId;
      }

      id = R.id.audio_codec;
      NamedSpinner audioCodec = rootView.findViewById(id);
      if (audioCodec == null) {
        break missingId;
      }

      id = R.id.audio_format_chooser;
      LinearLayout audioFormatChooser = rootView.findViewById(id);
      if (audioFormatChooser == null) {
        break missingId;
      }

      id = R.id.avc_profile;
      NamedSpinner avcProfile = rootView.findViewById(id);
      if (avcProfile == null) {
        break missingId;
      }

      id = R.id.framerate;
      NamedSpinner framerate = rootView.findViewById(id);
      if (framerate == null) {
        break missingId;
      }

      id = R.id.iframe_interval;
      NamedSpinner iframeInterval = rootView.findViewById(id);
      if (iframeInterval == null) {
        break missingId;
      }

      id = R.id.media_format_chooser;
      LinearLayout mediaFormatChooser = rootView.findViewById(id);
      if (mediaFormatChooser == null) {
        break missingId;
      }

      id = R.id.orientation;
      NamedSpinner orientation = rootView.findViewById(id);
      if (orientation == null) {
        break missingId;
      }

      id = R.id.record_button;
      Button recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.resolution;
      NamedSpinner resolution = rootView.findViewById(id);
      if (resolution == null) {
        break missingId;
      }

      id = R.id.sample_rate;
      NamedSpinner sampleRate = rootView.findViewById(id);
      if (sampleRate == null) {
        break missingId;
      }

      id = R.id.video_bitrate;
      NamedSpinner videoBitrate = rootView.findViewById(id);
      if (videoBitrate == null) {
        break missingId;
      }

      id = R.id.video_codec;
      NamedSpinner videoCodec = rootView.findViewById(id);
      if (videoCodec == null) {
        break missingId;
      }

      id = R.id.with_audio;
      ToggleButton withAudio = rootView.findViewById(id);
      if (withAudio == null) {
        break missingId;
      }

      return new IncludeRecordSettingBinding((RelativeLayout) rootView, aacProfile, audioBitrate,
          audioChannelCount, audioCodec, audioFormatChooser, avcProfile, framerate, iframeInterval,
          mediaFormatChooser, orientation, recordButton, resolution, sampleRate, videoBitrate,
          videoCodec, withAudio);
    }
    // getResourceName turns the int id back into a readable name of the form package:id/entry. A
    // missing audio_codec view therefore yields "Missing required view with ID: " followed by a
    // name ending in id/audio_codec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
