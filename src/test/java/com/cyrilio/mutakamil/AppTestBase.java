package com.cyrilio.mutakamil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.auth.User;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.SplashActivity;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.facebook.internal.FacebookInitProvider;

import org.junit.After;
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
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stub backend server, which starts once per sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected static StubServer server;
    /** Rx tasks (the app's requests) and Room queries running off the main thread now. */
    private static final AtomicInteger backgroundTasks = new AtomicInteger();
    /** Room's and LiveData's executor, counting the queries it has been given until they end. */
    private static final DefaultTaskExecutor roomExecutor = new DefaultTaskExecutor() {
        @Override
        public void executeOnDiskIO(Runnable query) {
            backgroundTasks.incrementAndGet();
            super.executeOnDiskIO(() -> {
                try {
                    query.run();
                } finally {
                    backgroundTasks.decrementAndGet();
                }
            });
        }
    };

    /**
     * Each Robolectric sandbox (one per graphics mode here) loads its own copy of this class, so
     * has a server of its own: the app is pointed at this class's server for every test class, not
     * only for the first, or it would talk to another sandbox's store.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("mutakamil.baseUrl", server.baseUrl());
        System.setProperty("mutakamil.pusherHost", "127.0.0.1");
        System.setProperty("mutakamil.pusherPort", String.valueOf(server.pusherPort()));
    }

    /**
     * What every test starts from: the manifest's content providers created as Android does at
     * start (Robolectric does not), ButterKnife's shared click flag set (a test that ends before
     * its posted reset would leave later clicks ignored), spinners that report a selection
     * once, as on a device, not twice, and the app's background work counted for {@link #settle}.
     */
    @Before
    public void prepareDevice() throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ArchTaskExecutor.getInstance().setDelegate(roomExecutor);
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            boolean background = Looper.myLooper() != Looper.getMainLooper();
            if (background) backgroundTasks.incrementAndGet();
            try {
                task.run();
            } finally {
                if (background) backgroundTasks.decrementAndGet();
            }
        });
    }

    /**
     * Lets the requests a test left running answer while its screens are still alive: an answer
     * that lands after the test ends would run in the next test (before Robolectric has set it
     * up), redrawing this test's screens and showing its toasts there.
     */
    @After
    public void settleBackgroundWork() {
        settle();
    }

    /**
     * Lets the app finish loading, as a user waits for a screen before using it: runs frames and
     * posted work until no request is running and none has started for a few rounds.
     */
    protected static void settle() {
        int[] quiet = {0};
        waitUntil("the app's requests to end", () -> {
            pass(20);
            boolean idle = backgroundTasks.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            quiet[0] = idle ? quiet[0] + 1 : 0;
            return quiet[0] >= 3;
        });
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
