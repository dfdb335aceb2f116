/*
 * First-run language picker. A tap stores a language tag through SharePreference, opens
 * SignActivity and finishes this screen, then writes the boolean "app1" into the "sharedPref"
 * preferences.
 */
package uz.pdp.starphonetrading.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import uz.pdp.starphonetrading.R;
import uz.pdp.starphonetrading.utils.SharePreference;

public class LangActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lang);
        // The button ids do not match the stored tags: the uz button stores "en" and the kr button
        // stores "uz". SettingsActivity uses the same mapping for its radio buttons, so the two
        // screens must be changed together.
        findViewById(R.id.uz).setOnClickListener((v)-> setLang("en"));
        findViewById(R.id.ru).setOnClickListener((v)-> setLang("ru"));
        findViewById(R.id.kr).setOnClickListener((v)-> setLang("uz"));
    }

    private void setLang(String lang){
        SharePreference.getInstance(this).setLang(lang);
        startActivity(new Intent(LangActivity.this,SignActivity.class));
        finish();
        saveFile(true);
    }

    /**
     * commit() writes synchronously, so the flag is on disk before this method returns, even
     * though finish() has already been called.
     */
    private void saveFile(boolean value){
        SharedPreferences preferences = getSharedPreferences("sharedPref", MODE_PRIVATE);
        SharedPreferences.Editor myEdit = preferences.edit();
        myEdit.putBoolean("app1" , value);
        myEdit.commit();
    }

}
