/*
 * Operator choice screen shown after the language picker. Tapping a button stores that operator's
 * lowercase name through SharePreference and moves on to MainActivity. Once an operator has been
 * stored, later launches skip the choice.
 */
package uz.pdp.starphonetrading.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import uz.pdp.starphonetrading.R;
import uz.pdp.starphonetrading.utils.SharePreference;

public class SignActivity extends AppCompatActivity {

    private Button ums, uzmobile, ucell, beeline, perfectum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that the layout is inflated in the stored language.
        setLocale();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);

        // With an operator already stored, this opens MainActivity and finishes at once. The
        // listeners below are still attached.
        if(!SharePreference.getInstance(this).getOperator().isEmpty()){
            startMainActivity();
        }
        // The views are looked up after setContentView; findViewById would return null before the
        // layout is set.
        findViews();
        ums.setOnClickListener((v) -> {
            SharePreference.getInstance(this).setOperator("ums");
            startMainActivity();
        });

        uzmobile.setOnClickListener((v) -> {
            SharePreference.getInstance(this).setOperator("uzmobile");
            startMainActivity();
        });

        ucell.setOnClickListener((v -> {
            SharePreference.getInstance(this).setOperator("ucell");
            startMainActivity();
        }));

        beeline.setOnClickListener((v -> {
            SharePreference.getInstance(this).setOperator("beeline");
            startMainActivity();
        }));

        perfectum.setOnClickListener((v -> {
            SharePreference.getInstance(this).setOperator("perfectum");
            startMainActivity();
        }));

    }

    private void findViews(){
        ums = findViewById(R.id.ums);
        uzmobile = findViewById(R.id.uzmobile);
        ucell = findViewById(R.id.ucell);
        beeline = findViewById(R.id.beeline);
        perfectum = findViewById(R.id.perfectum);
    }

    private void setLocale() {
        String lang = SharePreference.getInstance(this).getLang();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * finish() removes this screen, so back from MainActivity does not return to the operator
     * choice.
     */
    private void startMainActivity(){
        startActivity(new Intent(SignActivity.this, MainActivity.class));
        finish();
    }
}
