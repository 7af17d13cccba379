package mycalc.com.whatsappgrouplinks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part that Android does for the app, under Robolectric, and the server stand-in that
 * the tests and the start run the app against. A test class that extends it has its own stand-in.
 */
public class Host {
    static Process server;

    /** Starts stubs/server on a free port of this machine and points the app's API setting at it. */
    @BeforeClass
    public static void startServer() throws Exception {
        int port = freePort();
        System.setProperty("groups.api.url", "http://127.0.0.1:" + port + "/Api/");
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/GroupsApiServer.java", "" + port)
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        if (line == null || !line.startsWith("Groups API")) throw new IllegalStateException("stand-in: " + line);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.destroy();
        server.waitFor();
    }

    /** A port on this machine where nothing listens. */
    public static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Starts the activity that an intent names, as Android would, with the manifest's providers. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ProviderInfo[] providers = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the app from its launcher, then each activity that it asks for, until a screen has
     * loaded (no spinner shows) or shows a toast; answers that screen.
     */
    public static Activity run() throws Exception {
        Activity activity = null;
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (next != null) {
            int toasts = ShadowToast.shownToastCount();
            Activity screen = activity = launch(next);
            idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null
                    || ShadowToast.shownToastCount() > toasts || !spinning(screen.getWindow().getDecorView()));
            next = shadowOf(screen).getNextStartedActivity();
        }
        return activity;
    }

    static boolean spinning(View view) {
        if (!view.isShown()) return false;
        if (view instanceof SpinKitView) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (spinning(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** The texts that a view tree shows, in order. */
    public static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Runs the main looper, as the device would, until the condition holds (10 s at most), then
     * lets it draw what that brought. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
