// Stand-in for PinnedSectionItemDecoration (com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration): draws the current section header pinned at the top.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Only drawing is done, so the pinned header takes no touch and the Builder offers no header click
 * listener, unlike the library, which reports clicks on the pinned header.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int headerType;
    private final int dividerId;
    private final boolean dividerEnabled;
    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder holder;
    private int headerPosition = RecyclerView.NO_POSITION;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() { headerPosition = RecyclerView.NO_POSITION; }

        @Override
        public void onItemRangeChanged(int start, int count) { onChanged(); }

        @Override
        public void onItemRangeInserted(int start, int count) { onChanged(); }

        @Override
        public void onItemRangeRemoved(int start, int count) { onChanged(); }

        @Override
        public void onItemRangeMoved(int from, int to, int count) { onChanged(); }
    };

    private PinnedHeaderItemDecoration(Builder builder) {
        headerType = builder.headerType;
        dividerId = builder.dividerId;
        dividerEnabled = builder.dividerEnabled;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter a = parent.getAdapter();
        if (a != adapter) {
            if (adapter != null) adapter.unregisterAdapterDataObserver(observer);
            adapter = a;
            holder = null;
            headerPosition = RecyclerView.NO_POSITION;
            if (a != null) a.registerAdapterDataObserver(observer);
        }
        if (a == null || parent.getChildCount() == 0) return;
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int pos = first;
        while (pos >= 0 && pos < a.getItemCount() && a.getItemViewType(pos) != headerType) pos--;
        if (pos < 0 || pos >= a.getItemCount()) return;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (holder == null || pos != headerPosition) {
            if (holder == null) holder = a.createViewHolder(parent, headerType);
            a.bindViewHolder(holder, pos);
            headerPosition = pos;
            View v = holder.itemView;
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            int hSpec = lp != null && lp.height > 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), hSpec);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        View header = holder.itemView;
        int height = header.getHeight();
        Drawable divider = dividerEnabled && dividerId != 0 ? ContextCompat.getDrawable(parent.getContext(), dividerId) : null;
        int dividerHeight = divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 1);
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int p = parent.getChildAdapterPosition(child);
            if (p > pos && p < a.getItemCount() && a.getItemViewType(p) == headerType) {
                int top = child.getTop() - parent.getPaddingTop();
                if (top < height + dividerHeight) offset = top - height - dividerHeight;
                break;
            }
        }
        int save = c.save();
        c.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), parent.getHeight() - parent.getPaddingBottom());
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        if (divider != null) {
            divider.setBounds(0, height, width, height + dividerHeight);
            divider.draw(c);
        }
        c.restoreToCount(save);
    }

    public static class Builder {
        private final int headerType;
        private int dividerId;
        private boolean dividerEnabled;

        public Builder(int headerType) { this.headerType = headerType; }

        public Builder setDividerId(int dividerId) { this.dividerId = dividerId; return this; }

        public Builder enableDivider(boolean enable) { dividerEnabled = enable; return this; }

        public PinnedHeaderItemDecoration create() { return new PinnedHeaderItemDecoration(this); }
    }
}
