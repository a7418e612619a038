/*
 * Stand-in for the Android host (a device): runs the app under Robolectric as Android does, from
 * the launcher activity of its manifest, one screen after another as the app starts them.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

public final class AppHost {
    private AppHost() {
    }

    /** The app ending its process (System.exit), which this host turns into an error. */
    public static final class ProcessExit extends Error {
    }

    private static boolean exited;

    /** Whether the app has ended its process since the last launch. */
    public static boolean exited() {
        return exited;
    }

    /** Creates the launcher activity as Android does and opens the screen its timer starts. */
    public static Activity launch() throws Exception {
        exited = false;
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                for (StackTraceElement frame : new Throwable().getStackTrace())
                    if (frame.getClassName().startsWith("com.quatevan."))
                        throw new ProcessExit();
            }
        });
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return next(open(launcher), 10000);
    }

    /** Creates, starts and resumes the activity that an intent names. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until an activity starts another one, then opens that one. */
    public static Activity next(final Activity from, long timeoutMillis) throws Exception {
        Intent intent = await(new Callable<Intent>() {
            public Intent call() {
                return shadowOf(from).getNextStartedActivity();
            }
        }, timeoutMillis);
        return open(intent);
    }

    /**
     * Runs the main looper while background work (timers, AsyncTask) goes on, until the condition
     * gives a value that is neither null nor false.
     */
    public static <T> T await(Callable<T> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (ProcessExit exit) {
                exited = true;
            }
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value))
                return value;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting");
            Thread.sleep(50);
        }
    }

    /** The activity's name and the texts its screen shows: each text, or a field's hint. */
    public static String describe(Activity activity) {
        StringBuilder text = new StringBuilder(activity.getClass().getSimpleName());
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    /** The texts a view and its children show, as describe gives them. */
    public static String texts(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            TextView field = (TextView) view;
            CharSequence shown = field.getText().length() == 0 && view instanceof EditText ? field.getHint() : field.getText();
            if (shown != null && shown.length() > 0)
                text.append("\n  ").append(shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
