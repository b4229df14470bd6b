/*
 * Binds a layout rooted in a ConstraintLayout that must contain a close ImageView, a LinearLayout
 * and a SuperButton. The inflate overloads build the view tree from a layout resource and hand the
 * root to bind. Bind looks up each view in a fixed order and either builds the binding or throws,
 * naming the first view it cannot find. The binding exposes the root, ivClose and superOpen as
 * final fields.
 */
package xix.exact.pigeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.google.android.material.R;

public final class FragmentPushSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SuperButton superOpen;

  public FragmentPushSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout layout, @NonNull SuperButton superOpen) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.superOpen = superOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true it is added just
    // below, which requires a non-null parent.
    View root = inflater.inflate(2131493053, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushSettingBinding bind(@NonNull View rootView) {
    String id;
    // The lookups run in the order ivClose, layout, superOpen. The first null sets id and breaks
    // to the throw, so only the earliest missing view is reported; if ivClose and superOpen are
    // both missing, the message is "Missing required view with ID: ivClose".
    missingId: {
      ImageView ivClose = rootView.findViewById(2131296650);
      if (ivClose == null) {
        id = "ivClose";
        break missingId;
      }
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        id = "layout";
        break missingId;
      }
      SuperButton superOpen = rootView.findViewById(2131297211);
      if (superOpen == null) {
        id = "superOpen";
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException before a binding exists.
      return new FragmentPushSettingBinding((ConstraintLayout) rootView, ivClose, layout,
          superOpen);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
