/*
 * Checks the wallet, its coin and balance bills, and the exam list and details of the mine screen,
 * plus a course exam reached from a bought collection. Each test runs against a fresh local test
 * server with the user signed in. Tests add rows to the server store or call its order routes to
 * set up a case. They then walk the screens by tapping rows and title buttons and read what the
 * top fragment shows. A WeChat payment answer is played by handing a PayResp to the app's pay
 * receiver after the server has marked the order paid; click finds a view by its text and taps the
 * nearest clickable ancestor.
 */
package io.dcloud.UNIC241DD5.ui.user.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.base.fragment.WebLoadFrag;
import io.dcloud.UNIC241DD5.ui.user.home.HomeActivity;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.ExamDetailsFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.MoneyListFrag;
import io.dcloud.UNIC241DD5.wxapi.WXPayEntryActivity;
import server.RecruitServer;
import server.recruit.OrderRoutes;


/** The wallet, its bills, my exams in MineActivity. */
@RunWith(RobolectricTestRunner.class)
public class WalletExamJobsTest {

    /**
     * Fresh for each test, so rows added to its store do not reach other tests.
     */
    private RecruitServer server;

    @Before
    public void setUp() throws Exception {
        server = RecruitTestSupport.startServer();
        MineSupport.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void walletThenCoinBills() throws Exception {
        JsonObject bill = new JsonObject(); // a paid top-up
        bill.addProperty("userId", "u1");
        bill.addProperty("title", "充值齐物币");
        bill.addProperty("transactionNumber", "CN1");
        // Type 1 puts this bill among the coin bills; the balance bills are type 2.
        bill.addProperty("transactionType", 1);
        bill.addProperty("amount", "60");
        bill.addProperty("createTime", System.currentTimeMillis());
        server.store.table("coinBills").add(bill);
        FragmentActivity wallet = MineSupport.mine(4, null, 0);
        View root = MineSupport.top(wallet).getView();
        // The seeded wallet shows a balance of 200.0 and 50.0 coins.
        assertTrue(MineSupport.shows(root, "￥200.0"));
        assertTrue(RecruitTestSupport.texts(root).contains("50.0"));
        MineSupport.row(root, R.id.setting_rv, 0); // 齐物币 -> top-up packages
        View qwb = MineSupport.top(wallet).getView();
        assertTrue(MineSupport.shows(qwb, "60齐物币\n6元"));
        // The coin count on the packages page is waited for rather than read at once.
        assertTrue(RecruitTestSupport.runUntil(() -> RecruitTestSupport.texts(qwb).contains("50.0"), 3000));
        MineSupport.click(qwb, R.id.tv_title_right); // 明细
        assertTrue(MineSupport.top(wallet) instanceof MoneyListFrag);
        View bills = MineSupport.top(wallet).getView();
        // The bill shows its amount with a sign, +60, and its transaction number.
        assertTrue(MineSupport.shows(bills, "+60"));
        assertTrue(RecruitTestSupport.texts(bills).contains("交易单号：CN1"));
    }

    @Test
    public void examsByTabThenStartOne() throws Exception {
        FragmentActivity exams = MineSupport.mine(8, null, 0);
        View root = MineSupport.top(exams).getView();
        assertTrue(MineSupport.shows(root, "家教上岗测评"));
        ((TabLayout) root.findViewById(R.id.exam_tab)).getTabAt(1).select();
        assertTrue(MineSupport.shows(root, "专栏结业考试"));
        ((TabLayout) root.findViewById(R.id.exam_tab)).getTabAt(0).select();
        assertTrue(MineSupport.shows(root, "家教上岗测评"));
        MineSupport.row(root, R.id.exam_rv, 0);
        assertTrue(MineSupport.top(exams) instanceof ExamDetailsFrag);
        View details = MineSupport.top(exams).getView();
        // The seeded exam is already in progress and has 20 questions.
        assertTrue(MineSupport.shows(details, "考试中"));
        assertTrue(RecruitTestSupport.texts(details).contains("20道题"));
        // a standalone exam opens its H5 page with the status height and the user's token
        MineSupport.click(details, R.id.exam_details_start);
        assertTrue(MineSupport.top(exams) instanceof WebLoadFrag);
        WebView web = MineSupport.top(exams).getView().findViewById(R.id.web);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL carries the exam and record ids, then the status height, whose value is not
        // checked.
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/exam/index.html?examId=ex1&recordId=er1&statusHeight="));
        // The token follows with a Bearer prefix.
        assertTrue(url, url.contains("&token=Bearer"));
        // Fetches the page from the test server, which renders the exam title and the record id.
        String page = RecruitTestSupport.page(url);
        assertTrue(page, page.contains("<h1>家教上岗测评</h1>") && page.contains("考试记录：er1"));
        // A record id the server does not know gives the text 404.
        assertEquals("404", RecruitTestSupport.page(url.replace("recordId=er1", "recordId=er2")));
    }

    /** A coin top-up through WeChat Pay; the pay service's notice adds the coins and the bill lists it. */
    @Test
    public void topUpCoinsWithWeChatPay() throws Exception {
        FragmentActivity wallet = MineSupport.mine(4, null, 0);
        MineSupport.row(MineSupport.top(wallet).getView(), R.id.setting_rv, 0);
        View qwb = MineSupport.top(wallet).getView();
        assertTrue(MineSupport.shows(qwb, "60齐物币\n6元"));
        // rb_1 picks a package worth 60 coins, as the total checked below shows.
        MineSupport.click(qwb, R.id.rb_1);
        MineSupport.click(qwb, R.id.money_tv_cash_no);
        // Placing the order creates one coinOrders row on the server.
        assertTrue(RecruitTestSupport.runUntil(() -> server.store.table("coinOrders").size() == 1, 5000));
        String number = server.store.table("coinOrders").get(0).getAsJsonObject().get("orderNumber").getAsString();
        // Marking the order paid comes before the WeChat answer, so the coins are already added
        // when the app reports success.
        OrderRoutes.paid(server.store, number);
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        RecruitTestSupport.wechatAnswers(WXPayEntryActivity.class, paid);
        assertTrue(RecruitTestSupport.runUntil(() -> "充值成功".equals(MineSupport.toast()), 5000));
        // 50 seeded coins plus the 60 bought give 110.
        assertEquals(110f, server.store.table("wallets").get(0).getAsJsonObject().get("androidCoin").getAsFloat(), 0.001f);
        // Gives the screens time to refresh before the bills are opened.
        RecruitTestSupport.run(500); // the screens' refresh after the top-up
        MineSupport.click(qwb, R.id.tv_title_right); // 明细
        // The new bill carries the order number as its transaction number.
        assertTrue(MineSupport.shows(MineSupport.top(wallet).getView(), "交易单号：" + number));
    }

    /** The wallet's 余额 -> the balance -> 明细: the balance bills (type 2). */
    @Test
    public void balanceBills() throws Exception {
        FragmentActivity wallet = MineSupport.mine(4, null, 0);
        // Row 1 is the balance; its 明细 lists the seeded balance bills.
        MineSupport.row(MineSupport.top(wallet).getView(), R.id.setting_rv, 1); // 余额
        MineSupport.click(MineSupport.top(wallet).getView(), R.id.tv_title_right); // 明细
        assertTrue(MineSupport.top(wallet) instanceof MoneyListFrag);
        View bills = MineSupport.top(wallet).getView();
        assertTrue(MineSupport.shows(bills, "交易单号：BB20240310001"));
        assertTrue(RecruitTestSupport.texts(bills).contains("兼职结算：初中数学家教"));
    }

    /** Course exam: from a bought collection's exam tab, the details, then beginExam starts a record. */
    @Test
    public void startCourseExam() throws Exception {
        // Course type 4 matches the extra passed to HomeActivity below.
        OrderRoutes.place(server.store, "u1", "col1", 4); // free: claimed at once
        // fragType 2 with the collection id opens that collection's details page.
        FragmentActivity home = (FragmentActivity) RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(),
                HomeActivity.class).putExtra("fragType", 2).putExtra("id", "col1").putExtra("courseType", 4));
        View root = home.getWindow().getDecorView();
        // Waits until all three details tabs exist, since tab 2 is the exam tab selected next.
        assertTrue(RecruitTestSupport.runUntil(() -> root.findViewById(R.id.details_tab) != null
                && ((TabLayout) root.findViewById(R.id.details_tab)).getTabCount() == 3, 5000));
        ((TabLayout) root.findViewById(R.id.details_tab)).getTabAt(2).select();
        assertTrue(MineSupport.shows(root, "专栏随堂测验"));
        // The exam row is tapped by its title through the local click helper.
        click(root, "专栏随堂测验");
        assertTrue(RecruitTestSupport.runUntil(() -> MineSupport.top(home) instanceof ExamDetailsFrag, 3000));
        View details = MineSupport.top(home).getView();
        assertTrue(MineSupport.shows(details, "5道题"));
        assertTrue(RecruitTestSupport.texts(details).contains("已更新6节"));
        MineSupport.click(details, R.id.exam_details_start);
        // Starting flips the page to in progress, and the server gains exactly one record for exam
        // ex3 in state 1.
        assertTrue(MineSupport.shows(details, "考试中"));
        assertTrue(server.store.where("examRecords", r -> "ex3".equals(r.get("trainExamId").getAsString())
                && r.get("state").getAsInt() == 1).size() == 1);
    }

    /**
     * Matches views whose text contains the string, ignoring case, takes the first match and
     * climbs parents until one is clickable, because the text view itself may not take clicks. It
     * then runs 300 so the tap's result settles. If nothing matches, get(0) throws
     * IndexOutOfBoundsException.
     */
    private static void click(View root, String text) throws Exception {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        RecruitTestSupport.run(300);
    }
}
