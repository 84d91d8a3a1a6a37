/*
 * Robolectric tests for the balance bill list, withdrawals to Alipay and WeChat, payout account
 * binding, paged withdrawal history and bank cards, run against the rows in server.store. setUp
 * creates the merchant me with money 300.0 and clears the static WithdrawalActivity.code before
 * each test. Tests seed money_log, withdrawal and account rows, drive the screens through clicks,
 * dialogs and scripted payment answers, then check both screen text and the rows the app wrote.
 * Alipay's answer comes from AuthTask.testAnswer. WeChat's is routed by awayToWeChat through
 * WXEntryActivity while the screen is paused.
 */
package com.evvatec.rentcar;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alipay.sdk.app.AuthTask;
import com.evvatec.rentcar.mvp.model.api.bean.BankCardBean;
import com.evvatec.rentcar.mvp.ui.activity.*;
import com.evvatec.rentcar.server.StandInServer;
import com.evvatec.rentcar.server.Store;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M-BAL, M-WITHDRAW, M-WD-ACCOUNTS, M-WD-HISTORY, M-BANKCARD. */
public class MoneyTest extends AppTest {
    /**
     * NOW comes from the store's clock, so bills stamped with it fall in today's range. PAST stays
     * outside it.
     */
    private static final String NOW = Store.now(), PAST = "2025-03-15 10:00:00";
    private Map<String, Object> me;

    @Before
    public void setUp() {
        me = merchant("13800000120", "钱庄");
        me.put("money", 300.0);
        // The field is static, so without this a value from an earlier test would carry into the
        // next.
        WithdrawalActivity.code = null;
    }

