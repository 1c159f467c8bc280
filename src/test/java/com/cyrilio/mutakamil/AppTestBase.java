package com.cyrilio.mutakamil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.data.DataBaseRepo;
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
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import stubserver.Store;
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
        // Room's database outlives Robolectric's reset between tests: each starts with an empty cart.
        DataBaseRepo.dataBaseRepoInstance().clearDataBase();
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

    protected static void signIn(Store.User user) {
        signIn(user.email, user.password);
    }

    /**
     * A new active account of the type in the stub server's store (city 1, district 1, password
     * secret123), not signed in, so a test may change it freely.
     */
    protected static Store.User newUser(String type) {
        Store store = server.store();
        synchronized (store) {
            Store.User u = new Store.User();
            u.id = store.newId();
            u.type = type;
            u.name = "User " + u.id;
            u.email = "user" + u.id + "@example.com";
            u.phone = "05" + String.format(Locale.ROOT, "%08d", u.id);
            u.password = "secret123";
            u.city_id = 1;
            u.district_id = 1;
            store.users.add(u);
            return u;
        }
    }

    /** A new client (see {@link #newUser}), signed in as the login screen does. */
    protected static Store.User newClient() {
        Store.User user = newUser(Store.CLIENT);
        signIn(user);
        return user;
    }

    /** A new provider with no services yet (see {@link #newUser}), signed in as the login screen does. */
    protected static Store.User newProvider() {
        Store.User user = newUser(Store.PROVIDER);
        signIn(user);
        return user;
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

    /** Taps the view and lets what the tap posts run (ButterKnife takes the next tap only then). */
    protected static void tap(View view) {
        view.performClick();
        pass(100);
    }

    protected static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    protected static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The error the text view shows, or null. */
    protected static String error(View root, int id) {
        CharSequence error = ((TextView) root.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Picks the spinner item starting with the name (Arabic or English), once the list has it, as
     * a tap in its drop-down does.
     */
    protected static void choose(View root, int id, String arabic, String english) {
        Spinner spinner = root.findViewById(id);
        waitUntil(english + " in the list", () -> indexOf(spinner, arabic, english) > 0);
        spinner.setSelection(indexOf(spinner, arabic, english));
        pass(100);
    }

    private static int indexOf(Spinner spinner, String arabic, String english) {
        if (spinner.getAdapter() == null) return -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            String item = String.valueOf(spinner.getAdapter().getItem(i));
            if (item.startsWith(arabic) || item.startsWith(english)) return i;
        }
        return -1;
    }

    /**
     * Puts a new picture in the app's pictures folder, taps the view that opens the image picker
     * and picks the picture there. Returns the picture's file name.
     */
    protected static String pickImage(View imageView) {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File image = new File(dir, "photo" + System.nanoTime() + ".png");
        try {
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // A tap straight after another one in the same frame is ignored by the screen's bindings.
        pass(100);
        tap(imageView);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("no image picker", picker != null && picker.isShowing());
        View name = viewShowing(picker.getWindow().getDecorView(), image.getName());
        assertTrue("picture not listed", name != null);
        tap((View) name.getParent());
        return image.getName();
    }

    /** The first view under the given one showing the text, or null. */
    protected static View viewShowing(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The fragment of the type shown in the activity, at any depth of child fragments. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager().getFragments(), type);
        assertTrue("no " + type.getSimpleName(), found != null);
        return found;
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager().getFragments(), type);
                if (child != null) return child;
            }
        }
        return null;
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
