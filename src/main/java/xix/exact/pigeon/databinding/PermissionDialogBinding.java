/*
 * Binds an inflated layout to typed fields: inflate builds the view tree from a layout resource
 * and passes it to bind, which finds four TextViews by id and wraps them together with the
 * FrameLayout root. bind checks the views in a fixed order and stops at the first missing one with
 * a NullPointerException that names it. The three alias fields point at the same objects as three
 * of those views.
 */
package xix.exact.pigeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import butterknife.R;

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPermissionStr;

  @NonNull
  public final TextView yes;

  /** The same views under the names the screens use. */
  public final TextView messageText;
  public final TextView noButton;
  public final TextView yesButton;

  /**
   * Stores the views and points each alias at the same object; nothing is looked up or validated
   * here, because bind does that.
   */
  public PermissionDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView no,
      @NonNull TextView title, @NonNull TextView tvPermissionStr, @NonNull TextView yes) {
    this.rootView = rootView;
    this.no = no;
    this.title = title;
    this.tvPermissionStr = tvPermissionStr;
    this.yes = yes;
    this.messageText = tvPermissionStr;
    this.noButton = no;
    this.yesButton = yes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false even when attachToParent is true; a non-null parent still lets the
    // inflater derive the root's layout params.
    View root = inflater.inflate(2131493207, parent, false);
    if (attachToParent) {
      // Attaches by hand because inflate with attach true would return the parent instead of the
      // layout root that bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout.
    String missingId;
    // Each failed lookup breaks out to the single throw below, so the return runs only when all
    // four views exist.
    missing: {
      // Lookups run as no, title, tvPermissionStr, yes; if title and yes are both missing, the
      // error names title.
      TextView no = (TextView) rootView.findViewById(2131296964);
      if (no == null) {
        missingId = "no";
        break missing;
      }

      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missing;
      }

      TextView tvPermissionStr = (TextView) rootView.findViewById(2131297472);
      if (tvPermissionStr == null) {
        missingId = "tvPermissionStr";
        break missing;
      }

      TextView yes = (TextView) rootView.findViewById(2131297634);
      if (yes == null) {
        missingId = "yes";
        break missing;
      }

      // The root is cast to FrameLayout, so a root of another type fails here with
      // ClassCastException.
      return new PermissionDialogBinding((FrameLayout) rootView, no, title, tvPermissionStr, yes);
    }
    // Reached only through a break, so missingId is always set, e.g. "Missing required view with
    // ID: yes".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
