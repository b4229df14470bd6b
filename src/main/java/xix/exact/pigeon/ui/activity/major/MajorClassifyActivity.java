/*
 * Lists major classifications in a RecyclerView and opens MajorDetailsActivity for a tapped row.
 * initListener builds the adapter with no data and sets up the list. afterViewsReady then attaches
 * the item click handler to that adapter, so it depends on initListener having run first. The
 * back, service and home buttons are handled in onViewClicked.
 */
package xix.exact.pigeon.ui.activity.major;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;
import app.util.DensityUtil;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.MajorClassifyBean;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.adapter.MajorClasslfyAdapter;
import xix.exact.pigeon.widget.CommItemDecoration;

public class MajorClassifyActivity extends BaseV1Activity {
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_specialty_name)
    public TextView tvSpecialtyName;
    @BindView(R.id.tv_education_type)
    public TextView tvEducationType;

    /**
     * Created in initListener and null until then.
     */
    public MajorClasslfyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_specialty_classify;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListener() {
        adapter=new MajorClasslfyAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a 1dp divider in the cF2 color, with the dp value converted to
        // pixels.
        mRecyclerView.addItemDecoration(new CommItemDecoration(this,1,resolveColor(R.color.cF2),DensityUtil.dp2px(1.0F)));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void afterViewsReady() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Rapid repeat taps are ignored, so only one details screen is opened.
                if(ClickUtils.isFastClick()) return;
                // The tapped position indexes the adapter's current data list directly.
                MajorClassifyBean majorClassifyBean= adapter.getData().get(i);
                Intent it=new Intent(MajorClassifyActivity.this,MajorDetailsActivity.class);
                // The details screen receives the row's info id as major_id and its major name as
                // major_name.
                it.putExtra("major_id",majorClassifyBean.getInfo().getId());
                it.putExtra("major_name",majorClassifyBean.getMajor_name());
                startActivity(it);
            }
        });
    }


    @OnClick({R.id.btn_back, R.id.btn_service, R.id.btn_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_service:
                AppUtil.share(false);
                break;
            case R.id.btn_home:
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            default:
                break;
        }
    }
}
