package mycalc.com.whatsappgrouplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import mycalc.com.whatsappgrouplinks.Whatsapp.Click_On_Categories;
import mycalc.com.whatsappgrouplinks.Whatsapp.WhatsappActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The group lists, paging, and joining a group. */
@RunWith(RobolectricTestRunner.class)
public class GroupListsTest extends Host {

    static boolean added;

    /** A00 twice, then A01..A23 in SPORTS, then B1 in OTHER: 26 rows, two pages. */
    @Before
    public void addGroups() throws Exception {
        if (added) return;
        added = true;
        ApiCalls api = Instance.getRetrofit().create(ApiCalls.class);
        api.add_group("A00", "https://chat.whatsapp.com/A00", "SPORTS").execute();
        for (int i = 0; i < 24; i++) {
            String name = String.format("A%02d", i);
            api.add_group(name, "https://chat.whatsapp.com/" + name, "SPORTS").execute();
        }
        api.add_group("B1", "https://chat.whatsapp.com/B1", "OTHER").execute();
    }

    @Test
    public void groupsListDropsRepeatsOfAPageAndPagesOnADragToTheEnd() throws Exception {
        RecyclerView list = loadedList(new Intent(RuntimeEnvironment.getApplication(), WhatsappActivity.class));
        assertEquals(19, list.getAdapter().getItemCount());
        assertEquals("A00 A01 A02", name(list, 0) + " " + name(list, 1) + " " + name(list, 2));

        drag(list);
        Host.idleUntil(() -> list.getAdapter().getItemCount() > 19);
        assertEquals(25, list.getAdapter().getItemCount());
        list.scrollToPosition(24);
        Host.idleUntil(() -> true);
        assertEquals("B1", name(list, list.getChildCount() - 1));
    }

    @Test
    public void categoryListShowsItsOwnGroupsPagedAndGoesBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Click_On_Categories.class).putExtra("position", "SPORTS");
        RecyclerView list = loadedList(intent);
        AppCompatActivity activity = (AppCompatActivity) list.getContext();
        assertEquals("SPORTS", activity.getSupportActionBar().getTitle());
        assertEquals(19, list.getAdapter().getItemCount());

        drag(list);
        Host.idleUntil(() -> list.getAdapter().getItemCount() > 19);
        assertEquals(24, list.getAdapter().getItemCount());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void joiningOpensTheLinkInWhatsappOrSaysItIsNotInstalled() throws Exception {
        RecyclerView groups = loadedList(new Intent(RuntimeEnvironment.getApplication(), WhatsappActivity.class));
        RecyclerView category = loadedList(new Intent(RuntimeEnvironment.getApplication(), Click_On_Categories.class).putExtra("position", "SPORTS"));
        assertJoins(groups.getChildAt(0), "A00");
        assertJoins(category.getChildAt(1).findViewById(R.id.join), "A01");

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        groups.getChildAt(0).findViewById(R.id.join).performClick();
        assertEquals("  Whatsapp Not Installed ", ShadowToast.getTextOfLatestToast());
        category.getChildAt(0).performClick();
        assertEquals("  WhatsApp Not Installed ", ShadowToast.getTextOfLatestToast());
    }

    static void assertJoins(View tapped, String group) {
        tapped.performClick();
        Intent intent = shadowOf((Activity) tapped.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://chat.whatsapp.com/" + group), intent.getData());
        assertEquals("com.whatsapp", intent.getPackage());
    }

    static RecyclerView loadedList(Intent intent) throws Exception {
        RecyclerView list = Host.launch(intent).findViewById(R.id.RecyclerView);
        Host.idleUntil(() -> list.getChildCount() > 0);
        return list;
    }

    static String name(RecyclerView list, int child) {
        return ((TextView) list.getChildAt(child).findViewById(R.id.textview)).getText().toString();
    }

    /** A finger drag up the list, far enough to reach its end. */
    static void drag(View list) {
        long time = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 300, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x, y - 3000, 0));
    }
}
