/*
 * Robolectric tests of the start-up flow and of activities outside the home screen. They cover the
 * language and operator pickers leading into home, skipping the operator picker when an operator
 * is stored, saving a language in settings, and opening the notification activity by its intent
 * action. Choices are read back through the app's preference helper.
 */
package uz.pdp.starphonetrading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import uz.pdp.starphonetrading.activities.LangActivity;
import uz.pdp.starphonetrading.activities.MainActivity;
import uz.pdp.starphonetrading.activities.NotificationActivitiy;
import uz.pdp.starphonetrading.activities.SettingsActivity;
import uz.pdp.starphonetrading.activities.SignActivity;

public class StartTest extends AppTest {

    /** The app's start, on the stand-in's sample data. */
    @Test
    public void launcherRunsThroughPickersIntoHomeScreen() {
        // With the property cleared, the database reader falls back to its default data file
        // rather than one named by the property.
        System.clearProperty("firebase.database.file");
        LangActivity lang = Robolectric.buildActivity(LangActivity.class).setup().get();
        lang.findViewById(R.id.kr).performClick();
        // The kr button stores the language code "uz".
        assertEquals("uz", preference().getLang());
        Intent next = shadowOf(lang).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());

        SignActivity sign = Robolectric.buildActivity(SignActivity.class, next).setup().get();
        assertFalse(sign.isFinishing());
        sign.findViewById(R.id.ucell).performClick();
        assertEquals("ucell", preference().getOperator());
        next = shadowOf(sign).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertEquals("Трафик қолдиғи", ((TextView) main.findViewById(R.id.trafik_text)).getText().toString());
        main.findViewById(R.id.balans_btn).performClick();
        assertEquals("tel:*100%23", dialled(main));
    }

    @Test
    public void storedOperatorSkipsThePicker() {
        preference().setOperator("beeline");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        // With an operator already stored, SignActivity finishes at once and hands over to
        // MainActivity.
        assertTrue(sign.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsStoreLanguageAndHomeRetitles() {
        main("en");
        select(R.id.account);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertTrue(((RadioButton) settings.findViewById(R.id.uz)).isChecked());
        ((RadioButton) settings.findViewById(R.id.ru)).setChecked(true);
        settings.findViewById(R.id.btn_save).performClick();
        assertEquals("ru", preference().getLang());
        assertTrue(settings.isFinishing());

        // The pause and resume let home pick up the newly stored language, so the drawer's first
        // menu title and the traffic label must now be Russian.
        controller.pause().resume();
        assertEquals("Telegram-канал", navigation().getMenu().getItem(0).getTitle().toString());
        assertEquals("Остаток трафика", ((TextView) main.findViewById(R.id.trafik_text)).getText().toString());
    }

    @Test
    public void notificationOpensByItsActionAndShowsTitleAndBody() {
        Intent intent = new Intent("uz.pdp.starphonetrading.NOTIFICATION").putExtra("title", "Hello").putExtra("body", "World");
        // The custom action resolves through the app's manifest to NotificationActivitiy, so the
        // activity opens without naming its class.
        assertEquals(NotificationActivitiy.class.getName(),
                intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        NotificationActivitiy activity = Robolectric.buildActivity(NotificationActivitiy.class, intent).setup().get();
        assertEquals("Hello", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("World", ((TextView) activity.findViewById(R.id.body)).getText().toString());
    }
}
