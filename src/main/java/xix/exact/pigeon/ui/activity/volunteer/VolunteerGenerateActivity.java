/*
 * Shows a saved volunteer application in two lists backed by VolunteerDetailsAdapter: the editable
 * mRecyclerView and mGoneRecyclerView, which is the source for the saved image. Startup loads the
 * user profile, whose VIP flag sets score visibility on both adapters, and then fetches the
 * application detail, whose embedded JSON "information" string becomes the school rows for both
 * adapters. Deleting a school or one of its enrollments posts the whole list back through
 * submitVolunteer, which broadcasts a ValueHolder event on success. Back, analysis, editing and
 * the grade screen exchange results through request codes handled in onActivityResult. Saving an
 * image asks for storage permission, renders every mGoneRecyclerView row into one bitmap and
 * writes it to MediaStore as a JPEG.
 */
package xix.exact.pigeon.ui.activity.volunteer;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.ApiClient;
import app.model.ValueHolder;
import app.callback.IntPairListener;
import app.callback.PairProgressListener;
import app.callback.ResultCallback;
import app.util.ActivityUtils;
import app.util.ClickUtils;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.GenerateBean;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.bean.VolunteerDetailsBean;
import xix.exact.pigeon.bean.VolunteerSchoolBean;
import xix.exact.pigeon.eventbean.WeiXin;
import xix.exact.pigeon.ui.activity.GradeActivity;
import xix.exact.pigeon.ui.activity.SchoolDetailsActivity;
import xix.exact.pigeon.ui.activity.VipActivity;
import xix.exact.pigeon.ui.activity.major.MajorDetailsActivity;
import xix.exact.pigeon.ui.adapter.volunteer.VolunteerDetailsAdapter;
import xix.exact.pigeon.ui.dialog.VipDialogFragment;
import xix.exact.pigeon.ui.dialog.VolunteerSaveDialog;

/**
 * 志愿表详情
 */
