/*
 * Robolectric tests of the navigation drawer's menu entries and header channel link, each checking
 * the intent the home activity starts or the dialog it shows. Started intents are read in order
 * through next, so each read consumes one.
 */
package uz.pdp.starphonetrading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

public class DrawerTest extends AppTest {

    /**
     * Takes the next recorded started intent off Robolectric's queue, so a later call sees a later
     * start, and gives null once none is left.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void telegramOpensFirstMenuEntry() {
        main("en");
        select(R.id.telegram);
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://t.me/test_channel", intent.getDataString());
    }

    @Test
    public void contactUsShowsMailAndSendsMailto() {
        main("en");
        select(R.id.boglanish);
        AlertDialog dialog = dialog();
        assertEquals("Email:mail@example.com", message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("mailto:mail@example.com", next().getDataString());
    }

    @Test
    public void shareStartsChooserWithStoreLink() {
        main("en");
        select(R.id.share);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text sits in the intent wrapped by the chooser under EXTRA_INTENT, not on the
        // chooser itself.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=uz.pdp.starphonetrading",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Installs an app whose activity views URIs of the scheme. */
    private void install(String scheme) throws Exception {
        ComponentName app = new ComponentName(scheme + ".app", scheme + ".app.View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(scheme);
        // Implicit activity starts add CATEGORY_DEFAULT, so a filter without it would not match
        // the view intent.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Test
    public void rateOpensStoreAppOrElseWebPage() throws Exception {
        main("en");
        // With activity checks on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException. So with only an http viewer the web page is the recorded
        // start, and once a market viewer exists the market URI is.
        shadowOf(main.getApplication()).checkActivities(true);
        install("http");
        select(R.id.baholash);
        assertEquals("http://play.google.com/store/apps/details?id=uz.pdp.starphonetrading", next().getDataString());

        install("market");
        select(R.id.baholash);
        assertEquals("market://details?id=uz.pdp.starphonetrading", next().getDataString());
    }

    @Test
    public void aboutShowsTextOfStoredLanguage() {
        main("uz");
        select(R.id.about);
        // Stored language "uz" gives the kr text, matching StartTest, where the kr button stores
        // "uz".
        assertEquals("About kr", message(dialog()));
    }

    @Test
    public void channelLinkOpensTelegram() {
        main("en");
        main.findViewById(R.id.pdp).performClick();
        idle();
        assertEquals("https://t.me/example_channel", next().getDataString());
        // The link view stays attached, so the click left the home layout in place.
        assertTrue(main.findViewById(R.id.pdp).isAttachedToWindow());
    }
}
