/*
 * Detail screen for one subject, opened from MainActivity with the subject id as a string extra.
 * onCreate parses the id, reads the predmet array from the bundled database.json asset and scans
 * it for the entry whose id field matches. That entry's fields fill the detajli_predmet views, and
 * its uni picks the header image. The other View-taking methods start other screens or log out.
 */
package com.example.lea.urniki;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class activity_detail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.detajli_predmet);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The toolbar's Up arrow is shown, and the layout's own back button is hidden just below.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        ImageButton back = (ImageButton) findViewById(R.id.back_button);
        back.setVisibility(View.GONE);

        // Dobimo najavo, da se klice metoda onCreate
        Intent intent = getIntent();

        // Dobimo podatke poslane kliku z MainAct
        String id_predmet_string = intent.getStringExtra(MainActivity.DETAJLI);
        // A missing or non-numeric extra makes Integer.parseInt throw, so callers must send the id
        // as decimal text, as MainActivity does.
        int id_predmet = Integer.parseInt(id_predmet_string);

        // Text vseh TextView-jev
        TextView ime_p = (TextView) findViewById(R.id.ime_predmeta);
        TextView tip_p = (TextView) findViewById(R.id.tip);
        TextView profesor = (TextView) findViewById(R.id.profesor);
        TextView izvajanje = (TextView) findViewById(R.id.izvajanje);
        TextView trajanje = (TextView) findViewById(R.id.trajanje);
        TextView prostor = (TextView) findViewById(R.id.prostor);
        ImageView header = (ImageView) findViewById(R.id.header_picture);

        // Pripravimo se na pridobivanje podatkov o predmetu v JSON-u
        String loadJSONFromAsset = loadJSONFromAsset(); // Shranimo JSON v spremenljivko

        // Starts empty, so a missing or unparseable asset leaves the views as laid out.
        JSONArray predmeti = new JSONArray();

        try
        {
            JSONObject jsonObj = new JSONObject(loadJSONFromAsset); // Pretvorimo JSON v objekt
            predmeti = jsonObj.getJSONArray("predmet"); // Iz JSON objekta preberemo JSON tabelo z imenom "predmet"

        }

        catch (Exception e) {e.printStackTrace();}

        // There is no break: each matching entry is applied in turn, so with duplicate ids the
        // last match stays on screen. An entry missing a field throws part-way, after its earlier
        // setText calls have already run.
        for (int i = 0; i < predmeti.length(); i++)
        {
            try
            {
                JSONObject predmet = predmeti.getJSONObject(i); // Pretvorimo JSON v objekt

                if (predmet.getInt("id") == id_predmet)
                {
                    // Podatke vstavimo na pravo mesto
                    ime_p.setText(predmet.getString("polno").toUpperCase());
                    tip_p.setText(predmet.getString("tip").toUpperCase());
                    profesor.setText(predmet.getString("izvajalec").toUpperCase());
                    // Joins the day and time; for example, dan sreda with ura 10:00 gives SREDA ob
                    // 10:00, and only the day is upper-cased.
                    izvajanje.setText(predmet.getString("dan").toUpperCase() + " ob " + predmet.getString("ura"));
                    // trajanje is read as an int and shown as bare digits with no unit, so 3 shows
                    // as 3.
                    trajanje.setText(String.format("%s",predmet.getInt("trajanje")));
                    prostor.setText(predmet.getString("prostor").toUpperCase());

                    // Exact, case-sensitive match: FE picks header_fe, and any other value,
                    // including fe, picks header_fri.
                    if (predmet.getString("uni").equals("FE"))
                    {
                        // getIdentifier finds the drawable by its full package:type/name string
                        // and returns 0 if no such resource exists.
                        int picture = getResources().getIdentifier("com.example.lea.urniki:drawable/header_fe", null, null);
                        header.setImageResource(picture);

                    }

                    else
                    {
                        int picture = getResources().getIdentifier("com.example.lea.urniki:drawable/header_fri", null, null);
                        header.setImageResource(picture);

                    }
                }

            }

            catch (JSONException e) {e.printStackTrace();}
        }
    }

    // Metoda za pridobivanje podatkov iz JSON-a
    public String loadJSONFromAsset()
    {
        // Same loader as in MainActivity: one UTF-8 string from the whole asset, or null if
        // reading fails.
        String json;
        try
        {
            InputStream is = getAssets().open("database.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        }

        catch (IOException ex)
        {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public void logout (View view)
    {
        SaveSharedPreference.clearUserName(activity_detail.this);
        Intent intent = new Intent(this, MainActivity.class);
        // Clears the task so that the fresh MainActivity is the only activity left after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);
    }

    public void showFaks (View view)
    {
        Intent intent = new Intent(this, activity_faks.class);
        startActivity(intent);
    }

    public void showIsci (View view)
    {
        Intent intent = new Intent(this, activity_isci.class);
        startActivity(intent);
    }

    public void showDomov (View view)
    {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    public void showTeden (View view)
    {
        Intent intent = new Intent(this, activity_teden.class);
        startActivity(intent);
    }

}
