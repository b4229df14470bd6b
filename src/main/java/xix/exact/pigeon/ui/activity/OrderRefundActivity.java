package xix.exact.pigeon.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.ResultCallback;
import app.common.ApiClient;
import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.ConsultOrderBean;
import xix.exact.pigeon.ui.adapter.consult.ImageAdapter;
import xix.exact.pigeon.util.PictureImageEngine;

/** Refund request for the order in the "bean" extra; returns RESULT_OK once it is sent. */
public class OrderRefundActivity extends BaseV1Activity {
    TextView mTitle;
    TextView tvAmount;
    EditText etStr;
    TextView tvCount;
    RecyclerView mRecyclerView;
    TextView tvSubmit;
    EditText etName;
    private ConsultOrderBean bean;
    private ImageAdapter imageAdapter;
    /** Uploaded images, sent with the refund request. */
    private final List<String> images = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_refund;
    }

    @Override
    public void initViews() {
        mTitle.setText("申请退款");
        bean = (ConsultOrderBean) getIntent().getSerializableExtra("bean");
        if (bean != null) tvAmount.setText("¥" + bean.getAmount());
        initImages(mRecyclerView);
    }

    @Override
    public void initListener() {
        etStr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvCount.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void onViewClicked(View view) {
        if (view == tvSubmit) {
            submit();
        } else {
            finish();
        }
    }

    /** The grid's add cell opens the gallery; each picked image is uploaded and shown. */
    private void initImages(RecyclerView list) {
        imageAdapter = new ImageAdapter(new ArrayList<>());
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(imageAdapter);
        ImageView add = new ImageView(this);
        add.setImageResource(R.drawable.ph_consult);
        add.setOnClickListener(v -> PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance()).maxSelectNum(Math.max(1, 9 - images.size()))
                .forResult(PictureConfig.CHOOSE_REQUEST, 0, 0));
        imageAdapter.addFooterView(add);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) return;
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken());
            ApiClient.uploadFile("https://api.app.example/misc/uploadImage", media.getPath(), params, new ResultCallback() {
                @Override
                public void onSuccess(int code, JSONObject resultObject, String msg) {
                    try {
                        JSONObject image = resultObject.getJSONObject("data");
                        images.add(image.getString("path"));
                        imageAdapter.addData(image.getString("url"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    showToast(msg);
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    private void submit() {
        String reason = etStr.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            showToast("请填写退款原因");
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("order_id", bean == null ? 0 : bean.getId());
            obj.put("reason", reason);
            obj.put("images", new JSONArray(images));
            obj.put("name", etName.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
