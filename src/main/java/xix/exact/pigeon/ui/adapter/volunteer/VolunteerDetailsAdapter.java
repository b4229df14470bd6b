/*
 * Binds each school entry of a volunteer table into a swipeable card: a rank number, enrollment
 * and score figures, a risk icon, optional rates, a styled title and a nested list of the school's
 * majors. Whether that nested list is expanded is stored on the bean's refresh flag. The tv_all
 * and mask click handlers write that flag, and every bind reads it back. Each bind also creates a
 * VolunteerMajorAdapter for the majors. It routes that adapter's item and child clicks to the
 * three listener fields, passing the school row position and the major position. scoreVisible must
 * be set before binding, and it is passed down to the nested rows.
 */
package xix.exact.pigeon.ui.adapter.volunteer;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import app.callback.IntPairListener;
import app.callback.PairProgressListener;
import app.callback.PairSizeListener;
import app.util.ToastUtil;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.VolunteerSchoolBean;
import xix.exact.pigeon.widget.EasySwipeMenuLayout;

public class VolunteerDetailsAdapter extends BaseQuickAdapter<VolunteerSchoolBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Receives the school row position and the major row position through onProgress when a
     * major's delete menu is tapped. It is not called when the delete would remove the only major
     * of the only school.
     */
    public PairProgressListener deleteListener;
    public IntPairListener majorClickListener;
    /**
     * Has no setter, so it is assigned directly. It receives the school row position and the major
     * row position through onSizeChanged when a major's tv_menu_all view is tapped.
     */
    public PairSizeListener checkListener;
    /**
     * When false, the minimum score shows as "***", the admission-rate button is hidden and nested
     * major rows are told to hide their forecast rate.
     */
    public boolean scoreVisible;

    public VolunteerDetailsAdapter(@Nullable List<VolunteerSchoolBean.ListBean> data) {
        super(R.layout.item_volunteer_details, data);

        // Registers these ids so that clicks on them reach the host's OnItemChildClickListener;
        // the delete and content taps are handled outside this class.
        addChildClickViewIds(R.id.tv_menu_delete, R.id.tv_all, R.id.swipe_content);
    }

    /**
     * Only stores the flag. Rows already bound keep their old look until the adapter binds them
     * again, for example after notifyDataSetChanged.
     */
    public void setScoreVisible(boolean visible) {
        scoreVisible = visible;
    }

    public void setMajorClickListener(IntPairListener majorClickListener) {
        this.majorClickListener = majorClickListener;
    }

    public void setDeleteListener(PairProgressListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setSelectable(boolean selectable) {
    }

    @Override
    public void convert(BaseViewHolder holder, VolunteerSchoolBean.ListBean bean) {
        // The row number is the 1-based index of the first list element equal to bean, so the
        // third item shows "3".
        int pos = getData().indexOf(bean);
        // setGone(id, true) hides a view and false shows it. With filling_type 3 the expand button
        // is hidden, and tv_select is hidden only when obedience is also not allowed. For the risk
        // icon, "冲" picks chong, "稳" picks wen, and any other description, null included, picks
        // bao.
        holder.setGone(R.id.tv_number, false)
                .setText(R.id.tv_number, (pos + 1) + "")
                .setGone(R.id.view_mask, true)
                .setGone(R.id.tv_all, bean.getFilling_type() == 3)
                .setText(R.id.tv_rates1_txt, bean.getEnrollment_year())
                .setText(R.id.tv_rates2_txt, bean.getEnrollment_plan_num())
                .setText(R.id.tv_rates3_txt, bean.getScore_year())
                .setText(R.id.tv_rates4_txt, scoreVisible ? bean.getScore_min() : "***")
                .setText(R.id.tv_subject, bean.getTag())
                .setGone(R.id.ll_obedience, bean.getCan_obedience() == 0||bean.getIs_obedience()==0)
                .setGone(R.id.ll_container, true)
                .setGone(R.id.tv_select, bean.getCan_obedience() == 0 && bean.getFilling_type() == 3)
                .setImageResource(R.id.iv_rates2,
                        "冲".equals(bean.getPercent_description()) ? R.drawable.chong :
                                "稳".equals(bean.getPercent_description()) ? R.drawable.wen : R.drawable.bao);

        // The whole rates5 block is hidden only when all four values are empty. Otherwise each
        // text view is shown only if its own value is non-empty, so a row with just a salary shows
        // only tv_money.
        if (TextUtils.isEmpty(bean.getMaster()) && TextUtils.isEmpty(bean.getDoctor())
                && TextUtils.isEmpty(bean.getSalary()) && TextUtils.isEmpty(bean.getEmployment_rate())) {
            holder.setGone(R.id.ll_rates5, true);
        } else {
            holder.setGone(R.id.ll_rates5, false);
            if (TextUtils.isEmpty(bean.getMaster())) {
                holder.setGone(R.id.tv_rates5_kyr_txt, true);
            } else {
                holder.setGone(R.id.tv_rates5_kyr_txt, false);
                holder.setText(R.id.tv_rates5_kyr_txt, bean.getMaster());
            }
            if (TextUtils.isEmpty(bean.getDoctor())) {
                holder.setGone(R.id.tv_rates5_boys_txt, true);
            } else {
                holder.setGone(R.id.tv_rates5_boys_txt, false);
                holder.setText(R.id.tv_rates5_boys_txt, bean.getDoctor());
            }
            if (TextUtils.isEmpty(bean.getSalary())) {
                holder.setGone(R.id.tv_money, true);
            } else {
                holder.setGone(R.id.tv_money, false);
                holder.setText(R.id.tv_money, bean.getSalary());
            }
            if (TextUtils.isEmpty(bean.getEmployment_rate())) {
                holder.setGone(R.id.tv_rates5_jyl_txt, true);
            } else {
                holder.setGone(R.id.tv_rates5_jyl_txt, false);
                holder.setText(R.id.tv_rates5_jyl_txt, bean.getEmployment_rate());
            }
        }

        // Type 3 rows always show the enrollment list. Other rows show it only when the bean's
        // refresh flag is set, so a recycled row restores the expanded state the click handlers
        // saved.
        if (bean.getFilling_type() != 3) {
            holder.setGone(R.id.m_g_recyclerview, !bean.isRefresh());
        } else {
            holder.setGone(R.id.m_g_recyclerview, false);
        }
        TextView schoolName = holder.getView(R.id.tv_school);
        // Type 2 titles take the form 【专业组code】school[招生代码zs_code]. Both bracketed parts are
        // colored and sized 13dp, the school name keeps the view's style, and m_d_recyclerview is
        // hidden.
        if (bean.getFilling_type() == 2) {
            String s = "【专业组" + bean.getMajor_group_code() + "】" + bean.getSchool() + "[招生代码" + bean.getZs_code() + "]";
            SpannableStringBuilder ssb = new SpannableStringBuilder(s);
            // Span bounds come from indexOf and lastIndexOf on the built string. The code part
            // runs from "[招生代码" to the end. The group part ends one past the closing "】" because
            // the span end is exclusive.
            ssb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_6D97FF)), s.indexOf("[招生代码"), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_6D97FF)), s.indexOf("【"), s.lastIndexOf("】") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(13, true), s.indexOf("[招生代码"), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(13, true), s.indexOf("【"), s.lastIndexOf("】") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_school, ssb);
            holder.setGone(R.id.m_d_recyclerview, true);
        } else {
            holder.setText(R.id.tv_school, bean.getSchool());
            // A row tied to a specific major gets the styled code suffix and hides
            // m_d_recyclerview. Without a major id, only the plain school name is shown and that
            // view stays visible.
            if (!TextUtils.isEmpty(bean.getMajor_id())) {
                String s = bean.getSchool() + "[招生代码" + bean.getZs_code() + "]";
                SpannableStringBuilder ssb = new SpannableStringBuilder(s);
                ssb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_6D97FF)), s.indexOf("[招生代码"), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(13, true), s.indexOf("[招生代码"), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_school, ssb);
                holder.setGone(R.id.m_d_recyclerview, true);
            } else {
                holder.setGone(R.id.m_d_recyclerview, false);
            }
        }

        EasySwipeMenuLayout ccmsmlSwipe = holder.getView(R.id.ccmsml_swipe);
        ccmsmlSwipe.setCanRightSwipe(true);
        // Closed on every bind so a recycled card does not come back with the delete menu left
        // open from an earlier item.
        ccmsmlSwipe.close();

        SuperButton select2 = holder.getView(R.id.tv_select2);
        // The admission-rate button needs scoreVisible, an empty major id and a type other than
        // "major_group"; a percent of 65 gives "录取率65%".
        if (!scoreVisible) {
            select2.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(bean.getMajor_id()) && !"major_group".equals(bean.getType())) {
                select2.setVisibility(View.VISIBLE);
                select2.setText("录取率" + bean.getPercent() + "%");
            } else {
                select2.setVisibility(View.GONE);
            }
        }

        Glide.with(getContext()).load(bean.getImage()).into((ImageView) holder.getView(R.id.iv_logo));

        RecyclerView rvEnrollment = holder.getView(R.id.m_g_recyclerview);
        // Toggles on the list's current visibility, not on the flag. Expanding writes refresh=true
        // to the bean and shows the mask only when there are enrollments; collapsing undoes all of
        // it. The lambda captures this holder and bean and is replaced on each bind.
        holder.getView(R.id.tv_all).setOnClickListener(v -> {
            if (rvEnrollment.getVisibility() == View.GONE) {
                //展开
                bean.setRefresh(true);
                rvEnrollment.setVisibility(View.VISIBLE);
                if (!bean.getEnrollments().isEmpty()) {
                    holder.setGone(R.id.view_mask, false);
                }
                holder.setImageResource(R.id.iv_arrow, R.drawable.kd_bg1);
            } else {
                bean.setRefresh(false);
                rvEnrollment.setVisibility(View.GONE);
                holder.setGone(R.id.view_mask, true);
                holder.setImageResource(R.id.iv_arrow, R.drawable.kd_bg2);
            }
        });

        // Tapping the mask collapses the list in the same way as the collapse branch above.
        holder.getView(R.id.view_mask).setOnClickListener(v -> {
            holder.setGone(R.id.view_mask, true);
            bean.setRefresh(false);
            rvEnrollment.setVisibility(View.GONE);
            holder.setImageResource(R.id.iv_arrow, R.drawable.kd_bg2);
        });

        // Enrollments must be non-null, since size() here and isEmpty() in the expand handler are
        // called on the list directly. Four enrollments give "已选专业4".
        List<VolunteerSchoolBean.ListBean.EnrollmentsBean> beans = bean.getEnrollments();
        holder.setText(R.id.tv_major_selected, "已选专业" + beans.size());
        //选中状态
        holder.setTextColor(R.id.tv_major_selected, getContext().getResources().getColor(R.color.white));
        holder.setBackgroundResource(R.id.tv_major_select, R.drawable.bg_volunteer_major_select);
        // The arrow matches the list visibility chosen above: kd_bg1 when the list is shown,
        // kd_bg2 when it is hidden.
        holder.setImageResource(R.id.iv_arrow, bean.getFilling_type() == 3 || bean.isRefresh() ? R.drawable.kd_bg1 : R.drawable.kd_bg2);

        // A new nested adapter is built on every bind with editable true and the current
        // scoreVisible, so nested rows hide tv_menu_all and ll_container.
        VolunteerMajorAdapter majorAdapter = new VolunteerMajorAdapter(beans, bean.getEnrollment_year(), bean.getScore_year(), true, scoreVisible);
        rvEnrollment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvEnrollment.setAdapter(majorAdapter);
        // Turning off change animations stops nested rows from cross-fading when they are notified
        // as changed. The cast expects the list's default item animator.
        rvEnrollment.setAnimation(null);
        ((SimpleItemAnimator) rvEnrollment.getItemAnimator()).setSupportsChangeAnimations(false);
        majorAdapter.notifyDataSetChanged();

        // Major taps report the outer row's adapter position, read at click time, plus the inner
        // position. getAdapterPosition returns NO_POSITION (-1) if the row has been removed.
        majorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (majorClickListener != null)
                    majorClickListener.onRangeChanged(holder.getAdapterPosition(), position);
            }
        });

        majorAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Routes the three ids registered by VolunteerMajorAdapter: tv_menu_all to
                // checkListener, tv_menu_delete to deleteListener and ll_content to
                // majorClickListener. A null listener makes the tap do nothing.
                switch (view.getId()) {
                    case R.id.tv_menu_all:
                        if (checkListener != null) {
                            checkListener.onSizeChanged(holder.getAdapterPosition(), position);
                        }
                        break;
                    case R.id.tv_menu_delete:
                        if (deleteListener != null) {
                            // The delete is refused with a toast only when this is the sole school
                            // and it holds a single major. One school with two majors, or two
                            // schools with one major each, can still be deleted.
                            if (getData().size() == 1 && bean.getEnrollments().size() == 1) {
                                ToastUtil.show("请最少保留一个志愿！");
                            } else {
                                deleteListener.onProgress(holder.getAdapterPosition(), position);
                            }
                        }
                        break;
                    case R.id.ll_content:
                        if (majorClickListener != null) {
                            majorClickListener.onRangeChanged(holder.getAdapterPosition(), position);
                        }
                        break;
                }
            }
        });
    }

    /**
     * These static accessors return the listener fields of the given adapter and throw
     * NullPointerException if it is null.
     */
    public static IntPairListener getMajorClickListener(VolunteerDetailsAdapter that) {
        return that.majorClickListener;
    }

    public static PairSizeListener getCheckListener(VolunteerDetailsAdapter that) {
        return that.checkListener;
    }

    public static PairProgressListener getDeleteListener(VolunteerDetailsAdapter that) {
        return that.deleteListener;
    }
}
