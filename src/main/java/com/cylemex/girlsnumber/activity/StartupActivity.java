package com.cylemex.girlsnumber.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.cylemex.girlsnumber.R;

/**
 * Start screen, opened by the splash. Its start card opens the first onboarding step,
 * AddNameActivity, and this screen finishes so Back skips it.
 */
public class StartupActivity extends AppCompatActivity {
    public CardView cardStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);

        cardStart = findViewById(R.id.cardStart);
        cardStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StartupActivity.this, AddNameActivity.class);
                startActivity(i);
                finish();
            }
        });
    }
}
