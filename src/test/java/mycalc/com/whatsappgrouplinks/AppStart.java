package mycalc.com.whatsappgrouplinks;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): runs the app under Robolectric as its host and prints the screen it lands
 * on. With no -Dgroups.api.url it starts the server stand-in itself and stops it at the end;
 * with one, it uses the server there.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        boolean own = System.getProperty("groups.api.url") == null;
        if (own) Host.startServer();
        try {
            Activity screen = Host.run();
            List<String> texts = new ArrayList<>();
            Host.texts(screen.getWindow().getDecorView(), texts);
            CharSequence title = ((AppCompatActivity) screen).getSupportActionBar().getTitle();
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + title);
            texts.forEach(text -> System.out.println("  " + text));
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast().trim());
            }
        } finally {
            if (own) Host.stopServer();
        }
    }
}
