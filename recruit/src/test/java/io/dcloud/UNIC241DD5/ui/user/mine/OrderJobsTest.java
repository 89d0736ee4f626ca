/*
 * Robolectric tests that open MineActivity directly with the extras its entries pass, after
 * logging in through LoginActivity against a fresh RecruitServer. fragType 2 lists the user's
 * part-time jobs, filtered by state and by a time dialog. fragType 3 lists course orders: one is
 * cancelled, one is paid with coins after a refused pay password, and one is left unpaid and
 * retried. fragType 5 lists bought collections and courses in two tabs with paging. Checks read
 * both the screen, through MineSupport, and the server store, whose rows change through the app's
 * calls.
 */
package io.dcloud.UNIC241DD5.ui.user.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.eldalix.base.weiget.PassWordEditText;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.PayResultFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.PayWaitFrag;
import server.RecruitServer;
import server.recruit.OrderRoutes;

/** My part-time jobs and my course orders in MineActivity. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private RecruitServer server;

    @Before
    public void setUp() throws Exception {
        // Started before the log-in, which goes through this server.
        server = RecruitTestSupport.startServer();
        MineSupport.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Gives answers 300 ms to arrive, then counts the adapter's data, so rows that are not laid
     * out count too.
     */
    private static int rows(View root, int id) throws Exception {
        RecruitTestSupport.run(300);
        RecyclerView rv = root.findViewById(id);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    @Test
    public void myPartTimeJobsByStateAndTime() throws Exception {
        FragmentActivity jobs = MineSupport.mine(2, "jobType", 0);
        View root = MineSupport.top(jobs).getView();
        assertTrue(MineSupport.shows(root, "问卷调查员"));
        // Three sign-ups with no filter applied.
        assertEquals(3, rows(root, R.id.mine_content_rv));
        MineSupport.row(root, R.id.mine_top_rv, 2); // 已录取
        // One of the three is hired.
        assertEquals(1, rows(root, R.id.mine_content_rv));
        assertTrue(MineSupport.shows(root, "问卷调查员"));
        // Back to row 0 so the time filter is tested on its own.
        MineSupport.row(root, R.id.mine_top_rv, 0);
        MineSupport.click(root, R.id.mine_time);
        // The time dialog belongs to the top fragment's child manager; row 1 of its list is 近一周,
        // which leaves one job.
        MineSupport.row(MineSupport.dialog(jobs, "timeDialog"), R.id.item_rv, 1); // 近一周
        assertEquals(1, rows(root, R.id.mine_content_rv));
        assertTrue(RecruitTestSupport.texts(root).contains("近一周"));
        // The remaining job is still waiting, and the header shows the chosen time range.
        assertTrue(RecruitTestSupport.texts(root).contains("待录取"));
        // Taps the phone of the first laid-out row; the dial intent is read from the application's
        // shadow.
        MineSupport.click(((RecyclerView) root.findViewById(R.id.mine_content_rv)).getChildAt(0), R.id.ll_phone);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:0592-5550101", call.getDataString());
    }

    @Test
    public void ordersByStateThenCancelOne() throws Exception {
        // An extra pending order for col2, which becomes the third row of the orders table, so
        // get(2) reads it below.
        OrderRoutes.place(server.store, "u1", "col2", 4);
        FragmentActivity orders = MineSupport.mine(3, "oderType", 3);
        View root = MineSupport.top(orders).getView();
        assertTrue(MineSupport.shows(root, "家教入门专栏"));
        // Two orders are listed before any state is picked.
        assertEquals(2, rows(root, R.id.mine_content_rv));
        MineSupport.row(root, R.id.mine_top_rv, 1); // 待支付
        assertEquals(1, rows(root, R.id.mine_content_rv));
        MineSupport.click(((RecyclerView) root.findViewById(R.id.mine_content_rv)).getChildAt(0), R.id.mine_job_item_cancel);
        // Confirming in textDialog sends the cancel to the server.
        MineSupport.click(MineSupport.dialog(orders, "textDialog"), R.id.dialog_tv_ok);
        JsonObject placed = server.store.table("orders").get(2).getAsJsonObject();
        // Polled because the server changes the stored row only after the app's request arrives; 0
        // is the cancelled state.
        assertTrue(RecruitTestSupport.runUntil(() -> placed.get("orderState").getAsInt() == 0, 5000));
        // The pending list reloads empty.
        assertEquals(0, rows(root, R.id.mine_content_rv));
        MineSupport.row(root, R.id.mine_top_rv, 3); // 已关闭
        // Closed now holds the cancelled order and one more.
        assertEquals(2, rows(root, R.id.mine_content_rv));
    }

    @Test
    public void payPendingOrderWithCoins() throws Exception {
        // Keeps the placed order object; the checks after payment read its state from it as the
        // server updates the store.
        JsonObject order = OrderRoutes.place(server.store, "u1", "col2", 4);
        // oderType 1 opens the pending list.
        FragmentActivity orders = MineSupport.mine(3, "oderType", 1);
        View list = MineSupport.top(orders).getView();
        assertTrue(MineSupport.shows(list, "家教入门专栏"));
        MineSupport.click(((RecyclerView) list.findViewById(R.id.mine_content_rv)).getChildAt(0), R.id.mine_job_item_pay);
        // Pay replaces the list with PayWaitFrag in the same container.
        assertTrue(MineSupport.top(orders) instanceof PayWaitFrag);
        View wait = MineSupport.top(orders).getView();
        String number = order.get("orderNumber").getAsString();
        assertTrue(MineSupport.shows(wait, "订单编号：" + number));
        // copy the order number, call the service line
        MineSupport.click(wait, R.id.wait_pay_copy);
        ClipboardManager clip = (ClipboardManager) orders.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts exactly the order number on the clipboard.
        assertEquals(number, clip.getPrimaryClip().getItemAt(0).getText().toString());
        MineSupport.click(wait, R.id.wait_pay_conn);
        assertEquals("tel:0000-0000000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // pay with coins and the pay password
        MineSupport.click(wait, R.id.wait_pay_ok);
        // payDialog is under the top fragment; the balance shown is 50.00 coins.
        View pay = MineSupport.dialog(orders, "payDialog");
        assertTrue(MineSupport.shows(pay, "齐物币:   50.00"));
        MineSupport.click(pay, R.id.dialog_tv_pay);
        // The password dialog is added to the activity's manager, not the fragment's.
        View password = MineSupport.dialog(orders.getSupportFragmentManager(), "passwordDialog");
        // a wrong password is refused once and the dialog comes back empty
        int toasts = ShadowToast.shownToastCount();
        ((PassWordEditText) password.findViewById(R.id.dialog_pwe_password)).setText("654321");
        // Typing six digits submits at once; waits for the refusal toast.
        assertTrue(RecruitTestSupport.runUntil(() -> ShadowToast.shownToastCount() > toasts, 5000));
        RecruitTestSupport.run(1000);
        // A second later there is still only one new toast, so the wrong password was sent once.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        password = MineSupport.dialog(orders.getSupportFragmentManager(), "passwordDialog");
        // The dialog reappears with its input cleared.
        assertEquals("", ((PassWordEditText) password.findViewById(R.id.dialog_pwe_password)).getText().toString());
        // closed, then 立即支付 -> 确认支付 shows it again
        MineSupport.click(password, R.id.dialog_iv_close);
        ((DialogFragment) MineSupport.top(orders).getChildFragmentManager().findFragmentByTag("payDialog"))
                .getDialog().onBackPressed();
        // Back on PayWaitFrag, 立即支付 then 确认支付 opens the password dialog again.
        MineSupport.click(wait, R.id.wait_pay_ok);
        MineSupport.click(MineSupport.dialog(orders, "payDialog"), R.id.dialog_tv_pay);
        password = MineSupport.dialog(orders.getSupportFragmentManager(), "passwordDialog");
        ((PassWordEditText) password.findViewById(R.id.dialog_pwe_password)).setText("123456");
        // The right password leads to PayResultFrag.
        assertTrue(RecruitTestSupport.runUntil(() -> MineSupport.top(orders) instanceof PayResultFrag, 5000));
        // State 2 marks the order paid.
        assertEquals(2, order.get("orderState").getAsInt());
        JsonObject wallet = server.store.table("wallets").get(0).getAsJsonObject();
        // 50.00 coins less the 19.90 price leaves 30.10, compared within 0.001 because the value
        // is read as a float.
        assertEquals(30.1f, wallet.get("androidCoin").getAsFloat(), 0.001f);
        // The first coin bill records the payment as a negative amount string.
        assertEquals("-19.90", server.store.table("coinBills").get(0).getAsJsonObject().get("amount").getAsString());
        assertTrue(MineSupport.shows(MineSupport.top(orders).getView(), "家教入门专栏"));
    }

    /** Alipay leaves the order unpaid -> the failed result shows it; retry orders again and opens its pay page. */
    @Test
    public void failedPaymentThenRetry() throws Exception {
        JsonObject order = OrderRoutes.place(server.store, "u1", "col2", 4);
        FragmentActivity orders = MineSupport.mine(3, "oderType", 1);
        View list = MineSupport.top(orders).getView();
        assertTrue(MineSupport.shows(list, "家教入门专栏"));
        MineSupport.click(((RecyclerView) list.findViewById(R.id.mine_content_rv)).getChildAt(0), R.id.mine_job_item_pay);
        String number = order.get("orderNumber").getAsString();
        assertTrue(MineSupport.shows(MineSupport.top(orders).getView(), "订单编号：" + number));
        MineSupport.click(MineSupport.top(orders).getView(), R.id.wait_pay_ok);
        View pay = MineSupport.dialog(orders, "payDialog");
        // Picks the third pay option before confirming.
        MineSupport.click(pay, R.id.dialog_ctv_pay3);
        MineSupport.click(pay, R.id.dialog_tv_pay);
        assertTrue(RecruitTestSupport.runUntil(() -> MineSupport.top(orders) instanceof PayResultFrag, 5000));
        View failed = MineSupport.top(orders).getView();
        assertTrue(MineSupport.shows(failed, "订单编号：" + number));
        // Still 1, so the order stays unpaid.
        assertEquals(1, order.get("orderState").getAsInt());
        // Retry on the failed result returns to PayWaitFrag for the same order number.
        MineSupport.click(failed, R.id.wait_pay_ok);
        assertTrue(RecruitTestSupport.runUntil(() -> MineSupport.top(orders) instanceof PayWaitFrag, 5000));
        assertTrue(MineSupport.shows(MineSupport.top(orders).getView(), "订单编号：" + number));
    }

    /** My bought courses: 专栏 and 单品 tabs list a paid collection and a claimed course; a row opens its details. */
    @Test
    public void boughtCoursesByTabThenOpenOne() throws Exception {
        // Places a col2 order and marks it paid, which fills the 专栏 tab.
        OrderRoutes.paid(server.store, OrderRoutes.place(server.store, "u1", "col2", 4).get("orderNumber").getAsString());
        JsonObject c5 = server.store.where("trainCourses", c -> "c5".equals(c.get("id").getAsString())).get(0);
        for (int i = 0; i < 10; i++) { // 10 older free courses claimed: 单品 has two pages
            JsonObject c = c5.deepCopy();
            c.addProperty("id", "f" + i);
            server.store.table("trainCourses").add(c);
            // Each copy of c5 gets an id from f0 to f9 and a creation time from 1600000000000, so
            // the later claim of c5 is row 0.
            OrderRoutes.place(server.store, "u1", "f" + i, 1).addProperty("createTime", 1600000000000L + i);
        }
        OrderRoutes.place(server.store, "u1", "c5", 1); // free: claimed at once
        // A null key adds only fragType 5.
        FragmentActivity bought = MineSupport.mine(5, null, 0);
        View root = MineSupport.top(bought).getView();
        assertTrue(MineSupport.shows(root, "家教入门专栏"));
        ((TabLayout) root.findViewById(R.id.tab_study)).getTabAt(1).select();
        assertTrue(MineSupport.shows(root, "家教试听：与家长沟通"));
        // Row 0 of the 单品 tab is c5; it opens details with fragType 2 and id c5.
        MineSupport.row(root, R.id.rv_study, 0);
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(2, details.getIntExtra("fragType", 0));
        assertEquals("c5", details.getStringExtra("id"));

        // A filter picked after the second page has loaded asks for page 1 again.
        BaseQuickAdapter<?, ?> adp = (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.rv_study)).getAdapter();
        adp.getLoadMoreModule().loadMoreToLoading();
        // Eleven claimed courses: 10 on page 1 and 1 on page 2.
        assertTrue(RecruitTestSupport.runUntil(() -> adp.getData().size() == 11, 5000));
        MineSupport.click(root, R.id.llc_study2);
        // No course was studied, so 已学完 matches none; the list is replaced, not appended to, and
        // so it empties.
        MineSupport.dialog(bought, "study").findViewById(R.id.tv_true4).performClick(); // 已学完: none
        assertTrue(RecruitTestSupport.runUntil(() -> adp.getData().isEmpty(), 5000));
    }
}
