/*
 * Binds each volunteer school entry to a swipeable card and builds a nested list of its enrollment
 * rows inside it. The constructor fixes right swipe, obedience hiding and recruit type, while
 * setters change showPercent, fillingType, percentDescription and three listeners that take effect
 * on the next bind. Each convert call creates a new VolunteerMajorAdapter for the inner
 * RecyclerView and forwards its clicks with the outer row position and the inner position.
 * Expanded or collapsed state is kept in the bean's refresh flag so a rebind restores it.
 */
package xix.exact.pigeon.ui.adapter.volunteer;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.IntPairListener;
import app.callback.PairProgressListener;
import app.callback.PairSizeListener;
import app.common.VipStatus;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.bean.VolunteerSchoolBean;
import xix.exact.pigeon.widget.EasySwipeMenuLayout;

public class VolunteerAdapter extends BaseQuickAdapter<VolunteerSchoolBean.ListBean, BaseViewHolder>
        implements LoadMoreModule, DraggableModule {
    /**
     * When true, the row number shows, the swipe menu may open to the right, the collapse view
     * stays hidden, and the flag is handed to each inner major adapter.
     */
    public final boolean canRightSwipe;
    public final boolean hideObedience;
    /**
     * Shows the admission-rate button on rows without a major id that aren't of type
     * "major_group", and is passed to each inner adapter when it is built.
     */
    public boolean showPercent;
    public PairSizeListener itemListener;
    public IntPairListener majorListener;
    public PairProgressListener schoolListener;
    /**
     * 3 keeps the major list expanded and hides the expand toggle; 2 draws the title as a major
     * group; each bound item gets this value written into it.
     */
    public int fillingType;
    /**
     * Fallback tier label for items that have none; it is also written back into those items.
     */
    public String percentDescription;
    /**
     * 1 shows salary and employment rate, 2 shows master and doctor values, and 0 or any other
     * value hides that block.
     */
    public final int recruitType;

    public VolunteerAdapter(@Nullable List<VolunteerSchoolBean.ListBean> data, boolean canRightSwipe, boolean hideObedience, int recruitType) {
        super(2131493346, data);
        // 注册可点击的子控件
        addChildClickViewIds(2131297064, 2131296769, 2131297199, 2131296722);
        this.canRightSwipe = canRightSwipe;
        this.hideObedience = hideObedience;
        this.recruitType = recruitType;
    }

    public void setShowPercent(boolean show) {
        this.showPercent = show;
    }

    public void setFillingType(int fillingType) {
        this.fillingType = fillingType;
    }

    public void setPercentDescription(String percentDescription) {
        this.percentDescription = percentDescription;
    }

    public void setItemListener(PairSizeListener listener) {
        this.itemListener = listener;
    }

    public void setMajorListener(IntPairListener listener) {
        this.majorListener = listener;
    }

    /**
     * Counts enrollments whose major check flag is set; an empty list gives 0, and a null list
     * throws a NullPointerException in the for-each.
     */
    public final int countMajorChecked(List<VolunteerSchoolBean.ListBean.EnrollmentsBean> enrollmentsBeans) {
        int sum = 0;
        for (VolunteerSchoolBean.ListBean.EnrollmentsBean bean : enrollmentsBeans) {
            if (bean.isMajorCheck()) {
                sum++;
            }
        }
        return sum;
    }

    public void setSchoolListener(PairProgressListener schoolListener) {
        this.schoolListener = schoolListener;
    }

    @Override
    public void convert(BaseViewHolder helper, VolunteerSchoolBean.ListBean item) {
        // The row number is the absolute position plus one, so the first row shows 1. The collapse
        // view hides when fillingType is 3, the item is collapsed, right swipe is on, or there are
        // no enrollments. Non-VIP users see asterisks instead of the minimum score.
        helper.setGone(2131297553, !canRightSwipe)
                .setGone(2131297467, fillingType == 3 || !item.isRefresh() || canRightSwipe || item.getEnrollments().isEmpty())
                .setText(2131297553, (helper.getAbsoluteAdapterPosition() + 1) + "")
                .setText(2131297392, item.getEnrollment_year())
                .setText(2131297391, item.getEnrollment_plan_num())
                .setText(2131297515, item.getScore_year())
                .setText(2131297511, VipStatus.isVip() ? item.getScore_min() : "***")
                .setText(2131297545, item.getTag())
                .setGone(2131296769, fillingType == 3)
                .setGone(2131296722, item.getCan_obedience() == 0 || hideObedience)
                .setGone(2131296770, item.getCan_obedience() == 0 && fillingType == 3)
        ;
        // An item without its own tier label takes the adapter's percentDescription and keeps it,
        // so later binds use the else branch. "冲" and "稳" pick the first two icons; anything else,
        // null included, gets the third.
        if (TextUtils.isEmpty(item.getPercent_description())) {
            helper.setImageResource(2131296677,
                    "冲".equals(percentDescription) ? 2131231105 :
                            "稳".equals(percentDescription) ? 2131231106 :
                                    2131231107);
            item.setPercent_description(percentDescription);
        } else {
            helper.setImageResource(2131296677,
                    "冲".equals(item.getPercent_description()) ? 2131231105 :
                            "稳".equals(item.getPercent_description()) ? 2131231106 :
                                    2131231107);
        }

        // Case 0 shares the default branch, so an unknown recruitType hides the block just as 0
        // does.
        switch (recruitType) {
            case 0:
            default:
                helper.setGone(2131296808, true);
                break;
            case 1:
                helper.setGone(2131296808, false);
                // Each value view is hidden when its text is null or empty and otherwise shows
                // that text; both branches set visibility, since the holder may be reused from
                // another row.
                if (TextUtils.isEmpty(item.getSalary())) {
                    helper.setGone(2131297500, true);
                } else {
                    helper.setGone(2131297500, false);
                    helper.setText(2131297500, item.getSalary());
                }
                if (TextUtils.isEmpty(item.getEmployment_rate())) {
                    helper.setGone(2131297385, true);
                } else {
                    helper.setGone(2131297385, false);
                    helper.setText(2131297385, item.getEmployment_rate());
                }
                break;
            case 2:
                helper.setGone(2131296808, false);
                if (TextUtils.isEmpty(item.getMaster())) {
                    helper.setGone(2131297436, true);
                } else {
                    helper.setGone(2131297436, false);
                    helper.setText(2131297436, item.getMaster());
                }
                if (TextUtils.isEmpty(item.getDoctor())) {
                    helper.setGone(2131297377, true);
                } else {
                    helper.setGone(2131297377, false);
                    helper.setText(2131297377, item.getDoctor());
                }
                break;
        }
        // With fillingType 3 the major list is always shown; otherwise it follows the item's
        // refresh flag.
        if (fillingType != 3) {
            helper.setGone(2131296859, !item.isRefresh());
        } else {
            helper.setGone(2131296859, false);
        }

        // Overwrites the bean's filling type on every bind with the adapter's current value.
        item.setFilling_type(fillingType);
        if (fillingType == 2) {// 专业组
            // Example: group code "A1", school "X", zs_code "123" give "【专业组A1】X[招生代码123]"; both
            // the group label and the trailing code part are coloured and set to 13 dp, leaving
            // the school name plain.
            String s = "【专业组" + item.getMajor_group_code() + "】" + item.getSchool() + "[招生代码" + item.getZs_code() + "]";
            SpannableStringBuilder builder = new SpannableStringBuilder(s);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(2131099744));
            builder.setSpan(foregroundColorSpan, s.indexOf("[招生代码"), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A new span object is made for each range, because setting the same span instance a
            // second time would move it instead of adding it.
            foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(2131099744));
            builder.setSpan(foregroundColorSpan, s.indexOf("【"), s.lastIndexOf("】") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
            builder.setSpan(absoluteSizeSpan, s.indexOf("[招生代码"), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
            builder.setSpan(absoluteSizeSpan, s.indexOf("【"), s.lastIndexOf("】") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(2131297501, builder);
            helper.setGone(2131296777, true);
        } else {
            // The plain school name is set first and replaced by the styled text only when a major
            // id exists.
            helper.setText(2131297501, item.getSchool());
            if (!TextUtils.isEmpty(item.getMajor_id())) {// 专业
                String s = item.getSchool() + "[招生代码" + item.getZs_code() + "]";
                SpannableStringBuilder builder = new SpannableStringBuilder(s);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(2131099744));
                builder.setSpan(foregroundColorSpan, s.indexOf("[招生代码"), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
                builder.setSpan(absoluteSizeSpan, s.indexOf("[招生代码"), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(2131297501, builder);
                helper.setGone(2131296777, true);
            } else {
                helper.setGone(2131296777, false);
            }
        }

        EasySwipeMenuLayout menuLayout = (EasySwipeMenuLayout) helper.getView(2131296534);
        menuLayout.setCanRightSwipe(canRightSwipe);
        // Reset on every bind because the swipe layout may be reused from another row.
        menuLayout.reset();
        ((ImageView) helper.getView(2131296847)).setSelected(item.getIs_obedience() == 1); // 服从推荐
        // When the school isn't checked, every major check under it is cleared in the bean, so the
        // count below reads 0.
        if (!item.isCheck()) {
            for (VolunteerSchoolBean.ListBean.EnrollmentsBean enrollmentsBean : item.getEnrollments()) {
                if (enrollmentsBean.isMajorCheck()) {
                    enrollmentsBean.setMajorCheck(false);
                }
            }
        }
        SuperButton textResult = (SuperButton) helper.getView(2131297471);
        if (showPercent) {
            if (TextUtils.isEmpty(item.getMajor_id()) && !"major_group".equals(item.getType())) {// 非专业
                textResult.setVisibility(View.VISIBLE);
                textResult.setText("录取率" + item.getPercent() + "%");
            } else {
                textResult.setVisibility(View.GONE);
            }
        } else {
            textResult.setVisibility(View.GONE);
        }
        // The same view whose visibility was set from the refresh flag above; the click handlers
        // toggle it directly.
        RecyclerView recyclerView = (RecyclerView) helper.getView(2131296859);
        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(2131296695));
        // Expanding or collapsing updates both the view and the item's refresh flag, so a rebind
        // keeps the state. The collapse view appears only when there are enrollments, and the
        // arrow icon depends on isCheck() and the new state.
        helper.getView(2131296769).setOnClickListener(view -> {
            if (recyclerView.getVisibility() == View.GONE) {
                item.setRefresh(true);
                recyclerView.setVisibility(View.VISIBLE);
                if (!item.getEnrollments().isEmpty()) {
                    helper.setGone(2131297467, false);
                }
                helper.setImageResource(2131296675, item.isCheck() ? 2131231221 : 2131231057);
            } else {
                item.setRefresh(false);
                recyclerView.setVisibility(View.GONE);
                helper.setGone(2131297467, true);
                helper.setImageResource(2131296675, item.isCheck() ? 2131231220 : 2131231055);
            }
        });
        // Collapses the list with the same icon choice as the toggle's collapse branch.
        helper.getView(2131297467).setOnClickListener(view -> {
            helper.setGone(2131297467, true);
            item.setRefresh(false);
            recyclerView.setVisibility(View.GONE);
            helper.setImageResource(2131296675, item.isCheck() ? 2131231220 : 2131231055);
        });
        List<VolunteerSchoolBean.ListBean.EnrollmentsBean> enrollmentsBeans = item.getEnrollments();
        int checkCount = countMajorChecked(enrollmentsBeans);
        // Example: 0 of 4 checked shows "可选专业4"; 2 checked shows "已选专业2" with white text and the
        // other background.
        helper.setText(2131297519, checkCount != 0 ? "已选专业" + checkCount + "" : "可选专业" + item.getEnrollments().size());
        helper.setTextColor(2131297519, getContext().getResources().getColor(checkCount != 0 ? R.color.white : com.mobile.auth.R.color.colorPrimary));
        helper.setBackgroundResource(2131296771, checkCount != 0 ? 2131231129 :
                2131231496);
        // Uses the same icon mapping as the click handlers, so a rebind shows the same arrow that
        // the last click set.
        helper.setImageResource(2131296675, (fillingType == 3 || item.isRefresh())
                ? (item.isCheck() ? 2131231221 : 2131231057)
                : (item.isCheck() ? 2131231220 : 2131231055));
        // Built at bind time from the item's enrollments, years, swipe flag and showPercent;
        // setter changes reach it only after the row is bound again.
        VolunteerMajorAdapter majorAdapter = new VolunteerMajorAdapter(enrollmentsBeans, item.getEnrollment_year()
                , item.getScore_year(), canRightSwipe, showPercent);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(majorAdapter);
        recyclerView.setAnimation(null);
        majorAdapter.setAnimationEnable(false);
        majorAdapter.notifyDataSetChanged();
        // The outer position is read at click time, not at bind time, so it stays correct after
        // rows move. Listeners that aren't set are skipped.
        // The major rows' views are matched by the ids VolunteerMajorAdapter registers, as VolunteerDetailsAdapter does.
        majorAdapter.setOnItemChildClickListener((OnItemChildClickListener) (adapter, view, position) -> {
            // In each case a raw id and a named R id lead to the same listener; child ids not
            // listed are ignored.
            switch (view.getId()) {
                case 2131297064:
                case R.id.tv_menu_delete:
                    if (schoolListener != null) {
                        schoolListener.onProgress(helper.getAdapterPosition(), position);
                    }
                    break;
                case 2131296743:
                case R.id.ll_content:
                    if (majorListener != null) {
                        majorListener.onRangeChanged(helper.getAdapterPosition(), position);
                    }
                    break;
                case 2131296724:
                case R.id.tv_menu_all:
                    if (itemListener != null) {
                        itemListener.onSizeChanged(helper.getAdapterPosition(), position);
                    }
                    break;
            }
        });
        // A tap on a major row's body reports to majorListener just like the content child click.
        majorAdapter.setOnItemClickListener((com.chad.library.adapter.base.listener.OnItemClickListener) (adapter, view, position) -> {
            if (majorListener != null) {
                majorListener.onRangeChanged(helper.getAdapterPosition(), position);
            }
        });
    }
}
