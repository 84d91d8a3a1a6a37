/*
 * Drives account-level screens end to end under Robolectric against a server object whose store
 * the tests seed and read back. The flows covered are: changing a password with a verification
 * code and signing in with the new one, choosing a working side from the hub by the account's
 * flags, logging out, downloading and installing a newer app build, setting the push alias, and
 * loading news and web pages. Views are driven with the AppTest helpers click, type and waitFor.
 * The tests rely on store rows being live maps, so editing a returned row changes what the server
 * answers next.
 */
package com.evvatec.rentcar;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.evvatec.rentcar.mvp.ui.activity.CancellationActivity;
import com.evvatec.rentcar.mvp.ui.activity.CheckLoginTypeActivity;
import com.evvatec.rentcar.mvp.ui.activity.ConsultingServiceActivity;
import com.evvatec.rentcar.mvp.ui.activity.EMainActivity;
import com.evvatec.rentcar.mvp.ui.activity.HumanResourceMainActivity;
import com.evvatec.rentcar.mvp.ui.activity.MainActivity;
import com.evvatec.rentcar.mvp.ui.activity.MerchantSystemSetActivity;
import com.evvatec.rentcar.mvp.ui.activity.NewsDetailActivity;
import com.evvatec.rentcar.mvp.ui.activity.ToLoginActivity;
import com.evvatec.rentcar.mvp.ui.activity.UpdatePwdActivity;
import com.evvatec.rentcar.mvp.ui.activity.UpdatePwdForCodeActivity;
import com.evvatec.rentcar.mvp.ui.activity.WebActivity;
import com.evvatec.rentcar.mvp.ui.fragment.EIndexFragment;
import com.evvatec.rentcar.mvp.ui.fragment.EStationFragment;
import com.evvatec.rentcar.receiver.LiveService;
import com.evvatec.rentcar.receiver.UpDataService;
import com.evvatec.rentcar.server.Store;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.utils.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C-CHANGEPWD, C-ROLE, C-LOGOUT, C-UPDATE, C-PUSH, C-NEWS, C-PAGES. */
public class AccountTest extends AppTest {

    /** FileProvider keeps its paths in a static cache; each test has its own cache folder. */
    @Before
    public void freshFileProviderPaths() {
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Test
    public void changePasswordBySmsThenSignInWithTheNewOne() {
        merchant("13800000011", "一号店");
        // No mobile is typed on the code screen, yet the code goes to this account's number, so
        // the screen depends on the user info the hub saves first.
        hub();
        UpdatePwdForCodeActivity c = start(UpdatePwdForCodeActivity.class);
        click(c, R.id.get_code_tv);
        // The button text turns into a countdown ending in s重新发送 once the code request succeeds.
        waitFor(() -> screen(c.findViewById(R.id.get_code_tv)).contains("s重新发送"));
        // Reads the code the server generated, so the real one can be entered after the wrong-code
        // case.
        Map<String, Object> sms = server.store.first("sms", x -> "13800000011".equals(x.get("mobile")));
        assertEquals(1, sms.get("type"));
        click(c, R.id.next_tv);
        waitForToast("请输入验证码");
        // Any code other than the stored one yields 验证码错误.
        type(c, R.id.code_et, "abc");
        click(c, R.id.next_tv);
        waitForToast("验证码错误");
        type(c, R.id.code_et, (String) sms.get("code"));
        click(c, R.id.next_tv);
        // A correct code makes the code screen start the new-password screen for a result instead
        // of finishing.
        waitFor(() -> shadowOf(c).peekNextStartedActivityForResult() != null);
        UpdatePwdActivity p = next(c, UpdatePwdActivity.class);
        click(p, R.id.commit_tv);
        waitForToast("请输入密码");
        type(p, R.id.pwd_et, "newpwd1");
        type(p, R.id.re_pwd_et, "newpwd2");
        click(p, R.id.commit_tv);
        waitForToast("两次输入密码不一致");
        type(p, R.id.re_pwd_et, "newpwd1");
        click(p, R.id.commit_tv);
        waitForToast("修改成功");
        assertTrue(p.isFinishing());
        // Delivers result code 1 from the finished password screen back to the code screen, which
        // then finishes too.
        shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivityForResult().intent, 1, null);
        assertTrue(c.isFinishing());

        // The saved token is blanked so the login screen starts from a signed-out state.
        SharedPreferenceUtil.saveToken("");
        ToLoginActivity l = start(ToLoginActivity.class);
        type(l, R.id.phone_et, "13800000011");
        type(l, R.id.pwd_et, "123456");
        click(l, R.id.login_tv);
        // The old password 123456 is refused once the change has gone through.
        waitForToast("密码错误");
        type(l, R.id.pwd_et, "newpwd1");
        click(l, R.id.login_tv);
        waitFor(() -> shadowOf(l).peekNextStartedActivity() != null);
        opened(l, MainActivity.class);
    }

