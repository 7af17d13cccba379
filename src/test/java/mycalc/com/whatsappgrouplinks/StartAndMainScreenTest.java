package mycalc.com.whatsappgrouplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.ads.AdView;

import java.io.FileReader;
import java.util.Properties;

import mycalc.com.whatsappgrouplinks.Whatsapp.Categories;
import mycalc.com.whatsappgrouplinks.Whatsapp.ShowGroups_Whatsapp;
import mycalc.com.whatsappgrouplinks.Whatsapp.Upload_Whatsapp;
import mycalc.com.whatsappgrouplinks.Whatsapp.WhatsappActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start, and the main screen's navigation. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMainScreenTest extends Host {

    @Test
    public void startStoresTheAdIdsAndOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity start = Host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Host.idleUntil(start::isFinishing);

        assertEquals(WhatsappActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertEquals("  Welcome  ", ShadowToast.getTextOfLatestToast());
        Properties ads = new Properties();
        try (FileReader reader = new FileReader("stubs/server/ads.properties")) {
            ads.load(reader);
        }
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        String[][] keys = {{"b1", "banner1"}, {"b2", "banner2"}, {"b3", "banner3"}, {"i1", "int1"},
                {"i2", "int2"}, {"i3", "int3"}, {"i4", "int4"}, {"i5", "int5"}};
        for (String[] key : keys) {
            assertEquals(ads.getProperty(key[1]), prefs.getString(key[0], null));
        }
    }

    @Test
    public void startWithoutServerOrNetworkAsksToTurnOnTheInternet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String api = System.getProperty("groups.api.url");
        System.setProperty("groups.api.url", "http://127.0.0.1:" + Host.freePort() + "/Api/");
        try {
            Activity serverDown = Host.launch(new Intent(app, MainActivity.class));
            Host.idleUntil(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("  Turn On Your Internet ", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(serverDown).getNextStartedActivity());
        } finally {
            System.setProperty("groups.api.url", api);
        }

        ShadowToast.reset();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity offline = Host.launch(new Intent(app, MainActivity.class));
        Host.idleUntil(() -> true);
        assertEquals("  Turn On Your Internet ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void mainScreenShowsTheGroupsFirstAndNavigates() throws Exception {
        AppCompatActivity main = (AppCompatActivity) Host.launch(new Intent(RuntimeEnvironment.getApplication(), WhatsappActivity.class));
        FragmentManager fragments = main.getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(R.id.layout) instanceof ShowGroups_Whatsapp);
        assertTrue(((ViewGroup) main.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);

        Object[][] items = {{R.id.navigation_home, Categories.class, "Group Categories"},
                {R.id.navigation_notifications, Upload_Whatsapp.class, "Add New Group"},
                {R.id.navigation_dashboard, ShowGroups_Whatsapp.class, "Groups"}};
        for (Object[] item : items) {
            main.findViewById((int) item[0]).performClick();
            Host.idleUntil(() -> true);
            assertEquals(item[1], fragments.findFragmentById(R.id.layout).getClass());
            assertEquals(item[2], main.getSupportActionBar().getTitle());
        }

        // Turning the device keeps the chosen screen and what was typed there.
        ActivityController<WhatsappActivity> turned = Robolectric.buildActivity(WhatsappActivity.class).setup();
        turned.get().findViewById(R.id.navigation_notifications).performClick();
        Host.idleUntil(() -> true);
        ((EditText) turned.get().findViewById(R.id.edittext_groupname)).setText("Chess");
        turned.recreate();
        Host.idleUntil(() -> true);
        assertEquals("Chess", ((EditText) turned.get().findViewById(R.id.edittext_groupname)).getText().toString());
    }
}
