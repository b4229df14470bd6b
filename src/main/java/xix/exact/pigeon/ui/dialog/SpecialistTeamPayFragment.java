/*
 * Bottom-sheet payment dialog that shows a price and passes a pay tap to its host only after the
 * agreement checkbox is ticked. newInstance stores the price in the arguments, onCreate reads it
 * back, and onActivityCreated writes it into tvSellingPrice, relying on onCreateView having bound
 * the views first. onAttach takes the PayListener from the parent fragment, or else from the host
 * context. Tapping the agreement link posts a request and opens HtmlActivity on the returned
 * content field.
 */
package xix.exact.pigeon.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.ui.activity.HtmlActivity;

public class SpecialistTeamPayFragment extends BottomSheetDialogFragment {
    @BindView(2131297376)
    public TextView tvSellingPrice;
    @BindView(2131296810)
    public CheckBox mCheckBox;

    /**
     * Set in onAttach; the cast throws ClassCastException if the chosen host does not implement
     * PayListener.
     */
    public PayListener listener;
    public String price;

    public static SpecialistTeamPayFragment newInstance(String price) {
        SpecialistTeamPayFragment fragment = new SpecialistTeamPayFragment();
        Bundle args = new Bundle();
        args.putString("price", price);
        fragment.setArguments(args);
        return fragment;
    }

    public final void showServiceAgreement() {
        JSONObject params = new JSONObject();
        // Sends an empty JSON body; only success is handled, so an error or finish leaves the
        // dialog unchanged and shows nothing.
        ApiClient.postJsonDirect(getActivity(), "http://service.example/misc/expertServiceAgreement", params, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                try {
                    // A missing content key throws JSONException, which is printed, and no
                    // activity is started.
                    String link = data.getString("content");
                    Intent intent = new Intent(getActivity(), HtmlActivity.class);
                    intent.putExtra("link", link);
                    intent.putExtra("title", "准志愿1对1咨询服务协议");
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    public interface PayListener {
        void onPayClicked();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindPrice();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // A parent fragment takes precedence over the activity, so a sheet shown from a child
        // FragmentManager reports to that fragment.
        if (parent != null){
            listener = (PayListener) parent;
        } else {
            listener = (PayListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog title bar; the second argument is the theme resource
        // applied to the dialog.
        setStyle(STYLE_NO_TITLE, 2131886308);
        if (getArguments() != null) {
            price = getArguments().getString("price");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131493042, container, false);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window is centred at full width with height fitted to content, and touching
            // outside or pressing back dismisses it.
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
        // Binding must finish here, before onActivityCreated calls bindPrice, or tvSellingPrice
        // would still be null.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({2131297207, 2131297108})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297207:
                showServiceAgreement();
                break;
            case 2131297108:
                // The pay tap reaches the listener only when the agreement box is ticked;
                // otherwise a toast asks the user to read and tick the agreement.
                if (mCheckBox.isChecked()) {
                    listener.onPayClicked();
                } else {
                    ToastUtil.show("请选阅读够勾选服务协议!");
                }
                break;
            default:
                break;
        }
    }

    public final void bindPrice() {
        tvSellingPrice.setText(price);
    }
}