    @Test
    public void hubOpensTheSidesTheAccountHas() {
        Map<String, Object> acc = merchant("13800000012", "二号店");
        // Sets the employer flag on the live row, then signs in again so the app reads the updated
        // flags.
        acc.put("is_employer", 1);
        signIn(acc);
        CheckLoginTypeActivity h = hub();
        // The side behind rzd_ll needs is_personnel, which this account lacks, so a denial dialog
        // with the service number opens and no activity starts.
        click(h, R.id.rzd_ll);
        assertEquals("您暂未开放该模块权限，如有疑问请联系平台处理：400-800-6688", text(ShadowDialog.getLatestDialog(), R.id.message));
        assertNull(shadowOf(h).getNextStartedActivity());
        click(h, R.id.sjd_ll);
        assertEquals("business", loginType());
        assertEquals(1, opened(h, MainActivity.class).getIntExtra("type", 0));
        click(h, R.id.gzd_ll);
        assertEquals("employer", loginType());
        EMainActivity e = next(h, EMainActivity.class);
        assertTrue(shown(e, EIndexFragment.class) && !shown(e, EStationFragment.class));
        click(e, R.id.e_station_ll);
        assertTrue(shown(e, EStationFragment.class) && !shown(e, EIndexFragment.class));
        click(e, R.id.e_home_ll);
        assertTrue(shown(e, EIndexFragment.class));
        // ll_1 is a second control that also switches to the station fragment.
        click(e, R.id.ll_1);
        assertTrue(shown(e, EStationFragment.class) && !shown(e, EIndexFragment.class));
        click(e, R.id.change_mode_tv);
        assertTrue(e.isFinishing());

        // An account with only is_personnel set: the business side is refused, while the personnel
        // side saves personnel and opens HumanResourceMainActivity.
        Map<String, Object> hr = server.store.insert("account", Store.row("mobile", "13800000013", "pwd", "123456", "token", "t13",
                "is_business", 0, "is_employer", 0, "is_personnel", 1, "is_main", "1", "parent_id", 0, "link_phone", "13800000013"));
        signIn(hr);
        CheckLoginTypeActivity h2 = hub();
        click(h2, R.id.sjd_ll);
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.message).startsWith("您暂未开放该模块权限"));
        click(h2, R.id.rzd_ll);
        assertEquals("personnel", loginType());
        opened(h2, HumanResourceMainActivity.class);
    }

    @Test
    public void logoutClearsTheLoginAndOpensSignIn() {
        merchant("13800000014", "四号店");
        CheckLoginTypeActivity h = hub();
        // The title bar's right button asks for confirmation before logging out.
        click(h, R.id.title_bar_right_tv);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", text(d, R.id.message));
        click(d.findViewById(R.id.sure_tv));
        next(h, ToLoginActivity.class);
        assertTrue(h.isFinishing());
        // Logout resets the login flag and the business flag, and leaves login_type as an empty
        // string rather than removing it.
        assertFalse(SharedPreferenceUtil.isLogin());
        assertEquals(0, SharedPreferenceUtil.getToLoginBean().getIs_business());
        assertEquals("", loginType());
    }

    @Test
    public void newerVersionIsDownloadedFromTheServer() throws Exception {
        merchant("13800000015", "五号店");
        // Serves these APK bytes at the URL named in the version row below.
        server.files.put("rentcar-2.apk", "rentcar apk 2".getBytes());
        // A row for a different appid is ignored; the file that gets installed is rentcar-2, from
        // this app's own row.
        server.store.insert("version", Store.row("appid", "other.app", "version_code", 9, "version", "9.0", "url", "x.apk"));
        // One above the installed versionCode, so the hub's check finds an update; for an
        // installed 5 the row holds 6.
        server.store.insert("version", Store.row("appid", "com.evvatec.rentcar", "version_code", version() + 1, "version", "2.0", "url", "rentcar-2.apk"));
        // Install permission is already granted, so the positive button leads straight to the
        // download and the installer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        hub();
        waitFor(() -> updateDialog() != null);
        Dialog d = updateDialog();
        assertEquals("发现新版本，是否立即更新？", text(d, R.id.txt_msg));
        click(d.findViewById(R.id.btn_pos));
        installed("rentcar apk 2");
        assertFalse(d.isShowing());
    }

    @Test
    public void employerAndHrSettingsDownloadANewerVersion() throws Exception {
        Map<String, Object> acc = merchant("13800000016", "六号店");
        acc.put("is_employer", 1);
        acc.put("is_personnel", 1);
        server.files.put("rentcar-3.apk", "rentcar apk 3".getBytes());
        // Equal to the installed version, so the first check reports 已是最新版本; the row is live, so
        // raising it later produces an update.
        Map<String, Object> v = server.store.insert("version", Store.row("appid", "com.evvatec.rentcar", "version_code", version(), "url", "rentcar-3.apk"));
        // Install permission is withheld so the flow detours through the unknown-sources settings
        // screen.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        bind(UpDataService.class);
        EMainActivity e = start(EMainActivity.class, new Intent().putExtra("type", 1));
        click(e, R.id.system_set_tv);
        MerchantSystemSetActivity s = next(e, MerchantSystemSetActivity.class);
        click(s, R.id.update_ll);
        waitForToast("已是最新版本");
        v.put("version_code", version() + 2);
        click(s, R.id.update_ll);
        waitFor(() -> updateDialog() != null);
        click(updateDialog().findViewById(R.id.btn_pos));
        waitForToast("请允许程序安装！");
        Intent settings = shadowOf(s).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // After permission is granted, returning RESULT_OK from settings resumes the install.
        shadowOf(s).receiveResult(settings, Activity.RESULT_OK, null);
        installed("rentcar apk 3");

        // The HR side's settings reach the same update screen; permission is now granted, so this
        // install needs no detour.
        HumanResourceMainActivity h = start(HumanResourceMainActivity.class, new Intent().putExtra("type", 1));
        click(h, R.id.setting_tv);
        MerchantSystemSetActivity s2 = next(h, MerchantSystemSetActivity.class);
        click(s2, R.id.update_ll);
        waitFor(() -> updateDialog() != null);
        click(updateDialog().findViewById(R.id.btn_pos));
        installed("rentcar apk 3");
        assertNull(updateDialog());
    }

    @Test
    public void mainAndHrSidesSetTheirPushAlias() {
        Map<String, Object> acc = merchant("13800000017", "七号店");
        acc.put("is_personnel", 1);
        // With the token blanked, sign-in goes through the login screen, which is where the
        // main-side alias gets set.
        SharedPreferenceUtil.saveToken("");
        ToLoginActivity l = start(ToLoginActivity.class);
        type(l, R.id.phone_et, "13800000017");
        type(l, R.id.pwd_et, "123456");
        click(l, R.id.login_tv);
        waitFor(() -> shadowOf(l).peekNextStartedActivity() != null);
        next(l, MainActivity.class);
        // The main side's alias is the account id plus _2; for id 7 that is 7_2, and the HR side
        // below uses _3.
        assertEquals(acc.get("id") + "_2", JPushInterface.getAlias());
        CheckLoginTypeActivity h = hub();
        click(h, R.id.rzd_ll);
        next(h, HumanResourceMainActivity.class);
        assertEquals(acc.get("id") + "_3", JPushInterface.getAlias());
    }

    @Test
    public void newsListsOpenTheStoredArticle() {
        merchant("13800000018", "八号店");
        for (int i = 1; i <= 12; i++) {
            // Twelve articles dated 2024-05-11 through 2024-05-22, so article 12 is the newest.
            server.store.insert("news", Store.row("title", "资讯" + i, "content", "<p>正文" + i + "</p>", "cover", "", "created_at", "2024-05-" + (10 + i)));
        }
        CheckLoginTypeActivity h = hub();
        RecyclerView rv = h.findViewById(R.id.news_rv);
        // The first page holds 10 of the 12 articles.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        layout(rv);
        // Newest first: article 12, dated 2024-05-22, leads the list.
        assertTrue(screen(rv).startsWith("资讯12|<p>正文12</p>|2024-05-22|资讯11|"));
        // Scrolling far past the end loads the next page, bringing the count to 12.
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);

        ConsultingServiceActivity c = start(ConsultingServiceActivity.class);
        RecyclerView crv = c.findViewById(R.id.news_rv);
        waitFor(() -> crv.getAdapter().getItemCount() == 10);
        layout(crv);
        // Position 1 is the second-newest article, 资讯11, whose title and WebView body are checked
        // on the detail screen.
        click(crv.findViewHolderForAdapterPosition(1).itemView);
        NewsDetailActivity d = next(c, NewsDetailActivity.class);
        waitFor(() -> "资讯11".equals(text(d, R.id.title_bar_title_tv)));
        assertTrue(shadowOf((WebView) d.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data.contains("<p>正文11</p>"));

        // An id with no stored article produces a 资讯不存在 toast.
        start(NewsDetailActivity.class, new Intent().putExtra("id", "999"));
        waitForToast("资讯不存在");
    }

    @Test
    public void webPagesShowTheServerPageForTheirType() {
        merchant("13800000019", "九号店");
        // The alias stored for each type sits at the same index; for example, type 5 reads the
        // page with alias money_business.
        String[] alias = {"user_register", "retail_remake", "money_business", "money_persion", "money_employer"};
        int[] types = {1, 2, 5, 6, 7};
        for (int i = 0; i < types.length; i++) {
            server.store.insert("page", Store.row("alias", alias[i], "title", "页" + types[i], "content", "<b>内容" + types[i] + "</b>"));
        }
        for (int t : types) {
            WebActivity w = start(WebActivity.class, new Intent().putExtra("type", t));
            waitFor(() -> ("页" + t).equals(text(w, R.id.title_bar_title_tv)));
            assertTrue(shadowOf((WebView) w.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data.contains("<b>内容" + t + "</b>"));
        }
        // Type 0 has no stored page, so the toast appears while the title reads 关于我们.
        WebActivity about = start(WebActivity.class, new Intent().putExtra("type", 0));
        waitForToast("页面不存在");
        assertEquals("关于我们", text(about, R.id.title_bar_title_tv));
        assertEquals("个人数据删除及注销", text(start(CancellationActivity.class), R.id.title_bar_title_tv));
    }

    /** The side hub, once it has loaded the company info and platform settings. */
    private CheckLoginTypeActivity hub() {
        bind(LiveService.class);
        bind(UpDataService.class);
        CheckLoginTypeActivity h = start(CheckLoginTypeActivity.class);
        waitFor(() -> SharedPreferenceUtil.getUserInfoBean().getLink_phone() != null && SharedPreferenceUtil.getCommonBean().getKefu_tel() != null);
        return h;
    }

    /** Android hands the binder of the app's own service to bindService; Robolectric has to be told. */
    private static void bind(Class<? extends Service> cls) {
        Service svc = Robolectric.buildService(cls).create().get();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(i,
                new ComponentName(RuntimeEnvironment.getApplication(), cls), svc.onBind(i));
    }

    /** The background download has fetched the APK from the stand-in server and handed it to the installer. */
    private static void installed(String apk) throws Exception {
        waitForToast("开始后台下载更新...");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The installer intent carries the APK MIME type, and update.apk in the external cache
        // must match the served bytes exactly.
        assertEquals("application/vnd.android.package-archive", install.getType());
        File f = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "update.apk");
        assertArrayEquals(apk.getBytes(), Files.readAllBytes(f.toPath()));
    }

    private static int version() throws Exception {
        // The app's installed versionCode; the version rows are built relative to it.
        return RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo("com.evvatec.rentcar", 0).versionCode;
    }

    private static Dialog updateDialog() {
        // Returns the first UpdateDialog still showing, or null, so callers can wait for one to
        // appear or check that none remains.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateDialog && d.isShowing()).findFirst().orElse(null);
    }

    private static String loginType() {
        // Null when login_type was never written, which is distinct from the empty string that
        // logout leaves.
        return RuntimeEnvironment.getApplication().getSharedPreferences("rentcar", 0).getString("login_type", null);
    }

    private static boolean shown(EMainActivity a, Class<? extends Fragment> cls) {
        // Returns the visibility of the first added fragment of the class, or false when none has
        // been added yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }
}
