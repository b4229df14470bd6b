/*
 * Lets the user write a question, attach images and post both to the consultation/ask endpoint for
 * the consultation named in the intent. initViews reads the extras and builds the ImageUploadGrid.
 * The grid gets picker results through onActivityResult and supplies paths() on submit. On success
 * RESULT_OK is set and the screen closes. On error the server message is shown and the text stays
 * as typed.
 */
package xix.exact.pigeon.ui.activity.consult;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.ResultCallback;
import app.common.ApiClient;
import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.ui.adapter.consult.ImageUploadGrid;

/** Ask an expert a question ("name", "consultation_id" extras); returns RESULT_OK once it is sent. */
public class ByConsultActivity extends BaseV1Activity {
    TextView mTitle;
    SuperButton superBy;
    EditText etStr;
    RecyclerView mRecycler;
    TextView tvCount;
    NestedScrollView mNestedScrollView;
    /**
     * Never null after initViews: a missing id becomes an empty string, and that string is still
     * sent.
     */
    private String consultationId;
    private ImageUploadGrid imageGrid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_by_consult;
    }

    @Override
    public void initViews() {
        // A missing name extra shows 向null提问, because string concatenation turns null into "null".
        mTitle.setText("向" + getIntent().getStringExtra("name") + "提问");
        // Read with get() rather than getStringExtra, so an id stored as a number works as well as
        // a string. For example, Integer 12 becomes "12".
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("consultation_id");
        consultationId = id == null ? "" : String.valueOf(id);
        imageGrid = new ImageUploadGrid(this, mRecycler);
    }

    @Override
    public void initListener() {
        etStr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Displays the length against 200: for example, 15 typed characters give "15/200".
                // Nothing here cuts longer text.
                tvCount.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void onViewClicked(View view) {
        // Clicks from views with other ids fall through both checks and do nothing.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.super_by) {
            submit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the image grid; this is its only route for picker results in this
        // class.
        imageGrid.onActivityResult(requestCode, resultCode, data);
    }

    private void submit() {
        String content = etStr.getText().toString().trim();
        // Trimming means a question of only spaces is rejected before any request.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入您的问题");
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("consultation_id", consultationId);
            obj.put("content", content);
            obj.put("images", imageGrid.paths());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both onSuccess and onError dismiss the dialog while onFinish does nothing, so a new
        // outcome path must dismiss it too.
        showWaitDialog();
        ApiClient.postJson(this, "https://api.app.example/consultation/ask", obj, new ResultCallback() {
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
