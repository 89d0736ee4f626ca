/*
 * Tests the wallet: the funds shown, the withdrawal records, a withdrawal that lowers the funds,
 * the guard against empty amounts, and adding then disabling a withdrawal account. The server
 * keeps amounts in cents and the screens show them divided by 100, so 18750 reads as 187.5.
 * Sub-screens are started for a result and set result code 99 on success. The test hands that code
 * back to the parent by hand, which makes the parent reload.
 */
package com.elbenex.content.ui.mine;

import static com.elbenex.content.ContentApp.click;
import static com.elbenex.content.ContentApp.idleUntil;
import static com.elbenex.content.ContentApp.texts;
import static com.elbenex.content.ui.mine.MineAccountJobsTest.newAccount;
import static com.elbenex.content.ui.mine.MineAccountJobsTest.row;
import static com.elbenex.content.ui.mine.MineAccountJobsTest.toast;
import static com.elbenex.content.ui.mine.MineAccountJobsTest.type;
import static com.elbenex.content.ui.mine.MineSettingJobsTest.dialog;
import static com.elbenex.content.ui.mine.MineSettingJobsTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.ui.mine.info.wallet.MineWalletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class MineWalletJobsTest {
    private final ContentApp app = new ContentApp();

    @After
    public void tearDown() {
        app.close();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From the launcher: the task funds (cents / 100) and the withdrawal records. */
    @Test
    public void fundsAndRecords() {
        ContentApp.login("13800000001", "abc123");
        MainActivity main = app.openMain();
        click(main.findViewById(R.id.id_ly_mine));
        View page = MineAccountJobsTest.mine(main);
        assertTrue(idleUntil(() -> texts(page).contains("李老师")));
        click(page.findViewById(R.id.id_ll_virtual_coin));
        Activity wallet = app.follow(main);
        assertTrue(wallet instanceof MineWalletActivity);
        // The seeded user's funds show as 128.5, that is 12850 cents divided by 100.
        assertTrue(idleUntil(() -> "128.5".equals(text(wallet, R.id.id_tv_income))));
        click(wallet.findViewById(R.id.id_ll_withdraw_record));
        Activity records = app.follow(wallet);
        View list = records.findViewById(R.id.id_x_rv);
        // A withdrawal is listed as a negative amount together with its destination and state.
        assertTrue(idleUntil(() -> texts(list).contains("-50.0")));
        assertTrue(texts(list).containsAll(java.util.List.of("提现到银行卡", "已到账")));
    }

    /** Amount capped at the funds, 全部提取, the account dialog; the withdrawal lowers the funds and is listed. */
    @Test
    public void withdraw() {
        ContentApp.login("13800000008", "abc123");
        Activity wallet = app.start(new Intent(ContentApp.app(), MineWalletActivity.class));
        assertTrue(idleUntil(() -> "200.0".equals(text(wallet, R.id.id_tv_income))));
        click(wallet.findViewById(R.id.id_tv_withdraw));
        Intent withdrawIntent = shadowOf(wallet).getNextStartedActivityForResult().intent;
        Activity withdraw = app.start(withdrawIntent);
        assertEquals("可提取余额¥200.0，", text(withdraw, R.id.id_tv_total_money));
        // The field refuses input beyond the available funds: typing 250 keeps only 25, since 250
        // would exceed 200.0.
        type(withdraw, R.id.id_et_money, "250");
        assertEquals("25", text(withdraw, R.id.id_et_money));
        // Withdraw-all fills the field with the whole 200.0.
        click(withdraw.findViewById(R.id.id_tv_withdraw_all));
        assertEquals("200.0", text(withdraw, R.id.id_et_money));
        type(withdraw, R.id.id_et_money, "12.5");
        click(withdraw.findViewById(R.id.id_tv_confirm));
        // An amount with no account type chosen is refused.
        assertTrue(toast("请选择账户类型"));
        click(withdraw.findViewById(R.id.id_ll_account_type));
        // The account-type dialog opens after a load, so the test waits for the fragment under the
        // presenter's tag.
        assertTrue(idleUntil(() -> ((androidx.fragment.app.FragmentActivity) withdraw).getSupportFragmentManager()
                .findFragmentByTag("WalletWithdrawPresenter") != null));
        View accounts = dialog(withdraw, "WalletWithdrawPresenter").findViewById(R.id.id_rv_content);
        click(row(accounts, "微信").findViewById(R.id.id_rl));
        assertEquals("微信", text(withdraw, R.id.id_tv_account_type));
        click(withdraw.findViewById(R.id.id_tv_confirm));
        assertTrue(toast("提现信息提交成功"));
        assertEquals(99, shadowOf(withdraw).getResultCode());
        synchronized (state()) {
            // Withdrawing 12.5 from 200.0 leaves 187.5, stored as 18750 cents.
            assertEquals(18750, state().userByName("13800000008").getAsJsonObject("info").get("totalRevenue").getAsInt());
        }
        // Delivering 99 to the wallet makes it reload and show 187.5.
        shadowOf(wallet).receiveResult(withdrawIntent, 99, null);
        assertTrue(idleUntil(() -> "187.5".equals(text(wallet, R.id.id_tv_income))));
        click(wallet.findViewById(R.id.id_ll_withdraw_record));
        View records = app.follow(wallet).findViewById(R.id.id_x_rv);
        assertTrue(idleUntil(() -> texts(records).containsAll(java.util.List.of("提现到微信", "-12.5", "审核中"))));
        // On back the wallet passes 99 up in turn, so its own caller can refresh.
        wallet.onBackPressed();
        assertEquals(99, shadowOf(wallet).getResultCode());
    }

    /** An amount of zero, or of only a point, leaves 确认 off. */
    @Test
    public void zeroAmountIsNotSubmitted() {
        ContentApp.login("13800000008", "abc123");
        Activity wallet = app.start(new Intent(ContentApp.app(), MineWalletActivity.class));
        assertTrue(idleUntil(() -> "200.0".equals(text(wallet, R.id.id_tv_income))));
        click(wallet.findViewById(R.id.id_tv_withdraw));
        Activity withdraw = app.start(shadowOf(wallet).getNextStartedActivityForResult().intent);
        View confirm = withdraw.findViewById(R.id.id_tv_confirm);
        // Confirm is clickable only for a positive amount: 5 enables it, while 0 and a lone point
        // disable it.
        type(withdraw, R.id.id_et_money, "5");
        assertTrue(confirm.isClickable());
        type(withdraw, R.id.id_et_money, "0");
        assertFalse(confirm.isClickable());
        type(withdraw, R.id.id_et_money, ".");
        assertFalse(confirm.isClickable());
    }

    /** Withdrawal accounts: add one (type from the server's list), then disable it with a confirm. */
    @Test
    public void addAndDisableAccount() {
        newAccount("13900000012", "abc123");
        ContentApp.login("13900000012", "abc123");
        Activity wallet = app.start(new Intent(ContentApp.app(), MineWalletActivity.class));
        click(wallet.findViewById(R.id.id_ll_setting));
        Activity setting = app.follow(wallet);
        click(setting.findViewById(R.id.id_ll_add));
        Intent createIntent = shadowOf(setting).getNextStartedActivityForResult().intent;
        Activity create = app.start(createIntent);
        click(create.findViewById(R.id.id_tv_confirm));
        assertTrue(toast("请选择账户类型"));
        click(create.findViewById(R.id.id_ll_account_type));
        assertTrue(idleUntil(() -> ((androidx.fragment.app.FragmentActivity) create).getSupportFragmentManager()
                .findFragmentByTag("WalletAccountCreate") != null));
        // The type list comes from the server, and picking a type sets the account field's hint to
        // match.
        click(MineAccountJobsTest.withText(dialog(create, "WalletAccountCreate"), "支付宝"));
        assertEquals("请输入支付宝账号", ((TextView) create.findViewById(R.id.id_et_account)).getHint().toString());
        type(create, R.id.id_et_realname, "钱七");
        type(create, R.id.id_et_account, "qian七@example.com");
        assertEquals("qian@example.com", text(create, R.id.id_et_account));
        click(create.findViewById(R.id.id_tv_confirm));
        assertTrue(toast("账户添加成功"));
        assertEquals(99, shadowOf(create).getResultCode());

        // Handing 99 to the account list makes it reload and show the new row with its disable
        // action.
        shadowOf(setting).receiveResult(createIntent, 99, null);
        View list = setting.findViewById(R.id.id_rv_content);
        assertTrue(idleUntil(() -> texts(list).containsAll(java.util.List.of("支付宝", "姓名：钱七", "账号：qian@example.com", "禁用"))));
        click(row(list, "支付宝").findViewById(R.id.id_tv_status));
        // Disabling asks for a confirm, and afterwards the row shows the account as disabled.
        MineInfoJobsTest.confirm();
        assertTrue(idleUntil(() -> texts(list).contains("已禁")));
        synchronized (state()) {
            // The server entry stores the type as 2, a zero rate and active false; the check
            // matches these fields in this exact order.
            assertTrue(state().mine.getAsJsonArray("withdrawalAccounts").toString().contains("\"account\":\"qian@example.com\",\"realName\":\"钱七\",\"cmmsAmtRate\":0,\"withdrawalAccountEnum\":2,\"active\":false"));
        }
    }
}
