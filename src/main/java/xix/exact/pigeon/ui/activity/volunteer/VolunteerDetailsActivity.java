/*
 * Shows a saved volunteer table as a list of schools with their enrollments, and can export the
 * whole table as one tall JPEG in the gallery. initData starts loadUserInfo, whose success sets
 * score visibility by VIP status and then chains loadApplicationDetail; the wait dialog opened in
 * loadUserInfo stays up until one of these callbacks dismisses it. Both adapters get the same
 * school list, and the second list is the one rendered by createLongBitmap when saving. The
 * analyse button needs a VIP profile: a non-VIP user gets VipDialogFragment, whose choice opens
 * VipActivity under request code 10025, and a successful return reloads the profile.
 */
package xix.exact.pigeon.ui.activity.volunteer;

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
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.callback.IntPairListener;
import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ClickUtils;
import app.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.UserInfoBean;
import xix.exact.pigeon.bean.VolunteerDetailsBean;
import xix.exact.pigeon.bean.VolunteerSchoolBean;
import xix.exact.pigeon.ui.activity.SchoolDetailsActivity;
import xix.exact.pigeon.ui.activity.VipActivity;
import xix.exact.pigeon.ui.activity.major.MajorDetailsActivity;
import xix.exact.pigeon.ui.adapter.volunteer.VolunteerDetailsAdapter;
import xix.exact.pigeon.ui.dialog.VipDialogFragment;

public class VolunteerDetailsActivity extends BaseV1Activity implements VipDialogFragment.OnVipSelectListener {

    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * Drives the visible list; both click handlers index into its data, so positions must match
     * the list set in loadApplicationDetail.
     */
    public VolunteerDetailsAdapter mAdapter;
    @BindView(R.id.recycler_view_gone)
    public RecyclerView mGoneRecyclerView;
    /**
     * Gets the same school list as mAdapter but is marked selectable; saveScreenshot renders the
     * list it backs.
     */
    public VolunteerDetailsAdapter mGoneAdapter;

