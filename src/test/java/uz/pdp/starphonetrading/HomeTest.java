/*
 * Robolectric tests of the home screen: labels in the stored language, recolouring on an operator
 * choice, USSD dialling, behaviour before database data arrives, and drawer and back navigation.
 * Colours are read from ColorDrawable backgrounds, and images by the resource id their bitmap was
 * decoded from.
 */
package uz.pdp.starphonetrading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;

import java.time.Duration;

import uz.pdp.starphonetrading.fragments.MainFragment;
import uz.pdp.starphonetrading.fragments.UssdFragment;

public class HomeTest extends AppTest {

    private int color(int id) {
        return main.getResources().getColor(id);
    }

    private static int background(View view) {
        // Throws ClassCastException when the background is not a plain ColorDrawable, such as a
        // gradient or a ripple.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static int image(ImageView view) {
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    /** The image resource of the view once Picasso has delivered the expected one, or after 5 s (its threads run in real time). */
    private static int picassoImage(ImageView view, int expected) throws InterruptedException {
        // Up to 100 rounds of a 50 ms real sleep cap the wait at 5 s. Each round also runs 250 ms
        // of main-looper time, so Picasso's result, delivered on the main thread, gets applied.
        // The last id is returned even on timeout, so the caller's assertion reports the actual
        // image.
        for (int i = 0; i < 100 && image(view) != expected; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        return image(view);
    }

    private TextView header() {
        return navigation().getHeaderView(0).findViewById(R.id.desc);
    }

    @Test
    public void homeShowsStoredLanguageAndHeaderFromLoadedOperators() {
        main("ru");
        assertTrue(top() instanceof MainFragment);
        assertEquals("USSD-коды", text(R.id.ussd_text));
        controller.pause().resume();
        assertEquals("UMS ru", header().getText().toString());
    }

    @Test
    public void switchingOperatorRecoloursHomeToolbarAndDrawer() throws InterruptedException {
        main("en");
        click(R.id.ucell);
        int ucell2 = color(R.color.ucell2);
        assertTrue(shown(main.findViewById(R.id.ucell_color)));
        assertFalse(shown(main.findViewById(R.id.ums_color)));
        assertEquals(ucell2, ((CardView) main.findViewById(R.id.sms)).getCardBackgroundColor().getDefaultColor());
        assertEquals(ucell2, background(main.findViewById(R.id.top_img)));
        assertEquals(ucell2, ((Button) main.findViewById(R.id.balans_btn)).getCurrentTextColor());
        assertEquals(ucell2, background(toolbar()));
        View header = navigation().getHeaderView(0);
        assertEquals(color(R.color.ucell), background(header.findViewById(R.id.container)));
        assertEquals(string(R.string.ucell_description), header().getText().toString());
        assertEquals(R.drawable.ucell2, picassoImage(main.findViewById(R.id.card_operator_img), R.drawable.ucell2));
        assertEquals(R.drawable.bottom_img_ucell, picassoImage(main.findViewById(R.id.bottom_img), R.drawable.bottom_img_ucell));
    }

    @Test
    public void toolbarAnimationStartsFromTheColourLastShown() {
        main("en");
        click(R.id.ums);
        main.findViewById(R.id.ucell).performClick();
        // No looper idle follows the ucell click, so the colour animation has not advanced and the
        // toolbar still holds its starting colour, red3.
        assertEquals(color(R.color.red3), background(toolbar()));
    }

    @Test
    public void balanceDialsTheChosenOperatorsCode() {
        main("en");
        click(R.id.balans_btn);
        // %23 is the URI encoding of '#', so this is the code *100#.
        assertEquals("tel:*100%23", dialled(main));
        click(R.id.beeline);
        click(R.id.balans_btn);
        assertEquals("tel:*4%23", dialled(main));
    }

    @Test
    public void balanceBeforeDataArrivesDialsNothing() {
        start("en");
        // No dial is expected because nothing has been delivered yet; database snapshots are
        // posted 100 ms later on the main looper.
        main.findViewById(R.id.balans_btn).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeLeftBeforeDataArrivesIsNotCalled() {
        start("en");
        controller.pause().stop().destroy();
        // The idle lets any pending delayed delivery run. A listener removed before its delivery
        // gets no snapshot, so the static MainFragment.onChangeLang must still be null.
        idle();
        assertNull(MainFragment.onChangeLang);
    }

    @Test
    public void trafficDialsNetworkUssd() {
        main("en");
        click(R.id.trafik);
        assertEquals("tel:*102%23", dialled(main));
    }

    @Test
    public void toolbarIconOpensDrawerAndBackPopsThenLeaves() {
        main("en");
        tapNavigation();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // computeScroll steps the drawer's settle animation before the looper idles, so the open
        // state can be read.
        drawer.computeScroll();
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        click(R.id.ussd);
        assertTrue(top() instanceof UssdFragment);
        main.onBackPressed();
        idle();
        assertTrue(top() instanceof MainFragment);
        // With the back stack emptied by the first back press, a second press finishes the
        // activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
