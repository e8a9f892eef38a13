/*
 * Home screen: with no stored user it shows the vpis login layout, otherwise it lists today's
 * subjects for the stored vpisna. The list comes from the bundled database.json asset. Rows of the
 * udelezenci array are kept if they belong to the stored student and point to a predmet whose dan
 * is today; these are then sorted with PredmetiComparator. Tapping a row opens activity_detail
 * with that subject's id. The other View-taking methods log in, log out or start other screens.
 */
package com.example.lea.urniki;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.elvaro.model.Urnik;
import com.example.androidhive.LazyAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    LazyAdapter adapter;
    ListView listView;
    /**
     * Extra key under which the tapped subject's id is sent, as decimal text, to activity_detail;
     * activity_detail_teden reads the same key.
     */
    final public static String DETAJLI = "";
    /**
     * Rows shown by the adapter; they are added in onCreate after the adapter is attached.
     */
    List<Urnik> podatki_predmet = new ArrayList<>();

    Calendar calendar = Calendar.getInstance();
    // Indeks ustreza Calendar.DAY_OF_WEEK modulo 7
    String[] dnevi = {"sobota", "nedelja", "ponedeljek", "torek", "sreda", "četrtek", "petek"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Stored login: an empty string selects the login layout, and anything else is taken as
        // the vpisna whose schedule is shown.
        String student = SaveSharedPreference.getUserName(MainActivity.this);

        if (student.length() == 0)
        {
            setContentView(R.layout.vpis);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        else
        {
           setContentView(R.layout.danasnji_urnik);

            // Dobimo listView iz danasnji_urnik.xml
            listView = (ListView) findViewById(R.id.list);
            // The adapter is attached while podatki_predmet is still empty; the rows are added
            // further down in this same onCreate call.
            adapter = new LazyAdapter(MainActivity.this, podatki_predmet);
            listView.setAdapter(adapter);

            // On-click listener za vsako postavko v seznamu
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Urnik item = adapter.getItemAtPosition(position);

                    // The placeholder row added when nothing is scheduled has an empty ura, so
                    // tapping it does nothing.
                    if (!(item.getUra().equals("")))
                    {
                        int id_predmet = item.getId();
                        Log.d("ID", String.valueOf(id_predmet));
                        Log.d("ID", item.getIme());

                        // Zacnemo aktivnost DETAJLI
                        Intent intent = new Intent(MainActivity.this, activity_detail.class);
                        // The id is sent as a String, which activity_detail turns back into an int
                        // with Integer.parseInt.
                        intent.putExtra(DETAJLI, Integer.toString(id_predmet));

                        // Podatke pošljemo v aktivnost
                        startActivity(intent);
                    }

                }
            });

            Toolbar myToolbar = (Toolbar) findViewById(R.id.my_toolbar);
            setSupportActionBar(myToolbar);

            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayShowTitleEnabled(false);

            Toolbar bottomToolbar = (Toolbar) findViewById(R.id.bottom_toolbar);
            // Removes the toolbar's start and end insets so the inflated meni layout can use its
            // full width.
            bottomToolbar.setContentInsetsRelative(0,0);

            LayoutInflater layoutInflater = LayoutInflater.from(this);
            // Inflates the menu into the bottom toolbar.
            View customNav = layoutInflater.inflate(R.layout.meni, null, false);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            bottomToolbar.addView(customNav, params);

            // Pripravimo se na pridobivanje podatkov o predmetu v JSON-u
            String loadJSONFromAsset = loadJSONFromAsset(); // Shranimo JSON v spremenljivko

            // Both arrays start empty, so a failed read or parse leaves the loop below with
            // nothing to do and the placeholder row is shown.
            JSONArray predmeti = new JSONArray();
            JSONArray povezovalna = new JSONArray();

            try {
                JSONObject jsonObj = new JSONObject(loadJSONFromAsset); // Pretvorimo JSON v objekt
                predmeti = jsonObj.getJSONArray("predmet"); // Iz JSON objekta preberemo JSON tabelo z imenom "predmet"

                // If either key is missing, the exception skips the rest of this block,
                // povezovalna stays empty and no rows are built.
                jsonObj = new JSONObject(loadJSONFromAsset);
                povezovalna = jsonObj.getJSONArray("udelezenci");

            }

            catch (Exception e) {e.printStackTrace();}

            // A JSONException on one link is printed and the loop moves on to the next link.
            for (int i = 0; i < povezovalna.length(); i++)
            {
                try
                {
                    JSONObject povezava = povezovalna.getJSONObject(i); // Pretvorimo JSON v objekt

                    if (povezava.getInt("student") == Integer.parseInt(SaveSharedPreference.getUserName(MainActivity.this)))
                    {

                        // The predmet value is used directly as a position in the predmet array,
                        // not matched against an id field. An index past the end throws
                        // JSONException and skips this link.
                        int id_predmet = povezava.getInt("predmet");

                        // Beremo predmet na mestu id_predmet
                        JSONObject predmet_ids = predmeti.getJSONObject(id_predmet);

                        // 100 is a sentinel meaning dan matched no name in dnevi; real indexes run
                        // from 0 to 6.
                        int danes = 100;

                        for (int j = 0; j< dnevi.length; j++)
                            if (dnevi[j].equals(predmet_ids.getString("dan")))
                            {
                                danes = j;
                                break;
                            }

                        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so d % 7 indexes
                        // dnevi. On a Wednesday d is 4 and dnevi[4] is sreda; on a Saturday 7 % 7
                        // is 0, which is sobota.
                        int d = calendar.get(Calendar.DAY_OF_WEEK);

                        // Only subjects for today's index become rows; tip, trajanje, pos and uni
                        // keep their defaults.
                        if (danes != 100 && danes == d % 7)
                        {

                            // Te podatke potrebujemo
                            int id = predmet_ids.getInt("id");
                            String ime = predmet_ids.getString("ime");
                            String ura = predmet_ids.getString("ura");
                            String prostor = predmet_ids.getString("prostor");
                            String izvajalec = predmet_ids.getString("izvajalec");

                            Urnik urnik = new Urnik();

                            urnik.setId(id);
                            urnik.setIme(ime);
                            urnik.setUra(ura);
                            urnik.setProstor(prostor);
                            urnik.setIzvajalec(izvajalec);

                            podatki_predmet.add(urnik);

                        }

                    }
                }

                catch (JSONException e) {e.printStackTrace();}
            }

            // The rows built above leave pos at 0, so every pair compares equal. Collections.sort
            // is stable, so the rows stay in udelezenci order.
            if (podatki_predmet.size() != 0)
                Collections.sort(podatki_predmet, new PredmetiComparator());

            else

            {
                // With nothing today, a single placeholder row holds the message in ime and empty
                // strings elsewhere; its empty ura is what the click listener checks.
                Urnik urnik = new Urnik();
                urnik.setIme("Danes na urniku ni obveznosti");
                urnik.setUra("");
                urnik.setProstor("");
                urnik.setIzvajalec("");
                podatki_predmet.add(urnik);
            }
        }


    }

    // Metoda za pridobivanje podatkov iz JSON-a
    public String loadJSONFromAsset()
    {
        // Reads the whole database.json asset into one UTF-8 string, with the buffer sized by
        // available(). It returns null if opening or reading fails; callers parse inside catch
        // (Exception).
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

    public void login (View view)
    {
        EditText stevilka = (EditText) findViewById(R.id.vpis_stevilka);
        Log.d("VPISNA", "GUMB DELA");
        Log.d("DAN", Integer.toString(calendar.get(Calendar.DAY_OF_WEEK)));

        try
        {
            boolean obstaja = false;

            // Text that is not a valid int throws NumberFormatException, which the outer catch
            // turns into the same not-found toast.
            int st = Integer.parseInt(stevilka.getText().toString());

            // Pripravimo se na pridobivanje podatkov o studentih v JSON-u
            String loadJSONFromAsset = loadJSONFromAsset(); // Shranimo JSON v spremenljivko

            JSONArray students = new JSONArray();

            try
            {
                JSONObject jsonO = new JSONObject(loadJSONFromAsset); // Pretvorimo JSON v objekt
                students = jsonO.getJSONArray("student"); // Iz JSON objekta preberemo JSON tabelo z imenom "student"
            }

            catch (Exception e) {e.printStackTrace();}

            for (int i = 0; i < students.length(); i++)
            {
                try
                {
                    JSONObject job = students.getJSONObject(i); // Pretvorimo JSON v objekt

                    // Stops at the first entry whose vpisna equals the typed number; entries
                    // without a vpisna throw and are skipped.
                    if (job.getInt("vpisna") == st)
                    {
                        obstaja = true;
                        break;
                    }
                }

                catch (JSONException e) {e.printStackTrace();}

            }

            // ce obstaja mu pustimo, da se vpise
            if (obstaja)
            {
                // The number is stored as text so that the next onCreate takes the schedule branch
                // and parses it back.
                SaveSharedPreference.setUserName(MainActivity.this, Integer.toString(st));

                Intent intent = new Intent(this, MainActivity.class);

                startActivity(intent);
            }

            // sicer pa na playa bede vrglo da je nekej narobe
            else
            {
                Context context = getApplicationContext();
                CharSequence text = "Ta vpisna številka ne obstaja!";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }

        }

        catch (Exception e)
        {
            Context context = getApplicationContext();
            CharSequence text = "Ta vpisna številka ne obstaja!";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }

    }

    public void logout (View view)
    {
        SaveSharedPreference.clearUserName(MainActivity.this);
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so Back
        // cannot return to a logged-in screen.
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
