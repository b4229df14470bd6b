/*
 * Shows the specialty directory as two tabs, 本科 and 专科, each backed by a MajorFragment. initData
 * calls loadSpecialties, which posts an empty JSON object, parses the reply with Gson and builds
 * one fragment per tab from the first two groups. Only after that does initIndicator build the tab
 * strip and select the first tab. Both tab taps and that first selection go through
 * indicatorHelper.handlePageSelected and then switchFragment, so the strip and the visible
 * fragment stay on the same index. The shared fragments list is filled only when the load
 * succeeds.
 */
package xix.exact.pigeon.ui.activity.major;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.common.ApiClient;
import app.callback.ResultCallback;
import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.ClickUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.SpecialtyBean;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.fragment.MajorFragment;

public class MajorAllActivity extends BaseV1Activity {
    @BindView(R.id.mTitle)
    public TextView mTitle;
    /**
     * 教育类型 [本科，专科]
     */
    public static final String[] educationTypes = {"本科", "专科"};
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    /**
     * Drives which tab the strip shows as selected. It is attached to magicIndicator in
     * initIndicator, which onSuccess runs before its first handlePageSelected(0).
     */
    public FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();

    /**
     * 碎片管理器
     */
    public List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.layout_search)
    public LinearLayout layoutSearch;

    /**
     * 切换碎片
     * @param index 切换角标
     */
    public final void switchFragment(int index) {
        // 绑定碎片管理类
        FragmentManager fm = getSupportFragmentManager();
        // 开启一个事务
        FragmentTransaction ft = fm.beginTransaction();
        // Hides every already-added fragment except the target; fragments that were never added
        // need no hiding. With two fragments and index 1, only fragment 0 is hidden, and only if
        // it was added.
        int count = fragments.size();
        for (int i = 0; i < count; i++) {
            if(index!=i){
                Fragment fragment = fragments.get(i);
                if (fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }
        }
        // The target is shown if an earlier call added it, otherwise it is added into
        // R.id.content. So the first visit to a tab adds it and later visits only show it. index
        // must lie in 0..fragments.size()-1.
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            // 增加，提交
            ft.add(R.id.content, fragment);
        }

        // Commits even if the activity state is already saved, so a switch that arrives late, such
        // as from the network callback, does not throw. This transaction can then be lost on state
        // restore.
        ft.commitAllowingStateLoss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_all_major;
    }

    @Override
    public void initData() {
        loadSpecialties();
    }

    /**
     * 加载专业列表
     */
    public final void loadSpecialties() {
        // The wait dialog shown here is dismissed in both onSuccess and onError.
        showWaitDialog();
        ApiClient.postJsonDirect(this, "https://api.example/schoolMajor/getListByGroup", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject body, String msg) {
                dismissWaitDialog();
                // Parses the whole response body into SpecialtyBean. getList() must hold at least
                // two groups, in the order of educationTypes: entry 0 becomes the 本科 tab and entry
                // 1 the 专科 tab.
                SpecialtyBean specialtyBean = new Gson().fromJson(body.toString(), SpecialtyBean.class);
                fragments.add(MajorFragment.newInstance(specialtyBean.getList().get(0)));
                fragments.add(MajorFragment.newInstance(specialtyBean.getList().get(1)));
                // The strip is built and attached first so that handlePageSelected(0) has an
                // indicator to move. switchFragment(0) then adds the first fragment.
                initIndicator();
                indicatorHelper.handlePageSelected(0);
                switchFragment(0);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // On failure nothing is built: fragments stays empty and no tabs are set up.
                dismissWaitDialog();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void initViews() {
        mTitle.setText(R.string.specialty_directory);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void afterViewsReady() {

    }

    /**
     * 初始化指示器
     */
    public final void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return educationTypes.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(educationTypes[index]);
                colorTransitionPagerTitleView.setNormalColor(resolveColor(R.color.c999));
                colorTransitionPagerTitleView.setSelectedColor(resolveColor(R.color.colorPrimary));
                // A tap selects the tab in the indicator, then switches the content to the
                // fragment at the same index.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        indicatorHelper.handlePageSelected(index);
                        switchFragment(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed 27dp width set below rather than matching
                // the title width. Height, width and radius are all converted from dp to pixels.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 27.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setColors(resolveColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attaching lets the indicatorHelper.handlePageSelected calls move this strip.
        indicatorHelper.attachMagicIndicator(magicIndicator);
    }

    @OnClick({R.id.btn_back, R.id.btn_service, R.id.btn_home, R.id.layout_search})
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
            case R.id.layout_search://查询专业
                // Fast repeated taps on search are dropped, so only one MajorSearchActivity is
                // started.
                if (ClickUtils.isFastClick()) return;
                ActivityUtils.startActivity(MajorSearchActivity.class);
                break;
            default:
                break;
        }
    }


}
