/*
 * Robolectric tests of the screens opened from the home cards (USSD codes, operator contacts,
 * tariffs, network packages, services, minutes, SMS and news). They check the titles, the list
 * rows from the database data, the codes dialled and navigation back home. rowText reads a bound
 * row of the list, and dialFromDialog presses a dialog's positive button and checks the dialled
 * tel URI.
 */
package uz.pdp.starphonetrading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import uz.pdp.starphonetrading.fragments.ContactFragment;
import uz.pdp.starphonetrading.fragments.MainFragment;
import uz.pdp.starphonetrading.fragments.NetworkFragment;
import uz.pdp.starphonetrading.fragments.NewsFragment;
import uz.pdp.starphonetrading.fragments.ServiceFragment;
import uz.pdp.starphonetrading.fragments.TarifItemFragment;
import uz.pdp.starphonetrading.fragments.UssdFragment;

public class ScreensTest extends AppTest {

    private String rowText(int i, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // throws NullPointerException for an off-screen position.
        return ((TextView) list().findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    private void dialFromDialog(String code) {
        AlertDialog dialog = dialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(code, dialled(main));
    }

    @Test
    public void ussdCardListsCodesUnderItsTitleAndBackReturnsHome() {
        main("ru");
        click(R.id.ussd);
        assertTrue(top() instanceof UssdFragment);
        assertEquals(string(R.string.ussd_kodlar), toolbar().getTitle().toString());
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Баланс", rowText(0, R.id.name));
        assertEquals("*150#", rowText(1, R.id.code));
        tapNavigation();
        assertTrue(top() instanceof MainFragment);
        assertTrue(shown(main.findViewById(R.id.news)));
    }

    @Test
    public void operatorCardListsContactsAndTapDials() {
        main("en");
        click(R.id.operator);
        assertTrue(top() instanceof ContactFragment);
        assertEquals("Call centre", rowText(0, R.id.name));
        tapRow(0);
        assertEquals("tel:0890", dialled(main));
    }

    @Test
    public void tariffOpensDetailThatDialsInOperatorColourAndShowsMore() {
        main("en");
        click(R.id.tarif);
        assertEquals(2, list().getAdapter().getItemCount());
        tapRow(0);
        assertTrue(top() instanceof TarifItemFragment);
        assertEquals("Tarif 1", text(R.id.title));
        assertEquals("Text 1", text(R.id.desc));
        View btn = top().getView().findViewById(R.id.btn);
        assertEquals(main.getResources().getColor(R.color.red3), ((GradientDrawable) btn.getBackground()).getColor().getDefaultColor());
        assertTrue(shown(btn));
        // With no tint list set, the red3 colour comes from the GradientDrawable itself, not from
        // a tint.
        assertNull(btn.getBackgroundTintList());
        btn.performClick();
        // tel:*111*1%23 is *111*1#, the first tariff's code, with %23 encoding '#'.
        assertEquals("tel:*111*1%23", dialled(main));
        click(R.id.info);
        assertEquals("More 1", message(dialog()));
    }

    @Test
    public void tariffWithoutCodeHidesDialButton() {
        main("en");
        click(R.id.tarif);
        tapRow(1);
        assertFalse(shown(top().getView().findViewById(R.id.btn)));
    }

    @Test
    public void networkCardListsAllGroupsInLanguageAndDials() {
        main("ru");
        click(R.id.network);
        assertTrue(top() instanceof NetworkFragment);
        assertEquals(string(R.string.internet_paketlar), toolbar().getTitle().toString());
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("1 ГБ", rowText(0, R.id.name));
        assertEquals("2 ГБ", rowText(1, R.id.name));
        tapRow(0);
        // Tapping a package first shows its description in a dialog; the code is dialled only from
        // that dialog's positive button.
        assertEquals("День", message(dialog()));
        dialFromDialog("tel:*147*1%23");
        // The screen's own button dials the traffic-left code, the same *102# that the home
        // traffic card dials in HomeTest.
        click(R.id.btn);
        assertEquals("tel:*102%23", dialled(main));
    }

    @Test
    public void networkWithEmptyTrafficCodeDialsNothing() {
        main("en");
        click(R.id.beeline);
        click(R.id.network);
        click(R.id.btn);
        // For beeline the traffic code is empty, and an empty code must start no activity at all,
        // not even a bare tel: URI.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void serviceCardListsServicesAndDials() {
        main("en");
        click(R.id.service);
        assertTrue(top() instanceof ServiceFragment);
        assertEquals(string(R.string.xizmatlar), toolbar().getTitle().toString());
        assertEquals("Service", rowText(0, R.id.name));
        // The service screen keeps its bottom dial button hidden, unlike the minutes and SMS
        // screens.
        assertFalse(shown(top().getView().findViewById(R.id.btn)));
        tapRow(0);
        dialFromDialog("tel:*200%23");
    }

    @Test
    public void minuteCardListsMinutesAndDialsWhatIsLeft() {
        main("en");
        click(R.id.daqiqa);
        assertEquals(string(R.string.daqiqa), toolbar().getTitle().toString());
        assertEquals("Minutes", rowText(0, R.id.name));
        click(R.id.btn);
        assertEquals("tel:*103%23", dialled(main));
    }

    @Test
    public void smsCardAfterMinuteCardDialsSmsLeft() {
        main("en");
        click(R.id.daqiqa);
        tapNavigation();
        // Opening SMS right after minutes checks that no minutes state carries over: the button
        // must dial *104#, not the minutes code *103#.
        click(R.id.sms);
        assertEquals(string(R.string.sms_to_plamlar), toolbar().getTitle().toString());
        assertEquals("SMS", rowText(0, R.id.name));
        tapRow(0);
        dialFromDialog("tel:*400%23");
        click(R.id.btn);
        assertEquals("tel:*104%23", dialled(main));
    }

    @Test
    public void newsListsOnlyTheChosenOperatorsNews() {
        main("en");
        click(R.id.news);
        assertTrue(top() instanceof NewsFragment);
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("UMS news", rowText(0, R.id.title));
        tapNavigation();
        click(R.id.beeline);
        click(R.id.news);
        // The beeline news list holds one item against two for the starting operator, so rows are
        // filtered by the chosen operator.
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Beeline news", rowText(0, R.id.title));
        tapNavigation();
        assertTrue(shown(main.findViewById(R.id.news)));
    }

    @Test
    public void screenLeftBeforeItsDataArrivesIsNotFilled() {
        main("en");
        for (int card : new int[]{R.id.ussd, R.id.operator, R.id.tarif, R.id.network, R.id.service, R.id.news}) {
            main.findViewById(card).performClick();
            // Looper idle runs only tasks already due, so the database delivery, posted 100 ms
            // later, is still pending when the screen is left.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView left = list();
            main.onBackPressed();
            idle();
            // The list captured before leaving must still have no adapter after the later idle,
            // showing that the left screen was not filled.
            assertNull(left.getAdapter());
        }
    }
}
