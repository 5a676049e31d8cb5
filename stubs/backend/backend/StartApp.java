package backend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridabex.views.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): the backend stand-in on 127.0.0.1, then SplashActivity under
 * Robolectric, which stands in for the device. Each screen the app reaches is printed with its
 * visible text. -Dmember=USERNAME starts as a signed-in member instead of a new install.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = new Backend().start();
        try {
            String member = System.getProperty("member");
            if (member != null) {
                String token = backend.store().addMember(member, member + "@example.com", "secret123")
                        .get("access_token").getAsString();
                RuntimeEnvironment.getApplication().getSharedPreferences("android.support.compat", 0).edit()
                        .putString("key_private_access_token", "Bearer " + token)
                        .putBoolean("IS_FIRST_TIME", false).commit();
            }
            System.out.println("Backend on " + backend.url());
            Intent next = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
            for (int screen = 0; screen < 3 && next != null; screen++) {
                final Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
                Device.connect(activity);
                // A screen that starts no other within 5 s is where the app stays.
                final long until = System.currentTimeMillis() + 5000;
                Device.runUntil(activity, () -> shadowOf(activity).peekNextStartedActivity() != null
                        || activity.isFinishing() || System.currentTimeMillis() > until);
                print(activity);
                next = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            backend.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(Activity activity) {
        System.out.println("== Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
