// Stand-in for Aliyun one-key login's custom view delegate (com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate).
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    protected View view;

    public abstract void onViewCreated(View view);

    public View findViewById(int id) { return view == null ? null : view.findViewById(id); }
}
