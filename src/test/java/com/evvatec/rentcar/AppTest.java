package com.evvatec.rentcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;
import com.evvatec.rentcar.mvp.ui.activity.MainActivity;
import com.evvatec.rentcar.server.StandInServer;
import com.evvatec.rentcar.server.Store;
import com.evvatec.rentcar.utils.KtClickListenerKt;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;

import org.junit.After;
import org.simple.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared setup: a fresh stand-in server per test, the app pointed at it, and small screen helpers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    private static Toast toastSeen;
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        Field subscribers = EventBus.class.getDeclaredField("mSubscribers");
        subscribers.setAccessible(true);
        ((java.util.List<?>) subscribers.get(EventBus.getDefault())).clear();
        BaseActivity.id = 0;
        BaseActivity.name = "";
        MainActivity.shopBeans = null;
        toastSeen = null;
        server = new StandInServer();
        System.setProperty("rentcar.api", server.start());
    }

    /** Stops the server and the screens' countdown threads (plain "Thread-N"), so nothing posts into the next test. */
    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Thread-")) {
                t.interrupt();
            }
        }
        Thread.sleep(50);
        idle();
    }

    /** A main merchant account with a passed qualification and one shop, signed in as the app saves it. */
    protected Map<String, Object> merchant(String mobile, String shopName) {
        Map<String, Object> acc = server.store.insert("account", Store.row("mobile", mobile, "pwd", "123456",
                "token", "t" + mobile, "is_business", 1, "is_employer", 0, "is_personnel", 0, "is_main", "1", "parent_id", 0,
                "shop_id", 0, "is_submit_doc", 1, "is_audit", 2, "company_name", shopName, "link_phone", mobile, "money", 0.0));
        server.store.insert("shop", Store.row("owner_id", acc.get("id"), "company_id", acc.get("id"), "shop_name", shopName,
                "shop_type", 1, "is_audit", 2, "is_hide", 0, "is_contract", 0));
        signIn(acc);
        return acc;
    }

    /** Saves the account's token and login data the way ToLoginActivity does, with the privacy agreement accepted. */
    protected void signIn(Map<String, Object> acc) {
        SharedPreferenceUtil.saveFrist();
        SharedPreferenceUtil.saveCkeckFrist();
        SharedPreferenceUtil.saveToken((String) acc.get("token"));
        ToLoginBean bean = StandInServer.GSON.fromJson(StandInServer.GSON.toJson(acc), ToLoginBean.class);
        bean.setAccount_id((Integer) acc.get("id"));
        SharedPreferenceUtil.saveToLoginBean(bean);
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        idle();
        return a;
    }

    /** Starts the activity that a launched (as Android would, with the intent it was given). */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity a, Class<T> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null || !expected.getName().equals(i.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + i);
        }
        return start(expected, i);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds (server answers arrive on a worker thread). */
    protected static void waitFor(BooleanSupplier cond) {
        waitFor(cond, () -> "timed out, last toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void waitFor(BooleanSupplier cond, java.util.function.Supplier<String> failure) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail(failure.get());
    }

    /** Waits for a toast with this text among those shown since the last one waited for (a late toast may follow it). */
    protected static void waitForToast(String text) {
        waitFor(() -> {
            List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (int i = shown.indexOf(toastSeen) + 1; i < shown.size(); i++) {
                if (text.equals(String.valueOf((Object) ReflectionHelpers.getField(Shadow.extract(shown.get(i)), "text")))) {
                    toastSeen = shown.get(i);
                    return true;
                }
            }
            return false;
        }, () -> "no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast());
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** A tap after a pause: the app's double-tap guard (KtClickListener) does not swallow it. */
    protected static void click(View v) {
        KtClickListenerKt.lastClickTimeSet(v, 0);
        v.performClick();
        idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every visible text under v, joined by '|'. */
    protected static String screen(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
