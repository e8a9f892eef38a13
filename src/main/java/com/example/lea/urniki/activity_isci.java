/*
 * Collects timetable search criteria and passes them to activity_poizvedba: a student number typed
 * into a text field, plus a subject and a day picked from two spinners. onCreate must run first.
 * It installs the top toolbar, inflates the shared bottom menu into a second toolbar and fills
 * both spinners from array resources. isci later looks up those same views by id. The navigation
 * and logout handlers take a View, matching the signature used for layout onClick handlers, and
 * start other activities.
 */
package com.example.lea.urniki;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

public class activity_isci extends AppCompatActivity {

    // Placeholder values sent for search fields that were left empty
    public static final String VPISNA = "0";
    public static final String PREDMET = "P";
    public static final String DAN = "D";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.isci);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);

        // Hides the default title text; the null check skips this if no support action bar was
        // set.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The bottom toolbar gets the inflated menu as its content.
        // Zeroed insets let that content reach the toolbar edges.
        Toolbar toolbar = (Toolbar) findViewById(R.id.bottom_toolbar);
        toolbar.setContentInsetsRelative(0,0);

        // Inflated with a null parent and attachToRoot false, so its layout params come from lp
        // when addView attaches it to the toolbar.
        View customNav = LayoutInflater.from(this).inflate(R.layout.meni, null, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        toolbar.addView(customNav,lp);

        // Each spinner starts on its first array entry; isci treats a selected "Izberi:" entry as
        // no choice for that field.
        Spinner spinner_predmeti = (Spinner) findViewById(R.id.spinner_IsciPredmet);
        ArrayAdapter<CharSequence> adapter_predmeti = ArrayAdapter.createFromResource(this,
                R.array.predmeti, android.R.layout.simple_spinner_item);
        adapter_predmeti.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_predmeti.setAdapter(adapter_predmeti);

        Spinner spinner_dnevi = (Spinner) findViewById(R.id.spinner_IsciDnevi);
        ArrayAdapter<CharSequence> adapter_dnevi = ArrayAdapter.createFromResource(this,
                R.array.dnevi, android.R.layout.simple_spinner_item);
        adapter_dnevi.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_dnevi.setAdapter(adapter_dnevi);

    }

    /**
     * Checks that at least one criterion was given, then forwards all three to activity_poizvedba
     * under the keys VPISNA, PREDMET and DAN. Every key is set: an empty field carries this
     * class's placeholder constant, which activity_poizvedba compares against to decide which
     * filters apply.
     */
    public void isci(View view){

        EditText get_vpisna = (EditText) findViewById(R.id.isci_vpisna);
        Spinner spinner_predmeti = (Spinner) findViewById(R.id.spinner_IsciPredmet);
        Spinner spinner_dnevi = (Spinner) findViewById(R.id.spinner_IsciDnevi);

        String vpisna = get_vpisna.getText().toString();
        String predmet = spinner_predmeti.getSelectedItem().toString();
        String dan = spinner_dnevi.getSelectedItem().toString();

        Log.d("ISKANJE",vpisna);
        Log.d("ISKANJE",predmet);
        Log.d("ISKANJE",dan);

        // All three unset: only a short toast appears and no search starts, so activity_poizvedba
        // never receives three placeholders at once.
        if (vpisna.equals("") && predmet.equals("Izberi:") && dan.equals("Izberi:")){
            Context context = getApplicationContext();
            CharSequence text = "Vsaj en iskalni parameter mora biti izbran!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
        else {
            Intent intent = new Intent(this, activity_poizvedba.class);
            // Example: student number blank, a subject chosen, day left at "Izberi:" sends
            // VPISNA="0", the chosen subject under PREDMET, and DAN="D".
            if (!vpisna.equals("")) {
                intent.putExtra("VPISNA",vpisna);
            }
            else {
                intent.putExtra("VPISNA",VPISNA);
            }

            if (!predmet.equals("Izberi:")) {
                intent.putExtra("PREDMET", predmet);
            }
            else {
                intent.putExtra("PREDMET", PREDMET);
            }
            if (!dan.equals("Izberi:")) {
                intent.putExtra("DAN", dan);
            }
            else {
                intent.putExtra("DAN", DAN);
            }
            startActivity(intent);
        }
    }

    /**
     * Each navigation handler starts the named activity with a plain intent and no flags; showIsci
     * does this for this same screen.
     */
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

    /**
     * Clears the stored user name, then starts MainActivity with NEW_TASK and CLEAR_TASK, so the
     * existing task, this screen included, is removed and Back cannot return to it.
     */
    public void logout(View view) {
        SaveSharedPreference.clearUserName(this);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