    /**
     * Null until the detail request succeeds; until then the analyse screen receives a null extra.
     */
    public String mApplicationId;
    public VipDialogFragment mVipDialog;
    /**
     * Null until getUserInfo succeeds; the analyse button retries the load instead of acting while
     * it is null.
     */
    public UserInfoBean mUserInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_details;
    }

    @Override
    public void initData() {
        loadUserInfo();
    }

    @Override
    public void initListener() {
        // Created once and reused, so onViewClicked checks isVisible before showing it again.
        mVipDialog = VipDialogFragment.newInstance(2);
        // Adapters start with no data; setNewInstance fills them once the detail response arrives.
        mAdapter = new VolunteerDetailsAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mGoneAdapter = new VolunteerDetailsAdapter(null);
        mGoneAdapter.setSelectable(true);
        mGoneRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGoneRecyclerView.setAdapter(mGoneAdapter);
    }

    @Override
    public void initViews() {
        mTitle.setText("我的志愿表");
    }

    @Override
    public void afterViewsReady() {
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Drops a repeated tap inside the ClickUtils interval so the school screen is not
                // opened twice.
                if (ClickUtils.isFastClick()) return;
                VolunteerSchoolBean.ListBean data = mAdapter.getData().get(position);
                int id = view.getId();
                // Only the school name child opens details; the numeric school id is passed as a
                // string through concatenation.
                if (id == R.id.school_name_tv) {
                    Intent intent = new Intent(VolunteerDetailsActivity.this, SchoolDetailsActivity.class);
                    intent.putExtra("school_id", data.getSchool_id() + "");
                    intent.putExtra("school_name", data.getSchool());
                    startActivity(intent);
                }
            }
        });
        mAdapter.setMajorClickListener(new IntPairListener() {
            @Override
            public void onRangeChanged(int groupPosition, int childPosition) {
                if (ClickUtils.isFastClick()) return;
                // groupPosition picks the school and childPosition the enrollment inside it; an
                // enrollment with an empty major id opens nothing.
                VolunteerSchoolBean.ListBean listBean = mAdapter.getData().get(groupPosition);
                VolunteerSchoolBean.ListBean.EnrollmentsBean bean = listBean.getEnrollments().get(childPosition);
                if (!TextUtils.isEmpty(bean.getMajor_id())) {
                    Intent intent = new Intent(VolunteerDetailsActivity.this, MajorDetailsActivity.class);
                    intent.putExtra("major_id", bean.getMajor_id());
                    intent.putExtra("major_name", bean.getMajor());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10025 is the request code used in onVipSelected; reloading refreshes VIP status, score
        // visibility and the lists.
        if (requestCode == 10025) {
            if (resultCode == RESULT_OK) {
                loadUserInfo();
            }
        }
    }

    @OnClick({R.id.back_btn, R.id.analyse_btn, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.analyse_btn: {
                if (ClickUtils.isFastClick()) return;
                if (mUserInfo != null) {
                    if (!mUserInfo.isVip()) {
                        // The isVisible check keeps a second tap from showing the dialog while it
                        // is already up.
                        if (!mVipDialog.isVisible()) {
                            mVipDialog.show(getSupportFragmentManager(), "vip1");
                        }
                    } else {
                        startActivity(new Intent(this, VolunteerAnalyseActivity.class)
                                .putExtra("application_id", mApplicationId));
                    }
                } else {
                    loadUserInfo();
                }
            }
            break;
            case R.id.save_btn:
                // The screenshot is taken only from the permission callback, and only after a
                // grant.
                requestStoragePermission();
                break;
            default:
                break;
        }
    }

    public final void saveScreenshot() {
        // Null when the list has no adapter or nothing measurable, in which case nothing is saved
        // and no message is shown.
        Bitmap bitmap = createLongBitmap(mGoneRecyclerView);
        if (bitmap == null) {
            return;
        }
        // The millisecond suffix keeps each export's display name distinct.
        saveBitmapToGallery(this, "我的志愿表" + System.currentTimeMillis(), bitmap);
    }

    public final void requestStoragePermission() {
        // A permanently denied permission leads to a settings dialog; any other denial ends
        // silently.
        PermissionBuilder permissionRequestBuilder = com.permissionx.guolindev.PermissionX.init(this).permissions("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionRequestBuilder.onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope scope, List<String> permissions) {
                scope.showForwardToSettingsDialog(permissions, "您需要去应用程序设置当中手动开启权限", "我已明白");
            }
        });
        permissionRequestBuilder.request(new com.permissionx.guolindev.callback.RequestCallback() {
            @Override
            public void onResult(boolean granted, List<String> permissions, List<String> deniedList) {
                if (granted) {
                    saveScreenshot();
                }
            }
        });
    }

    public final void loadUserInfo() {
        // This dialog is dismissed by this request's onError or by the detail request's callbacks,
        // because success here goes straight on to loadApplicationDetail.
        showWaitDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            // A failed put is only printed, and the request is still sent.
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJsonDirect(this, "https://api.service.example/user/getUserInfo",
                jsonObject, new ResultCallback() {
                    @Override
                    public void onSuccess(int code, JSONObject response, String desc) {
                        // Score visibility is set on both adapters before the detail request
                        // starts, so the lists appear with the right columns; a profile error
                        // leaves the lists empty.
                        mUserInfo = new Gson().fromJson(response.toString(), UserInfoBean.class);
                        mAdapter.setScoreVisible(mUserInfo.isVip());
                        mGoneAdapter.setScoreVisible(mUserInfo.isVip());
                        loadApplicationDetail();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        dismissWaitDialog();
                        showToast(desc);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public final void loadApplicationDetail() {
        // The application id comes from the launching intent's id extra.
        String id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson(this, "https://api.service.example/application/detail",
                jsonObject, new ResultCallback() {
                    @Override
                    public void onSuccess(int code, JSONObject response, String desc) {
                        dismissWaitDialog();
                        VolunteerDetailsBean result = new Gson().fromJson(response.toString(),
                                VolunteerDetailsBean.class);
                        // Only the first data entry is used; its information field is itself a
                        // JSON string, parsed a second time into the school list.
                        VolunteerDetailsBean.DataBean dataBean = result.getData().get(0);
                        mApplicationId = dataBean.getApplication_id();
                        String informationJson = dataBean.getInformation();
                        List<VolunteerSchoolBean.ListBean> schoolBeanList = new Gson().fromJson(informationJson,
                                new TypeToken<List<VolunteerSchoolBean.ListBean>>() {
                                }.getType());
                        // Both adapters receive the same list object.
                        mAdapter.setNewInstance(schoolBeanList);
                        mGoneAdapter.setNewInstance(schoolBeanList);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        dismissWaitDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void onVipSelected(int type) {
        // The level chosen in the dialog goes to VipActivity; its result comes back through
        // onActivityResult under 10025.
        startActivityForResult(new Intent(this, VipActivity.class).putExtra("level", type), 10025);
    }

    /**
     * Renders every item of the list, not only the visible ones, into one tall bitmap.
     */
    public static Bitmap createLongBitmap(RecyclerView recyclerView) {
        // Items are bound into new holders, not read from the screen, so off-screen rows are drawn
        // too.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return null;
        }
        int itemCount = adapter.getItemCount();
        int totalHeight = 0;
        // maxSize is one eighth of the heap in KB, but with sizeOf not overridden each bitmap
        // counts as one entry; a 256 MB heap gives 262144 KB and a limit of 32768 items.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024L);
        int cacheSize = maxMemory / 8;
        LruCache<String, Bitmap> bitmapLruCache = new LruCache<String, Bitmap>(cacheSize);
        for (int i = 0; i < itemCount; i++) {
            // Each item is measured at exactly the list's width with unspecified height, so it
            // wraps its content, then laid out at the origin so the drawing cache has that size.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(),
                    holder.itemView.getMeasuredHeight());
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();
            Bitmap drawingCache = holder.itemView.getDrawingCache();
            // A null drawing cache is not stored, so that item is not drawn below.
            if (drawingCache != null) {
                bitmapLruCache.put(String.valueOf(i), drawingCache);
            }
            // Heights add up in order; items of 200, 150 and 300 px give a 650 px tall result.
            totalHeight += holder.itemView.getMeasuredHeight();
        }

        // A list that was never laid out, or items of zero height, yield null instead of an empty
        // bitmap.
        if (recyclerView.getMeasuredWidth() <= 0 || totalHeight <= 0) {
            return null;
        }
        // RGB_565 has no alpha and uses 2 bytes a pixel, so 1080 by 650 px takes 1,404,000 bytes.
        Bitmap bigBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(),
                totalHeight, Bitmap.Config.RGB_565);
        Canvas bigCanvas = new Canvas(bigBitmap);
        Drawable lBackground = recyclerView.getBackground();
        // Only a solid-colour background is painted under the items.
        if (lBackground instanceof ColorDrawable) {
            ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
            int lColor = lColorDrawable.getColor();
            bigCanvas.drawColor(lColor);
        }

        Paint paint = new Paint();
        int iHeight = 0;
        // Items are stacked in index order, each directly below the previous one, and each cached
        // bitmap is recycled once drawn.
        for (int i = 0; i < itemCount; i++) {
            Bitmap bitmap = bitmapLruCache.get(String.valueOf(i));
            if (bitmap != null && !bitmap.isRecycled()) {
                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                iHeight += bitmap.getHeight();
                bitmap.recycle();
            }
        }
        return bigBitmap;
    }

    public static void saveBitmapToGallery(Context context, String fileName, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // A null Uri means no row was created; then nothing is written and no message is shown.
        Uri uri = context.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            try {
                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                // Written as JPEG at quality 80, which matches the MIME type given to the row.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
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
