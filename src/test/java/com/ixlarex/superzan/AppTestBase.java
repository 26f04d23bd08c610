/*
 * Gives each test a fresh backend and a clean teardown. The backend starts once per class and is
 * reset before each test. After each test, every activity opened through launch is torn down and
 * the Rx scheduler hooks are cleared. Activities built directly, not through launch, are not
 * destroyed. The helpers drive the main looper: await polls a condition for up to 10 s, and the
 * click, toast and started-screen helpers build on it.
 */
package com.ixlarex.superzan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import zanserver.ZanServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the backend stand-in, reset to its seed data, and destroys the screens a
 * test started so that none stays registered on the EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Set in resetBackend before each test so a test can change the backend's data.
     */
    protected ZanServer server;
    /**
     * Controllers in launch order. JUnit makes a new instance per test, so the list starts empty
     * each time.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        ZanServer.start();
    }

    @Before
    public void resetBackend() {
        server = ZanServer.get();
        server.reset();
    }

    @After
    public void destroyScreens() {
        // pause, stop, destroy takes each screen through onDestroy; a screen that already finished
        // throws on the illegal transition and is skipped.
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
        // Clears the handlers holdRequests may have set, so the next test gets real schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Holds the requests sent from now on until the returned scheduler's actions are triggered;
     * these then run with their callbacks on the test's thread, so what a callback throws fails
     * the test.
     */
    protected static TestScheduler holdRequests() {
        TestScheduler held = new TestScheduler();
        // The io and main-thread schedulers both map to one TestScheduler. Nothing scheduled on
        // them runs until the test triggers it, and then it runs on the test thread. Only
        // schedulers looked up after this call are affected.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> held);
        return held;
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // The controller is recorded before setup, so a screen whose setup throws is still torn
        // down.
        controllers.add(controller);
        return controller.setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    /** Opens the screen an Intent names, as the system would. */
    protected Activity launch(Intent intent) throws ClassNotFoundException {
        // An Intent with no component makes this throw NullPointerException.
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Runs the main looper until the condition holds, while answers arrive from the backend. */
    protected static void await(Callable<Boolean> condition) {
        // A 10 s wall-clock budget; a condition already true returns at once without idling the
        // looper.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                // The sleep gives background threads time to post answers before idle() runs
                // everything queued on the main looper.
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(View view) {
        view.performClick();
        // Idling after the click runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with the given text. */
    protected static void awaitToast(final String text) {
        // Only the latest toast counts; a matching toast replaced by a later one will not satisfy
        // it.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the next screen the activity starts, passing over its permission requests. */
    protected static Intent awaitStarted(Activity activity) {
        final Intent[] started = new Intent[1];
        // The array holds the Intent because a lambda cannot assign a local. Each check takes one
        // started Intent, so permission requests are taken and passed over.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started[0].getAction()));
        assertNotNull(started[0]);
        return started[0];
    }

    /** Asserts that the activity has started no screen, passing over its permission requests. */
    protected static void assertNoneStarted(Activity activity) {
        // Drains every started Intent and fails on the first one that is not a permission request.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next.getAction());
        }
    }

    /** Whether Glide has finished loading an image into the view. */
    protected static boolean loaded(ImageView view) {
        // A new target reads the request Glide stored on the view, so it finds the view's current
        // load.
        Request request = new DrawableImageViewTarget(view).getRequest();
        // Both a completed request and a drawable are needed; a load still running returns false.
        return request != null && request.isComplete() && view.getDrawable() != null;
    }

    /** Lays the list out on a phone-sized area and returns the row at a position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only rows laid out within the 1920 px area have a holder; a row past it makes this
        // throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        // Throws if no view has the id, or if it is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
