/*
 * Holds direct references to the views of the activity_video_music layout. An instance is built
 * either by inflating that layout or by binding a view tree that was already inflated. Both
 * inflate overloads end in bind, which searches the tree for each required id in a fixed order and
 * binds the included top bar as its own LayoutTopBar2Binding. Only after every view is found does
 * bind call the private constructor, so every field of an instance is set. If any id is missing,
 * the search stops and a NullPointerException names that id.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.miremex.pmlzgj.R;

/**
 * 视频配乐界面
 */
public final class ActivityVideoMusicBinding implements ViewBinding {
    /**
     * Top-level view of the layout. It is private and exposed through getRoot, which returns it as
     * the RelativeLayout type that bind casts it to.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView addMusic;

    @NonNull
    public final BLTextView addVideoMusic;

    @NonNull
    public final LinearLayout clMusic;

    /**
     * A nested binding for the included top bar layout, not a plain view. The views inside the top
     * bar are reached through it.
     */
    @NonNull
    public final LayoutTopBar2Binding incTopBar;

    @NonNull
    public final CheckBox isSaveAudio;

    @NonNull
    public final ImageView ivMusicPlay;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final RelativeLayout layoutVideo;

    @NonNull
    public final RelativeLayout musicTool;

    @NonNull
    public final SeekBar seek1;

    @NonNull
    public final SeekBar seek2;

    @NonNull
    public final RelativeLayout selectCheckRel;

    @NonNull
    public final TextView selectMusicText;

    @NonNull
    public final TextView tvPercent1;

    @NonNull
    public final TextView tvPercent2;

    @NonNull
    public final VideoView videoView;

    /**
     * Only bind calls this, and it passes views it has already checked for null, so the NonNull
     * markings hold for every instance.
     */
    private ActivityVideoMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addMusic, @NonNull BLTextView addVideoMusic, @NonNull LinearLayout clMusic, @NonNull LayoutTopBar2Binding incTopBar, @NonNull CheckBox isSaveAudio, @NonNull ImageView ivMusicPlay, @NonNull ImageView ivPlay, @NonNull RelativeLayout layoutVideo, @NonNull RelativeLayout musicTool, @NonNull SeekBar seek1, @NonNull SeekBar seek2, @NonNull RelativeLayout selectCheckRel, @NonNull TextView selectMusicText, @NonNull TextView tvPercent1, @NonNull TextView tvPercent2, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.addMusic = addMusic;
        this.addVideoMusic = addVideoMusic;
        this.clMusic = clMusic;
        this.incTopBar = incTopBar;
        this.isSaveAudio = isSaveAudio;
        this.ivMusicPlay = ivMusicPlay;
        this.ivPlay = ivPlay;
        this.layoutVideo = layoutVideo;
        this.musicTool = musicTool;
        this.seek1 = seek1;
        this.seek2 = seek2;
        this.selectCheckRel = selectCheckRel;
        this.selectMusicText = selectMusicText;
        this.tvPercent1 = tvPercent1;
        this.tvPercent2 = tvPercent2;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always left false here and done by hand below, so one path serves both
        // cases.
        View root = inflater.inflate(R.layout.activity_video_music, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the parent must be non-null, because addView is called
            // on it directly.
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing id throws while the root is already added to
        // the parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the layout's ids, since findViewById checks the view
     * itself and all its descendants. The view passed in must itself be a RelativeLayout, because
     * it is cast to that type for the root field.
     */
    @NonNull
    public static ActivityVideoMusicBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing breaks out and is reported by id.
        int id;
        // Any failed lookup can jump straight to the error code after this labeled block. At that
        // point id holds the id of the lookup tried last.
        missingId: {
            id = R.id.add_music;
            ImageView addMusic = rootView.findViewById(id);
            if (addMusic == null) {
                break missingId;
            }

            id = R.id.add_video_music;
            BLTextView addVideoMusic = rootView.findViewById(id);
            if (addVideoMusic == null) {
                break missingId;
            }

            id = R.id.cl_music;
            LinearLayout clMusic = rootView.findViewById(id);
            if (clMusic == null) {
                break missingId;
            }

            id = R.id.inc_topBar;
            View incTopBar = rootView.findViewById(id);
            if (incTopBar == null) {
                break missingId;
            }
            // The included layout is bound here, before isSaveAudio and the later ids are looked
            // up. Anything thrown by this nested bind reaches the caller before the remaining
            // views are checked.
            LayoutTopBar2Binding binding_incTopBar = LayoutTopBar2Binding.bind(incTopBar);

            id = R.id.isSaveAudio;
            CheckBox isSaveAudio = rootView.findViewById(id);
            if (isSaveAudio == null) {
                break missingId;
            }

            id = R.id.iv_music_play;
            ImageView ivMusicPlay = rootView.findViewById(id);
            if (ivMusicPlay == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.layout_video;
            RelativeLayout layoutVideo = rootView.findViewById(id);
            if (layoutVideo == null) {
                break missingId;
            }

            id = R.id.music_tool;
            RelativeLayout musicTool = rootView.findViewById(id);
            if (musicTool == null) {
                break missingId;
            }

            id = R.id.seek1;
            SeekBar seek1 = rootView.findViewById(id);
            if (seek1 == null) {
                break missingId;
            }

            id = R.id.seek2;
            SeekBar seek2 = rootView.findViewById(id);
            if (seek2 == null) {
                break missingId;
            }

            id = R.id.select_check_rel;
            RelativeLayout selectCheckRel = rootView.findViewById(id);
            if (selectCheckRel == null) {
                break missingId;
            }

            id = R.id.select_music_text;
            TextView selectMusicText = rootView.findViewById(id);
            if (selectMusicText == null) {
                break missingId;
            }

            id = R.id.tv_percent1;
            TextView tvPercent1 = rootView.findViewById(id);
            if (tvPercent1 == null) {
                break missingId;
            }

            id = R.id.tv_percent2;
            TextView tvPercent2 = rootView.findViewById(id);
            if (tvPercent2 == null) {
                break missingId;
            }

            id = R.id.videoView;
            VideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned a view. The cast requires rootView to
            // be a RelativeLayout.
            return new ActivityVideoMusicBinding((RelativeLayout) rootView, addMusic, addVideoMusic,
                    clMusic, binding_incTopBar, isSaveAudio, ivMusicPlay, ivPlay, layoutVideo,
                    musicTool, seek1, seek2, selectCheckRel, selectMusicText, tvPercent1,
                    tvPercent2, videoView);
        }
        // Only the first missing view is reported. For example, if add_music is found but
        // add_video_music is not, id still holds R.id.add_video_music, even if later views are
        // missing too. getResourceName turns it into a name of the form
        // package:id/add_video_music.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means a caller never receives a binding with an
        // empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
