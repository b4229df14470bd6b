/*
 * Binds school rows, each with a rank number, tag, subject text, school name with an optional
 * enrollment code, a logo and a collapsible nested list of that school's majors. Every bind
 * rebuilds the nested CollegeMajorAdapter from the item's enrollments and reinstalls the click
 * listeners that toggle it. A click on a nested major is forwarded through the IntPairListener
 * with the outer row position and the inner major position.
 */
package xix.exact.pigeon.ui.adapter.college;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import app.callback.IntPairListener;

import xix.exact.pigeon.bean.CollegeSchoolBean;
import xix.exact.pigeon.widget.EasySwipeMenuLayout;

public class CollegeSchoolAdapter extends BaseQuickAdapter<CollegeSchoolBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public CollegeSchoolAdapter(@Nullable List<CollegeSchoolBean.ListBean> data) {
        super(2131492992, data);
        // These ids are registered for the base adapter's item-child-click callbacks; one of them
        // also gets its own click listener in convert.
        addChildClickViewIds(new int[]{2131297064, 2131296769, 2131297199});
    }

    /**
     * Stays null until setListener is called; the nested item click checks for null, so clicks
     * made before then are dropped.
     */
    public IntPairListener listener;

    public void setListener(IntPairListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, CollegeSchoolBean.ListBean item) {

        // The rank shown is the adapter position plus one, so the first row shows "1".
        holder.setText(2131297553, holder.getAdapterPosition() + 1 + "")
                .setText(2131297545, item.getTag())
                .setText(2131297557, item.getUser_subject());

        int index;
        String result;
        // With a code, school "X" and code "101" give "X[招生代码101]": from the first "[" to the end,
        // the text gets a colour span and a 13dp size span, and the name keeps its default style.
        // Without a code, only the school name is shown.
        if (!TextUtils.isEmpty(item.getZs_code())) {
            result = item.getSchool() + "[招生代码" + item.getZs_code() + "]";
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(result);
            index = result.indexOf("[");
            spannableBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(2131099744)), index, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableBuilder.setSpan(new AbsoluteSizeSpan(13, true), index, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(2131297501, spannableBuilder);
        } else {
            holder.setText(2131297501, item.getSchool());
        }

        EasySwipeMenuLayout swipeMenu = holder.getView(2131296534);
        // Right swipe is disabled and reset is called on every bind, because holders are recycled
        // between items.
        swipeMenu.setCanRightSwipe(false);
        swipeMenu.reset();

        RecyclerView recyclerView = holder.getView(2131296859);
        Glide.with(getContext()).load(item.getImage()).into((ImageView) holder.getView(2131296695));
        // Each bind starts collapsed, with the nested list hidden, the collapse link gone and the
        // collapsed icon shown, so a recycled row never shows a previous item's expanded state.
        recyclerView.setVisibility(View.GONE);
        holder.setGone(2131297467, true);
        holder.setImageResource(2131296675, 2131231055);
        //展开收起按钮事件
        holder.getView(2131296769).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanded state lives only in the views and is reset to collapsed on every
                // bind. Expanding shows the collapse link only when there are
                // enrollments.
                if (recyclerView.getVisibility() == View.GONE) {
                    recyclerView.setVisibility(View.VISIBLE);
                    if (!item.getEnrollments().isEmpty()) {
                        holder.setGone(2131297467, false);
                    }

                    holder.setImageResource(2131296675, 2131231057);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    holder.setGone(2131297467, true);
                    holder.setImageResource(2131296675, 2131231055);
                }
            }
        });
        //点击收起
        holder.getView(2131297467).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setGone(2131297467, true);
                recyclerView.setVisibility(View.GONE);
                holder.setImageResource(2131296675, 2131231055);
            }
        });

        // A fresh nested adapter is built from this item's enrollment list on each bind, and the
        // count text is that list's size.
        holder.setText(2131297390, item.getEnrollments().size() + "");
        CollegeMajorAdapter adapter = new CollegeMajorAdapter(item.getEnrollments());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    // holder.getAdapterPosition() is read at click time, so the outer position is
                    // where the row is now rather than where it was when bound.
                    listener.onRangeChanged(holder.getAdapterPosition(), position);
                }
            }
        });
    }
}
