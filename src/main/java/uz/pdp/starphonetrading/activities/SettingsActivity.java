/*
 * Lets the user change the stored language. The radio button matching the stored tag starts
 * checked. Save writes the tag of the checked button, applies the locale and closes, and
 * MainActivity applies it again in its onResume.
 */
package uz.pdp.starphonetrading.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import uz.pdp.starphonetrading.R;
import uz.pdp.starphonetrading.utils.SharePreference;

public class SettingsActivity extends AppCompatActivity {
    private Button btn_save;
    private TextView lang_text;
    private RadioButton ru, kr, uz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the layout inflates with the stored
        // language.
        setLocale();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        btn_save = findViewById(R.id.btn_save);
        lang_text = findViewById(R.id.lang_text);
        ru = findViewById(R.id.ru);
        kr = findViewById(R.id.kr);
        uz = findViewById(R.id.uz);

        String lang = SharePreference.getInstance(this).getLang();
        // Uses the same button-to-tag mapping as LangActivity: ru for "ru", uz for "en" and kr for
        // "uz". Any other tag leaves every button unchecked.
        if(lang.equals("ru")){ru.setChecked(true);}
        else if(lang.equals("en")){uz.setChecked(true);}
        else if(lang.equals("uz")){kr.setChecked(true);}
        btn_save.setOnClickListener((v)->{
            // If no button is checked, the stored language is left as it was, and the screen still
            // closes.
            if (ru.isChecked()) {
                SharePreference.getInstance(this).setLang("ru");
            } else if (uz.isChecked()) {
                SharePreference.getInstance(this).setLang("en");
            } else if (kr.isChecked()) {
                SharePreference.getInstance(this).setLang("uz");
            }
            setLocale();
            finish();
        });
    }

    private void setLocale() {
        String lang = SharePreference.getInstance(this).getLang();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
}
