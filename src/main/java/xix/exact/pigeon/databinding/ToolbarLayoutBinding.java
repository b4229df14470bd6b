/*
 * Binds a toolbar layout: bind looks up four child views by id under the given root, stops at the
 * first one that is absent and throws a NullPointerException naming it, and otherwise casts the
 * root to Toolbar and builds the binding. The constructor stores each view under its main field
 * and again under every alias field, so all aliases of one view refer to the same object.
 */
package xix.exact.pigeon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import xix.exact.pigeon.R;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView titleView;

  /** The same views under the names the screens use. */
  public final TextView tvTitle, title, toolTitle;
  public final ImageView btnBack, toolBack;
  public final ImageView btnHome, toolHome;
  public final ImageView ivAction, btnAction, ivMenu;

  public ToolbarLayoutBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHome, @NonNull ImageView ivShare, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivShare = ivShare;
    this.titleView = titleView;
    this.tvTitle = titleView;
    this.title = titleView;
    this.toolTitle = titleView;
    this.btnBack = ivBack;
    this.toolBack = ivBack;
    this.btnHome = ivHome;
    this.toolHome = ivHome;
    this.ivAction = ivShare;
    this.btnAction = ivShare;
    this.ivMenu = ivShare;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    String missingName;
    // Each failed lookup breaks out of this labelled block with missingName set, so only a run in
    // which all four lookups succeed reaches the return.
    missingView: {
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        missingName = "ivBack";
        break missingView;
      }

      ImageView ivHome = rootView.findViewById(R.id.iv_home);
      if (ivHome == null) {
        missingName = "ivHome";
        break missingView;
      }

      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        missingName = "ivShare";
        break missingView;
      }

      TextView titleView = rootView.findViewById(R.id.mTitle);
      if (titleView == null) {
        missingName = "mTitle";
        break missingView;
      }

      // The cast throws ClassCastException if the root is not a Toolbar, and it is reached only
      // after all four children are found.
      return new ToolbarLayoutBinding((Toolbar) rootView, ivBack, ivHome, ivShare, titleView);
    }
    // For example, if iv_home is absent the message ends in ivHome, while a missing title is
    // reported as mTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
