package backend;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for what the device does around the app under Robolectric: its connectivity broadcast,
 * the surfaces it gives SurfaceViews once they are laid out, and the passing of time on the main
 * thread while background work (Volley, AsyncTasks) answers.
 */
public final class Device {

    private static final Set<SurfaceView> SURFACES = Collections.newSetFromMap(new WeakHashMap<SurfaceView, Boolean>());

    private Device() {
    }

    /** The connectivity broadcast, which stores the network state the presenters read. */
    public static void connect(Activity activity) {
        createSurfaces(activity.getWindow().getDecorView());
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main thread in steps of 100 ms until the condition holds; false after 40 s of real
     * time. The activity's new SurfaceViews get their surfaces; activity may be null.
     */
    public static boolean runUntil(Activity activity, Callable<Boolean> condition) throws Exception {
        for (long end = System.nanoTime() + 40_000_000_000L; System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (activity != null) {
                createSurfaces(activity.getWindow().getDecorView());
            }
            if (condition.call()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return false;
    }

    private static void createSurfaces(View view) {
        if (view instanceof SurfaceView && SURFACES.add((SurfaceView) view)) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(view)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                // Only surfaceCreated is called here, never surfaceChanged or surfaceDestroyed. On
                // a device, Android follows surfaceCreated with surfaceChanged, giving the format
                // and size, and calls surfaceDestroyed when the surface goes away.
                callback.surfaceCreated(holder);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                createSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
