/*
 * Shows school-ranking categories in a two-column grid under two tabs, one for each entry in
 * tabTitles. Each tab selects one of two lists held in menuBean, getBk() or getZk(). loadMenuList
 * fetches both lists in one request, and both its callback and the tab click handler pick the list
 * that matches selectedTab. Whichever of the two runs last therefore decides what the grid shows.
 * Tapping a category opens UnRankActivity with the category's name and id and the tab index.
 */
package xix.exact.pigeon.ui.activity.rank;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import app.callback.ResultCallback;
import app.common.ApiClient;
import app.util.ActivityUtils;
import app.util.AppUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.bean.RankMenuBean;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.ui.adapter.rank.RankMenuAdapter;

public class RankSchoolActivity extends BaseV1Activity {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    /**
     * Stays null until loadMenuList succeeds, and tab clicks check it before swapping lists.
     */
    public RankMenuBean menuBean;
    public RankMenuAdapter menuAdapter;

    public CommonNavigator navigator;
    /**
     * Index of the active tab, 0 or 1. It starts at 0, so the first tab's list is shown after
     * loading.
     */
    public int selectedTab;
    /**
     * Holds the indicator's selected position. Here tab clicks move it through handlePageSelected.
     */
    public FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();
    public static final String[] tabTitles = {"本科排行", "专科排行"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_college;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        loadMenuList();
    }

    @Override
    public void initListener() {
        menuAdapter = new RankMenuAdapter(null);
        // Two categories per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(menuAdapter);
        setupNavigator();
    }

    @Override
    public void afterViewsReady() {
        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RankMenuBean.RankMenu rankMenu = menuAdapter.getData().get(position);
                Intent intent = new Intent(RankSchoolActivity.this, UnRankActivity.class);
                intent.putExtra("name", rankMenu.getName());
                // The tab index is passed as "type": 0 for the first tab and 1 for the second.
                intent.putExtra("type", selectedTab);
                intent.putExtra("id", rankMenu.getId());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.search_btn, R.id.home_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.home_btn:
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
            case R.id.search_btn:
                AppUtil.share(false);
                break;
        }
    }

    /**
     * Posts an empty JSON body, reads the "list" field as a string and parses it into
     * RankMenuBean. A missing "list" key throws JSONException, which is only printed, so menuBean
     * stays null and tab clicks keep skipping the list swap.
     */
    public final void loadMenuList() {
        ApiClient.postJsonDirect(this, "https://api.example/schoolRank/getRankNameList", new JSONObject(), new ResultCallback() {
            @Override
            public void onSuccess(int code, JSONObject result, String error_desc) {
                try {
                    String list = result.getString("list");
                    Gson gson = new Gson();
                    menuBean = gson.fromJson(list, RankMenuBean.class);
                    // The list for the currently selected tab is shown.
                    menuAdapter.setNewInstance(selectedTab == 0 ? menuBean.getBk() : menuBean.getZk());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String error_desc) {

            }
        });
    }

    public final void setupNavigator() {
        navigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles evenly across the indicator's width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(tabTitles[index]);
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the selection moves.
                colorTransitionPagerTitleView.setNormalColor(RankSchoolActivity.this.getResColor(R.color.app_ffac45));
                colorTransitionPagerTitleView.setSelectedColor(RankSchoolActivity.this.getResColor(R.color.colorPrimary));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The indicator moves before the null check, so it follows the tap even
                        // while the menu is still loading.
                        indicatorHelper.handlePageSelected(index);
                        // selectedTab is stored before the null check. A menu that arrives later
                        // then opens on the tab the user picked in the meantime.
                        selectedTab = index;
                        // 菜单数据尚未加载
                        if (menuBean == null) {
                            return;
                        }
                        if (index == 0) {
                            menuAdapter.setNewInstance(menuBean.getBk());
                        } else {
                            menuAdapter.setNewInstance(menuBean.getZk());
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 27 dp width set below rather than at
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 27.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setColors(RankSchoolActivity.this.getResColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Once attached, indicatorHelper passes its handlePageSelected calls on to magicIndicator,
        // and the navigator must already be set for those calls to have a target.
        indicatorHelper.attachMagicIndicator(magicIndicator);
    }
}
