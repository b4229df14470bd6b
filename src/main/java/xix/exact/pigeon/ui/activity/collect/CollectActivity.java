/*
 * Shows two tabs, each backed by a fragment held in one container. initListener gathers the
 * fragments, reusing any that the fragment manager already holds. It then builds the tab strip,
 * selects tab 0 and shows its fragment. After that, each tab tap moves the indicator and calls
 * showFragment with the same index. The order of TAB_TITLES must therefore match the order in
 * which addFragments fills the list.
 */
package xix.exact.pigeon.ui.activity.collect;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import xix.exact.pigeon.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.util.ActivityUtils;
import app.util.AppUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.ui.activity.MainActivity;

public class CollectActivity extends BaseV1Activity {

  /**
   * Index 0 pairs with CollectSchoolFragment and index 1 with CollectMajorFragment in the
   * fragments list.
   */
  private static final String[] TAB_TITLES = {"院校", "专业"};

  @BindView(R.id.comm_toolbar_tv_title)
  TextView mTitle;
  @BindView(R.id.magic_indicator)
  MagicIndicator magicIndicator;
  @BindView(R.id.fragment_container)
  FrameLayout fragmentContainer;

  private List<Fragment> fragments = new ArrayList<>();
  /**
   * Moves the tab strip's selection without a ViewPager; it is linked to the strip by
   * attachMagicIndicator in initMagicIndicator.
   */
  private FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();

  @Override
  public int getLayoutId() {
    return R.layout.activity_collect;
  }

  @Override
  public void initListener() {
    // The list must be filled before showFragment(0) reads it, and the navigator must be set
    // before tab 0 is selected. The false argument selects the tab without animation.
    addFragments();
    initMagicIndicator();
    indicatorHelper.handlePageSelected(0, false);
    showFragment(0);
  }

  @Override
  public void initViews() {
    mTitle.setText("我的收藏");
  }

  @OnClick({R.id.comm_toolbar_iv_back, R.id.comm_toolbar_tv_login, R.id.comm_toolbar_iv_Home})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.comm_toolbar_iv_back:
        finish();
        break;
      case R.id.comm_toolbar_tv_login:
        AppUtil.share(false);
        break;
      case R.id.comm_toolbar_iv_Home:
        ActivityUtils.finishOtherActivities(MainActivity.class);
        break;
    }
  }

  private void addFragments() {
    Fragment school = null;
    Fragment major = null;
    // After the activity is recreated, the fragment manager already holds the restored fragments.
    // Reusing them keeps a second copy from being added to the container; if none were restored,
    // both are created new.
    for (Fragment f : getSupportFragmentManager().getFragments()) {
      if (f instanceof CollectSchoolFragment) {
        school = f;
      } else if (f instanceof CollectMajorFragment) {
        major = f;
      }
    }
    fragments.add(school != null ? school : new CollectSchoolFragment());
    fragments.add(major != null ? major : new CollectMajorFragment());
  }

  private void initMagicIndicator() {
    // 导航器
    CommonNavigator commonNavigator = new CommonNavigator(this);
    // Adjust mode spreads the two titles evenly across the strip's width.
    commonNavigator.setAdjustMode(true);

    commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return TAB_TITLES == null ? 0 : TAB_TITLES.length;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setText(TAB_TITLES[index]);
        colorTransitionPagerTitleView.setNormalColor(getResColor(2131099725));
        colorTransitionPagerTitleView.setSelectedColor(getResColor(R.color.colorPrimary));
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Each title captures its own index, e.g. tapping the second tab moves the indicator
            // to 1 and shows fragments.get(1).
            indicatorHelper.handlePageSelected(index);
            showFragment(index);
          }
        });
        return colorTransitionPagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 27dp width instead of the title width. All dp
        // values are converted to pixels for this context.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
        indicator.setLineWidth(UIUtil.dip2px(context, 27.0));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
        indicator.setColors(getResColor(R.color.colorPrimary));
        return indicator;
      }
    });

    magicIndicator.setNavigator(commonNavigator);
    indicatorHelper.attachMagicIndicator(magicIndicator);
  }

  private void showFragment(int index) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

    // hide
    int size = fragments.size();
    // Only fragments that have already been added can be hidden; one that has never been shown is
    // skipped.
    for (int i = 0; i < size; i++) {
      if (i != index) {
        Fragment fragment = fragments.get(i);
        if (fragment.isAdded()) {
          transaction.hide(fragment);
        }
      }
    }

    // show
    Fragment willShowFragment = fragments.get(index);
    // The first visit adds the fragment, and later visits show the hidden instance, so its state
    // survives tab switches. E.g. at start fragment 0 is added; tapping 1 hides 0 and adds 1;
    // tapping 0 again hides 1 and shows 0.
    if (willShowFragment.isAdded()) {
      transaction.show(willShowFragment);
    } else {
      transaction.add(R.id.fragment_container, willShowFragment);
    }

    // Does not throw if the activity's state has already been saved, but in that case this switch
    // can be lost on restore.
    transaction.commitAllowingStateLoss();

  }

}
