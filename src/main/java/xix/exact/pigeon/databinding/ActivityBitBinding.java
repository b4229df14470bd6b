/*
 * Binds the views of the activity_bit layout into one object with typed fields: a score input, two
 * lists, a toolbar and a set of text labels. inflate builds the tree from the layout and passes
 * its root to bind, which finds each required view by id in a fixed order. The first view not
 * found stops the search and raises a NullPointerException naming it. When all views are present,
 * the constructor stores the references in final fields.
 */
package xix.exact.pigeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import xix.exact.pigeon.R;

public final class ActivityBitBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText etScore;

    /**
     * This view is found under the resource id history_RecyclerView, and thisYearRecyclerView
     * below comes from thisYear_RecyclerView.
     */
    @NonNull
    public final RecyclerView historyRecyclerView;

    /**
     * Holds a nested binding for the included toolbar, not the toolbar view itself.
     */
    @NonNull
    public final ToolbarLayoutBinding includeToolbar;

    @NonNull
    public final TextView thisProvince;

    @NonNull
    public final TextView thisSubject;

    @NonNull
    public final TextView thisYear;

    @NonNull
    public final RecyclerView thisYearRecyclerView;

    @NonNull
    public final TextView tvInquire;

    @NonNull
    public final TextView tvPeopleNum;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final TextView tvProvince;

    @NonNull
    public final TextView tvYear;

    @NonNull
    public final TextView tvPlanNum;

    /**
     * Stores the root and thirteen other views. layoutCenter and layoutTop are accepted but kept
     * in no field, so code that needs them must look them up on the root.
     */
    public ActivityBitBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etScore, @NonNull RecyclerView historyRecyclerView, @NonNull ToolbarLayoutBinding includeToolbar, @NonNull LinearLayout layoutCenter, @NonNull LinearLayout layoutTop, @NonNull TextView thisProvince, @NonNull TextView thisSubject, @NonNull TextView thisYear, @NonNull RecyclerView thisYearRecyclerView, @NonNull TextView tvInquire, @NonNull TextView tvPeopleNum, @NonNull TextView tvPosition, @NonNull TextView tvProvince, @NonNull TextView tvYear, @NonNull TextView tvPlanNum) {
        this.rootView = rootView;
        this.etScore = etScore;
        this.historyRecyclerView = historyRecyclerView;
        this.includeToolbar = includeToolbar;
        this.thisProvince = thisProvince;
        this.thisSubject = thisSubject;
        this.thisYear = thisYear;
        this.thisYearRecyclerView = thisYearRecyclerView;
        this.tvInquire = tvInquire;
        this.tvPeopleNum = tvPeopleNum;
        this.tvPosition = tvPosition;
        this.tvProvince = tvProvince;
        this.tvYear = tvYear;
        this.tvPlanNum = tvPlanNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is left
     * for the caller to attach.
     */
    @NonNull
    public static ActivityBitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only so it can create matching layout parameters.
        // Attaching happens in the next step, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_bit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * On success rootView is cast to ConstraintLayout, so it must be the root of this layout and
     * not some view inside it.
     */
    @NonNull
    public static ActivityBitBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so the exception can report which one is missing.
        String missingId;
        // Each failed check breaks out of this block, skipping the return so control reaches the
        // throw below with missingId naming the view. The order matters only for the message: if
        // both tvPosition and tvYear are absent, tvPosition is reported because it is looked up
        // first.
        missingId: {
            missingId = "etScore";
            EditText etScore = rootView.findViewById(R.id.etScore);
            if (etScore == null) {
                break missingId;
            }

            missingId = "historyRecyclerView";
            RecyclerView historyRecyclerView = rootView.findViewById(R.id.history_RecyclerView);
            if (historyRecyclerView == null) {
                break missingId;
            }

            missingId = "includeToolbar";
            View includeToolbar = rootView.findViewById(R.id.includeToolbar);
            if (includeToolbar == null) {
                break missingId;
            }
            // The included toolbar view is wrapped by ToolbarLayoutBinding.bind before the
            // remaining lookups run.
            ToolbarLayoutBinding binding_includeToolbar = ToolbarLayoutBinding.bind(includeToolbar);

            missingId = "layoutCenter";
            LinearLayout layoutCenter = rootView.findViewById(R.id.layout_center);
            if (layoutCenter == null) {
                break missingId;
            }

            missingId = "layoutTop";
            LinearLayout layoutTop = rootView.findViewById(R.id.layout_top);
            if (layoutTop == null) {
                break missingId;
            }

            missingId = "thisProvince";
            TextView thisProvince = rootView.findViewById(R.id.thisProvince);
            if (thisProvince == null) {
                break missingId;
            }

            missingId = "thisSubject";
            TextView thisSubject = rootView.findViewById(R.id.thisSubject);
            if (thisSubject == null) {
                break missingId;
            }

            missingId = "thisYear";
            TextView thisYear = rootView.findViewById(R.id.thisYear);
            if (thisYear == null) {
                break missingId;
            }

            missingId = "thisYearRecyclerView";
            RecyclerView thisYearRecyclerView = rootView.findViewById(R.id.thisYear_RecyclerView);
            if (thisYearRecyclerView == null) {
                break missingId;
            }

            missingId = "tvInquire";
            TextView tvInquire = rootView.findViewById(R.id.tvInquire);
            if (tvInquire == null) {
                break missingId;
            }

            missingId = "tvPeopleNum";
            TextView tvPeopleNum = rootView.findViewById(R.id.tvPeopleNum);
            if (tvPeopleNum == null) {
                break missingId;
            }

            missingId = "tvPosition";
            TextView tvPosition = rootView.findViewById(R.id.tvPosition);
            if (tvPosition == null) {
                break missingId;
            }

            missingId = "tvProvince";
            TextView tvProvince = rootView.findViewById(R.id.tvProvince);
            if (tvProvince == null) {
                break missingId;
            }

            missingId = "tvYear";
            TextView tvYear = rootView.findViewById(R.id.tvYear);
            if (tvYear == null) {
                break missingId;
            }

            missingId = "tvPlanNum";
            TextView tvPlanNum = rootView.findViewById(R.id.tvPlanNum);
            if (tvPlanNum == null) {
                break missingId;
            }
            // Every lookup succeeded, so all sixteen arguments are non-null, as the @NonNull
            // annotations on the constructor promise.
            return new ActivityBitBinding((ConstraintLayout) rootView, etScore, historyRecyclerView,
                    binding_includeToolbar, layoutCenter, layoutTop, thisProvince, thisSubject,
                    thisYear, thisYearRecyclerView, tvInquire, tvPeopleNum, tvPosition, tvProvince,
                    tvYear, tvPlanNum);
        }
        // This line is reached only through a break. The message uses the field-style name, so the
        // resource history_RecyclerView gives "Missing required view with ID:
        // historyRecyclerView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
