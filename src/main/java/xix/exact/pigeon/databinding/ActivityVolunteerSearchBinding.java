/*
 * Binds the search screen's layout. inflate inflates activity_volunteer_search and passes the root
 * to bind. bind looks up eight views by ID in a fixed order and stops at the first one that is
 * absent. Four of those views, the included toolbar's own binding and the root end up in final
 * fields, and getRoot exposes the root as a ConstraintLayout.
 */
package xix.exact.pigeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import xix.exact.pigeon.R;
import xix.exact.pigeon.widget.shadow.ShadowLayout;

/**
 * 搜索页面
 */
public final class ActivityVolunteerSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * 输入框
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final ImageView searchIcon;

    /**
     * 返回
     */
    @NonNull
    public final LinearLayout backLayout;

    /**
     * 数据列表
     */
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityVolunteerSearchBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull EditText searchInput, @NonNull ToolbarLayoutBinding toolbar,
                                          @NonNull ImageView searchIcon,
                                          @NonNull LinearLayout backLayout, @NonNull TextView layoutGenerate,
                                          @NonNull LinearLayout layoutSearch,
                                          @NonNull RecyclerView recyclerView,
                                          @NonNull ShadowLayout shadowLayout) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
        this.searchIcon = searchIcon;
        this.backLayout = backLayout;

        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVolunteerSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so layout attributes on the layout's root are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVolunteerSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // This always inflates unattached and adds the root afterwards only when asked. Passing
        // parent still lets the inflater build layout params for it. parent may be null only when
        // attachToParent is false, since otherwise addView is called on it.
        View root = inflater.inflate(R.layout.activity_volunteer_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVolunteerSearchBinding bind(@NonNull View rootView) {
        String missingId;
        // The labeled block works as a goto. Each step first records the ID it is about to look
        // up, so a break leaves missingId naming the first absent view. For example, with etInput
        // and includeToolbar found but ivImageView absent, the exception reads "Missing required
        // view with ID: ivImageView".
        missingId:
        {
            missingId = "etInput";
            EditText searchInput = rootView.findViewById(R.id.etInput);
            if (searchInput == null) {
                break missingId;
            }

            missingId = "includeToolbar";
            // The include is fetched as a plain View and wrapped in its own binding, whose bind
            // runs before any of the remaining lookups here.
            View includeToolbar = rootView.findViewById(R.id.includeToolbar);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(includeToolbar);

            missingId = "ivImageView";
            ImageView searchIcon = rootView.findViewById(R.id.ivImageView);
            if (searchIcon == null) {
                break missingId;
            }

            missingId = "layoutBack";
            LinearLayout backLayout = rootView.findViewById(R.id.layoutBack);
            if (backLayout == null) {
                break missingId;
            }

            missingId = "layoutGenerate";
            // This lookup and the next two must succeed even though the views they return are kept
            // in none of this binding's fields.
            TextView layoutGenerate = rootView.findViewById(R.id.layoutGenerate);
            if (layoutGenerate == null) {
                break missingId;
            }

            missingId = "layoutSearch";
            LinearLayout layoutSearch = rootView.findViewById(R.id.layoutSearch);
            if (layoutSearch == null) {
                break missingId;
            }

            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "shadowLayout";
            ShadowLayout shadowLayout = rootView.findViewById(R.id.shadowLayout);
            if (shadowLayout == null) {
                break missingId;
            }

            // The cast assumes the root passed in is a ConstraintLayout; any other root type fails
            // here with ClassCastException after every lookup has passed.
            return new ActivityVolunteerSearchBinding((ConstraintLayout) rootView, searchInput,
                    toolbar, searchIcon, backLayout, layoutGenerate, layoutSearch, recyclerView,
                    shadowLayout);
        }
        // Reached only through a break, so missingId holds the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
