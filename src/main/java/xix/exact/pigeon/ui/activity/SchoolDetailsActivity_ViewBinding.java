/*
 * Binds a SchoolDetailsActivity to the views of its layout and attaches click listeners. The
 * constructor resolves each child of source by numeric ID, type-checks it and stores it in an
 * activity field. It also attaches a debouncing click listener to twelve of those views. Ten of
 * the clickable views also become activity fields, while two are kept only here so their listeners
 * can be removed. unbind reverses everything: it nulls the activity fields, then detaches the
 * twelve listeners and drops this object's references. Construction happens once on the UI thread,
 * unbind follows at most once, and a second unbind call throws.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xix.exact.pigeon.widget.ExpandTextView;

public class SchoolDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views and whose onViewClicked handles every click; unbind clears
     * this field and then uses the null to reject repeat calls.
     */
    public SchoolDetailsActivity target;

    /**
     * Each of the twelve View fields below exists so unbind can reach a click source and remove
     * its listener. This includes recommendTitleView and majorScoreSubjectView, which have no
     * activity field.
     */
    public View tvExpandView;

    public View layoutVipMoreView;

    public View ivBackView;

    public View ivShareView;

    public View ivHomeView;

    public View superVipView;

    public View ivCollectView;

    public View tvPlanExpandView;

    public View tvRankExpandView;

    public View layoutVipView;

    public View recommendTitleView;

    public View majorScoreSubjectView;

    @UiThread
    public SchoolDetailsActivity_ViewBinding(final SchoolDetailsActivity target, View source) {
        this.target = target;

        // Holds the most recent view that needs both a field and a listener. It is reassigned
        // before each such use, so its value never carries from one binding to the next.
        View view;
        // A missing ID or a view of another type makes Butter Knife throw, and the quoted
        // description names the field. Because assignments happen in order, a failure leaves
        // earlier fields and listeners set on the activity.
        target.mTitle = Utils.findRequiredViewAsType(source, 2131296877, "field 'mTitle'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, 2131296679, "field 'ivLogo'", ImageView.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, 2131297505, "field 'tvSchoolName'", TextView.class);
        target.centerAppbarLayout = Utils.findRequiredViewAsType(source, 2131296436, "field 'centerAppbarLayout'", AppBarLayout.class);
        // The description mentions both a field and a method because this one view serves as
        // tvExpand and as a click source; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, 2131297395, "field 'tvExpand' and method 'onViewClicked'");
        target.tvExpand = Utils.castView(view, 2131297395, "field 'tvExpand'", TextView.class);
        tvExpandView = view;
        // All twelve listeners call the same handler with the clicked View, and that argument is
        // the only thing that tells the sources apart. Debouncing means a burst of taps yields one
        // call until the listener re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131296868, "field 'mRecyclerView'", RecyclerView.class);
        // layoutVipMore must be a LinearLayout, while layout_vip further down must be a
        // FrameLayout. Changing either layout element's type breaks the cast at bind time.
        view = Utils.findRequiredView(source, 2131296817, "field 'layoutVipMore' and method 'onViewClicked'");
        target.layoutVipMore = Utils.castView(view, 2131296817, "field 'layoutVipMore'", LinearLayout.class);
        layoutVipMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Several RecyclerViews are bound by separate IDs. The binding only finds them and leaves
        // adapters and layout managers to the activity.
        target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, 2131297054, "field 'mRecommendRecyclerView'", RecyclerView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, 2131296961, "field 'mNestedScrollView'", NestedScrollView.class);
        target.layoutRecommend = Utils.findRequiredViewAsType(source, 2131296784, "field 'layoutRecommend'", LinearLayout.class);
        // mChart is checked as a LineChart here and mMinScoreChart below as a BarChart, so the two
        // chart fields cannot be swapped in the layout.
        target.mChart = Utils.findRequiredViewAsType(source, 2131296441, "field 'mChart'", LineChart.class);
        target.layoutChart = Utils.findRequiredViewAsType(source, 2131296734, "field 'layoutChart'", LinearLayout.class);
        target.layoutDesc = Utils.findRequiredViewAsType(source, 2131296742, "field 'layoutDesc'", CardView.class);
        target.tvChartTitle = Utils.findRequiredViewAsType(source, 2131297355, "field 'tvChartTitle'", TextView.class);
        target.tvBarChartTitle = Utils.findRequiredViewAsType(source, 2131297351, "field 'tvBarChartTitle'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, 2131297418, "field 'tvLabel'", TextView.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, 2131297286, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, 2131297285, "field 'mToolbar'", Toolbar.class);
        // Back, share and home are bound here as ImageView fields as well as click sources.
        // RecruitPlanActivity's binding uses the same IDs for click-only bindings.
        view = Utils.findRequiredView(source, 2131296643, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, 2131296643, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131296698, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, 2131296698, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131296668, "field 'ivHome' and method 'onViewClicked'");
        target.ivHome = Utils.castView(view, 2131296668, "field 'ivHome'", ImageView.class);
        ivHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // superVip must be a SuperButton from the library imported above; any other view type
        // under this ID fails the cast.
        view = Utils.findRequiredView(source, 2131297225, "field 'superVip' and method 'onViewClicked'");
        target.superVip = Utils.castView(view, 2131297225, "field 'superVip'", SuperButton.class);
        superVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131296651, "field 'ivCollect' and method 'onViewClicked'");
        target.ivCollect = Utils.castView(view, 2131296651, "field 'ivCollect'", ImageView.class);
        ivCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tvLineInvisible is checked against CardView, not TextView, so the layout element behind
        // this ID has to be a card.
        target.tvLineInvisible = Utils.findRequiredViewAsType(source, 2131297425, "field 'tvLineInvisible'", CardView.class);
        target.tvPlanTitle = Utils.findRequiredViewAsType(source, 2131297481, "field 'tvPlanTitle'", TextView.class);
        target.mPlanRecyclerView = Utils.findRequiredViewAsType(source, 2131296865, "field 'mPlanRecyclerView'", RecyclerView.class);
        // The plan expander is both a TextView field and a click source, so its view is cast and
        // also stored for unbind.
        view = Utils.findRequiredView(source, 2131297478, "field 'tvPlanExpand' and method 'onViewClicked'");
        target.tvPlanExpand = Utils.castView(view, 2131297478, "field 'tvPlanExpand'", TextView.class);
        tvPlanExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutPlan = Utils.findRequiredViewAsType(source, 2131296776, "field 'layoutPlan'", CardView.class);
        target.layoutSubject = Utils.findRequiredViewAsType(source, 2131296800, "field 'layoutSubject'", CardView.class);
        target.mChartRecyclerView = Utils.findRequiredViewAsType(source, 2131296846, "field 'mChartRecyclerView'", RecyclerView.class);
        target.mMajorScoreRecyclerView = Utils.findRequiredViewAsType(source, 2131296860, "field 'mMajorScoreRecyclerView'", RecyclerView.class);
        target.layoutLineChart = Utils.findRequiredViewAsType(source, 2131296723, "field 'layoutLineChart'", LinearLayout.class);
        target.layoutMagicIndicatorBg = Utils.findRequiredViewAsType(source, 2131296768, "field 'layoutMagicIndicatorBg'", LinearLayout.class);
        // The five spinners are looked up by distinct IDs, and none gets a listener here, so any
        // selection handling has to be attached by the activity itself.
        target.spinner1 = Utils.findRequiredViewAsType(source, 2131297154, "field 'spinner1'", AppCompatSpinner.class);
        target.spinner2 = Utils.findRequiredViewAsType(source, 2131297155, "field 'spinner2'", AppCompatSpinner.class);
        target.spinnerMajorYear = Utils.findRequiredViewAsType(source, 2131297158, "field 'spinnerMajorYear'", AppCompatSpinner.class);
        target.spinnerMajorBatch = Utils.findRequiredViewAsType(source, 2131297156, "field 'spinnerMajorBatch'", AppCompatSpinner.class);
        target.spinnerMajorSeat = Utils.findRequiredViewAsType(source, 2131297157, "field 'spinnerMajorSeat'", AppCompatSpinner.class);
        target.layoutChat = Utils.findRequiredViewAsType(source, 2131296735, "field 'layoutChat'", LinearLayout.class);
        target.ivChatNoDate = Utils.findRequiredViewAsType(source, 2131296647, "field 'ivChatNoDate'", ImageView.class);
        target.mResearchRecyclerView = Utils.findRequiredViewAsType(source, 2131296870, "field 'mResearchRecyclerView'", RecyclerView.class);
        target.layoutResearchTeachingInfo = Utils.findRequiredViewAsType(source, 2131296786, "field 'layoutResearchTeachingInfo'", CardView.class);
        target.mRankRecyclerView = Utils.findRequiredViewAsType(source, 2131296866, "field 'mRankRecyclerView'", RecyclerView.class);
        // Like the plan expander above, the rank expander is both a TextView field and a click
        // source.
        view = Utils.findRequiredView(source, 2131297494, "field 'tvRankExpand' and method 'onViewClicked'");
        target.tvRankExpand = Utils.castView(view, 2131297494, "field 'tvRankExpand'", TextView.class);
        tvRankExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_MinScore_empty = Utils.findRequiredViewAsType(source, 2131297332, "field 'tv_MinScore_empty'", TextView.class);
        target.layoutMajorTable = Utils.findRequiredViewAsType(source, 2131296721, "field 'layoutMajorTable'", LinearLayout.class);
        target.layoutMajor = Utils.findRequiredViewAsType(source, 2131296720, "field 'layoutMajor'", LinearLayout.class);
        target.tvMajorScoreEmpty = Utils.findRequiredViewAsType(source, 2131297330, "field 'tvMajorScoreEmpty'", TextView.class);
        // tvDescription must be the project's ExpandTextView; a plain TextView under this ID fails
        // the type check.
        target.tvDescription = Utils.findRequiredViewAsType(source, 2131297374, "field 'tvDescription'", ExpandTextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, 2131296881, "field 'magicIndicator'", MagicIndicator.class);
        // layout_vip is bound as a FrameLayout and is clickable, separately from layoutVipMore
        // bound earlier.
        view = Utils.findRequiredView(source, 2131296810, "field 'layout_vip' and method 'onViewClicked'");
        target.layout_vip = Utils.castView(view, 2131296810, "field 'layout_vip'", FrameLayout.class);
        layoutVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // mSwipeRefreshLayout and mExpressContainer are plain lookups, and no refresh listener is
        // attached here.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131296876, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mExpressContainer = Utils.findRequiredViewAsType(source, 2131296551, "field 'mExpressContainer'", FrameLayout.class);
        target.mMinScoreChart = Utils.findRequiredViewAsType(source, 2131296916, "field 'mMinScoreChart'", BarChart.class);
        // These last two views bind only a click, so the activity never holds them;
        // recommendTitleView and majorScoreSubjectView are their only references.
        view = Utils.findRequiredView(source, 2131296779, "method 'onViewClicked'");
        recommendTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131297206, "method 'onViewClicked'");
        majorScoreSubjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field before any other work makes a second
        // call hit the IllegalStateException instead of clearing twice.
        SchoolDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the view tree. Every field
        // assigned in the constructor is cleared here, in the same order.
        target.mTitle = null;
        target.ivLogo = null;
        target.tvSchoolName = null;
        target.centerAppbarLayout = null;
        target.tvExpand = null;
        target.mRecyclerView = null;
        target.layoutVipMore = null;
        target.mRecommendRecyclerView = null;
        target.mNestedScrollView = null;
        target.layoutRecommend = null;
        target.mChart = null;
        target.layoutChart = null;
        target.layoutDesc = null;
        target.tvChartTitle = null;
        target.tvBarChartTitle = null;
        target.tvLabel = null;
        target.toolbarLayout = null;
        target.mToolbar = null;
        target.ivBack = null;
        target.ivShare = null;
        target.ivHome = null;
        target.superVip = null;
        target.ivCollect = null;
        target.tvLineInvisible = null;
        target.tvPlanTitle = null;
        target.mPlanRecyclerView = null;
        target.tvPlanExpand = null;
        target.layoutPlan = null;
        target.layoutSubject = null;
        target.mChartRecyclerView = null;
        target.mMajorScoreRecyclerView = null;
        target.layoutLineChart = null;
        target.layoutMagicIndicatorBg = null;
        target.spinner1 = null;
        target.spinner2 = null;
        target.spinnerMajorYear = null;
        target.spinnerMajorBatch = null;
        target.spinnerMajorSeat = null;
        target.layoutChat = null;
        target.ivChatNoDate = null;
        target.mResearchRecyclerView = null;
        target.layoutResearchTeachingInfo = null;
        target.mRankRecyclerView = null;
        target.tvRankExpand = null;
        target.tv_MinScore_empty = null;
        target.layoutMajorTable = null;
        target.layoutMajor = null;
        target.tvMajorScoreEmpty = null;
        target.tvDescription = null;
        target.magicIndicator = null;
        target.layout_vip = null;
        target.mSwipeRefreshLayout = null;
        target.mExpressContainer = null;
        target.mMinScoreChart = null;

        // Detaching each listener removes the anonymous classes that capture the activity, so the
        // views no longer keep it reachable. The holder fields are then nulled as well.
        tvExpandView.setOnClickListener(null);
        tvExpandView = null;
        layoutVipMoreView.setOnClickListener(null);
        layoutVipMoreView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivHomeView.setOnClickListener(null);
        ivHomeView = null;
        superVipView.setOnClickListener(null);
        superVipView = null;
        ivCollectView.setOnClickListener(null);
        ivCollectView = null;
        tvPlanExpandView.setOnClickListener(null);
        tvPlanExpandView = null;
        tvRankExpandView.setOnClickListener(null);
        tvRankExpandView = null;
        layoutVipView.setOnClickListener(null);
        layoutVipView = null;
        recommendTitleView.setOnClickListener(null);
        recommendTitleView = null;
        // The last click-only view is cleared after the others; after this the binding holds no
        // views and no activity.
        majorScoreSubjectView.setOnClickListener(null);
        majorScoreSubjectView = null;
    }
}
