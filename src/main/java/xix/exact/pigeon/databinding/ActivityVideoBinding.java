/*
 * Binds the activity_video layout, whose root must be a LinearLayout: inflate builds the view tree
 * unattached, optionally adds it to the given parent, and hands the root to bind. bind finds the
 * app bar, the included toolbar, the banner image, the list and the refresh container by ID, wraps
 * the toolbar in a ToolbarLayoutBinding, and fills the final fields. The first view found missing
 * stops binding with a NullPointerException naming it.
 */
package xix.exact.pigeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import xix.exact.pigeon.R;

/**
 * 视频列表活动布局数据绑定类
 */
public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /** The same views under the names the screens use. */
  public final ToolbarLayoutBinding layoutTitle;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final AppBarLayout appBarLayout;

  public ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull ImageView ivBanner,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    // These aliases point at the very same objects, so layoutTitle == toolbar, swipeRefreshLayout
    // == swipeRefresh and appBarLayout == appBar; changing a view through either name affects one
    // view.
    this.layoutTitle = toolbar;
    this.swipeRefreshLayout = swipeRefresh;
    this.appBarLayout = appBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the layout's own top
    // view, which bind casts to LinearLayout; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in a fixed order and the first failure breaks out to the throw, so if both
    // recyclerView and s_SwipeRefreshLayout are absent the message ends with recyclerView.
    missingId: {
      AppBarLayout appBar = rootView.findViewById(R.id.AppBarLayout);
      if (appBar == null) {
        missingId = "AppBarLayout";
        break missingId;
      }

      View includeToolbar = rootView.findViewById(R.id.include_toolbar);
      if (includeToolbar == null) {
        missingId = "includeToolbar";
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(includeToolbar);

      ImageView ivBanner = rootView.findViewById(R.id.iv_banner);
      if (ivBanner == null) {
        missingId = "ivBanner";
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      SwipeRefreshLayout sSwipeRefreshLayout = rootView.findViewById(R.id.s_SwipeRefreshLayout);
      if (sSwipeRefreshLayout == null) {
        missingId = "sSwipeRefreshLayout";
        break missingId;
      }

      return new ActivityVideoBinding((LinearLayout) rootView, appBar, binding_toolbar, ivBanner,
          recyclerView, sSwipeRefreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
