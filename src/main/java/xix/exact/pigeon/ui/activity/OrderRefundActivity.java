/*
 * Collects a refund reason, an optional name and picked images for one consult order, and posts
 * them as JSON. initViews reads the order and builds the ImageUploadGrid. The grid receives picker
 * results through onActivityResult and supplies paths() at submit time. A successful post sets
 * RESULT_OK and closes the screen. An error shows the server message and keeps the form as typed
 * so the user can send again.
 */
package xix.exact.pigeon.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.ResultCallback;
import app.common.ApiClient;
import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.ConsultOrderBean;
import xix.exact.pigeon.ui.adapter.consult.ImageUploadGrid;

/** Refund request for the order in the "bean" extra; returns RESULT_OK once it is sent. */
public class OrderRefundActivity extends BaseV1Activity {
    TextView mTitle;
    TextView tvAmount;
    EditText etStr;
    TextView tvCount;
    RecyclerView mRecyclerView;
    TextView tvSubmit;
    EditText etName;
    /**
     * Read once in initViews and may be null. In that case the amount stays blank and the request
     * sends order_id 0.
     */
    private ConsultOrderBean bean;
    private ImageUploadGrid imageGrid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_refund;
    }

    @Override
    public void initViews() {
        mTitle.setText("申请退款");
        bean = (ConsultOrderBean) getIntent().getSerializableExtra("bean");
        if (bean != null) tvAmount.setText("¥" + bean.getAmount());
        imageGrid = new ImageUploadGrid(this, mRecyclerView);
    }

    @Override
    public void initListener() {
        etStr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the typed length against 200: for example, 37 characters display "37/200".
                // The watcher only displays the count and does not cut the text.
                tvCount.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Any view other than tvSubmit closes the screen, so a new clickable view routed here needs
     * its own branch.
     */
    public void onViewClicked(View view) {
        if (view == tvSubmit) {
            submit();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the image grid; this is the only route in this class
        // by which it receives them.
        imageGrid.onActivityResult(requestCode, resultCode, data);
    }

    private void submit() {
        // The reason is trimmed, so one made only of spaces counts as empty and is rejected before
        // any request.
        String reason = etStr.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            showToast("请填写退款原因");
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("order_id", bean == null ? 0 : bean.getId());
            obj.put("reason", reason);
            obj.put("images", imageGrid.paths());
            obj.put("name", etName.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The wait dialog is closed in both onSuccess and onError while onFinish is empty, so any
        // new outcome path must dismiss it too.
        showWaitDialog();
        ApiClient.postJson(this, "https://api.app.example/order/refund", obj, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject resultObject, String msg) {
                dismissWaitDialog();
                showToast("提交成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                showToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
