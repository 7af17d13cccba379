package mycalc.com.whatsappgrouplinks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mycalc.com.whatsappgrouplinks.Model.Value;
import mycalc.com.whatsappgrouplinks.Whatsapp.Click_On_Categories;
import mycalc.com.whatsappgrouplinks.Whatsapp.WhatsappActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The categories grid, and adding a group. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesAndAddGroupTest extends Host {

    static Activity screen(int item) throws Exception {
        Activity main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), WhatsappActivity.class));
        main.findViewById(item).performClick();
        Host.idleUntil(() -> true);
        return main;
    }

    @Test
    public void categoriesShowTwentyTilesInTwoColumnsAndOpenTheOneTapped() throws Exception {
        Activity main = screen(R.id.navigation_home);
        RecyclerView grid = main.findViewById(R.id.Categories_Recycler);
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View tile = grid.getChildAt(2);
        assertEquals("BUY & SELL", ((TextView) tile.findViewById(R.id.textview)).getText().toString());

        tile.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Click_On_Categories.class.getName(), intent.getComponent().getClassName());
        assertEquals("BUY & SELL", intent.getStringExtra("position"));
    }

    @Test
    public void addingAGroupSendsItAndClearsTheForm() throws Exception {
        Activity main = screen(R.id.navigation_notifications);
        EditText name = main.findViewById(R.id.edittext_groupname);
        EditText link = main.findViewById(R.id.edittext_grouplink);
        Spinner spinner = main.findViewById(R.id.spinner);
        Button add = main.findViewById(R.id.add_groups);
        name.setText(" Chess Club ");
        link.setText("https://chat.whatsapp.com/chess");
        spinner.setSelection(13);
        Host.idleUntil(() -> true);

        add.performClick();
        assertEquals(View.GONE, add.getVisibility());
        Host.idleUntil(() -> add.getVisibility() == View.VISIBLE);
        assertEquals("Group Added Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("", name.getText().toString() + link.getText());
        assertEquals(0, spinner.getSelectedItemPosition());

        List<Value> sports = Instance.getRetrofit().create(ApiCalls.class).get_groupsCategory("SPORTS", "").execute().body().getValue();
        assertEquals("Chess Club https://chat.whatsapp.com/chess", sports.get(0).getName() + " " + sports.get(0).getLink());

        // Leaving the form before the answer comes still tells it.
        ShadowToast.reset();
        name.setText("Go Club");
        link.setText("https://chat.whatsapp.com/go");
        add.performClick();
        main.findViewById(R.id.navigation_home).performClick();
        Host.idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Group Added Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badInputIsRefusedAndRejectionsAndFailuresAreTold() throws Exception {
        Activity main = screen(R.id.navigation_notifications);
        EditText name = main.findViewById(R.id.edittext_groupname);
        EditText link = main.findViewById(R.id.edittext_grouplink);
        Button add = main.findViewById(R.id.add_groups);
        String[][] refused = {{"   ", "https://chat.whatsapp.com/x", "name"}, {"Chess", "", "link"},
                {"Chess", "https://example.com/chat.whatsapp.com/x", "link"}};
        for (String[] input : refused) {
            name.setText(input[0]);
            link.setText(input[1]);
            add.performClick();
            assertEquals(View.VISIBLE, add.getVisibility());
            EditText field = input[2].equals("name") ? name : link;
            assertEquals("Please Enter Correct Group " + (input[2].equals("name") ? "Name" : "Link"), field.getError().toString());
            field.setError(null);
        }

        name.setText("Adult Chat");
        link.setText("https://chat.whatsapp.com/x");
        add.performClick();
        Host.idleUntil(() -> add.getVisibility() == View.VISIBLE);
        assertEquals("Adult Group Not allowed - Type Another Name", ShadowToast.getTextOfLatestToast());
        assertEquals("Adult Chat", name.getText().toString());

        // No server, then a server that answers with an error status.
        String api = System.getProperty("groups.api.url");
        try {
            for (String broken : new String[]{"http://127.0.0.1:" + Host.freePort() + "/Api/", api.replace("/Api/", "/Missing/")}) {
                System.setProperty("groups.api.url", broken);
                ShadowToast.reset();
                add.performClick();
                Host.idleUntil(() -> add.getVisibility() == View.VISIBLE);
                assertEquals("Error - Try Again Later", ShadowToast.getTextOfLatestToast());
            }
        } finally {
            System.setProperty("groups.api.url", api);
        }
    }
}
