/*
 * Binds the views of the activity_batch_line layout into one object, so callers reach a drop-down
 * menu, toolbar, list, line chart and titles through typed fields instead of repeated lookups.
 * inflate builds the tree from the layout and hands its root to bind, which can also be called on
 * a tree inflated elsewhere. bind finds each required view by id in a fixed order and stops at the
 * first one absent, throwing with that view's name.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import xix.exact.pigeon.R;
import xix.exact.pigeon.widget.downMenu.DropDownMenu;

public final class ActivityBatchLineBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DropDownMenu downMenu;

    @NonNull
    public final ToolbarLayoutBinding includeToolbar;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final LineChart scoreChart;

    @NonNull
    public final TextView tvChartTitle;

    @NonNull
    public final TextView tvSubject;

    @NonNull
    public final TextView tvTableTitle;

    /**
     * Keeps the root and seven views in final fields. contentContainer, layoutProvinceSalary and
     * tvProvinceSalaryNoData arrive as arguments but get no field, so code that needs them must
     * call findViewById on the root.
     */
    public ActivityBatchLineBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView contentContainer, @NonNull DropDownMenu downMenu, @NonNull ToolbarLayoutBinding includeToolbar, @NonNull LinearLayout layoutProvinceSalary, @NonNull RecyclerView mRecyclerView, @NonNull LineChart scoreChart, @NonNull TextView tvChartTitle, @NonNull ImageView tvProvinceSalaryNoData, @NonNull TextView tvSubject, @NonNull TextView tvTableTitle) {
        this.rootView = rootView;
        this.downMenu = downMenu;
        this.includeToolbar = includeToolbar;
        this.mRecyclerView = mRecyclerView;
        this.scoreChart = scoreChart;
        this.tvChartTitle = tvChartTitle;
        this.tvSubject = tvSubject;
        this.tvTableTitle = tvTableTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument form with no parent and no attach, so the root is built without
     * layout parameters from any container.
     */
    @NonNull
    public static ActivityBatchLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater build layout parameters for it, and false stops the
        // inflater from attaching; attaching is done just below instead. With attachToParent true
        // the parent must be non-null, or addView fails with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_batch_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the ConstraintLayout at the top of this layout, because the success path
     * casts it to that type; any other root type fails with a ClassCastException.
     */
    @NonNull
    public static ActivityBatchLineBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so the exception can report which one is missing.
        String missingId;
        // A break out of this labeled block skips the return and reaches the throw, carrying the
        // name last stored in missingId. For example, if contentContainer and downMenu are found
        // but includeToolbar is not, the message ends in includeToolbar.
        missingId: {
            missingId = "contentContainer";
            NestedScrollView contentContainer = rootView.findViewById(R.id.contentContainer);
            if (contentContainer == null) {
                break missingId;
            }

            missingId = "downMenu";
            DropDownMenu downMenu = rootView.findViewById(R.id.downMenu);
            if (downMenu == null) {
                break missingId;
            }

            missingId = "includeToolbar";
            View includeToolbar = rootView.findViewById(R.id.includeToolbar);
            if (includeToolbar == null) {
                break missingId;
            }
            // The included toolbar view goes to ToolbarLayoutBinding.bind, and the resulting
            // binding, not the raw view, is what the includeToolbar field holds.
            ToolbarLayoutBinding binding_includeToolbar = ToolbarLayoutBinding.bind(includeToolbar);

            // Recorded names follow the Java field names, not the resource ids, so a missing
            // layout_province_salary is reported as layoutProvinceSalary.
            missingId = "layoutProvinceSalary";
            LinearLayout layoutProvinceSalary = rootView.findViewById(R.id.layout_province_salary);
            if (layoutProvinceSalary == null) {
                break missingId;
            }

            missingId = "mRecyclerView";
            RecyclerView mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
            if (mRecyclerView == null) {
                break missingId;
            }

            missingId = "scoreChart";
            LineChart scoreChart = rootView.findViewById(R.id.scoreChart);
            if (scoreChart == null) {
                break missingId;
            }

            missingId = "tvChartTitle";
            TextView tvChartTitle = rootView.findViewById(R.id.tvChartTitle);
            if (tvChartTitle == null) {
                break missingId;
            }

            missingId = "tvProvinceSalaryNoData";
            ImageView tvProvinceSalaryNoData = rootView.findViewById(R.id.tvProvinceSalaryNoData);
            if (tvProvinceSalaryNoData == null) {
                break missingId;
            }

            missingId = "tvSubject";
            TextView tvSubject = rootView.findViewById(R.id.tvSubject);
            if (tvSubject == null) {
                break missingId;
            }

            missingId = "tvTableTitle";
            TextView tvTableTitle = rootView.findViewById(R.id.tvTableTitle);
            if (tvTableTitle == null) {
                break missingId;
            }

            return new ActivityBatchLineBinding((ConstraintLayout) rootView, contentContainer,
                    downMenu, binding_includeToolbar, layoutProvinceSalary, mRecyclerView, scoreChart,
                    tvChartTitle, tvProvinceSalaryNoData, tvSubject, tvTableTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
