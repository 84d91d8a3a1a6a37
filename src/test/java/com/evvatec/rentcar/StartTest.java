/*
 * Drives the app's start-up, login, registration and password-reset screens under Robolectric,
 * using helpers from AppTest to launch activities, type, click and wait. Each flow first checks
 * the toast shown for bad input. It then checks what a good input leaves behind, either in
 * SharedPreferenceUtil or in the rows of server.store, so client state and server state are
 * verified together. Navigation is read from the activity a screen last started, which is why
 * several steps wait for a start before calling next. The last test renders every mipmap resource
 * and compares the resulting bitmaps with one another.
 */
package com.evvatec.rentcar;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.evvatec.rentcar.mvp.ui.activity.AuthenticAuditActivity;
import com.evvatec.rentcar.mvp.ui.activity.ForgotPwdActivity;
import com.evvatec.rentcar.mvp.ui.activity.MainActivity;
import com.evvatec.rentcar.mvp.ui.activity.SetPwdActivity;
import com.evvatec.rentcar.mvp.ui.activity.ToLoginActivity;
import com.evvatec.rentcar.mvp.ui.activity.ToRegisterActivity;
import com.evvatec.rentcar.mvp.ui.activity.WelComeActivity;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C-CONSENT, the launch routing, C-LOGIN, C-REGISTER, C-FORGOT. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchAsksConsentThenOpensLogin() {
        WelComeActivity a = start(WelComeActivity.class);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        click(d.findViewById(R.id.btn_pos));
        assertTrue(SharedPreferenceUtil.isFrist());
        next(a, ToLoginActivity.class);
    }

    @Test
    public void refusingConsentOpensLoginWithoutSdks() {
        WelComeActivity a = start(WelComeActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg));
        assertFalse(SharedPreferenceUtil.isFrist());
        next(a, ToLoginActivity.class);
    }

    @Test
    public void laterLaunchRoutesBySavedLogin() {
        // With the flag set beforehand, the welcome screen routes on saved login alone. With no
        // merchant it opens login; after merchant(...) it opens MainActivity.
        SharedPreferenceUtil.saveFrist();
        next(start(WelComeActivity.class), ToLoginActivity.class);
        merchant("13800000001", "一号店");
        next(start(WelComeActivity.class), MainActivity.class);
    }

    @Test
    public void loginChecksFieldsAndPassword() {
        merchant("13800000002", "二号店");
        // Empties the token that merchant(...) leaves saved, so the isLogin check at the end
        // reflects the login made on this screen.
        SharedPreferenceUtil.saveToken("");
        ToLoginActivity a = start(ToLoginActivity.class);
        // An empty form gives the enter-phone-number toast, and a wrong password gives the
        // wrong-password toast. Only then is the right password typed.
        click(a, R.id.login_tv);
        waitForToast("请输入手机号");
        type(a, R.id.phone_et, "13800000002");
        type(a, R.id.pwd_et, "wrong");
        click(a, R.id.login_tv);
        waitForToast("密码错误");
        type(a, R.id.pwd_et, "123456");
        click(a, R.id.login_tv);
        // The next screen starts only after the server replies. The test therefore polls the
        // shadow until an activity start is recorded, then hands it to next.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, MainActivity.class);
        assertTrue(SharedPreferenceUtil.isLogin());
    }

    @Test
    public void registerThenSignIn() {
        SharedPreferenceUtil.saveFrist();
        ToRegisterActivity r = start(ToRegisterActivity.class);
        ((android.widget.CheckBox) r.findViewById(R.id.check)).setChecked(true);
        type(r, R.id.phone_et, "1390000");
        click(r, R.id.get_code_tv);
        waitForToast("请输入正确的手机号");
        type(r, R.id.phone_et, "13900000003");
        click(r, R.id.get_code_tv);
        waitFor(() -> server.store.first("sms", x -> "13900000003".equals(x.get("mobile"))) != null);
        type(r, R.id.code_et, "abc");
        click(r, R.id.commit_tv);
        waitForToast("验证码错误");
        // A rejected code must not start any activity.
        assertTrue(shadowOf(r).peekNextStartedActivity() == null);
        // The correct code is read back from the sms row the server stored.
        type(r, R.id.code_et, (String) server.store.first("sms", x -> true).get("code"));
        click(r, R.id.commit_tv);
        waitForToast("注册成功");
        SetPwdActivity p = next(r, SetPwdActivity.class);
        type(p, R.id.pwd_et, "abc123");
        type(p, R.id.re_pwd_et, "abc124");
        ((android.widget.CheckBox) p.findViewById(R.id.check_cb)).setChecked(true);
        click(p, R.id.commit_tv);
        waitForToast("两次输入密码不一致");
        type(p, R.id.re_pwd_et, "abc123");
        click(p, R.id.commit_tv);
        waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
        next(p, AuthenticAuditActivity.class);
        Map<String, Object> acc = server.store.first("account", x -> "13900000003".equals(x.get("mobile")));
        // The token saved on the device must equal the token on the newly created account row.
        assertEquals(acc.get("token"), SharedPreferenceUtil.getToken());

        ToLoginActivity l = start(ToLoginActivity.class);
        type(l, R.id.phone_et, "13900000003");
        type(l, R.id.pwd_et, "abc123");
        ((android.widget.CheckBox) l.findViewById(R.id.check)).setChecked(true);
        click(l, R.id.login_tv);
        waitFor(() -> shadowOf(l).peekNextStartedActivity() != null);
        next(l, AuthenticAuditActivity.class);
    }

    @Test
    public void forgotPasswordResetsItBySms() {
        merchant("13800000004", "四号店");
        SharedPreferenceUtil.saveToken("");
        ToLoginActivity l = start(ToLoginActivity.class);
        type(l, R.id.phone_et, "13800000004");
        click(l, R.id.forgot_tv);
        ForgotPwdActivity f = next(l, ForgotPwdActivity.class);
        click(f, R.id.get_code_tv);
        waitFor(() -> server.store.first("sms", x -> true) != null);
        // Picks a code that is sure to be wrong: if the stored code is 000000 it types 111111,
        // otherwise it types 000000.
        type(f, R.id.code_et, "000000".equals(server.store.first("sms", x -> true).get("code")) ? "111111" : "000000");
        click(f, R.id.commit_tv);
        waitForToast("验证码错误");
        type(f, R.id.code_et, (String) server.store.first("sms", x -> true).get("code"));
        click(f, R.id.commit_tv);
        waitFor(() -> shadowOf(f).peekNextStartedActivity() != null);
        SetPwdActivity p = next(f, SetPwdActivity.class);
        type(p, R.id.pwd_et, "newpass");
        type(p, R.id.re_pwd_et, "newpass");
        ((android.widget.CheckBox) p.findViewById(R.id.check_cb)).setChecked(true);
        click(p, R.id.commit_tv);
        waitForToast("修改成功");
        // The new password is checked on the account row itself, not only through the success
        // toast.
        assertEquals("newpass", server.store.first("account", x -> "13800000004".equals(x.get("mobile"))).get("pwd"));
    }

    /** The stand-in art: every image has a size (compound drawables are bounded by it) and looks unlike every other. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void standInArtShowsOneDistinctShapeEach() throws Exception {
        List<Bitmap> seen = new ArrayList<>();
        for (Field f : R.mipmap.class.getFields()) {
            // Each public field of R.mipmap is a static int resource id, so it can be read with a
            // null target.
            Drawable d = RuntimeEnvironment.getApplication().getDrawable(f.getInt(null));
            // A width or height of zero would make createBitmap throw, so the size check runs
            // first. The field name in the message identifies the failing image.
            assertTrue(f.getName(), d.getMinimumWidth() > 1 && d.getMinimumHeight() > 1);
            Bitmap b = Bitmap.createBitmap(d.getMinimumWidth(), d.getMinimumHeight(), Bitmap.Config.ARGB_8888);
            // A drawable paints into its bounds, which start empty. Without this call nothing
            // would be drawn into the bitmap.
            d.setBounds(0, 0, b.getWidth(), b.getHeight());
            d.draw(new Canvas(b));
            for (Bitmap other : seen) {
                // Each new bitmap is compared with every earlier one, so each pair is checked
                // exactly once. sameAs compares size, config and pixel data.
                assertFalse(f.getName(), b.sameAs(other));
            }
            seen.add(b);
        }
    }
}
