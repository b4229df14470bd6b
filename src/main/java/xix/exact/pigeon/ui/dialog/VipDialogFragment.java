/*
 * Bottom-sheet that advertises a VIP offer, fetches the first online product's prices to show on
 * it, and reports the VIP type to its host when the image is tapped. The host is the parent
 * fragment when one exists, otherwise the activity. vipType comes from the "vip" argument that
 * newInstance sets. The price request starts in initView, so prices appear only once the network
 * reply arrives.
 */
package xix.exact.pigeon.ui.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.util.List;

import app.common.ApiClient;
import app.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseBindingBottomDialogFragment;
import xix.exact.pigeon.bean.PayInfoBean;
import xix.exact.pigeon.databinding.FragmentVipDialogBinding;

public class VipDialogFragment extends BaseBindingBottomDialogFragment<FragmentVipDialogBinding> {

    public int vipType;
    /**
     * Set in onAttach; the cast throws ClassCastException if the chosen host does not implement
     * OnVipSelectListener.
     */
    public OnVipSelectListener listener;
    /** Set only by the older VipDialogFragment_ViewBinding (iv_vip, iv_close); this screen binds through FragmentVipDialogBinding. */
    public ImageView ivVip;
    public ImageView iv_close;

    public static VipDialogFragment newInstance(int vip) {
        VipDialogFragment fragment = new VipDialogFragment();
        Bundle args = new Bundle();
        args.putInt("vip", vip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentVipDialogBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return FragmentVipDialogBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        super.initView();
        // Runs each time the view is set up, so a recreated dialog sends a new request.
        requestProducts();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Reports vipType, which stays 0 when no "vip" argument was given, then closes the dialog.
        getBinding().ivVipImage.setOnClickListener(v -> {
            listener.onVipSelected(vipType);
            dismiss();
        });
    }

    public final void requestProducts() {

        // The request body asks for channel 0 and at most three products. JSONObject.put throws
        // only for a null key or a non-finite number, which these literals are not, so the catch
        // merely logs.
        JSONObject json = new JSONObject();
        try {
            json.put("channel", 0);
            json.put("limit", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonDirect(
                activity,
                "https://api.example/vip/getOnlineProductList", json,
                new ResultCallback() {
                    @Override
                    public void onSuccess(int resCode, JSONObject res, String returnURL) {
                        Gson gson = new Gson();
                        // The whole response is mapped to PayInfoBean, and only the first list
                        // entry is shown, although up to three are requested.
                        PayInfoBean payInfoBean = gson.fromJson(res.toString(), PayInfoBean.class);
                        List<PayInfoBean.ListBean> list = payInfoBean.getList();
                        // An empty list leaves the layout's default price texts in place.
                        if (!list.isEmpty()) {
                            PayInfoBean.ListBean listBean = list.get(0);
                            getBinding().tvPrice.setText(listBean.getSelling_price());
                            getBinding().tvOriginalPrice.setText(listBean.getOriginal_price());
                            getBinding().tvOriginalPrice.getPaint().setFlags(getBinding().tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                        }
                    }

                    // Finish and error are both ignored, so a failed request leaves the default
                    // texts and shows no message.
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(int respCode, String returnURL) {

                    }
                }
        );
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment takes precedence, so a dialog shown from a fragment reports to that
        // fragment rather than to the activity.
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            listener = (OnVipSelectListener) fragment;
        } else {
            listener = (OnVipSelectListener) context;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.otherDialog);
        if (getArguments() != null) {
            vipType = getArguments().getInt("vip");
        }
    }

    public interface OnVipSelectListener {
        void onVipSelected(int vip);
    }

    /**
     * A click on iv_vip reports vipType before closing; any other view passed here only dismisses
     * the dialog.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_vip) listener.onVipSelected(vipType);
        dismiss();
    }
}
