/*
 * Drives the app's expert, VIP, coupon, order, refund and sports screens through AppDriver, from
 * sign-in and launch to the screens and back. Each test creates a fresh driver, signs a mobile
 * number in, and then clicks views, answers system pickers and payment callbacks, and checks both
 * the widgets and the backend's own records. The helpers share the token that start stores. ask
 * and boughtBefore use that token to read or prepare backend data directly, so they must run after
 * start. row lays out a RecyclerView before any row lookup, because view holders only exist once
 * the list is laid out.
 */
package xix.exact.pigeon.ui.activity;

import static org.junit.Assert.assertEquals;
import static xix.exact.pigeon.AppDriver.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import xix.exact.pigeon.AppDriver;
import xix.exact.pigeon.R;
import xix.exact.pigeon.ui.activity.consult.ByConsultActivity;
import xix.exact.pigeon.ui.activity.consult.ConsultDetailActivity;
import xix.exact.pigeon.ui.activity.specialist.AppointSpecialistActivity;
import xix.exact.pigeon.ui.activity.specialist.SpecialistDetailActivity;
import xix.exact.pigeon.ui.fragment.CenterFragment;
import xix.exact.pigeon.ui.fragment.MainFragment;
import xix.exact.pigeon.ui.fragment.SpecialistFragment;
import xix.exact.pigeon.ui.fragment.VipFragment;
import xix.exact.pigeon.ui.fragment.VolunteerFragment;
import xix.exact.pigeon.ui.activity.volunteer.CollegesTypeActivity;
import xix.exact.pigeon.ui.dialog.VipDialogFragment;
import xix.exact.pigeon.wxapi.WXEntryActivity;
import xix.exact.pigeon.wxapi.WXPayEntryActivity;

