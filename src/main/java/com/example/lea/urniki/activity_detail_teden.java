/*
 * Detail screen for one subject. The id arrives as decimal text under MainActivity.DETAJLI and is
 * matched against the id field of each predmet entry in database.json. A matching entry fills the
 * detajli_predmet views and picks a header image by uni. The toolbar's Up arrow stands in for the
 * layout's back button, and the other View-taking methods start other screens or log out.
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

public class activity_detail_teden extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.detajli_predmet);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Shows the Up arrow in the toolbar; the layout's back button is hidden below, so Up is
        // the on-screen way back.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        ImageButton back = (ImageButton) findViewById(R.id.back_button);
        back.setVisibility(View.GONE);

        // Dobimo najavo, da se klice metoda onCreate
        Intent intent = getIntent();

        // Dobimo poslane podatke
        String id_text = intent.getStringExtra(MainActivity.DETAJLI);
        // Integer.parseInt throws if the extra is absent or not a number, so senders must pass the
        // id as decimal text.
        int id = Integer.parseInt(id_text);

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

        // Starts empty, so when the asset cannot be read or parsed the loop does nothing and the
        // views keep their layout text.
        JSONArray predmeti = new JSONArray();

        try
        {
            JSONObject jsonObj = new JSONObject(loadJSONFromAsset); // Pretvorimo JSON v objekt
            predmeti = jsonObj.getJSONArray("predmet"); // Iz JSON objekta preberemo JSON tabelo z imenom "predmet"

        }

        catch (Exception e) {e.printStackTrace();}

        // There is no break: a later entry with the same id overwrites the views, and a
        // JSONException on one entry only skips the rest of that entry.
        for (int i = 0; i < predmeti.length(); i++)
        {
            try
            {
                JSONObject predmet = predmeti.getJSONObject(i); // Pretvorimo JSON v objekt

                if (predmet.getInt("id") == id)
                {
                    // Podatke vstavimo na pravo mesto
                    ime_p.setText(predmet.getString("polno").toUpperCase());
                    tip_p.setText(predmet.getString("tip").toUpperCase());
                    profesor.setText(predmet.getString("izvajalec").toUpperCase());
                    // Shows the upper-cased dan, the word ob, then ura unchanged.
                    izvajanje.setText(predmet.getString("dan").toUpperCase() + " ob " + predmet.getString("ura"));
                    // trajanje must be numeric; %s prints the int in decimal, so 2 shows as 2.
                    trajanje.setText(String.format("%s",predmet.getInt("trajanje")));
                    prostor.setText(predmet.getString("prostor").toUpperCase());

                    // Case-sensitive: only FE gives header_fe, and everything else gives
                    // header_fri.
                    if (predmet.getString("uni").equals("FE"))
                    {
                        // Finds the drawable by its full package:drawable/name string;
                        // getIdentifier returns 0 when no resource has that name.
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
        // Reads database.json whole into a UTF-8 string, with the buffer sized by available(), and
        // returns null on IOException.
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
        SaveSharedPreference.clearUserName(activity_detail_teden.this);
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, leaving the new MainActivity
        // alone.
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
