package com.evvatec.rentcar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;
import com.evvatec.rentcar.mvp.ui.activity.MainActivity;
import com.evvatec.rentcar.server.StandInServer;
import com.evvatec.rentcar.server.Store;
import com.evvatec.rentcar.utils.KtClickListenerKt;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared setup: a fresh stand-in server per test, the app pointed at it, and small screen helpers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    /**
     * The last toast that waitForToast matched. Later waits only look at toasts after it.
     */
    private static Toast toastSeen;
    /** What the app threw on the main looper (RxJava hands it on; on a phone it kills the app). */
    private static final List<Throwable> crashes = java.util.Collections.synchronizedList(new ArrayList<>());
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The debounce flag is static and only re-enabled by a posted runnable. Left false by an
        // earlier test, it would swallow the first click here.
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        // EventBus is a process-wide singleton, so subscribers from earlier tests' activities
        // would otherwise still receive events.
        Field subscribers = EventBus.class.getDeclaredField("mSubscribers");
        subscribers.setAccessible(true);
        ((java.util.List<?>) subscribers.get(EventBus.getDefault())).clear();
        // Static fields of app classes outlive a test in the same JVM, so they are reset by hand.
        BaseActivity.id = 0;
        BaseActivity.name = "";
        MainActivity.shopBeans = null;
        toastSeen = null;
        crashes.clear();
        // Errors RxJava cannot deliver are recorded instead of thrown, and stopServer fails the
        // test on them.
        RxJavaPlugins.setErrorHandler(crashes::add);
        server = new StandInServer();
        // Set before any activity starts, so every screen in this test talks to this server.
        System.setProperty("rentcar.api", server.start());
    }

    /** Stops the server and the screens' countdown threads (plain "Thread-N"), so nothing posts into the next test; fails if the app crashed. */
    @After
    public void stopServer() throws InterruptedException {
        // Snapshot taken before shutdown, so errors caused by stopping the server are not counted.
        List<Throwable> crashed = new ArrayList<>(crashes);
        server.stop();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Thread-")) {
                t.interrupt();
            }
        }
        // Gives interrupted threads time to exit before the looper drains what they already
        // posted.
        Thread.sleep(50);
        idle();
        assertTrue("crashed: " + crashed, crashed.isEmpty());
    }

    /** A main merchant account with a passed qualification and one shop, signed in as the app saves it. */
    protected Map<String, Object> merchant(String mobile, String shopName) {
        // The password is always 123456, and the token "t" + mobile is unique per mobile.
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
        // account_id is not a row key, so it is copied from id by hand after the JSON round trip.
        ToLoginBean bean = StandInServer.GSON.fromJson(StandInServer.GSON.toJson(acc), ToLoginBean.class);
        bean.setAccount_id((Integer) acc.get("id"));
        SharedPreferenceUtil.saveToLoginBean(bean);
    }

    /** The id of the first shop the account owns. */
    protected Object shopId(Map<String, Object> acc) {
        return server.store.first("shop", x -> x.get("owner_id").equals(acc.get("id"))).get("id");
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs create, start, resume and visible; idle() then runs whatever those posted.
        T a = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        idle();
        return a;
    }

    /** Starts the activity that a launched (as Android would, with the intent it was given). */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity a, Class<T> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Fails instead of returning null when nothing, or a different screen, was started.
        if (i == null || !expected.getName().equals(i.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + i);
        }
        return start(expected, i);
    }

    /** The intent a started (taken off the queue), checked to be for cls. */
    protected static Intent opened(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Starts the activity that a has just started for a result. */
    protected <T extends Activity> T forResult(Activity a, Class<T> cls) {
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    /** Hands the result of the finished callee back to the caller that started it for a result. */
    protected static void back(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        // The callee's own intent is the one the caller started for a result, so the shadow
        // matches it to that request.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /** Runs the screen a started for a result (picker, scanner) and hands its result back. */
    protected void deliver(Activity a, Class<? extends Activity> cls) {
        Activity c = forResult(a, cls);
        idle();
        back(a, c);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds (server answers arrive on a worker thread). */
    protected static void waitFor(BooleanSupplier cond) {
        waitFor(cond, () -> "timed out, last toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void waitFor(BooleanSupplier cond, java.util.function.Supplier<String> failure) {
        // Polls for up to 20 s. The looper runs on each pass, since server answers are posted to
        // the main thread from a worker.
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
            // indexOf gives -1 for null or a toast no longer listed, so the scan then starts at
            // index 0.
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
        // Zeroing the stored last-click time makes this tap count as far from any previous one.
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

    /** The text of the view id in the dialog. */
    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Types text into the search box and presses the keyboard's search key. */
    protected static void search(EditText box, String text) {
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** Every visible text under v, joined by '|'. */
    protected static String screen(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Hidden subtrees, whether INVISIBLE or GONE, are skipped along with all their children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add nothing, so blank labels leave no "||" in the result.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Calls c on v and every view under it. */
    protected static void visit(View v, Consumer<View> c) {
        c.accept(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                visit(((ViewGroup) v).getChildAt(i), c);
            }
        }
    }

    /** The first view (depth first) under v that matches p, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View v, Predicate<View> p) {
        if (p.test(v)) {
            return (T) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), p);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Lays the list out on a tall window, so that it shows all its rows. */
    protected static RecyclerView laid(View rv) {
        // Exact specs, 20000 px tall, so every row gets laid out. 720 px is 360dp at xhdpi (2 ×
        // 360).
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        return (RecyclerView) rv;
    }

    /** Lays the list out in a short window, so that it can still scroll (and load more). */
    protected static void layout(RecyclerView rv) {
        // Only 400 px tall, so a full page of rows overflows and scrolling can still reach the
        // end.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 400);
        idle();
    }

    /** The i'th row of the list, laid out (scrolled to first, for sideways lists). */
    protected static View row(View rv, int i) {
        ((RecyclerView) rv).scrollToPosition(i);
        // Scrolling first brings row i of a sideways list into range, which the extra height alone
        // does not do.
        return laid(rv).findViewHolderForAdapterPosition(i).itemView;
    }

    /** The i'th row of the activity's list rvId. */
    protected static View row(Activity a, int rvId, int i) {
        return row(a.findViewById(rvId), i);
    }

    /** The first row of the list that shows text. */
    protected static View row(View rv, String text) {
        RecyclerView r = laid(rv);
        // Only rows attached after the tall layout are searched.
        for (int i = 0; i < r.getChildCount(); i++) {
            if (screen(r.getChildAt(i)).contains(text)) {
                return r.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + screen(r));
    }

    /** The first row of the activity's list rvId that shows text. */
    protected static View row(Activity a, int rvId, String text) {
        return row(a.findViewById(rvId), text);
    }

    /** The list's adapter, a BaseQuickAdapter. */
    protected static BaseQuickAdapter<?, ?> adapter(View rv) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) rv).getAdapter();
    }

    /** How many items the list's adapter holds. */
    protected static int rows(Activity a, int rvId) {
        return adapter(a.findViewById(rvId)).getData().size();
    }

    /** Pulls the list down to refresh it. */
    protected static RecyclerView pull(RecyclerView rv) {
        View v = rv;
        // Walks up the parents. If no SmartRefreshLayout encloses rv, this ends in an exception
        // instead of returning.
        while (!(v instanceof SmartRefreshLayout)) {
            v = (View) v.getParent();
        }
        ((SmartRefreshLayout) v).autoRefresh();
        return rv;
    }

    /** The list rv inside the page'th fragment of the ViewPager pager (pages are added to the activity's fragments). */
    protected static RecyclerView page(FragmentActivity a, int page, int pager, int rv) {
        // FragmentPagerAdapter's tag is "android:switcher:<pager id>:<item id>", and the item id
        // equals the position by default.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + page);
        return f.getView().findViewById(rv);
    }

    /** The fragment of class c that fm holds. */
    protected static <T extends Fragment> T frag(FragmentManager fm, Class<T> c) {
        idle();
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** Waits until the fragment's views show these texts (id, text, id, text…), then reports the first that differs. */
    protected static void see(Fragment f, Object... idText) {
        try {
            waitFor(() -> {
                // idText alternates view id and expected text; an odd length throws at the last
                // id.
                for (int i = 0; i < idText.length; i += 2) {
                    if (!idText[i + 1].equals(((TextView) f.getView().findViewById((Integer) idText[i])).getText().toString())) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            // On timeout the checks run again one by one, so the failure names the first differing
            // view by its resource name.
            for (int i = 0; i < idText.length; i += 2) {
                assertEquals(f.getResources().getResourceEntryName((Integer) idText[i]), idText[i + 1],
                        ((TextView) f.getView().findViewById((Integer) idText[i])).getText().toString());
            }
        }
    }

    /** The window of the latest dialog. */
    protected static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Waits for the tips dialog with this message. */
    protected static Dialog dialog(String message) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Other dialogs have no message view, and text() would throw on it, so its presence is
            // checked first.
            return d != null && d.isShowing() && d.findViewById(R.id.message) != null && message.equals(text(d, R.id.message));
        }, () -> "no dialog " + message + ", latest: " + (ShadowDialog.getLatestDialog() == null ? null : screen(dialogRoot())));
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the tips dialog with this message and presses its confirm button. */
    protected static void confirm(String message) {
        click(dialog(message).findViewById(R.id.sure_tv));
    }

    /** Clicks the text (or its clickable parent) in the latest dialog, its lists laid out first. */
    protected static void tap(String text) {
        View root = dialogRoot();
        // Dialog lists are laid out first; otherwise their rows have no views to find.
        for (int id : new int[]{R.id.mRecyclerView, R.id.statusRecyclerView}) {
            if (root.findViewById(id) != null) {
                laid(root.findViewById(id));
            }
        }
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // FIND_VIEWS_WITH_TEXT matches case-insensitive substrings, so only an exact match is
        // kept. get() throws when there is none.
        View v = found.stream().filter(x -> text.equals(((TextView) x).getText().toString())).findFirst().get();
        // Climbs to the nearest ancestor with a click listener, as a row often holds the listener
        // rather than its label.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Turns the first picker wheels under root to these values, in order. */
    protected static void wheels(View root, int... values) {
        // The counter sits in an array so the lambda can increment it.
        int[] n = {0};
        visit(root, v -> {
            if (v instanceof NumberPicker && n[0] < values.length) {
                ((NumberPicker) v).setValue(values[n[0]++]);
            }
        });
        // Fails when the layout holds fewer wheels than values were given.
        assertEquals("picker wheels turned", values.length, n[0]);
    }
}
