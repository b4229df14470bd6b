/*
 * Binds the activity_video_detail layout, whose root must be a ConstraintLayout, exposing its
 * back, play and share images, its title text and its VideoView through final fields. inflate
 * builds the tree unattached, optionally adds it to the parent, then calls bind, which checks six
 * IDs in order and throws a NullPointerException naming the first one absent. Unlike the PDF and
 * video bindings, include_toolbar is read directly as a Toolbar rather than wrapped in a
 * ToolbarLayoutBinding.
 */
package xix.exact.pigeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import xix.exact.pigeon.R;

/**
 * 视频详情活动布局数据绑定类
 */
public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final VideoView videoView;

  /** The same views under the names the screens use. */
  public final TextView tvTitle;

  public ActivityVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar includeToolbar, @NonNull ImageView ivBack, @NonNull ImageView ivPlay,
      @NonNull ImageView ivShare, @NonNull TextView mTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.mTitle = mTitle;
    this.videoView = videoView;
    // tvTitle is the same TextView object as mTitle, so text set through one name shows under the
    // other.
    this.tvTitle = mTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The generic findViewById casts to Toolbar, so a view of another type at include_toolbar
      // fails with ClassCastException rather than the missing-ID error.
      Toolbar includeToolbar = rootView.findViewById(R.id.include_toolbar);
      if (includeToolbar == null) {
        missingId = "includeToolbar";
        break missingId;
      }

      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        missingId = "ivPlay";
        break missingId;
      }

      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        missingId = "ivShare";
        break missingId;
      }

      TextView mTitle = rootView.findViewById(R.id.mTitle);
      if (mTitle == null) {
        missingId = "mTitle";
        break missingId;
      }

      VideoView videoView = rootView.findViewById(R.id.videoView);
      if (videoView == null) {
        missingId = "videoView";
        break missingId;
      }

      // Reaching here means all six lookups succeeded; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivityVideoDetailBinding((ConstraintLayout) rootView, includeToolbar, ivBack,
          ivPlay, ivShare, mTitle, videoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
