// Stand-in for PinnedSectionItemDecoration's empty header click listener (com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter).
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

public abstract class OnHeaderClickAdapter {
    public void onHeaderClick(View view, int id, int position) { }

    public void onHeaderLongClick(View view, int id, int position) { }
}