    @Test
    public void balanceListsFiltersAndOpensTheBills() {
        // The merchant's shop owns the rent order and the goods order that the bills point to.
        Object shop = server.store.first("shop", x -> true).get("id");
        Map<String, Object> o = server.store.insert("order", Store.row("shop_id", shop, "total_price", "500", "order_time", NOW));
        Map<String, Object> g = server.store.insert("goods_order", Store.row("shop_id", shop, "total_price", "90", "create_time", NOW));
        // The bill types are: 1 rent 100, 11 clearing 30 in the past, 4 withdrawal −50 with a
        // remark, 6 goods 40, and 3 insurance −120 on order 77.
        bill(1, 100, o.get("id"), "R001", NOW);
        bill(11, 30, o.get("id"), "R001", PAST);
        bill(4, -50, 0, "支付宝：钱庄", NOW);
        bill(6, 40, g.get("id"), "G001", NOW);
        bill(3, -120, 77, "P001", NOW);
        String today = LocalDate.now().toString();
        // With type −2 and today's range, only the rent bill is listed, and the header shows the
        // range.
        MyBalanceActivity d = start(MyBalanceActivity.class, new Intent().putExtra("type", -2).putExtra("startTime", today).putExtra("endTime", today));
        waitFor(() -> rows(d, R.id.balance_rv) == 1);
        assertEquals(today + "  至  " + today, text(d, R.id.earnings_time_tv));
        shows(row(d, R.id.balance_rv, 0), "租金收益", "¥100.00");

        MyBalanceActivity a = start(MyBalanceActivity.class);
        // Unfiltered, all five bills appear. The four at NOW come in reverse insertion order, then
        // the past one.
        waitFor(() -> rows(a, R.id.balance_rv) == 5);
        assertEquals("300.00", text(a, R.id.money_tv));
        click(a, R.id.image_visible);
        // image_visible masks the balance with asterisks.
        assertEquals("*****", text(a, R.id.money_tv));
        assertEquals("提现", text(a, R.id.title_bar_right_tv));
        String[] kinds = {"保险续费", "商品订单收益", "余额提现", "租金收益", "清算收益"};
        for (int i = 0; i < kinds.length; i++) {
            shows(row(a, R.id.balance_rv, i), kinds[i]);
        }
        shows(row(a, R.id.balance_rv, 2), "¥-50.00", "备注：支付宝：钱庄");
        // The copy button puts the bill's title, R001, on the clipboard.
        click(row(a, R.id.balance_rv, 3).findViewById(R.id.tvCopy));
        waitForToast("已复制到剪裁板");
        ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("R001", cb.getPrimaryClip().getItemAt(0).getText().toString());
        click(row(a, R.id.balance_rv, 3));
        // Each bill type opens its own screen: rent opens the order with a String id, and goods
        // opens the goods order with an int id.
        assertEquals(o.get("id").toString(), opened(a, OrderDetailActivity.class).getStringExtra("id"));
        click(row(a, R.id.balance_rv, 1));
        assertEquals(g.get("id"), opened(a, ShopOderDetailsActivity.class).getIntExtra("id", 0));
        click(row(a, R.id.balance_rv, 2));
        opened(a, WithdrawalHistoryActivity.class);
        click(row(a, R.id.balance_rv, 0));
        // The insurance bill passes its order_id 77 as a String.
        assertEquals("77", opened(a, DeviceRenewDetailActivity.class).getStringExtra("id"));
        click(a, R.id.yesm_tv);
        assertEquals(5, opened(a, WebActivity.class).getIntExtra("type", 0));
        click(a, R.id.add_bank_tv);
        assertEquals(0, opened(a, EditAddBankCardActivity.class).getIntExtra("type", -1));

        click(a, R.id.screen_iv);
        // Choosing two kinds in the filter dialog leaves only the goods and withdrawal bills.
        tap("商品订单收益");
        tap("余额提现");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.commit_tv));
        waitFor(() -> rows(a, R.id.balance_rv) == 2);

        BalanceDetailActivity b = start(BalanceDetailActivity.class, new Intent().putExtra("order_id", o.get("id").toString()));
        // The detail looks up the bill by order id. For R001 it finds the rent bill of +100.
        waitFor(() -> text(b, R.id.money_tv).equals("+ ¥100.00"));
        assertEquals("(R001)", text(b, R.id.plain_tv));
        assertEquals("首次租金", text(b, R.id.type_tv));
        click(b, R.id.order_detail_ll);
        assertEquals(o.get("id").toString(), opened(b, OrderDetailActivity.class).getStringExtra("id"));
        // An order id with no bill ends in the not-found toast.
        start(BalanceDetailActivity.class, new Intent().putExtra("order_id", "999"));
        waitForToast("账单不存在");
    }

    @Test
    public void withdrawalToAlipayAuthorisesOnceAndNeedsTheSmsCode() {
        home();
        // This pending 20.00 withdrawal shows as the frozen amount.
        server.store.insert("withdrawal", Store.row("account_id", me.get("id"), "money", "20.00", "audit_status", 0));
        MyBalanceActivity m = start(MyBalanceActivity.class);
        // This test has no bills, so the list is empty while the balance loads.
        waitFor(() -> rows(m, R.id.balance_rv) == 0 && text(m, R.id.money_tv).equals("300.00"));
        click(m, R.id.title_bar_right_tv);
        WithdrawalActivity w = next(m, WithdrawalActivity.class);
        assertEquals("可提现金额：￥300.00", text(w, R.id.tvWithdrawAble));
        assertEquals("冻结金额：￥20.00", text(w, R.id.tvFrozenAmount));
        // The cases are empty input, one cent over the 300.00 balance, and a malformed number.
        String[][] wrong = {{"", "请输入提现金额"}, {"300.01", "提现金额不能超过余额"}, {"1..2", "请输入正确的金额"}};
        for (String[] x : wrong) {
            type(w, R.id.edWithdrawal, x[0]);
            click(w, R.id.btSure);
            waitForToast(x[1]);
        }
        click(w, R.id.tvAllWithdrawal);
        assertEquals("300.00", text(w, R.id.edWithdrawal));
        type(w, R.id.edWithdrawal, "120");
        // With no scripted Alipay answer, authorisation fails: no payout account is stored and no
        // next screen opens.
        choose(w, true);
        waitForToast("授权失败");
        assertTrue(server.store.all("withdraw_account").isEmpty());
        assertNull(shadowOf(w).getNextStartedActivity());

        // The scripted auth_code A1 is stored as the Alipay account's code.
        AuthTask.testAnswer = alipay("A1");
        choose(w, true);
        waitFor(() -> shadowOf(w).peekNextStartedActivity() != null);
        assertEquals("A1", server.store.first("withdraw_account", x -> true).get("code"));
        Intent r = shadowOf(w).getNextStartedActivity();
        // The verification screen is started with the intent the withdrawal screen sent, so it
        // gets the same extras.
        WithdrawalVerificationActivity v = start(WithdrawalVerificationActivity.class, r);
        assertEquals("您正在向支付宝“钱庄”提现", text(v, R.id.tvNickname));
        assertTrue(text(v, R.id.tvSendPhone).contains("13800000120"));
        click(v, R.id.get_code_tv);
        waitFor(() -> server.store.first("sms", x -> Integer.valueOf(9).equals(x.get("type"))) != null);
        String sms = (String) server.store.first("sms", x -> true).get("code");
        // The first digit is swapped between '1' and '2', so the code always differs from the sent
        // one.
        code(v, (sms.charAt(0) == '1' ? "2" : "1") + sms.substring(1));
        waitForToast("验证码错误");
        code(v, sms);
        waitFor(v::isFinishing);
        // 300.0 − 120 = 180.0 is taken off the merchant row once the code matches.
        assertEquals(180.0, me.get("money"));
        // Returning the verification result to the withdrawal screen makes it finish.
        shadowOf(w).receiveResult(r, shadowOf(v).getResultCode(), shadowOf(v).getResultIntent());
        assertTrue(w.isFinishing());

        MyBalanceActivity after = start(MyBalanceActivity.class);
        waitFor(() -> rows(after, R.id.balance_rv) == 1 && text(after, R.id.money_tv).equals("180.00"));
        shows(row(after, R.id.balance_rv, 0), "余额提现", "¥-120.00");
        click(row(after, R.id.balance_rv, 0));
        WithdrawalHistoryActivity h = next(after, WithdrawalHistoryActivity.class);
        // The history holds the seeded 20.00 entry and the new 120.00 one, newest first.
        waitFor(() -> rows(h, R.id.recyclerHistory) == 2);
        shows(row(h, R.id.recyclerHistory, 0), "支付宝提现", "￥120.00", "待审核");

        click(after, R.id.title_bar_right_tv);
        WithdrawalActivity w2 = next(after, WithdrawalActivity.class);
        // 180.5 is now more than the 180.00 balance.
        type(w2, R.id.edWithdrawal, "180.5");
        click(w2, R.id.btSure);
        waitForToast("提现金额不能超过余额");
    }

    @Test
    public void withdrawalToWeChatTakesTheCodeWeChatHandsBack() {
        home();
        // The extras pass the balance and the frozen amount directly, so no balance screen is
        // needed.
        WithdrawalActivity w = start(WithdrawalActivity.class, new Intent().putExtra("money", "300.00").putExtra("frozenAmount", "0.00"));
        type(w, R.id.edWithdrawal, "50");
        choose(w, false);
        // A denied WeChat answer is reported as a failed authorisation and opens no screen.
        awayToWeChat(w, BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        waitForToast("授权失败");
        assertNull(shadowOf(w).getNextStartedActivity());
        awayToWeChat(w, BaseResp.ErrCode.ERR_OK, "W1");
        waitFor(() -> shadowOf(w).peekNextStartedActivity() != null);
        assertEquals("W1", server.store.first("withdraw_account", x -> "weixin".equals(x.get("type"))).get("code"));
        WithdrawalVerificationActivity v = next(w, WithdrawalVerificationActivity.class);
        assertEquals("您正在向微信“钱庄”提现", text(v, R.id.tvNickname));
        click(v, R.id.get_code_tv);
        waitFor(() -> server.store.first("sms", x -> true) != null);
        code(v, (String) server.store.first("sms", x -> true).get("code"));
        waitFor(v::isFinishing);
        // 300.0 − 50 = 250.0. The stored withdrawal has type 2, the WeChat type also used in the
        // history seed.
        assertEquals(250.0, me.get("money"));
        assertEquals(2, server.store.first("withdrawal", x -> true).get("type"));
    }

    @Test
    public void payoutAccountsAreBoundOnceEach() {
        WithdrawalInformationActivity a = start(WithdrawalInformationActivity.class);
        assertEquals("提现信息", text(a, R.id.title_bar_title_tv));
        // Both account rows stay hidden until an account of that kind is bound.
        waitFor(() -> a.findViewById(R.id.llAlPay).getVisibility() == View.GONE && a.findViewById(R.id.llWeChat).getVisibility() == View.GONE);
        add(a, true);
        waitForToast("授权失败");
        AuthTask.testAnswer = alipay("A2");
        add(a, true);
        waitFor(() -> a.findViewById(R.id.llAlPay).getVisibility() == View.VISIBLE);
        // Both bound accounts show the merchant's name.
        assertEquals("钱庄", text(a, R.id.tvNAME));
        add(a, false);
        awayToWeChat(a, BaseResp.ErrCode.ERR_OK, "W2");
        waitFor(() -> a.findViewById(R.id.llWeChat).getVisibility() == View.VISIBLE);
        assertEquals("钱庄", text(a, R.id.tvnamea));
        // A second binding of either kind is refused, so exactly two account rows remain.
        add(a, true);
        waitForToast("已经绑定了支付宝");
        add(a, false);
        waitForToast("已经绑定了微信");
        assertEquals(2, server.store.all("withdraw_account").size());
    }

    @Test
    public void historyPagesTheOwnWithdrawals() {
        // Another account's withdrawal must not appear in this merchant's history.
        Map<String, Object> other = server.store.insert("account", Store.row("mobile", "13900000001", "token", "x", "is_main", "1"));
        for (int i = 1; i <= 12; i++) {
            // Even i gives WeChat type 2 and odd i gives Alipay type 3. Each entry has money i.00
            // and a day-i time, so the newest is i = 12.
            server.store.insert("withdrawal", Store.row("account_id", me.get("id"), "type", i % 2 == 0 ? 2 : 3, "type_text", i % 2 == 0 ? "微信提现" : "支付宝提现",
                    "money", i + ".00", "rate", 0, "rate_money", "0.00", "nickname", "钱庄", "status_text", "待打款", "audit_status_text", "待审核",
                    "create_time", String.format("2025-03-%02d 10:00:00", i)));
        }
        server.store.insert("withdrawal", Store.row("account_id", other.get("id"), "type", 3, "money", "99.00", "create_time", NOW));
        WithdrawalHistoryActivity h = start(WithdrawalHistoryActivity.class);
        // The first page holds 10 rows, starting with the newest: WeChat, ¥12.00.
        waitFor(() -> rows(h, R.id.recyclerHistory) == 10);
        shows(row(h, R.id.recyclerHistory, 0), "微信提现", "￥12.00");
        // Pulling up loads the remaining 2 rows. The last is the oldest: Alipay, ¥1.00.
        pullUp(h.findViewById(R.id.smartLayout));
        waitFor(() -> rows(h, R.id.recyclerHistory) == 12);
        shows(row(h, R.id.recyclerHistory, 11), "支付宝提现", "￥1.00");
    }

    @Test
    public void bankCardsAreAddedAndEdited() {
        home();
        // Each card meets three validation toasts in order: missing number, missing address, then
        // missing bank name.
        String[][] cards = {{"6222000011112222", "北京朝阳支行", "中国农业银行"}, {"6222000033334444", "上海浦东支行", "招商银行"}};
        for (String[] c : cards) {
            EditAddBankCardActivity e = start(EditAddBankCardActivity.class, new Intent().putExtra("type", 0));
            assertEquals("添加银行卡", text(e, R.id.title_bar_title_tv));
            click(e, R.id.commit_tv);
            waitForToast("请输入银行卡卡号");
            type(e, R.id.bank_num_et, c[0]);
            click(e, R.id.commit_tv);
            waitForToast("请输入开户行地址");
            type(e, R.id.bank_address_et, c[1]);
            click(e, R.id.commit_tv);
            waitForToast("选择开户行名称");
            click(e, R.id.bank_name_et);
            pickBank(c[2]);
            assertEquals(c[2], text(e, R.id.bank_name_et));
            click(e, R.id.commit_tv);
            waitForToast("添加成功");
            assertTrue(e.isFinishing());
        }
        List<Map<String, Object>> stored = server.store.all("bank_card");
        // Each chosen bank name is stored with its bank code from the platform settings saved by
        // home().
        assertEquals("ABC", stored.get(0).get("bank_code"));
        assertEquals("CMB", stored.get(1).get("bank_code"));
        // A number already on file is refused even with a different address and bank.
        EditAddBankCardActivity dup = start(EditAddBankCardActivity.class, new Intent().putExtra("type", 0));
        type(dup, R.id.bank_num_et, cards[0][0]);
        type(dup, R.id.bank_address_et, "别处");
        click(dup, R.id.bank_name_et);
        pickBank("中国银行");
        click(dup, R.id.commit_tv);
        waitForToast("该银行卡已添加");
        click(dup, R.id.get_code_tv);
        // The code button sends an SMS to the merchant's mobile.
        waitFor(() -> server.store.first("sms", x -> "13800000120".equals(x.get("mobile"))) != null);

        // Sending the stored row through GSON turns it into the bean the edit screen expects.
        BankCardBean bean = StandInServer.GSON.fromJson(StandInServer.GSON.toJson(stored.get(1)), BankCardBean.class);
        EditAddBankCardActivity e = start(EditAddBankCardActivity.class, new Intent().putExtra("type", 1).putExtra("bean", bean));
        assertEquals("银行卡编辑", text(e, R.id.title_bar_title_tv));
        assertEquals("招商银行", text(e, R.id.bank_name_et));
        assertEquals("6222000033334444", text(e, R.id.bank_num_et));
        type(e, R.id.bank_address_et, "上海陆家嘴支行");
        click(e, R.id.commit_tv);
        waitForToast("添加成功");
        // Editing changes the address on the existing row and adds no new card.
        assertEquals("上海陆家嘴支行", stored.get(1).get("address"));
        assertEquals(2, stored.size());
    }

    /** MainActivity, once it has saved the company info and the platform settings (banks). */
    private void home() {
        start(MainActivity.class);
        // Waits until both the company info and the bank list from the platform settings are
        // saved. Bank picking and verification screens read them.
        waitFor(() -> SharedPreferenceUtil.getUserInfoBean().getLink_phone() != null && SharedPreferenceUtil.getCommonBean().getBank() != null);
    }

    private void bill(int type, double money, Object orderId, String title, String time) {
        // Adds a bill on the merchant's account, with type, signed amount, linked order, title and
        // time.
        server.store.insert("money_log", Store.row("account_id", me.get("id"), "type", type, "money", money, "order_id", orderId,
                "title", title, "create_time", time));
    }

    /** What Alipay's AuthTask hands back when the user agrees. */
    private static Map<String, String> alipay(String code) {
        Map<String, String> m = new HashMap<>();
        // resultStatus "9000" and auth_code in the result string are what the withdrawal flow
        // reads as the bound code.
        m.put("resultStatus", "9000");
        m.put("result", "success=true&result_code=200&app_id=1&auth_code=" + code + "&scope=kuaijie&user_id=2088");
        return m;
    }

    /** 提现 (or 添加绑定) and the account type in ChooseWithdrawalTypeDialog. */
    private static void choose(WithdrawalActivity w, boolean alipay) {
        // The same button opens the account-type dialog whether or not an account is already
        // bound.
        click(w, R.id.btSure);
        click(ShadowDialog.getLatestDialog().findViewById(alipay ? R.id.withdrawal_alipay_tv : R.id.withdrawal_wechat_tv));
    }

    private static void add(WithdrawalInformationActivity a, boolean alipay) {
        click(a, R.id.title_bar_right_tv);
        click(ShadowDialog.getLatestDialog().findViewById(alipay ? R.id.withdrawal_alipay_tv : R.id.withdrawal_wechat_tv));
    }

    /** The screen goes to the background while WeChat asks the user, WeChat answers wxapi.WXEntryActivity, the screen comes back. */
    private static void awayToWeChat(Activity a, int err, String code) {
        // Pausing first matches the real flow, where the screen receives WeChat's answer only when
        // it resumes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = err;
        resp.code = code;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Context app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.bundle = b;
        args.content = "weixin://sendresp";
        // MMessageActV2 starts the app's WXEntryActivity with the bundle. Robolectric records that
        // start instead of running it.
        assertTrue(MMessageActV2.send(app, args));
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), i.getComponent().getClassName());
        // Building the entry activity delivers the response, and it finishes straight away.
        Activity e = org.robolectric.Robolectric.buildActivity(WXEntryActivity.class, i).setup().get();
        assertTrue(e.isFinishing());
        // Resuming and then idling lets the screen act on the answer it received.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        idle();
    }

    private static void code(WithdrawalVerificationActivity v, String code) {
        ((EditText) ((ViewGroup) v.findViewById(R.id.myPhoneCode)).getChildAt(1)).setText(code);
        idle();
    }

    private static void pickBank(String name) {
        NumberPicker p = find(dialogRoot(), x -> x instanceof NumberPicker);
        // Selects the wheel index whose displayed text equals name.
        p.setValue(java.util.Arrays.asList(p.getDisplayedValues()).indexOf(name));
        tap("确认");
    }

    private static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        // The gesture goes down at y 600, moves to 300 and lifts at 100, a 500 px upward drag that
        // triggers load-more.
        float[] ys = {600, 300, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // All three events share one timestamp; only the action and y change.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0));
        }
        idle();
    }

    private static void shows(View v, String... texts) {
        for (String t : texts) {
            // On failure, the message lists everything the view shows.
            assertTrue(t + " not in " + screen(v), screen(v).contains(t));
        }
    }
}
