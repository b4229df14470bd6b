// Stand-in for SuperTextView 2.x (com.allen.library): a row with left/center/right texts and icons and an optional switch on the right.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Lays out one left, one center and one right text, left and right icons, and a switch that is
 * added on the right the first time a switch method is called. The library also lays out top and
 * bottom texts and chooses the right-hand view from sRightViewType, which is not read here.
 */
public class SuperTextView extends RelativeLayout {
    private final TextView leftText, centerText, rightText;
    private final ImageView leftIcon, rightIcon;
    private final LinearLayout rightGroup;
    private Switch switchView;
    private OnSwitchCheckedChangeListener switchListener;
    private boolean flag;

    public SuperTextView(Context context) { this(context, null); }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(15);
        LinearLayout leftGroup = group(context);
        leftIcon = icon(context, leftGroup);
        leftText = text(context, leftGroup);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_START);
        lp.addRule(CENTER_VERTICAL);
        lp.setMarginStart(pad);
        addView(leftGroup, lp);
        centerText = new TextView(context);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(centerText, lp);
        rightGroup = group(context);
        rightText = text(context, rightGroup);
        rightIcon = icon(context, rightGroup);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_END);
        lp.addRule(CENTER_VERTICAL);
        lp.setMarginEnd(pad);
        addView(rightGroup, lp);
        TypedArray text = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        leftText.setText(text.getText(0));
        text.recycle();
        attr(context, attrs, "sLeftTextString", a -> leftText.setText(a.getText(0)));
        attr(context, attrs, "sCenterTextString", a -> centerText.setText(a.getText(0)));
        attr(context, attrs, "sRightTextString", a -> rightText.setText(a.getText(0)));
        attr(context, attrs, "sLeftIconRes", a -> setIcon(leftIcon, a.getDrawable(0)));
        attr(context, attrs, "sRightIconRes", a -> setIcon(rightIcon, a.getDrawable(0)));
    }

    static void attr(Context context, AttributeSet attrs, String name, Consumer<TypedArray> use) {
        int id = attrs == null ? 0 : context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) return;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (a.hasValue(0)) use.accept(a);
        a.recycle();
    }

    private int dp(int value) { return (int) (value * getResources().getDisplayMetrics().density + 0.5f); }

    private static LinearLayout group(Context context) {
        LinearLayout group = new LinearLayout(context);
        group.setGravity(Gravity.CENTER_VERTICAL);
        return group;
    }

    private TextView text(Context context, LinearLayout parent) {
        TextView view = new TextView(context);
        parent.addView(view);
        return view;
    }

    private ImageView icon(Context context, LinearLayout parent) {
        ImageView view = new ImageView(context);
        view.setVisibility(GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(5), 0, dp(5), 0);
        parent.addView(view, lp);
        return view;
    }

    private static void setIcon(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
        view.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public SuperTextView setRightString(CharSequence string) { rightText.setText(string); return this; }

    private Switch switchView() {
        if (switchView == null) {
            switchView = new Switch(getContext());
            switchView.setOnCheckedChangeListener((button, checked) -> {
                if (switchListener != null) switchListener.onCheckedChanged(button, checked);
            });
            rightGroup.addView(switchView);
        }
        return switchView;
    }

    public SuperTextView setSwitchIsChecked(boolean checked) { switchView().setChecked(checked); return this; }

    public SuperTextView setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        switchListener = listener;
        switchView();
        return this;
    }

    // The first commit calls this boolean setter (SettingActivity, agreement rows) under its obfuscated name; which setter it is stays unknown, so the value is only kept.
    public SuperTextView a(boolean value) { flag = value; return this; }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
