/*
 * Base class for the app's Robolectric tests. Before each test it clears the static singletons and
 * starts a fresh Backend. Unless a subclass opts out, it also waits until the English texts are
 * loaded. After each test it cancels and stops the API request queue, waits for background tasks
 * to drain, stops the backend and destroys the image loader.
 */
package com.pridabex;

import android.app.Activity;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pridabex.database.DataSource;
import com.pridabex.utils.GetLanguageDetails;
import com.pridabex.utils.SharedPreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import backend.Backend;
import backend.Device;
import io.swagger.client.ApiInvoker;

import static org.junit.Assert.fail;

/**
 * Base of the app's tests: a fresh backend stand-in per test, with the app's host setting pointed
 * at it, and the app's process-wide singletons cleared as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Cleared before anything in the test can reach them, so the test never finds the previous
        // test's objects.
        clear(SharedPreferenceManager.class, "instance");
        clear(DataSource.class, "expandableListDataSource");
        backend = new Backend().start();
        if (startsWithTexts()) {
            loadTexts();
        }
    }

    /** Screens after the start screen find the texts loaded; a test of the start itself begins without them. */
    protected boolean startsWithTexts() {
        return true;
    }

    @After
    public void stopBackend() throws Exception {
        // Answers still on their way belong to this test's screens; the next test's process has none.
        Field queue = ApiInvoker.class.getDeclaredField("mRequestQueue");
        queue.setAccessible(true);
        // The queue is private, so it is read by reflection. It is read through the current
        // instance before that instance's field is cleared below.
        RequestQueue requests = (RequestQueue) queue.get(ApiInvoker.getInstance());
        // The predicate accepts every request, so nothing queued or in flight delivers a response
        // after the test.
        requests.cancelAll(request -> true);
        requests.stop();
        clear(ApiInvoker.class, "INSTANCE");
        // Background tasks (the YouTube searches) post their results within this test, whose main
        // thread queue is then dropped.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Polls every 10 ms for at most 500 rounds, about five seconds, then carries on even if
        // tasks are still running.
        for (int i = 0; i < 500 && (tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()); i++) {
            Thread.sleep(10);
        }
        // Stopped after the request queue and the task pool have been dealt with.
        backend.stop();
        // The next test's application configures the image loader again, with its own cache.
        ImageLoader.getInstance().destroy();
    }

    private static void clear(Class<?> type, String field) throws Exception {
        // getDeclaredField finds fields declared in that class itself, private ones included, but
        // not inherited ones. Passing null as the target works because the fields are static.
        Field singleton = type.getDeclaredField(field);
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    protected SharedPreferenceManager preferences() {
        return SharedPreferenceManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The device's connectivity broadcast, which stores the network state the presenters read. */
    protected void connect(Activity activity) {
        Device.connect(activity);
    }

    /** The texts a new install ships with, loaded from the strings database as the start screen does. */
    private void loadTexts() throws Exception {
        WooClubApplication app = (WooClubApplication) RuntimeEnvironment.getApplication();
        new GetLanguageDetails(app, "en").execute();
        // Waits until the lookup of "key_log_in" returns something other than the key itself. No
        // activity is needed for this wait.
        await(null, () -> !"key_log_in".equals(app.getLanguageString("key_log_in")));
    }

    /** Runs the main thread, as the device would, until the condition holds. */
    protected void await(Activity activity, Callable<Boolean> condition) throws Exception {
        // A false result from Device.runUntil means the condition was never reached, and the test
        // fails with a fixed message.
        if (!Device.runUntil(activity, condition)) {
            fail("condition not reached");
        }
    }
}
