/*
 * Presents the user agreement in a full-screen dialog that cannot be cancelled by back or by an
 * outside touch, so one of the two buttons must be chosen. initData turns the first and last 《…》
 * spans of the text into links that open the service and privacy agreement pages. onAttach takes
 * the host context as a Stoppable. Accepting calls its start, and refusing asks for confirmation
 * before calling its exit.
 */
package xix.exact.pigeon.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.walle.WalleChannelReader;

import app.callback.Stoppable;

import xix.exact.pigeon.App;
import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseDialogFragment;
import xix.exact.pigeon.ui.activity.HtmlActivity;

public class AgreeDialogFragment extends BaseDialogFragment {


    @BindView(R.id.tv_str)
    public TextView tvStr;
    @BindView(R.id.no)
    public TextView no;
    @BindView(R.id.yes)
    public TextView yes;
    /**
     * Set in onAttach by casting the host context, so the hosting activity must implement
     * Stoppable or attaching fails with a ClassCastException.
     */
    public Stoppable listener;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
    }

    /**
     * Needs tvStr bound, so it must run after onCreateView. The text must contain 《 and 》; without
     * them the indices are -1 or 0 and setSpan rejects the range.
     */
    @Override
    public void initData() {
        String s = tvStr.getText().toString();

        SpannableStringBuilder spannableString = new SpannableStringBuilder(tvStr.getText().toString());


        // Example: for "a《X》b《Y》" the service link covers 1..4 and the privacy link covers 5..8.
        // With a single pair, both spans cover the same range.
        int start = s.indexOf("《");
        int end = s.indexOf("》") + 1;
        int privacyStart = s.lastIndexOf("《");
        int privacyEnd = s.lastIndexOf("》") + 1;

        // Without this movement method the TextView never passes touches to the ClickableSpans, so
        // the links would not respond.
        tvStr.setMovementMethod(LinkMovementMethod.getInstance());
        spannableString.setSpan(new PrivacyPolicySpan(), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WalleChannelReader.getChannel(App.getContext(), "vivo");
                Intent intent = new Intent(getActivity(), HtmlActivity.class);
                intent.putExtra("link", "https://www.app.example/copywriting/serviceAgreement.html");
                intent.putExtra("title", "注册服务协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(com.mobile.auth.R.color.colorPrimary));
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvStr.setText(spannableString);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast unchecked: a host that is not a Stoppable throws here.
        listener = (Stoppable) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TranslucentNoTitle);
    }

    @Override
    public int getLayoutId() {
        return 2131493035;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates getLayoutId itself and binds with ButterKnife here, so the views are ready when
        // initData reads tvStr.
        View view = inflater.inflate(getLayoutId(), container, false);
        Window window = getDialog().getWindow();
        if (window != null) {
            //去掉内部默认的padding
            window.getDecorView().setPadding(0, 0, 0, 0);
            //获取Window的LayoutParams
            WindowManager.LayoutParams attributes = window.getAttributes();
            //设置对话框的宽高
            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            //点击外面大否取消Dialog
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick({R.id.no, R.id.yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Refusing opens a confirm dialog as a child fragment. Confirming there calls exit and
            // closes this dialog, while cancelling leaves this dialog up so the user can still
            // accept.
            case R.id.no:
                CommonDialogFragment.newInstance(new CommonDialogFragment.DialogListener() {
                    @Override
                    public void onConfirm() {
                        listener.exit();
                        dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "您需要同意《用户协议与隐私政策》\n方可使用", "关闭应用", "我再想想").show(getChildFragmentManager(), "agree");
                break;
            case R.id.yes:
                // start runs before dismiss, so the host is notified while the dialog is still
                // attached.
                listener.start();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Same action as the anonymous service-agreement span, but opens the privacy agreement page;
     * applied to the last 《…》 range.
     */
    public class PrivacyPolicySpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            WalleChannelReader.getChannel(App.getContext(), "vivo");
            Intent intent = new Intent(getActivity(), HtmlActivity.class);
            intent.putExtra("link", "https://www.app.example/copywriting/privateAgreement.html");
            intent.putExtra("title", "隐私服务协议");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(com.mobile.auth.R.color.colorPrimary));
        }
    }
}
