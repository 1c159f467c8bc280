package com.cyrilio.mutakamil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.auth.User;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.SplashActivity;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.facebook.internal.FacebookInitProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stub backend server, which starts once per test JVM.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("mutakamil.baseUrl", server.baseUrl());
            System.setProperty("mutakamil.pusherHost", "127.0.0.1");
            System.setProperty("mutakamil.pusherPort", String.valueOf(server.pusherPort()));
        }
    }

    /**
     * What every test starts from: the manifest's content providers created as Android does at
     * start (Robolectric does not), ButterKnife's shared click flag set (a test that ends before
     * its posted reset would leave later clicks ignored), and spinners that report a selection
     * once, as on a device, not twice.
     */
    @Before
    public void prepareDevice() throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** Runs the main looper until the condition holds, letting background requests finish. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Lets posted work run after the given delay, as a user waiting would. */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logs in through the app's own login request and saves the user as the login screen does. */
    protected static void signIn(String email, String password) {
        BaseResponse<User> response = RetrofitClass.getRetrofitInstance().login(email, password, null).blockingGet();
        assertTrue(response.getMessage(), response.getStatus());
        preferences().saveUser(response.getData());
    }

    /** Runs SplashActivity through its settings request and delay to the HomeActivity it opens. */
    protected static HomeActivity startApp() {
        return throughSplash(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    protected static HomeActivity throughSplash(SplashActivity splash) {
        waitUntil("HomeActivity", () -> {
            pass(100);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return next(splash, HomeActivity.class);
    }

    protected static PreferencesManager preferences() {
        return PreferencesManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Starts the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from, intent != null);
        assertTrue("expected " + type.getSimpleName() + " but got " + intent.getComponent(),
                intent.getComponent().getClassName().equals(type.getName()));
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** All the text the view shows, for the tests and the start's print-out. */
    protected static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), text);
    }
}
