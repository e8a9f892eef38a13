/*
 * Detail screen for one subject, filled like activity_detail from the predmet array of
 * database.json. Besides the subject id it receives DAN, VPISNA and PREDMET extras and keeps them
 * in static fields. On Back it returns them as a RESULT_OK result intent to the activity that
 * started it. Both the layout's back button and the system Back key lead to onBackPressed.
 */
package com.example.lea.urniki;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class activity_detail_isci extends AppCompatActivity {

    /**
     * These are static, so every instance of this class shares them. They start as the
     * activity_isci constants and are overwritten from the extras on each onCreate.
     */
    public static String v = activity_isci.VPISNA;
    public static String p = activity_isci.PREDMET;

    public static String d = activity_isci.DAN;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.detajli_predmet);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        ImageButton back = (ImageButton) findViewById(R.id.back_button);
        // Sends the on-screen back button through onBackPressed, so it returns the same result as
        // the system Back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity_detail_isci.this.onBackPressed();
            }
        });

        // Dobimo najavo, da se klice metoda onCreate
        Intent intent = getIntent();

        // Dobimo poslane podatke
        String id_predmet_string = intent.getStringExtra("");
        // A missing or non-numeric id extra makes parseInt throw and ends onCreate.
        int id_predmet = Integer.parseInt(id_predmet_string);
        // The three values are read under literal keys; each one is null if the caller did not
        // send it.
        d = intent.getStringExtra("DAN");
        v = intent.getStringExtra("VPISNA");
        p = intent.getStringExtra("PREDMET");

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

        // Empty by default, so a failed read or parse shows the layout with no data.
        JSONArray predmeti = new JSONArray();

        try
        {
            JSONObject jsonObj = new JSONObject(loadJSONFromAsset); // Pretvorimo JSON v objekt
            predmeti = jsonObj.getJSONArray("predmet"); // Iz JSON objekta preberemo JSON tabelo z imenom "predmet"

        }

        catch (Exception e) {e.printStackTrace();}

        // Scans every entry without stopping, so the last entry with a matching id wins. An entry
        // missing a field throws after its earlier setText calls.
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
                    // Upper-cased day, the word ob, then ura as stored.
                    izvajanje.setText(predmet.getString("dan").toUpperCase() + " ob " + predmet.getString("ura"));
                    trajanje.setText(String.format("%s",predmet.getInt("trajanje")));
                    prostor.setText(predmet.getString("prostor").toUpperCase());

                    // Only the exact string FE selects header_fe; every other uni selects
                    // header_fri.
                    if (predmet.getString("uni").equals("FE"))
                    {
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
        // Reads the whole asset as one UTF-8 string and returns null if opening or reading it
        // fails.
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
        SaveSharedPreference.clearUserName(activity_detail_isci.this);
        Intent intent = new Intent(this, MainActivity.class);
        // Clears the whole task, including the screen that opened this one, before starting a
        // fresh MainActivity.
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

    @Override
    public void onBackPressed() {


        // The result carries the current values of the static fields, under the same keys that
        // onCreate read them from.
        Intent intent = new Intent();
        intent.putExtra("VPISNA", v);
        intent.putExtra("PREDMET", p);
        intent.putExtra("DAN", d);

        Log.d("NAZAJ", "OK");
        Log.d("NAZAJ", v);
        Log.d("NAZAJ", p);
        Log.d("NAZAJ", d);

        // setResult comes before finish so that the data goes back with the result.
        // super.onBackPressed is never called; this method does all the Back handling.
        setResult(RESULT_OK, intent);

        finish();

    }

}
