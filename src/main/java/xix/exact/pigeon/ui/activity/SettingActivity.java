/*
 * Settings screen that shows and clears the cache size, toggles push notifications stored in
 * SpUtil, opens the agreement pages, and offers logout and account cancellation when a token
 * exists. Logout runs directly on tap. Cancellation runs nearly the same steps from the confirm
 * button of a dialog that cannot be cancelled. Both post ValueHolder(0) on EventBus, remove the
 * token, clear the database and return RESULT_OK to the caller.
 */
package xix.exact.pigeon.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.mobile.auth.R;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.meituan.android.walle.WalleChannelReader;

import app.db.DbManager;
import app.model.ValueHolder;
import app.util.CacheUtil;
import app.util.ClickUtils;
import app.util.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

import xix.exact.pigeon.App;
import xix.exact.pigeon.base.BaseV1Activity;

public class SettingActivity extends BaseV1Activity {

    @BindView(R.id.tv_mTitle)
    public TextView mTitle;
    /**
     * The right-hand text shows the cache size, which showCacheSize refreshes.
     */
    @BindView(R.id.super_clear) public SuperTextView superClear;
    @BindView(R.id.super_push_switch) public SuperTextView superPush;
    @BindView(R.id.super_clear_quit) public SuperTextView superQuit;
    @BindView(R.id.super_clear_writeOff) public SuperTextView superWriteOff;
    @BindView(R.id.super_privacy_statement) public SuperTextView superPrivate;
    @BindView(R.id.super_login_agreement) public SuperTextView superAgree;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        showCacheSize();
        // Sets DialogX's global theme, which applies to every DialogX dialog created afterwards,
        // including the cancellation dialog here.
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        // The "push" key stores the inverse of the switch: true means push is closed, so the
        // switch is checked when the stored value is false.
        Boolean close = SpUtil.get("push");
        superPush.setSwitchIsChecked(!close);
        // With no token, null or empty, the logout and cancellation rows are hidden.
        if (TextUtils.isEmpty(getToken())) {
            superQuit.setVisibility(View.GONE);
            superWriteOff.setVisibility(View.GONE);
        } else {
            superQuit.setVisibility(View.VISIBLE);
            superWriteOff.setVisibility(View.VISIBLE);
        }
        superAgree.a(true);
        superPrivate.a(true);
    }

    @Override
    public void initListener() {
        mTitle.setText("设置");
    }

    @Override
    public void afterViewsReady() {
        superPush.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the inverse again: turning the switch on stores false under "push", which
                // initViews reads back as checked.
                SpUtil.put("push", Boolean.valueOf(!isChecked));
            }
        });
    }

    @OnClick({R.id.back, R.id.super_quit, R.id.super_write_off, R.id.super_clear, R.id.super_push, R.id.super_agree, R.id.super_private})
    public void onViewClicked(View view) {
        WalleChannelReader.getChannel(App.getContext(), "vivo");
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.super_agree:
                if (ClickUtils.isFastClick()) return;
                Intent agreeIntent = new Intent(this, HtmlActivity.class);
                agreeIntent.putExtra("link", "https://api.example/copywriting/serviceAgreement.html");
                agreeIntent.putExtra("title", "注册服务协议");
                startActivity(agreeIntent);
                break;
            case R.id.super_private:
                if (ClickUtils.isFastClick()) return;
                Intent privateIntent = new Intent(this, HtmlActivity.class);
                privateIntent.putExtra("link", "https://api.example/copywriting/privateAgreement.html");
                privateIntent.putExtra("title", "隐私服务协议");
                startActivity(privateIntent);
                break;
            case R.id.super_clear:
                CacheUtil.clearCache(SettingActivity.this);
                // The cache size is read again right after clearing, so the row shows the new
                // value.
                showCacheSize();
                break;
            case R.id.super_quit:
                EventBus.getDefault().post(new ValueHolder(0));
                SpUtil.remove("token");
                // Logout also removes first_in_login, which account cancellation below leaves in
                // place.
                SpUtil.remove("first_in_login");
                DbManager.getInstance().clear();
                // After DbManager.clear, every DAO in the session has its table emptied with
                // deleteAll.
                for (AbstractDao dao : DbManager.getInstance().getDaoSession().getAllDaos()) {
                    dao.deleteAll();
                }
                // RESULT_OK tells the caller that the login state was cleared.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.super_write_off:
                // This call shows the dialog, and the lines below then set its confirm listener
                // and text styles.
                MessageDialog messageDialog = MessageDialog.show("提示", "注销账号，将清空账号下所有资料，不可恢复！", "确认注销", "取消");
                TextInfo info = new TextInfo();
                info.setGravity(Gravity.LEFT);
                messageDialog.setMessageTextInfo(info);
                messageDialog.setOkButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // Runs the same sign-out steps as super_quit, except that first_in_login
                        // is not removed.
                        EventBus.getDefault().post(new ValueHolder(0));
                        SpUtil.remove("token");
                        DbManager.getInstance().clear();
                        for (AbstractDao dao : DbManager.getInstance().getDaoSession().getAllDaos()) {
                            dao.deleteAll();
                        }
                        setResult(RESULT_OK);
                        finish();
                        return true;
                    }
                });
                TextInfo tv = new TextInfo();
                tv.setGravity(Gravity.LEFT);
                tv.setFontSize(14);
                tv.setFontColor(resolveColor(R.color.color_d6d3ef));
                messageDialog.setMessageTextInfo(tv);
                TextInfo ok = new TextInfo();
                ok.setFontSize(14);
                ok.setFontColor(resolveColor(R.color.colorPrimary));
                messageDialog.setOkTextInfo(ok);
                TextInfo cancel = new TextInfo();
                cancel.setFontSize(14);
                cancel.setFontColor(resolveColor(R.color.colorPrimary));
                messageDialog.setCancelTextInfo(cancel);
                // The dialog cannot be cancelled, so it closes only through its buttons.
                messageDialog.setCancelable(false);
                break;
        }
    }

    private void showCacheSize() {
        // Any failure while measuring the cache is printed, and the row keeps its previous text.
        try {
            String cacheSize = CacheUtil.getCacheSize(this);
            superClear.setRightString(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