public class VolunteerGenerateActivity extends BaseV1Activity implements VolunteerSaveDialog.OnGradeListener, VipDialogFragment.OnVipSelectListener {

    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.goneRecyclerView)
    public RecyclerView mGoneRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Null until the profile request succeeds, so the btn_tv_go branch checks it before comparing
     * scores.
     */
    public UserInfoBean userInfo;
    /**
     * Read from the "id" extra in initData, sent with every detail request and returned in the
     * result intents.
     */
    public String volunteerId;
    public VolunteerDetailsAdapter adapter;
    public VolunteerDetailsAdapter goneAdapter;
    /**
     * Taken from the first detail record and passed to VolunteerAnalyseActivity; null until a
     * detail load succeeds.
     */
    public String applicationId;
    public View emptyView;

    /**
     * Built in initListener and dismissed when request 10025 returns.
     */
    public VipDialogFragment vipDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_generate;
    }

    @Override
    public void initData() {
        volunteerId = getIntent().getStringExtra("id");
        mTitle.setText(R.string.title_generate_details);

        // Starts the load chain: the profile request calls loadApplicationDetail from its success
        // callback, so score visibility is set on the adapters before rows arrive.
        loadUserInfo();
    }

    @Override
    public void initListener() {
        // Both adapters start with null data, which shows as empty; loadApplicationDetail fills
        // them.
        adapter = new VolunteerDetailsAdapter(null);
        adapter.setScoreVisible(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setAnimationEnable(false);

        // This adapter is the one captureRecyclerView renders when the image is saved.
        goneAdapter = new VolunteerDetailsAdapter(null);
        goneAdapter.setSelectable(true);
        mGoneRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGoneRecyclerView.setAdapter(goneAdapter);

        vipDialog = VipDialogFragment.newInstance(2);
    }

    @Override
    public void initViews() {
        mTitle.setText("志愿表");
    }

    @Override
    public void afterViewsReady() {
        // Pull-to-refresh reloads only the detail, not the profile; that request's onFinish stops
        // the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadApplicationDetail();
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ClickUtils.isFastClick()) return;
                // position indexes the visible adapter's rows, so the bean is read from that
                // adapter and not the listener parameter.
                final VolunteerSchoolBean.ListBean listBean = VolunteerGenerateActivity.this.adapter.getData().get(position);
                // The row's views come as the ids VolunteerDetailsAdapter registers (tv_menu_delete, swipe_content).
                switch (view.getId()) {
                    case R.id.tv_pick:
                    case R.id.tv_menu_delete:
                        // At least one school must remain: with two rows one is removed and the
                        // remaining one is submitted; with one row only a toast is shown.
                        if (VolunteerGenerateActivity.this.adapter.getData().size() > 1) {
                            VolunteerGenerateActivity.this.adapter.remove(listBean);
                            listBean.setRefresh(true);

                            // Hands the visible adapter's own list to goneAdapter so the saved
                            // image matches the remaining rows.
                            goneAdapter.setNewInstance(VolunteerGenerateActivity.this.adapter.getData());
                            if (VolunteerGenerateActivity.this.adapter.getData().isEmpty()) {
                                VolunteerGenerateActivity.this.adapter.setEmptyView(emptyView);
                            }
                            submitVolunteer(VolunteerGenerateActivity.this.adapter.getData());
                        } else {
                            VolunteerGenerateActivity.this.showToast("请最少保留一个志愿！");
                        }
                        break;
                    case R.id.tv_click:
                    case R.id.swipe_content:
                        // school_id is sent as a string by concatenating it with an empty string.
                        Intent intent = new Intent(VolunteerGenerateActivity.this, SchoolDetailsActivity.class);
                        intent.putExtra("school_id", listBean.getSchool_id() + "");
                        intent.putExtra("school_name", listBean.getSchool());
                        VolunteerGenerateActivity.this.startActivity(intent);
                        break;
                }
            }
        });

        adapter.setMajorClickListener(new IntPairListener() {
            @Override
            public void onRangeChanged(int groupPos, int position) {
                if (ClickUtils.isFastClick()) return;
                // groupPos indexes the school row and position indexes the enrollment inside that
                // school.
                final VolunteerSchoolBean.ListBean listBean = VolunteerGenerateActivity.this.adapter.getData().get(groupPos);
                final VolunteerSchoolBean.ListBean.EnrollmentsBean majorsBean = listBean.getEnrollments().get(position);

                // Enrollments with an empty or null major_id open nothing.
                if (!TextUtils.isEmpty(majorsBean.getMajor_id())) {
                    Intent intent = new Intent(VolunteerGenerateActivity.this, MajorDetailsActivity.class);
                    intent.putExtra("major_id", majorsBean.getMajor_id());
                    intent.putExtra("major_name", majorsBean.getMajor());
                    VolunteerGenerateActivity.this.startActivity(intent);
                }
            }
        });

        // Removing an enrollment drops the whole school row when it was that school's only
        // enrollment; unlike the row delete, this path has no one-school minimum, so the list can
        // become empty.
        adapter.setDeleteListener(new PairProgressListener() {
            @Override
            public void onProgress(int groupPos, int position) {
                final VolunteerSchoolBean.ListBean listBean = VolunteerGenerateActivity.this.adapter.getData().get(groupPos);
                final int size = VolunteerGenerateActivity.this.adapter.getData().size();

                List<VolunteerSchoolBean.ListBean.EnrollmentsBean> enrollments = listBean.getEnrollments();
                final VolunteerSchoolBean.ListBean.EnrollmentsBean majorsBean = enrollments.get(position);

                if (listBean.getEnrollments().size() == 1) {
                    VolunteerGenerateActivity.this.adapter.remove(listBean);
                    submitVolunteer(VolunteerGenerateActivity.this.adapter.getData());
                } else {
                    enrollments.remove(majorsBean);
                    // Rebinds only the changed school row so its shortened enrollment list is
                    // redrawn.
                    VolunteerGenerateActivity.this.adapter.notifyItemChanged(groupPos);

                    submitVolunteer(VolunteerGenerateActivity.this.adapter.getData());
                }
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 10036, 10037 and 10027 match the startActivityForResult calls for
        // VolunteerAnalyseActivity, FillVolunteerActivity and GradeActivity below.
        if (requestCode == 10025) {
            if (vipDialog.isVisible()) {
                vipDialog.dismiss();
            }
        } else if (requestCode == 10036) {
            // RESULT_OK from the analysis screen is passed on with the id; result code 1 from it
            // is passed on as code 2; any other code leaves this screen open.
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra("id", volunteerId);
                setResult(RESULT_OK, intent);

                finish();
            } else if (resultCode == 1) {
                Intent intent = new Intent();
                intent.putExtra("id", volunteerId);
                setResult(2, intent);

                finish();
            }
        } else if (requestCode == 10037) {
            // 志愿编辑
            if (resultCode == RESULT_OK) {
                // After editing, only the detail is reloaded, since the profile has not changed.
                loadApplicationDetail();
            }
        } else if (requestCode == 10027) {
            if (resultCode == RESULT_OK) {
                // A changed grade can change the profile, so the whole profile-then-detail chain
                // runs again.
                loadUserInfo();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart; the isRegistered checks stop a double register
        // or unregister.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(WeiXin event){
        // Only events with type 3 and error code 0 reload the profile; all others are ignored.
        if (event.getType() == 3){
            if (event.getErrCode() == 0){
                loadUserInfo();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key returns the current rows under "bean" with result code 1, the same as the back
        // button, then finishes; other keys fall through returning false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("bean", (Serializable) adapter.getData());
            VolunteerGenerateActivity.this.setResult(1, intent);
            finish();
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R.id.back, R.id.btn_record, R.id.btn_go_stage, R.id.btn_tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                Intent intent = new Intent();
                intent.putExtra("bean", (Serializable) adapter.getData());
                setResult(1, intent);
                finish();
                break;
            case R.id.btn_record:
                if (ClickUtils.isFastClick()) return;
                // The caller's reply comes back as request 10036 and may close this screen.
                startActivityForResult(new Intent(this, VolunteerAnalyseActivity.class)
                        .putExtra("application_id", applicationId), 10036);
                break;
            case R.id.btn_go_stage:
                requestStoragePermission();
                break;
            case R.id.btn_tv_go:
                // The score extra defaults to 0, which skips the dialog. Example: extra 600 with
                // profile score "580" opens VolunteerSaveDialog; extra 580 goes straight to
                // editing. The profile score is compared as a string.
                final int score = getIntent().getIntExtra("score", 0);
                if (score != 0 && userInfo != null && !userInfo.getScore().equals(String.valueOf(score))) {
                    new VolunteerSaveDialog().show(getSupportFragmentManager(), "edit");
                } else {
                    // 编辑志愿
                    Intent intent1 = new Intent();
                    intent1.putExtra("id", volunteerId);
                    // Finishes any open FillVolunteerActivity so the one started below replaces
                    // it, setting RESULT_OK with the id for each one found.
                    for (Activity activity : ActivityUtils.getActivities()) {
                        if (activity.getClass().getName().equals(FillVolunteerActivity.class.getName())) {
                            activity.finish();
                            setResult(RESULT_OK, intent1);
                        }
                    }
                    // The editor receives the current rows and its RESULT_OK triggers a detail
                    // reload under request 10037.
                    intent1.putExtra("bean", (Serializable) adapter.getData());
                    intent1.setClass(this, FillVolunteerActivity.class);
                    startActivityForResult(intent1, 10037);
                }
        }
    }

    @Override
    public void openGradeActivity() {
        // Called back from VolunteerSaveDialog; a RESULT_OK from the grade screen reloads the
        // profile.
        startActivityForResult(new Intent(this, GradeActivity.class), 10027);
    }

    @Override
    public void onVipSelected(int type) {
        startActivity(new Intent(this, VipActivity.class).putExtra("level", type));
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is requested; a permanent denial offers a jump to app settings,
     * and any denial leaves the image unsaved without a message.
     */
    public final void requestStoragePermission() {
        PermissionBuilder requestObj = com.permissionx.guolindev.PermissionX.init(this).permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );

        requestObj.onForwardToSettings(new com.permissionx.guolindev.callback.ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope deniedForeverState, List<String> deniedList) {
                deniedForeverState.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限",
                        "我已明白");
            }
        });

        requestObj.request(new com.permissionx.guolindev.callback.RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    saveScreenshot();
                }
            }
        });
    }

    public final void saveScreenshot() {
        // Renders mGoneRecyclerView, which holds the same rows as the visible list.
        Bitmap screenshot = captureRecyclerView(mGoneRecyclerView);
        if (screenshot == null) {
            return;
        }
        // Appending the current time in milliseconds gives each saved image its own display name.
        saveImageToGallery(this, "我的志愿表" + System.currentTimeMillis(), screenshot);
    }

    /**
     * 提交志愿
     */
    public final void submitVolunteer(List<VolunteerSchoolBean.ListBean> bean) {
        // 提交之前
        List<VolunteerSchoolBean.ListBean> beanList = new ArrayList<>(bean);

        // Each school's enrollments are replaced by only those with isMajorCheck set. Example:
        // enrollments A (checked) and B (unchecked) become [A].
        for (int i = 0; i < beanList.size(); i++) {
            List<VolunteerSchoolBean.ListBean.EnrollmentsBean> majorList = new ArrayList<>();
            List<VolunteerSchoolBean.ListBean.EnrollmentsBean> majors = beanList
                    .get(i)
                    .getEnrollments();
            for (int j = 0; j < majors.size(); j++) {
                if (majors.get(j).isMajorCheck()) {
                    majorList.add(majors.get(j));
                }
            }
            beanList.get(i).setEnrollments(majorList);
        }

        // The request body carries the list as school_info plus the token; Gson output is reparsed
        // into a JSONObject because ApiClient takes org.json objects.
        GenerateBean mGenerateBean = new GenerateBean();
        mGenerateBean.setSchool_info(bean);
        mGenerateBean.setToken(getToken());

        String json = new Gson().toJson(mGenerateBean);
        JSONObject object = null;
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson(this, "https://api.volunteer.example/application/create", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                try {
                    JSONObject dataObject = response.getJSONObject("data");
                    String applicationId = dataObject.getString("id");
                    // A response without data.id throws JSONException first, so the ValueHolder(1)
                    // event is posted only when the id is present.
                    EventBus.getDefault().post(new ValueHolder(1));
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

    public final void loadUserInfo() {
        // This wait dialog stays up through the detail request, because the profile success path
        // does not dismiss it and loadApplicationDetail dismisses it on success or error.
        showWaitDialog();
        JSONObject object = new JSONObject();
        try {
            object.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.volunteer.example/user/getUserInfo", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                // The whole response object, not a nested field, is mapped onto UserInfoBean.
                userInfo = new Gson().fromJson(response.toString(), UserInfoBean.class);
                // VIP status decides whether scores show in both lists.
                adapter.setScoreVisible(userInfo.isVip());
                goneAdapter.setScoreVisible(userInfo.isVip());

                loadApplicationDetail();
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

    public final void loadApplicationDetail() {
        showWaitDialog();
        JSONObject object = new JSONObject();
        try {
            object.put("id", volunteerId);
            object.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson(this, "https://api.volunteer.example/application/detail", object, new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                dismissWaitDialog();
                VolunteerDetailsBean volunteerDetailsBean = new Gson().fromJson(response.toString(),
                        VolunteerDetailsBean.class);

                // Only the first detail record is used; an empty data list leaves both adapters
                // unchanged.
                if (!volunteerDetailsBean.getData().isEmpty()) {
                    VolunteerDetailsBean.DataBean dataBean = volunteerDetailsBean.getData()
                            .get(0);
                    applicationId = dataBean.getApplication_id();
                    // information is a JSON string nested inside the response, so it is parsed a
                    // second time with a TypeToken for the list type.
                    String information = dataBean.getInformation();
                    List<VolunteerSchoolBean.ListBean> list = new Gson()
                            .fromJson(information,
                                    new TypeToken<List<VolunteerSchoolBean.ListBean>>() {
                                    }.getType());

                    // Both adapters receive the same list instance, so a removal through one
                    // adapter changes the other's data.
                    adapter.setNewInstance(list);
                    goneAdapter.setNewInstance(list);
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
            }

            @Override
            public void onFinish() {
                // Runs after success or error, so the refresh spinner always stops.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Builds and binds a fresh holder for every adapter position, not just the visible ones, and
     * stacks them into one tall bitmap. Returns null when no adapter is set or the rows have no height.
     */
    public static Bitmap captureRecyclerView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return null;
        }
        int itemCount = adapter.getItemCount();
        // With LruCache's default sizeOf each entry counts as 1, so the limit is an entry count:
        // 256 MB of max memory gives 32768 entries.
        LruCache<String, Bitmap> bitmapCache = new LruCache<>(
                (int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
        int totalHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            // A new holder per position lets rows that are off screen be bound and measured too.
            RecyclerView.ViewHolder holder = adapter
                    .createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            // Width is forced to the RecyclerView's width while height is UNSPECIFIED, so each row
            // takes its natural height.
            int widthSpec = View.MeasureSpec
                    .makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            holder.itemView.measure(widthSpec, heightSpec);
            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(),
                    holder.itemView.getMeasuredHeight());
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();
            Bitmap bitmap = holder.itemView.getDrawingCache();

            // A row with a null cache still adds its height; the drawing loop skips it, so later
            // rows move up and the unused space stays at the bottom.
            if (bitmap != null) {
                bitmapCache.put(String.valueOf(i), bitmap);
            }
            totalHeight += holder.itemView.getMeasuredHeight();
        }

        if (totalHeight == 0) {
            return null;
        }
        // RGB_565 has no alpha channel and uses 2 bytes per pixel; the width is the RecyclerView's
        // measured width.
        Bitmap screenshot = Bitmap
                .createBitmap(recyclerView.getMeasuredWidth(), totalHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(screenshot);
        // Draw background.
        Drawable bgDrawable = recyclerView.getBackground();
        // Only a solid ColorDrawable background is painted under the rows; any other background is
        // not drawn.
        if (bgDrawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) bgDrawable;
            int color = colorDrawable.getColor();
            canvas.drawColor(color);
        }
        int top = 0;
        Paint paint = new Paint();

        for (int i = 0; i < itemCount; i++) {
            Bitmap bitmap = bitmapCache.get(String.valueOf(i));
            if (bitmap != null && !bitmap.isRecycled()) {
                // Rows are stacked top to bottom in adapter order, each starting where the
                // previous bitmap ended.
                canvas.drawBitmap(bitmap, 0f, top, paint);
                top += bitmap.getHeight();
                // Each row bitmap is recycled once copied into the result, so only the combined
                // bitmap remains in use.
                bitmap.recycle();
            }
        }

        return screenshot;
    }

    public static void saveImageToGallery(Context context, String title, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // The insert creates the MediaStore entry first; the image bytes are written to its URI
        // afterwards.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null URI from the insert skips the write and shows no toast.
        if (uri != null) {
            try {
                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                // JPEG at quality 80 on a 0 to 100 scale.
                bitmap.compress(
                        Bitmap.CompressFormat.JPEG, 80, outputStream);
                outputStream.flush();
                outputStream.close();
                ToastUtil.show("图片保存成功");
            } catch (IOException e) {
                ToastUtil.show("图片保存失败");
                e.printStackTrace();
            }
        }
    }
}
