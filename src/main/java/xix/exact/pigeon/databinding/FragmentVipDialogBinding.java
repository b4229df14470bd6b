/*
 * Binds a ConstraintLayout-rooted layout showing an ImageView and three TextViews, two of which
 * are price fields. Inflate builds the tree from a layout resource, and bind finds four child
 * views in order before building the binding. The binding keeps the root, ivVipImage,
 * tvOriginalPrice and tvPrice as final fields. A missing child makes bind throw
 * NullPointerException naming it, so a returned binding always has non-null views.
 */
package xix.exact.pigeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentVipDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipImage;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Takes the four child views in the same order that bind looks them up, after the root.
   */
  public FragmentVipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVipImage, @NonNull TextView tv1, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivVipImage = ivVipImage;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation; it is attached
    // afterwards only if attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(2131493059, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipDialogBinding bind(@NonNull View rootView) {
    String id;
    // Each failed lookup records its name and breaks to the throw, skipping later lookups. For
    // example, if tv1 and tvPrice are both absent, ivVipImage is found, tv1 fails and the message
    // ends in "tv1".
    missingId: {
      ImageView ivVipImage = rootView.findViewById(2131296708);
      if (ivVipImage == null) {
        id = "ivVipImage";
        break missingId;
      }
      TextView tv1 = rootView.findViewById(2131297315);
      if (tv1 == null) {
        id = "tv1";
        break missingId;
      }
      TextView tvOriginalPrice = rootView.findViewById(2131297466);
      if (tvOriginalPrice == null) {
        id = "tvOriginalPrice";
        break missingId;
      }
      TextView tvPrice = rootView.findViewById(2131297485);
      if (tvPrice == null) {
        id = "tvPrice";
        break missingId;
      }
      // Reached only when all four views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentVipDialogBinding((ConstraintLayout) rootView, ivVipImage, tv1,
          tvOriginalPrice, tvPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
