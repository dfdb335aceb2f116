/*
 * Gives Robolectric tests a shared way to run the app. setUpApp prepares the environment before
 * each test, start or main launches MainActivity with a stored language and the operator "ums",
 * and the helpers act on views and read back dialled intents and dialogs. Every action helper ends
 * with idle, so assertions see the state after database callbacks and posted work have run.
 */
package uz.pdp.starphonetrading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import uz.pdp.starphonetrading.activities.MainActivity;
import uz.pdp.starphonetrading.utils.SharePreference;

/**
 * The tests' shared base: the test's own database file (src/test/resources/db.json), Picasso's
 * provider (the system's part), and MainActivity started with a stored language and operator.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    @Before
    public void setUpApp() {
        System.setProperty("firebase.database.file", "src/test/resources/db.json");
        // Picasso.get(), which NewsAdapter calls, takes its context from this provider, so the
        // provider must be set up before any news row binds.
        Robolectric.setupContentProvider(PicassoProvider.class, "uz.pdp.starphonetrading.com.squareup.picasso");
        // Granted up front, so CALL_PHONE, which MainActivity asks for at start, is already held
        // when tests dial.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /** Lets the database deliver, animations end and queued work run. */
    protected static void idle() {
        // Advances the paused main looper's clock by one second and runs everything due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static SharePreference preference() {
        return SharePreference.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Starts MainActivity; the database has not delivered yet. */
    protected void start(String lang) {
        // Both values are stored before the activity is built, so they are in place when it is
        // created.
        preference().setLang(lang);
        preference().setOperator("ums");
        // setup() drives the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    protected void main(String lang) {
        start(lang);
        idle();
    }

    protected void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    protected NavigationView navigation() {
        return main.findViewById(R.id.navigation);
    }

    /** Picks a drawer item. */
    protected void select(int id) {
        navigation().getMenu().performIdentifierAction(id, 0);
        idle();
    }

    protected Fragment top() {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is taken as the screen on top.
        return fragments.get(fragments.size() - 1);
    }

    protected String text(int id) {
        return ((TextView) top().getView().findViewById(id)).getText().toString();
    }

    protected RecyclerView list() {
        return top().getView().findViewById(R.id.list);
    }

    /** Taps row i of the top screen's list. */
    protected void tapRow(int i) {
        // This returns null for a row that is not laid out, so only rows already on screen can be
        // tapped.
        list().findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }

    protected String string(int id) {
        return main.getResources().getString(id);
    }

    protected Toolbar toolbar() {
        return main.findViewById(R.id.home_bg_top);
    }

    /** Taps the toolbar's navigation icon: the drawer on the home screen, back elsewhere. */
    protected void tapNavigation() {
        Toolbar toolbar = toolbar();
        // Toolbar draws its navigation icon as an ImageButton child, which this loop finds by
        // type.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
    }

    /** The data of the next started activity, which must be a call. */
    protected static String dialled(Activity activity) {
        // Takes one intent off the shadow's queue, so each call checks the next started activity.
        // A code "*100#" reads back as "tel:*100%23", because RunUssd.call encodes '#'.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        return intent.getData().toString();
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static String message(AlertDialog dialog) {
        // The dialog's message view carries the framework id android.R.id.message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    protected static boolean shown(View view) {
        // INVISIBLE and GONE both count as not shown.
        return view.getVisibility() == View.VISIBLE;
    }
}
