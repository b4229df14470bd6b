/*
 * Binds a ConstraintLayout-rooted layout with three ImageViews, a LinearLayout and a TextView.
 * Inflate creates the views from a layout resource and hands the root to bind. Bind requires all
 * five child views, looked up in a set order, and either builds the binding or throws naming the
 * first one it could not find. The root, ivClose, ivPay, ivUpdatePay and tvTime are exposed as
 * final fields.
 */
package xix.exact.pigeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.R;

public final class FragmentVipTryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final ImageView ivUpdatePay;

  @NonNull
  public final TextView tvTime;

  public FragmentVipTryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPay, @NonNull ImageView ivUpdatePay, @NonNull LinearLayout layout,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPay = ivPay;
    this.ivUpdatePay = ivUpdatePay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipTryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller gets a detached root to add to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout params; the
    // explicit addView below attaches it when requested and fails if parent is null.
    View root = inflater.inflate(2131493060, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipTryBinding bind(@NonNull View rootView) {
    String id;
    // The five lookups run ivClose, ivPay, ivUpdatePay, layout, tvTime, and any null ends the
    // block early. If ivPay and tvTime are both missing, the later checks are skipped and the
    // exception names ivPay.
    missingId: {
      ImageView ivClose = rootView.findViewById(2131296650);
      if (ivClose == null) {
        id = "ivClose";
        break missingId;
      }
      ImageView ivPay = rootView.findViewById(2131296686);
      if (ivPay == null) {
        id = "ivPay";
        break missingId;
      }
      ImageView ivUpdatePay = rootView.findViewById(2131296703);
      if (ivUpdatePay == null) {
        id = "ivUpdatePay";
        break missingId;
      }
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        id = "layout";
        break missingId;
      }
      TextView tvTime = rootView.findViewById(2131297548);
      if (tvTime == null) {
        id = "tvTime";
        break missingId;
      }
      // Constructor arguments follow the lookup order; the cast raises ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new FragmentVipTryBinding((ConstraintLayout) rootView, ivClose, ivPay, ivUpdatePay,
          layout, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
