/*
 * Exercises the recruiter's wallet end to end: setting and resetting the pay password, paying a
 * wage with a 5% fee, a WeChat Pay top-up, binding payout accounts and withdrawing. Each test
 * starts a fresh server and logs in as the recruiter. Balances, sign-up states, orders and
 * bindings are then checked directly in the server's tables, with wallets reached through the
 * wallet helper under the store's lock. WeChat replies are simulated by handing response objects
 * to the SDK entry activities. billsShow opens the wallet in a new activity to read the bill list.
 */
package io.dcloud.UNIC241DD5.ui.recruit;

import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.await;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.click;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.text;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.eldalix.base.weiget.CSEditText;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.MoneyAddFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.MoneyBindZfbFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.MoneyCardFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.MoneyCashFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.MoneyFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.PayPasswordFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.WaitPayFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.MineSupport;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.MoneyListFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.SettingSmsFrag;
import io.dcloud.UNIC241DD5.wxapi.WXEntryActivity;
import io.dcloud.UNIC241DD5.wxapi.WXPayEntryActivity;
import server.RecruitServer;
import server.recruit.OrderRoutes;

/** Wages paid from the recruiter's wallet; balance, top-up, payout accounts, withdrawal, pay password. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private RecruitServer server;

    @Before
    public void setUp() throws Exception {
        server = RecruitTestSupport.startServer();
        StationSupport.login(StationSupport.PHONE, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void walletFromMineTabSetsThePayPasswordFirst() throws Exception {
        // the mine tab's menu 我的钱包 -> the balance; no pay password yet -> the pay password screen
        wallet("u1").addProperty("payPassword", "");
        Activity main = StationSupport.main();
        View mine = StationSupport.tab(main, 4);
        StationSupport.clickText(mine, "我的钱包");
        Activity a = StationSupport.follow(main);
        await(a, MoneyFrag.class);
        // MoneyFrag shows first and is replaced once its data reveals there is no pay password, so
        // the test awaits MoneyFrag and then polls for the switch.
        assertTrue(RecruitTestSupport.runUntil(() -> StationSupport.top(a) instanceof PayPasswordFrag, 5000));
        await(a, PayPasswordFrag.class);
        password(a, R.id.password_edit, "123456");
        // A confirmation that differs in its last digit must be rejected with a mismatch toast,
        // and nothing is saved.
        password(a, R.id.password_edit2, "123457");
        click(a, R.id.password_ok);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        password(a, R.id.password_edit2, "123456");
        click(a, R.id.password_ok);
        await(a, MoneyFrag.class);
        assertEquals("123456", wallet("u1").get("payPassword").getAsString());
        // The starting balance of 200 is displayed as 200.0.
        assertEquals("200.0", text(a, R.id.money_tv));
    }

    @Test
    public void payWagesWithThePayPassword() throws Exception {
        wallet("u1").addProperty("payPassword", "123456");
        // the admitted worker's wage (StationActivity 4, as JobUserView2 and the resume start it)
        Activity a = StationSupport.station(4, "a2");
        await(a, WaitPayFrag.class);
        assertTrue(RecruitTestSupport.runUntil(() -> "陈强".equals(text(a, R.id.item_job_tv3)), 3000));
        type(a, R.id.wait_pay_edit, "300");
        click(a, R.id.wait_pay_ok);
        RecruitTestSupport.run(500);
        // low balance: 315 > 200, so pay is refused and top-up offered
        assertTrue(RecruitTestSupport.runUntil(() -> "315.0元".equals(text(a, R.id.wait_pay_tv4)), 3000));
        click(a, R.id.wait_pay_tv8);
        assertEquals("余额不足请充值", ShadowToast.getTextOfLatestToast());
        click(a, R.id.wait_pay_c1);
        await(a, MoneyAddFrag.class);
        // Two back presses are needed to get from the top-up page back to the wage screen.
        a.onBackPressed();
        a.onBackPressed();
        await(a, WaitPayFrag.class);

        // 100 + 5% fee; a wrong password is refused, the right one pays and settles the worker
        type(a, R.id.wait_pay_edit, "100");
        click(a, R.id.wait_pay_ok);
        assertTrue(RecruitTestSupport.runUntil(() -> "105.0元".equals(text(a, R.id.wait_pay_tv4)), 3000));
        click(a, R.id.wait_pay_tv8);
        password(a, R.id.dialog_pwe_password, "000000");
        RecruitTestSupport.run(500);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // After the wrong password the sign-up is still in state 2, so no settlement happened.
        assertEquals(2, StationSupport.row(server, "signups", "a2").get("signUpState").getAsInt());
        password(a, R.id.dialog_pwe_password, "123456");
        // The pay dialog acts on the typed digits without a button press. With the right password
        // the activity finishes and the sign-up moves to state 3.
        assertTrue(RecruitTestSupport.runUntil(a::isFinishing, 3000));
        assertEquals(3, StationSupport.row(server, "signups", "a2").get("signUpState").getAsInt());
        // Recruiter: 200 − 105 = 95. The worker's wallet shows 100, the wage without the fee.
        assertEquals(95.0, wallet("u1").get("balance").getAsDouble(), 0.001);
        assertEquals(100.0, wallet("u7").get("balance").getAsDouble(), 0.001);
        // the wage leaves the recruiter's balance and reaches the worker's, each with its bill
        billsShow("支付工资：初中数学家教", "-105.00");
        // The worker gets a pay password first, so their wallet opens on the balance rather than
        // the password screen. The second login then switches the stored user before the worker's
        // bills are read.
        wallet("u7").addProperty("payPassword", "654321");
        StationSupport.login("13800000007", 0);
        billsShow("兼职结算：初中数学家教", "+100.00");
    }

    /** A wage that is no number (a lone point) is refused with a hint. */
    @Test
    public void wageThatIsNoNumberIsRefused() throws Exception {
        Activity a = StationSupport.station(4, "a2");
        await(a, WaitPayFrag.class);
        // A lone point is accepted as input text but is no number, so the screen answers with the
        // amount hint instead of a total.
        type(a, R.id.wait_pay_edit, ".");
        click(a, R.id.wait_pay_ok);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
    }

    /** A WeChat Pay top-up; the pay service's notice adds the money, WeChat's answer closes the screen. */
    @Test
    public void topUpWithWeChatPay() throws Exception {
        // fragType 6 with no id opens the wallet balance page.
        Activity a = StationSupport.station(6, null);
        await(a, MoneyFrag.class);
        assertTrue(RecruitTestSupport.runUntil(() -> "200.0".equals(text(a, R.id.money_tv)), 3000));
        click(a, R.id.money_tv_add);
        await(a, MoneyAddFrag.class);
        type(a, R.id.money_add_edit, "50");
        click(a, R.id.money_tv_add);
        // The order is created unpaid, and the balance stays at 200 until the server marks it
        // paid.
        assertTrue(RecruitTestSupport.runUntil(() -> server.store.table("balanceOrders").size() == 1, 3000));
        JsonObject order = server.store.table("balanceOrders").get(0).getAsJsonObject();
        assertEquals("wx", order.get("channel").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals(200.0, wallet("u1").get("balance").getAsDouble(), 0.001);

        // OrderRoutes.paid marks the order paid on the server. The PayResp then goes to
        // WXPayEntryActivity, which finishes with a success toast.
        OrderRoutes.paid(server.store, order.get("orderNumber").getAsString());
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // prepayId carries the order number back to the app.
        paid.prepayId = order.get("orderNumber").getAsString();
        assertTrue(RecruitTestSupport.wechatAnswers(WXPayEntryActivity.class, paid).isFinishing());
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        await(a, MoneyFrag.class);
        // 250.0 = the 200 starting balance + the 50 top-up.
        assertTrue(RecruitTestSupport.runUntil(() -> "250.0".equals(text(a, R.id.money_tv)), 3000));
    }

    /** Payout accounts (bind Alipay, remove, bind again; bind WeChat through its sign-in), then withdraw. */
    @Test
    public void payoutAccountsAndWithdraw() throws Exception {
        wallet("u1").addProperty("payPassword", "123456");
        Activity a = StationSupport.station(6, null);
        await(a, MoneyFrag.class);
        assertTrue(RecruitTestSupport.runUntil(() -> "200.0".equals(text(a, R.id.money_tv)), 3000));

        // payout accounts: bind Alipay, remove it, bind again
        click(a, R.id.money_tv_cash);
        await(a, MoneyCashFrag.class);
        // On the cash page, the title bar's right button opens the payout account list.
        click(a, R.id.tv_title_right);
        await(a, MoneyCardFrag.class);
        bindAlipay(a);
        assertTrue(RecruitTestSupport.runUntil(() -> "liming@example.com".equals(text(a, R.id.money_card_sm3)), 3000));
        click(a, R.id.money_card_remove1);
        click(a, R.id.dialog_tv_ok);
        // After removal the remove button is hidden and the server's bindInfos table is empty.
        assertTrue(RecruitTestSupport.runUntil(() -> StationSupport.find(a, R.id.money_card_remove1).getVisibility() == View.GONE, 3000));
        assertEquals(0, server.store.table("bindInfos").size());
        bindAlipay(a);
        // WeChat: its sign-in answers with the user's code; the WeChat name and union id are bound (type 2)
        click(a, R.id.money_card_cl2);
        // The answer is handed to WXEntryActivity. The server then binds the WeChat account, and
        // the WeChat name shows on the card.
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-auth-7f3a";
        auth.state = "wechat_login";
        RecruitTestSupport.wechatAnswers(WXEntryActivity.class, auth);
        assertTrue(RecruitTestSupport.runUntil(() -> "王芳".equals(text(a, R.id.money_card_sm5)), 3000));
        assertEquals("绑定微信成功", ShadowToast.getTextOfLatestToast());
        // Two rows: the re-bound Alipay account and the new WeChat binding.
        assertEquals(2, server.store.table("bindInfos").size());
        a.onBackPressed();
        await(a, MoneyCashFrag.class);

        // withdraw 20 to Alipay with the pay password
        click(a, R.id.rb_2);
        click(a, R.id.money_tv_cash);
        type(a, R.id.dialog_cash_edit, "20");
        click(a, R.id.dialog_cash_tv_ok);
        password(a, R.id.dialog_pwe_password, "123456");
        // The balance is checked on the server: 200 − 20 = 180.
        assertTrue(RecruitTestSupport.runUntil(() -> wallet("u1").get("balance").getAsDouble() == 180.0, 3000));
        billsShow("提现到支付宝", "-20.00");
    }

    /** After a withdrawal the cash dialog offers what is left. */
    @Test
    public void withdrawAgainOffersTheBalanceLeft() throws Exception {
        wallet("u1").addProperty("payPassword", "123456");
        // The Alipay binding (type 1) is put straight into bindInfos, so this test skips the
        // binding screens.
        JsonObject alipay = new JsonObject();
        alipay.addProperty("userId", "u1");
        alipay.addProperty("type", 1);
        alipay.addProperty("name", "李明");
        alipay.addProperty("account", "liming@example.com");
        server.store.table("bindInfos").add(alipay);
        Activity a = StationSupport.station(6, null);
        await(a, MoneyFrag.class);
        assertTrue(RecruitTestSupport.runUntil(() -> "200.0".equals(text(a, R.id.money_tv)), 3000));
        click(a, R.id.money_tv_cash);
        await(a, MoneyCashFrag.class);
        click(a, R.id.rb_2);
        click(a, R.id.money_tv_cash);
        type(a, R.id.dialog_cash_edit, "20");
        click(a, R.id.dialog_cash_tv_ok);
        password(a, R.id.dialog_pwe_password, "123456");
        assertTrue(RecruitTestSupport.runUntil(() -> "180.0".equals(text(a, R.id.money_tv)), 3000));
        click(a, R.id.money_tv_cash);
        // The dialog's available amount follows the new balance: 200 − 20 = 180.
        assertEquals("当前可提现现金180.0元", text(a, R.id.dialog_cash_tv_can));
    }

    /** Pay password reset: the wallet's "+" -> 忘记密码 -> the SMS check with the SMS code for pay (type 9) -> a new pay password. */
    @Test
    public void resetPayPasswordWithSmsCode() throws Exception {
        // MineSupport.mine opens the user side's wallet page, a separate MoneyFrag class whose
        // title button holds the forgot-password menu.
        Activity a = MineSupport.mine(4, null, 0);
        await(a, io.dcloud.UNIC241DD5.ui.user.mine.fragment.MoneyFrag.class);
        click(a, R.id.iv_title_right);
        assertTrue(RecruitTestSupport.runUntil(() -> StationSupport.find(a, R.id.menu_forget) != null, 3000));
        click(a, R.id.menu_forget);
        await(a, SettingSmsFrag.class);
        // Opening the SMS page triggers exactly one code send. The stored record's type and code
        // are then read back, as the user would read the SMS.
        assertTrue(RecruitTestSupport.runUntil(() -> server.store.table("sms").size() == 1, 3000));
        JsonObject sent = server.store.table("sms").get(0).getAsJsonObject();
        assertEquals(9, sent.get("type").getAsInt());
        type(a, R.id.sms_password, sent.get("code").getAsString());
        click(a, R.id.sms_next);
        await(a, PayPasswordFrag.class);
        password(a, R.id.password_edit, "654321");
        password(a, R.id.password_edit2, "654321");
        click(a, R.id.password_ok);
        await(a, io.dcloud.UNIC241DD5.ui.user.mine.fragment.MoneyFrag.class);
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", wallet("u1").get("payPassword").getAsString());
        // the server took the code: it serves no second reset
        assertTrue(server.store.table("sms").isEmpty());
    }

    /**
     * Returns the live Gson row, so addProperty on it changes the server's state directly. The
     * lock matches the one StationSupport uses, and a missing wallet fails the test at once.
     */
    private JsonObject wallet(String userId) {
        synchronized (server.store) {
            for (com.google.gson.JsonElement e : server.store.table("wallets")) {
                if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no wallet of " + userId);
    }

    /** 余额 -> 明细 shows these texts. */
    private static void billsShow(String... texts) throws Exception {
        // Opens a new wallet activity on each call, so the bills reflect the server's state after
        // logins or payments.
        Activity a = StationSupport.station(6, null);
        await(a, MoneyFrag.class);
        click(a, R.id.tv_title_right);
        View bills = await(a, MoneyListFrag.class).getView();
        for (String t : texts) assertTrue(t, StationSupport.shows(bills, t));
    }

    /** 我的工资卡 -> 支付宝: name and account saved, back on the cards. */
    private static void bindAlipay(Activity a) throws Exception {
        click(a, R.id.money_card_cl1);
        await(a, MoneyBindZfbFrag.class);
        type(a, R.id.bind_zfb_et1, "李明");
        type(a, R.id.bind_zfb_et2, "liming@example.com");
        click(a, R.id.password_ok);
        await(a, MoneyCardFrag.class);
    }

    private static void password(Activity a, int id, String digits) throws Exception {
        View v = StationSupport.find(a, id);
        // Password fields may be CSEditText wrappers, whose inner EditText takes the digits. The
        // 300 ms run gives dialogs that act on typed digits time to send.
        android.widget.EditText edit = v instanceof CSEditText ? ((CSEditText) v).getEditText() : (android.widget.EditText) v;
        edit.setText(digits);
        RecruitTestSupport.run(300);
    }
}
