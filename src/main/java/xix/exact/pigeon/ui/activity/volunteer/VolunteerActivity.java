/*
 * Lets the user choose how to start filling the table. The three fill buttons open
 * FillVolunteerActivity through fill; the major and school-type entries open their own screens;
 * back closes the screen. Every launch is skipped when ClickUtils.isFastClick reports a repeated
 * tap.
 */
package xix.exact.pigeon.ui.activity.volunteer;

import android.content.Intent;

import app.util.ActivityUtils;
import app.util.ClickUtils;
import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;

/** "准备填报": choose how to fill the application table (by school, major, school type, or a priority). */
public class VolunteerActivity extends BaseV1Activity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_fill).setOnClickListener(v -> fill(0));
        findViewById(R.id.btn_fillPriority1).setOnClickListener(v -> fill(1));
        findViewById(R.id.btn_fillPriority2).setOnClickListener(v -> fill(2));
        findViewById(R.id.btn_major).setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) ActivityUtils.startActivity(VolunteerMajorActivity.class);
        });
        findViewById(R.id.tv_school_college).setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) ActivityUtils.startActivity(CollegesTypeActivity.class);
        });
    }

    private void fill(int priority) {
        if (ClickUtils.isFastClick()) return;
        Intent intent = new Intent(this, FillVolunteerActivity.class);
        // The plain fill button passes 0, which is never sent, so the next screen sees "priority"
        // only as 1 or 2; for example, btn_fillPriority2 sends priority=2.
        if (priority != 0) intent.putExtra("priority", priority);
        startActivity(intent);
    }
}
