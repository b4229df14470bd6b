/*
 * Binds the views of the activity_group_exchange layout into one object, keeping the root and two
 * image views in typed fields. inflate creates the tree from the layout and passes its root to
 * bind. bind looks up eleven views by id in a fixed order and throws a NullPointerException naming
 * the first that is missing.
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

import xix.exact.pigeon.R;

public final class ActivityGroupExchangeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivQr;

    /**
     * Only rootView, ivBack and ivQr are stored. The image, toolbar and seven text views passed in
     * are required by bind but not kept, so reaching them needs a fresh findViewById.
     */
    public ActivityGroupExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull ImageView ivBack, @NonNull ImageView ivQr, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivQr = ivQr;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the tree with no parent, so no container supplies layout parameters and nothing is
     * attached.
     */
    @NonNull
    public static ActivityGroupExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the layout parameters here. Adding to it happens next and throws
        // if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.activity_group_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's ConstraintLayout root, because the success path casts it to
     * that type.
     */
    @NonNull
    public static ActivityGroupExchangeBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so the exception can report which one is missing.
        String missingId;
        missingId: {
            missingId = "img";
            ImageView img = rootView.findViewById(R.id.img);
            if (img == null) {
                break missingId;
            }

            missingId = "includeToolbar";
            // Here the includeToolbar id resolves straight to a Toolbar view, which is passed as
            // the constructor's toolbar argument without a nested binding.
            androidx.appcompat.widget.Toolbar includeToolbar = rootView.findViewById(R.id.includeToolbar);
            if (includeToolbar == null) {
                break missingId;
            }

            missingId = "ivBack";
            // The reported name ivBack differs from the resource id iv_back, and ivQr below
            // likewise maps to iv_qr.
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "ivQr";
            ImageView ivQr = rootView.findViewById(R.id.iv_qr);
            if (ivQr == null) {
                break missingId;
            }

            missingId = "tv1";
            TextView tv1 = rootView.findViewById(R.id.tv1);
            if (tv1 == null) {
                break missingId;
            }

            missingId = "tv2";
            TextView tv2 = rootView.findViewById(R.id.tv2);
            if (tv2 == null) {
                break missingId;
            }

            missingId = "tv3";
            TextView tv3 = rootView.findViewById(R.id.tv3);
            if (tv3 == null) {
                break missingId;
            }

            missingId = "tv4";
            TextView tv4 = rootView.findViewById(R.id.tv4);
            if (tv4 == null) {
                break missingId;
            }

            missingId = "tv5";
            TextView tv5 = rootView.findViewById(R.id.tv5);
            if (tv5 == null) {
                break missingId;
            }

            missingId = "tv6";
            TextView tv6 = rootView.findViewById(R.id.tv6);
            if (tv6 == null) {
                break missingId;
            }

            missingId = "tv7";
            TextView tv7 = rootView.findViewById(R.id.tv7);
            if (tv7 == null) {
                break missingId;
            }

            return new ActivityGroupExchangeBinding((ConstraintLayout) rootView, img, includeToolbar,
                    ivBack, ivQr, tv1, tv2, tv3, tv4, tv5, tv6, tv7);
        }
        // This line is reached only when a lookup breaks out of the block. For example, it throws
        // "Missing required view with ID: tv4" when tv1 to tv3 exist but tv4 does not.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
