/*
 * Shows the faculties screen under a toolbar with its title hidden, and holds the menu handlers.
 * Each handler starts its screen with an explicit intent. The View parameter matches the form
 * Android needs for an android:onClick handler. logout first clears the stored number and then
 * returns to MainActivity.
 */
package com.example.lea.urniki;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Fakulteti, ki ju poznajo detajli predmeta: FRI in FE, vsaka s svojo sliko in imenom.
 */
public class activity_faks extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faks);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);

        // getSupportActionBar is checked for null before the title is turned off.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    public void showFaks(View view){
        Intent intent = new Intent(this,activity_faks.class);
        startActivity(intent);
    }

    public void showIsci(View view){
        Intent intent = new Intent(this,activity_isci.class);
        startActivity(intent);
    }

    public void showDomov(View view) {
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
    }

    public void showTeden(View view) {
        Intent intent = new Intent(this,activity_teden.class);
        startActivity(intent);
    }

    public void logout(View view) {
        SaveSharedPreference.clearUserName(this);
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task before MainActivity starts, so Back
        // after logout cannot reach a screen opened while logged in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
