/*
 * Shows the "title" and "body" extras of the launching intent in two text views.
 */
package uz.pdp.starphonetrading.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import uz.pdp.starphonetrading.R;

public class NotificationActivitiy extends AppCompatActivity {
    private TextView titleTv,bodyTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notication_activitiy);
        titleTv = findViewById(R.id.title);
        bodyTv = findViewById(R.id.body);
        // getExtras() returns null when the intent carries no extras, so a launch without both
        // values fails here.
        Bundle extras = getIntent().getExtras();
        titleTv.setText(extras.getString("title"));
        bodyTv.setText(extras.getString("body"));
    }
}