/** Experts, VIP, coupons, orders, refunds and the sports service, each run from SplashActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpertVipJobsTest {
    /**
     * Replaced by setUp before each test and stopped afterwards, so no test sees another's screens
     * or backend data.
     */
    private AppDriver driver;
    /**
     * Set only by start. It stays null in a test that never signs in, and ask or boughtBefore
     * would then send a null token.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Signs the number in on the backend before launching, so the launch goes past the splash to
     * MainActivity. The cast fails if any other screen comes up first.
     */
    private MainActivity start(String mobile) {
        token = driver.signIn(mobile, 1, "600");
        return (MainActivity) driver.launch();
    }

    /**
     * Returns whatever activity the click on that row leads to. The row is laid out first, because
     * the lookup by position finds nothing in a list that was never measured.
     */
    private Activity clickRow(RecyclerView list, int position) {
        return driver.click(row(list, position).itemView);
    }

    /** The gallery hands back these pictures (files made here) as PictureSelector returns them. */
    private void pickImages(Activity screen, RecyclerView grid, String... names) throws IOException {
        ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getFooterLayout().getChildAt(0).performClick();
        // The footer's first child acts as the add-picture button, and it must start the picture
        // selector. That intent is the one the result below is delivered against.
        Intent picker = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            // Each file is written into the app cache with its own name as content, so the path
            // given to the screen points at a real, readable file to upload.
            File file = new File(driver.app.getCacheDir(), name);
            Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            picked.add(media);
        }
        // Delivers the picked list as the selector's RESULT_OK result to the screen that asked.
        // settle then lets the adapter show the pictures before the caller counts them.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        driver.settle();
    }

    /**
     * Sends a request to the backend with only the token, bypassing the UI. It is used to check
     * server state, such as an order list or the VIP flag, that the screens may not show yet.
     */
    private JsonObject ask(String path) {
        JsonObject req = new JsonObject();
        req.addProperty("token", token);
        return driver.backend.answer(path, req);
    }

    /**
     * Opens the experts tab, which is index 1, and clicks the first row. For the signed-in user
     * that row is the expert whose detail is checked in the first test.
     */
    private SpecialistDetailActivity firstExpert() {
        SpecialistFragment experts = (SpecialistFragment) driver.tab(start("13800001111"), 1);
        return (SpecialistDetailActivity) clickRow(experts.mRecyclerView, 0);
    }

    @Test
    public void expertsTabExpandsCollapsesAndOpensAnExpertAndAConsultation() {
        // The tab starts collapsed at three experts. Each click on moreButton toggles to four and
        // back, and the fourth expert only appears when the list is expanded.
        SpecialistFragment experts = (SpecialistFragment) driver.tab(start("13800001111"), 1);
        assertEquals(3, experts.adapter.getData().size());
        driver.click(experts.moreButton);
        assertEquals(4, experts.adapter.getData().size());
        assertEquals("赵老师", experts.adapter.getData().get(3).getName());
        driver.click(experts.moreButton);
        assertEquals(3, experts.adapter.getData().size());
        driver.click(experts.moreButton);
        assertEquals(4, experts.adapter.getData().size());
        // A refresh after expanding reloads the collapsed list. The spinner must also stop, or
        // later pulls would be ignored.
        driver.pullToRefresh(experts.mSwipeRefreshLayout);                // reloaded: three again, the spinner stopped
        assertEquals(3, experts.adapter.getData().size());
        assertFalse(experts.mSwipeRefreshLayout.isRefreshing());

        SpecialistDetailActivity detail = (SpecialistDetailActivity) clickRow(experts.mRecyclerView, 0);
        assertEquals("张老师", detail.tvName.getText().toString());
        assertEquals("北京、河北", detail.tvProvince.getText().toString());
        // Two children in the flex layout, and the adapter holds two consultations for this expert
        // before any question is asked.
        assertEquals(2, detail.mFlexboxLayout.getChildCount());
        assertEquals("在线咨询99元/5次", detail.superAppointment.getText().toString());
        assertEquals("预约填报方案", detail.superVip.getText().toString());
        assertEquals(2, detail.consultationAdapter.getData().size());
        driver.screenshot("expert");

        // The first consultation row opens its own detail, with the question, a masked asker name
        // and two attached images.
        Activity qa = clickRow(detail.mConsultRecyclerView, 0);
        assertTrue(qa instanceof ConsultDetailActivity);
        assertEquals("600分在北京能冲哪些985？", text(qa, R.id.tv_question));
        assertEquals("匿名用户138****0001的提问", text(qa, R.id.tv_nick));
        RecyclerView images = qa.findViewById(R.id.m_Recycler_view);
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals("699/5次", text(qa, R.id.tv_money));
        driver.screenshot("consultation");
    }

    @Test
    public void paidConsultationsLetTheUserAskUntilNoneAreLeft() throws IOException {
        SpecialistDetailActivity detail = firstExpert();
        driver.click(detail.superAppointment);
        // The pay sheet is a DialogFragment found by its tag "pay". Its view holds the price, the
        // agreement checkbox and the pay button.
        DialogFragment pay = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("pay");
        View sheet = pay.getView();
        assertEquals("¥99", ((TextView) sheet.findViewById(R.id.tv_price)).getText().toString());
        // Paying with the agreement box unchecked only raises a toast, and it creates no order.
        driver.click(sheet.findViewById(R.id.tvPay));
        assertEquals("请先阅读并同意服务协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) sheet.findViewById(R.id.cb_check)).setChecked(true);
        driver.click(sheet.findViewById(R.id.tvPay));
        // Right after pay is pressed, the order list is still empty and the button keeps its price
        // label. Nothing changes until the order is paid.
        assertEquals(0, ask("/order/index").getAsJsonArray("data").size()); // the order waits for payment
        assertEquals("在线咨询99元/5次", detail.superAppointment.getText().toString());

        // The test relies on the first order of this run being numbered O1. Once it is paid, the
        // button turns into the ask action.
        driver.paid("O1");
        assertEquals("立即咨询", detail.superAppointment.getText().toString());
        Activity form = driver.click(detail.superAppointment);
        assertTrue(form instanceof ByConsultActivity);
        assertEquals("向张老师提问", text(form, R.id.title));
        // Submitting an empty question shows a toast and leaves the form open.
        driver.click(form.findViewById(R.id.super_by));
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        ((TextView) form.findViewById(R.id.et_str)).setText("河南考生能报北京的专科吗");
        // The counter shows characters typed against 200. The question has 12 characters, which
        // gives "12/200".
        assertEquals("12/200", text(form, R.id.tv_count));
        RecyclerView grid = form.findViewById(R.id.m_recycler);
        pickImages(form, grid, "score.png", "rank.jpg");
        assertEquals(2, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
        driver.screenshot("ask");
        driver.click(form.findViewById(R.id.super_by));
        // Back on the detail screen, one of the five consultations bought is used, so the label
        // reads four remaining. The new question is appended as the third consultation.
        driver.returnTo(detail, form);
        assertEquals("立即咨询(剩余4次）", detail.superAppointment.getText().toString());
        assertEquals(3, detail.consultationAdapter.getData().size());
        assertEquals("河南考生能报北京的专科吗", detail.consultationAdapter.getData().get(2).getQuestion());
        String sent = detail.consultationAdapter.getData().get(2).getImages(); // both uploads, in the order they came back
        // The regex allows either uploaded file in either slot, and the two contains checks
        // require one png and one jpg, so both pictures were sent whatever order the uploads
        // finished in.
        assertTrue(sent, sent.matches("\\[\"/upload/1/[12]\\.(png|jpg)\",\"/upload/1/[12]\\.(png|jpg)\"]") && sent.contains("png") && sent.contains("jpg"));
        Activity qa = clickRow(detail.mConsultRecyclerView, 0);
        assertEquals("继续咨询", text(qa, R.id.tv_consult));
        assertEquals("（剩余4次咨询机会）", text(qa, R.id.tv_count));
        // From the consultation detail, the continue control leads back to the same ask form for
        // this expert.
        assertEquals("向张老师提问", text(driver.click(qa.findViewById(R.id.layout_consult)), R.id.title));
    }
    @Test
    public void bookingAnExpertChecksTheFormThenSendsANonVipToPay() {
        SpecialistDetailActivity detail = firstExpert();
        AppointSpecialistActivity form = (AppointSpecialistActivity) driver.click(detail.superVip);
        assertEquals("提交并支付", form.superSubmit.getText().toString());
        form.etNick.setText("王小明");
        // A seven-digit phone number fails the check first. The empty question is then tried with
        // a valid number, so each toast is tied to its own field.
        form.etPhone.setText("1380000");
        form.etContent.setText("想报北京的师范类大学");
        driver.click(form.superSubmit);
        assertEquals("请填写正确的手机号!", ShadowToast.getTextOfLatestToast());
        form.etPhone.setText("13800005555");
        form.etContent.setText("");
        driver.click(form.superSubmit);
        assertEquals("请填写您的问题", ShadowToast.getTextOfLatestToast());
        form.etContent.setText("想报北京的师范类大学");
        driver.click(form.superSubmit);
        // A valid booking keeps the form open and leaves the user without VIP until the order is
        // paid.
        assertFalse(form.isFinishing()); // booked; the VIP order waits for payment
        assertFalse(ask("/user/getUserInfo").getAsJsonObject("data").get("vip").getAsBoolean());

        driver.paid("O1");
        driver.returnTo(detail, form);
        // After payment the booking button turns into a disabled in-service label. The
        // consultation button also becomes active without a separate consultation purchase.
        assertEquals("专家服务中", detail.superVip.getText().toString());
        assertFalse(detail.superVip.isEnabled());
        assertEquals("立即咨询", detail.superAppointment.getText().toString()); // level 2 brings consultations
    }

    @Test
    public void vipTabSellsAPlanThenOnlyHigherLevels() {
        MainActivity main = start("13800001111");
        VipFragment vip = (VipFragment) driver.tab(main, 3);
        // Three plans are offered. The first is preselected, so its price, 199, is shown and the
        // buy layout is visible.
        assertEquals(3, vip.mealAdapter.getData().size());
        assertEquals("199", vip.tvPrice.getText().toString());
        assertEquals(View.VISIBLE, vip.layoutVip.getVisibility());
        driver.click(vip.layoutPay);
        assertFalse(ask("/user/getUserInfo").getAsJsonObject("data").get("vip").getAsBoolean());

        driver.paid("O1");
        // Paying for plan one shows the benefits layout and hides the buy layout. Picking plan two
        // brings the buy layout back at 699, and picking plan one again hides it, because an owned
        // level is not sold again.
        assertEquals(View.VISIBLE, vip.layoutEquity.getVisibility());
        assertEquals(View.GONE, vip.layoutVip.getVisibility());
        clickRow(vip.forecastCityPicker, 1);
        assertEquals(View.VISIBLE, vip.layoutVip.getVisibility());
        assertEquals("699", vip.tvPrice.getText().toString());
        clickRow(vip.forecastCityPicker, 0);
        assertEquals(View.GONE, vip.layoutVip.getVisibility());
        assertEquals("尊享黄金会员权益", vip.tvLevel.getText().toString());
        assertFalse(vip.layoutPay.isShown()); // an owned plan is not offered for sale
        driver.screenshot("vip-tab");
    }

    @Test
    public void vipTabOrdersThePlanShownAfterARefresh() {
        VipFragment vip = (VipFragment) driver.tab(start("13800001111"), 3);
        // Picking the third plan shows 29. The refresh must reset the selection to the first plan,
        // and the order then carries vipProId 1 rather than the third plan's id.
        clickRow(vip.forecastCityPicker, 2);
        assertEquals("29", vip.tvPrice.getText().toString());
        driver.pullToRefresh(vip.mSwipeRefreshLayout); // the first plan is checked and priced again
        assertTrue(vip.mealAdapter.getData().get(0).isCheck());
        assertEquals("199", vip.tvPrice.getText().toString());
        driver.click(vip.layoutPay);
        assertEquals(1, driver.backend.lastRequest("/pay/genVip").get("vipProId").getAsInt());
    }

    @Test
    public void upgradeFromGradeScreenOpensVipAtNextLevelSharesForADiscountAndPays() {
        start("13800001111");
        // Buys level one straight through the backend and marks order O1 paid, so the next order
        // in this test is O2.
        JsonObject order = new JsonObject();
        order.addProperty("token", token);
        order.addProperty("vipProId", 1);
        driver.backend.answer("/pay/genVip", order);
        driver.backend.markPaid("O1");
        // Sends three edits with scores 600, 601 and 602 for province 1.
        for (int i = 0; i < 3; i++) { // level 1 bought, then the three changes it gives used up
            JsonObject edit = new JsonObject();
            edit.addProperty("token", token);
            edit.addProperty("province_id", 1);
            edit.addProperty("score", String.valueOf(600 + i));
            driver.backend.answer("/user/editUserInfo", edit);
        }
        // Launches only after the backend state is set up, so the app reads the prepared user on
        // startup.
        MainActivity main = (MainActivity) driver.launch();
        MainFragment home = (MainFragment) driver.tab(main, 0);
        Activity grade = driver.click(home.getView().findViewById(R.id.tvCity));
        assertTrue(grade instanceof GradeActivity);
        // Submitting on the grade screen opens the VIP screen with level 2 in its intent, the
        // second plan checked and its price, 699, shown.
        VipActivity vip = (VipActivity) driver.click(grade.findViewById(R.id.tv_submit));
        assertEquals(2, vip.getIntent().getIntExtra("level", 0));
        assertTrue(vip.mealAdapter.getData().get(1).isCheck());
        assertEquals("699", vip.tvPrice.getText().toString());

        driver.click(vip.layoutShare);
        // A share callback from WXEntryActivity lowers the price from 699 to 649, which is 50 off.
        driver.wechatAnswers(WXEntryActivity.class, new SendMessageToWX.Resp());
        assertEquals("649", vip.tvPrice.getText().toString());
        clickRow(vip.forecastCityPicker, 2);
        assertEquals(View.VISIBLE, vip.layoutVip3Hint.getVisibility());
        Spanned hint = (Spanned) vip.tvVip3Hint.getText();
        // The level-3 hint holds a clickable span. Clicking its first span opens the service
        // agreement page, and settle returns that page.
        hint.getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(vip.tvVip3Hint);
        Activity agreement = driver.settle();
        assertTrue(agreement instanceof HtmlActivity);
        assertEquals("准志愿1对1咨询服务协议", text(agreement, R.id.tv_title));
        agreement.finish();
        clickRow(vip.forecastCityPicker, 1);
        // Switching back to the second plan hides the level-3 hint before the order is placed.
        assertFalse(vip.tvVip3Hint.isShown()); // the level-3 agreement goes with the level-3 plan only
        driver.screenshot("vip-screen");
        driver.click(vip.layoutPay);
        // Paying O2 closes the VIP screen with RESULT_OK. The backend records level 2, and the
        // newest order shows the discounted amount of 649.
        driver.paid("O2");
        assertTrue(vip.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(vip).getResultCode());
        assertEquals(2, ask("/user/getUserInfo").getAsJsonObject("data").getAsJsonObject("vipInfo").get("level").getAsInt());
        assertEquals("649", ask("/order/index").getAsJsonArray("data").get(0).getAsJsonObject().get("amount").getAsString());
    }
    @Test
    public void sportsServicePaysAPlanThroughTheSheetAndShowsThePlanPageByPage() {
        MainFragment home = (MainFragment) driver.tab(start("13800001111"), 0);
        // The sports screen is reached by a view looked up by numeric id on the home tab. It lists
        // two plans, at 299 and 1999 yuan.
        SportApplyActivity sports = (SportApplyActivity) driver.click(home.getView().findViewById(2131297163));
        assertEquals("299元", sports.tvVip1Price.getText().toString());
        assertEquals("1999元", sports.tvVip2Price.getText().toString());
        driver.click(sports.layoutVip2);
        View sheet = ((DialogFragment) sports.getSupportFragmentManager().findFragmentByTag("pay")).getView();
        assertEquals("¥1999", ((TextView) sheet.findViewById(R.id.tv_price)).getText().toString());
        // The agreement link on the sheet opens an HTML page. It is closed again before the box is
        // checked and the plan is paid.
        Activity agreement = driver.click(sheet.findViewById(R.id.tvAgreement));
        assertTrue(agreement instanceof HtmlActivity);
        agreement.finish();
        ((CheckBox) sheet.findViewById(R.id.cb_check)).setChecked(true);
        driver.click(sheet.findViewById(R.id.tvPay));
        // Before payment the price label is unchanged. After O1 is paid only the second plan's
        // label changes, and the first still shows 299 yuan.
        assertEquals("1999元", sports.tvVip2Price.getText().toString());

        driver.paid("O1");
        assertEquals("支付成功", sports.tvVip2Price.getText().toString());
        assertEquals("299元", sports.tvVip1Price.getText().toString());
        driver.screenshot("sports");

        Activity pdf = driver.click(sports.findViewById(R.id.pdf));
        assertTrue(pdf instanceof PdfActivity);
        // The pdf view's second child is the page bar. In that bar, child 1 is the "page / total"
        // text and child 2 moves to the next page, so one click goes from "1 / 2" to "2 / 2".
        ViewGroup bar = (ViewGroup) ((ViewGroup) pdf.findViewById(R.id.pdfView)).getChildAt(1);
        assertEquals("1 / 2", ((TextView) bar.getChildAt(1)).getText().toString());
        driver.click(bar.getChildAt(2));
        assertEquals("2 / 2", ((TextView) bar.getChildAt(1)).getText().toString());
        driver.screenshot("sports-pdf");
    }
    @Test
    public void cancelledPaymentKeepsTheUserUnpaid() {
        VipFragment vip = (VipFragment) driver.tab(start("13800001111"), 3);
        driver.click(vip.layoutPay);
        PayResp resp = new PayResp();
        // A user-cancel error code sent to WXPayEntryActivity must raise the failure toast, keep
        // the buy layout visible and leave the backend VIP flag false.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        driver.wechatAnswers(WXPayEntryActivity.class, resp);
        assertEquals("充值失败,请重新尝试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, vip.layoutVip.getVisibility());
        assertFalse(ask("/user/getUserInfo").getAsJsonObject("data").get("vip").getAsBoolean());
    }

    @Test
    public void aGuestIsSentToSignInBeforeConsultingOrBooking() {
        // The user is not signed in and the first-open flag is set, so launch reaches MainActivity
        // as a guest with no token.
        app.util.SpUtil.put("first_open", true);
        MainActivity main = (MainActivity) driver.launch();
        SpecialistFragment experts = (SpecialistFragment) driver.tab(main, 1);
        // The second expert row is opened. Both the consult and booking buttons send a guest to
        // LoginActivity. The first login screen is closed so the second click starts from the
        // detail screen.
        SpecialistDetailActivity detail = (SpecialistDetailActivity) clickRow(experts.mRecyclerView, 1);
        assertEquals("李老师", detail.tvName.getText().toString());
        assertTrue(driver.click(detail.superAppointment) instanceof xix.exact.pigeon.ui.activity.login.LoginActivity);
        driver.current().finish();
        assertTrue(driver.click(detail.superVip) instanceof xix.exact.pigeon.ui.activity.login.LoginActivity);
    }

    /** An order made and paid beforehand, as its own screen would (see the jobs above). */
    private void boughtBefore(String path, String key, int id) {
        // Creates the order through the backend with the product id under the given key, then
        // marks the returned order_id paid. The user owns the product without any screen being
        // driven.
        JsonObject req = new JsonObject();
        req.addProperty("token", token);
        req.addProperty(key, id);
        driver.backend.markPaid(driver.backend.answer(path, req).getAsJsonObject("data").get("order_id").getAsString());
    }

    private RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measures the list at exactly 540 wide and at most 4000 high, then lays it out, so
        // holders for the visible rows are bound. Rows beyond that height would still return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 540, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void couponsListShowsTheirStateAndUsingOneBuysVipForLess() {
        MainActivity main = start("13800001818");
        CenterFragment me = (CenterFragment) driver.tab(main, 4);
        // The coupons entry on the me tab, index 4, is clicked by numeric id. This user has two
        // coupons, the first usable with status 1 and the second with status 3.
        CouponsActivity coupons = (CouponsActivity) driver.click(me.getView().findViewById(2131297200));
        assertEquals(2, coupons.couponAdapter.getData().size());
        assertEquals("会员立减券", coupons.couponAdapter.getData().get(0).getName());
        assertEquals(1, coupons.couponAdapter.getData().get(0).getStatus());
        assertEquals(3, coupons.couponAdapter.getData().get(1).getStatus()); // expired
        driver.screenshot("coupons");
        // The first coupon's status view opens the VIP screen with the coupon applied. The price
        // drops from 199 to 169, 30 less.
        VipActivity vip = (VipActivity) driver.click(row(coupons.mRecyclerView, 0).itemView.findViewById(R.id.tv_status));
        assertEquals("169", vip.tvPrice.getText().toString());
        driver.click(vip.layoutPay);
        driver.paid("O1");
        driver.returnTo(coupons, vip);
        // After paying and returning, the coupon list is reloaded and the coupon shows status 2.
        assertEquals(2, coupons.couponAdapter.getData().get(0).getStatus()); // used
    }

    @Test
    public void ordersReopenTheirProductsAndAnExpertOrderIsRefunded() throws IOException {
        MainActivity main = start("13800001111");
        // Three products are bought in turn: VIP plan 1, sports plan 1 and expert product 2. The
        // list shows the newest first, so the expert order is row 0 and the VIP order is row 2.
        boughtBefore("/pay/genVip", "vipProId", 1);
        boughtBefore("/pay/genSports", "vipSpoId", 1);
        boughtBefore("/pay/genExpert", "vipExpId", 2);
        CenterFragment me = (CenterFragment) driver.tab(main, 4);
        OrderActivity orders = (OrderActivity) driver.click(me.getView().findViewById(R.id.all_order));
        assertEquals(3, orders.adapter.getData().size());
        assertEquals("专家咨询·李老师", orders.adapter.getData().get(0).getName());
        driver.screenshot("orders");
        // Each row reopens its product: the expert detail, the sports screen, and the VIP screen
        // at level 1. Each screen is closed before the next row is clicked.
        Activity expert = clickRow(orders.mRecyclerView, 0);
        assertEquals("李老师", ((SpecialistDetailActivity) expert).tvName.getText().toString());
        expert.finish();
        Activity sports = clickRow(orders.mRecyclerView, 1);
        assertTrue(sports instanceof SportApplyActivity);
        sports.finish();
        Activity vip = clickRow(orders.mRecyclerView, 2);
        assertEquals(1, vip.getIntent().getIntExtra("level", 0));
        vip.finish();

        // The sports row shows no refund button. The expert row's refund button opens the refund
        // form, which shows 129 as the amount.
        assertEquals(View.GONE, row(orders.mRecyclerView, 1).itemView.findViewById(R.id.tvRefund).getVisibility());
        Activity refund = driver.click(row(orders.mRecyclerView, 0).itemView.findViewById(R.id.tvRefund));
        assertTrue(refund instanceof OrderRefundActivity);
        assertEquals("¥129", text(refund, R.id.tv_amount));
        driver.click(refund.findViewById(R.id.tv_submit));
        // Submitting without a reason only shows a toast. The reason then has 7 characters, so the
        // counter reads "7/200".
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        ((TextView) refund.findViewById(R.id.et_str)).setText("专家时间约不上");
        ((TextView) refund.findViewById(R.id.et_name)).setText("王小明");
        pickImages(refund, refund.findViewById(R.id.m_recyclerView), "receipt.png");
        assertEquals("7/200", text(refund, R.id.tv_count));
        driver.screenshot("refund");
        driver.click(refund.findViewById(R.id.tv_submit));
        // After the refund is sent and the list is reloaded, it still holds three orders. The
        // expert order has refund status 1 and a pending label, and its refund button is hidden.
        driver.returnTo(orders, refund);
        assertEquals(3, orders.adapter.getData().size());
        assertEquals(1, orders.adapter.getData().get(0).getRefund_status());
        assertEquals("退款审核中", ((TextView) row(orders.mRecyclerView, 0).itemView.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(View.GONE, row(orders.mRecyclerView, 0).itemView.findViewById(R.id.tvRefund).getVisibility());
    }
    @Test
    public void ordersPulledDownWhileTheNextPageLoadsShowTheFirstPageOnly() throws InterruptedException {
        MainActivity main = start("13800001111");
        // Eleven paid orders fill a first page of ten and leave one for a second page.
        for (int i = 0; i < 11; i++) boughtBefore("/pay/genSports", "vipSpoId", 1);
        OrderActivity orders = (OrderActivity) driver.click(((CenterFragment) driver.tab(main, 4)).getView().findViewById(R.id.all_order));
        assertEquals(10, orders.adapter.getData().size());
        // Laying out up to the tenth row reaches the end of the list, and that triggers the
        // request for the next page.
        row(orders.mRecyclerView, 9); // scrolled to the end: the next page is asked for
        // Idling the main looper sends the request, and the loop waits until OkHttp has no running
        // calls. The second page's answer has then arrived but is not yet shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        while (com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) Thread.sleep(10);
        driver.pullToRefresh(orders.mSwipeRefreshLayout); // before that page is shown
        // The refresh comes before that page is shown, and the list must hold only the first ten.
        // Adding the late page or doubling the first would make the count 11 or 20.
        assertEquals(10, orders.adapter.getData().size());
    }
    @Test
    public void vipSheetShowsOneProductAndLeadsToVipAtItsLevel() {
        VolunteerFragment volunteer = (VolunteerFragment) driver.tab(start("13800001111"), 2);
        CollegesTypeActivity types = (CollegesTypeActivity) driver.click(volunteer.getView().findViewById(R.id.tv_selectType));
        // The fill action on the college-type screen shows the VIP sheet with tag "vip", and its
        // binding shows the 199 plan.
        driver.click(types.findViewById(R.id.fill));
        VipDialogFragment sheet = (VipDialogFragment) types.getSupportFragmentManager().findFragmentByTag("vip");
        assertEquals("199", sheet.getBinding().tvPrice.getText().toString());
        driver.screenshot("vip-sheet");
        // The sheet's image leads to the VIP screen at level 2, where the second plan's price,
        // 699, is shown.
        VipActivity vip = (VipActivity) driver.click(sheet.getBinding().ivVipImage);
        assertEquals(2, vip.getIntent().getIntExtra("level", 0));
        assertEquals("699", vip.tvPrice.getText().toString());
    }
}
