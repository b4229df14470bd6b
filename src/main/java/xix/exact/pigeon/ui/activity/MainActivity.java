/*
 * Hosts five main screens in a pager driven by a custom bottom tab bar. initListener builds the
 * fragments and the five tab items in the same order, so tab index n shows fragment n, and it
 * links the navigation controller to the pager. afterViewsReady then hooks tab selection to
 * restyle the status bar, so it needs that controller to exist first. On startup it offers a push
 * settings dialog when notifications are off, and it installs a push message handler that returns
 * the library's default notification. Other code switches tabs through notifyItem, and the back
 * key needs a second press within one second to close.
 */
package xix.exact.pigeon.ui.activity;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

import app.callback.IntChangeListener;
import app.util.NotificationUtils;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;
import xix.exact.pigeon.ui.dialog.PushSettingFragment;
import xix.exact.pigeon.ui.fragment.CenterFragment;
import xix.exact.pigeon.ui.fragment.MainFragment;
import xix.exact.pigeon.ui.fragment.SpecialistFragment;
import xix.exact.pigeon.ui.fragment.VipFragment;
import xix.exact.pigeon.ui.fragment.VolunteerFragment;
import xix.exact.pigeon.widget.MyViewPagerAdapter;
import xix.exact.pigeon.widget.NoTouchViewPager;
import xix.exact.pigeon.widget.SpecialTab;
import xix.exact.pigeon.widget.SpecialTabRound;

/**
 * notifyItem is the IntChangeListener entry point that moves to a tab by its index.
 */
public class MainActivity extends BaseV1Activity implements IntChangeListener {
    @BindView(R.id.viewPager)
    public NoTouchViewPager viewPager;
    @BindView(R.id.tab)
    public PageNavigationView tab;
    /**
     * Assigned only in initListener and null before that, so afterViewsReady and notifyItem depend
     * on initListener having run.
     */
    public NavigationController navigationController;
    /**
     * Time in ms of the last back press that showed the toast. Starting at 0 means the very first
     * press can never close the screen.
     */
    public long lastBackPressTime = 0;

    @Override
    public int getLayoutId() {
        return 2131492926;
    }

    @Override
    public void initViews() {


    }
    @Override
    public void init() {
        // Checked once per init. If notifications are off, the push settings dialog is shown under
        // the fragment tag "push".
        boolean notificationsEnabled = NotificationUtils.isNotificationEnabled(this);
        if (!notificationsEnabled) {

            PushSettingFragment pushSettingFragment = new PushSettingFragment();
            pushSettingFragment.show(getSupportFragmentManager(),"push");
        }

    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // Initial status bar has light (not dark) icons on a white color, and content is fitted
        // below it.
        ImmersionBar.with(activity).statusBarDarkFont(false).fitsSystemWindows(true).statusBarColor(R.color.white).init();
    }

    @Override
    public void initListener() {

        // Fragment order must match the addItem order below, because the controller selects pages
        // by position.
        ArrayList<Fragment> fragments = createFragments();
        PageNavigationView.CustomBuilder builder = tab.custom();
        builder.addItem(createNormalTab(2131231161, 2131231162, "首页"));
        builder.addItem(createNormalTab(2131231163, 2131231164, "找专家"));
        // The middle item uses the round tab widget and passes the same icon for both states, so
        // it looks the same whether selected or not.
        builder.addItem(createRoundTab(2131231167, 2131231167, "填志愿"));
        builder.addItem(createNormalTab(2131231165, 2131231166, "VIP"));
        builder.addItem(createNormalTab(2131231159, 2131231160, "我的"));
        navigationController = builder.build();
        // A limit equal to the page count (5 here) keeps every fragment alive when switching tabs
        // instead of recreating it.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragments));

        // Links tab selection and pager position so that choosing a tab shows the matching
        // fragment.
        navigationController.setupWithViewPager(viewPager);
        // Replaces the push library's message handler. Every message still gets the library's
        // default notification from super.getNotification.
        PushAgent.getInstance(this).setMessageHandler(new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage msg) {

                Map<String, String> stringStringMap = msg.extra;

                // The extras are read but not used
                for (Map.Entry<String, String> entry : stringStringMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                }
                return super.getNotification(context, msg);
            }
        });

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            Set<String> keySet = extras.keySet();
            for (String key : keySet) {
                String msg = extras.getString(key);

            }
        }

    }

    @Override
    public void afterViewsReady() {

        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onRepeat(int index) {
            }

            @Override
            public void onSelected(int index, int old) {
            }
        });
        // Adjust the status bar style to the selected tab
        navigationController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Index follows tab order. Tabs 0, 2 and 4 request dark icons and tabs 1 and 3
                // light ones. Tabs 2 and 4 set no status bar color, while 0, 1 and 3 set white.
                switch (index) {
                    case 0:

                        ImmersionBar.with(activity).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init();
                        break;
                    case 1:

                        ImmersionBar.with(activity).statusBarDarkFont(false).fitsSystemWindows(true).statusBarColor(R.color.white).init();
                        break;
                    case 2:

                        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(true).init();
                        break;

                    case 3:
                        ImmersionBar.with(activity).statusBarDarkFont(false).fitsSystemWindows(true).statusBarColor(R.color.white).init();
                        break;
                    case 4:
                        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(true).init();
                        break;
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a first press at 10,000 ms stores that time and shows the toast. A second press
        // at 10,600 ms gives 600 < 1000 and finishes. One at 11,200 ms gives 1,200, so it shows
        // the toast again and restarts the window.
        if (currentTimeMillis - lastBackPressTime < 1000) {
            finish();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, "请再确认一次", Toast.LENGTH_SHORT).show();
        }
    }

    public final ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainFragment());
        fragments.add(new SpecialistFragment());
        fragments.add(new VolunteerFragment());
        fragments.add(new VipFragment());
        fragments.add(new CenterFragment());
        return fragments;
    }

    /**
     * Both tab factories set the same two text colors and differ only in the widget class, so a
     * color change has to be made in both.
     */
    public final BaseTabItem createNormalTab(int normalResId, int selectedResId, String title) {
        SpecialTab tab = new SpecialTab(this);
        tab.initialize(normalResId, selectedResId, title);
        tab.setTextDefaultColor(resolveColor(2131099734));
        tab.setTextCheckedColor(resolveColor(R.color.colorPrimary));
        return tab;
    }

    public final BaseTabItem createRoundTab(int normalResId, int selectedResId, String title) {
        SpecialTabRound tab = new SpecialTabRound(this);
        tab.initialize(normalResId, selectedResId, title);
        tab.setTextDefaultColor(resolveColor(2131099734));
        tab.setTextCheckedColor(resolveColor(R.color.colorPrimary));
        return tab;
    }

    @Override
    public void notifyItem(int page) {
        // Selects the tab at page. Through setupWithViewPager the pager shows fragment page, so
        // page must be 0 to 4.
        navigationController.setSelect(page);
    }

}
