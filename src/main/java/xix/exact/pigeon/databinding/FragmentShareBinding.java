/*
 * Binds a share sheet layout with a LinearLayout root, a cancel SuperButton and two TextViews. The
 * inflate overloads create the tree from a layout resource and delegate to bind. Bind resolves all
 * three child views by id and stores them with the root in final fields, throwing if any is
 * absent, so callers never see a partly filled binding.
 */
package xix.exact.pigeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperButton superCancel;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvWechat;

  public FragmentShareBinding(@NonNull LinearLayout rootView, @NonNull SuperButton superCancel,
      @NonNull TextView tvFriend, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.superCancel = superCancel;
    this.tvFriend = tvFriend;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching; the optional addView below does it instead and
    // needs parent to be non-null.
    View root = inflater.inflate(2131493055, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    String id;
    // The order of checks fixes which name is reported: with superCancel present but tvFriend and
    // tvWechat both missing, id becomes "tvFriend" and the throw below fires.
    missingId: {
      SuperButton superCancel = rootView.findViewById(2131297194);
      if (superCancel == null) {
        id = "superCancel";
        break missingId;
      }
      TextView tvFriend = rootView.findViewById(2131297400);
      if (tvFriend == null) {
        id = "tvFriend";
        break missingId;
      }
      TextView tvWechat = rootView.findViewById(2131297574);
      if (tvWechat == null) {
        id = "tvWechat";
        break missingId;
      }
      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentShareBinding((LinearLayout) rootView, superCancel, tvFriend, tvWechat);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
