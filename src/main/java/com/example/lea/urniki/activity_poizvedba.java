/*
 * Runs the timetable search and lists the matching subjects. onCreate reads the three criteria
 * sent by activity_isci into static fields and loads the whole database.json asset through
 * loadJSONFromAsset. It then filters the asset's "predmet" array, using the "udelezenci" array to
 * find a student's subjects when a student number was given. Matches become Urnik rows in
 * podatki_predmet, the list passed to the LazyAdapter; an empty result gets one message row
 * instead. Tapping a real row opens activity_detail_isci with the subject id and criteria, and
 * onActivityResult copies criteria returned from there back into the static fields.
 */
package com.example.lea.urniki;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elvaro.model.Urnik;
import com.example.androidhive.LazyAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class activity_poizvedba extends AppCompatActivity {

    ListView listView;
    LazyAdapter adapter;

    public static final String VPISNA = "V";
    public static final String PREDMET = "P";
    public static final String DAN = "D";
    /**
     * Used as the extra key under which the tapped subject's id is sent to activity_detail_isci.
     */
    public static final String DETAJLI = "";

    /**
     * Static, so shared by every instance of this activity. They are set from the launching intent
     * in onCreate, replaced in onActivityResult, and read by the list click listener when it
     * forwards the criteria.
     */
    public static String get_vp, get_pr, get_dan;

    /**
     * Filled in onCreate after it has been passed to the adapter, and not cleared anywhere in this
     * class.
     */
    List<Urnik> podatki_predmet = new ArrayList<Urnik>();
    public final static int SECOND_ACTIVITY_RESULT_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.isci_predmeti);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Used without a null check, relying on the toolbar set as support action bar above;
        // enables the Up arrow.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        Toolbar toolbar = (Toolbar) findViewById(R.id.bottom_toolbar);
        toolbar.setContentInsetsRelative(0,0);

        View customNav = LayoutInflater.from(this).inflate(R.layout.meni, null, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        toolbar.addView(customNav,lp);

        listView = (ListView) findViewById(R.id.list);
        adapter=new LazyAdapter(this, podatki_predmet);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Urnik item = adapter.getItemAtPosition(position);
                // The "no results" placeholder entry has an empty time and is not clickable
                if (!item.getUra().equals("")){
                    int id_predmet = item.getId();
                    Log.d("ID", String.valueOf(id_predmet));

                    // Request code 1 is the one onActivityResult checks. The id travels as a
                    // string under the DETAJLI key, together with the current static criteria.
                    startActivityForResult(new Intent(activity_poizvedba.this, activity_detail_isci.class).putExtra(DETAJLI, Integer.toString(id_predmet)).putExtra("VPISNA", get_vp).putExtra("DAN", get_dan).putExtra("PREDMET", get_pr) ,1);
                }
            }

        });

        // activity_isci.isci sets all three extras, with its placeholders for unset fields; get_vp
        // is dereferenced below without a null check.
        Intent intent = getIntent();
        get_vp = intent.getStringExtra("VPISNA");
        get_pr = intent.getStringExtra("PREDMET");
        get_dan = intent.getStringExtra("DAN");

        // Any exception thrown while parsing is caught below and leaves both arrays empty, which
        // ends in the no-results row.
        String jsonString = loadJSONFromAsset();
        JSONArray predmeti = new JSONArray();
        JSONArray povezave = new JSONArray();
        try {

            JSONObject json = new JSONObject(jsonString);
            predmeti = json.getJSONArray("predmet");
            povezave = json.getJSONArray("udelezenci");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // VPISNA is the placeholder activity_isci sends when no student number was entered.
        if (!get_vp.equals(activity_isci.VPISNA)){

            // Gathers the "predmet" id of every "udelezenci" row whose "student" equals the
            // entered number; a student listed twice for one subject yields that id twice.
            ArrayList<Integer> id_predmetov = new ArrayList<>();

            for (int i = 0; i < povezave.length();i++){
                try {
                    JSONObject conn = povezave.getJSONObject(i);
                    // The entered text is parsed again for each row; a row missing either key
                    // throws JSONException, is logged and skipped.
                    if (conn.getInt("student") == Integer.parseInt(get_vp)){
                        id_predmetov.add((conn.getInt("predmet")));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A student with no linked subjects adds nothing, so only the no-results row is shown.
            if (id_predmetov.size() != 0){
                Log.d("ISKANJE","NAJDE PODATKE");
                // Four cases, depending on whether a day (not DAN) and a subject (not PREDMET)
                // were chosen; each compares every subject against every collected id. Example:
                // ids [5, 8], a day chosen, subject left at the placeholder: subject 5 whose "dan"
                // equals that day is added, and subject 8 on another day is not.
                if (!get_dan.equals(activity_isci.DAN)){
                    if (get_pr.equals(activity_isci.PREDMET)){
                        for (int i = 0; i < predmeti.length();i++){
                            try {
                                JSONObject subject = predmeti.getJSONObject(i);
                                int id = subject.getInt("id");

                                for (int j = 0; j < id_predmetov.size();j++){
                                    // The Integer from the list is unboxed against the int id, so
                                    // values are compared rather than references; an id collected
                                    // twice adds the subject twice.
                                    if (id_predmetov.get(j) == id && get_dan.equals(subject.getString("dan"))){
                                        Urnik prikaz = new Urnik();
                                        prikaz.setId(id);
                                        prikaz.setIme(subject.getString("ime"));
                                        prikaz.setUra(subject.getString("ura"));
                                        prikaz.setIzvajalec(subject.getString("izvajalec"));
                                        prikaz.setProstor(subject.getString("prostor"));
                                        podatki_predmet.add(prikaz);
                                    }
                                }

                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    else {
                        for (int i = 0; i < predmeti.length();i++){
                            try {
                                JSONObject subject = predmeti.getJSONObject(i);
                                int id = subject.getInt("id");

                                for (int j = 0; j < id_predmetov.size();j++){
                                    // Both the day and the subject's "polno" field must equal the
                                    // chosen values.
                                    if (id_predmetov.get(j) == id && get_dan.equals(subject.getString("dan")) && subject.getString("polno").equals(get_pr)){
                                        Urnik prikaz = new Urnik();
                                        prikaz.setId(id);
                                        prikaz.setIme(subject.getString("ime"));
                                        prikaz.setUra(subject.getString("ura"));
                                        prikaz.setIzvajalec(subject.getString("izvajalec"));
                                        prikaz.setProstor(subject.getString("prostor"));
                                        podatki_predmet.add(prikaz);
                                    }
                                }

                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
                else {
                    // No day chosen; with no subject either, every subject the student attends is
                    // listed.
                    if (get_pr.equals(activity_isci.PREDMET)){
                        for (int i = 0; i < predmeti.length();i++){
                            try {
                                JSONObject subject = predmeti.getJSONObject(i);
                                int id = subject.getInt("id");

                                for (int j = 0; j < id_predmetov.size();j++){
                                    if (id_predmetov.get(j) == id){
                                        Urnik prikaz = new Urnik();
                                        prikaz.setId(id);
                                        prikaz.setIme(subject.getString("ime"));
                                        prikaz.setUra(subject.getString("ura"));
                                        prikaz.setIzvajalec(subject.getString("izvajalec"));
                                        prikaz.setProstor(subject.getString("prostor"));
                                        podatki_predmet.add(prikaz);
                                    }
                                }

                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    else {
                        for (int i = 0; i < predmeti.length();i++){
                            try {
                                JSONObject subject = predmeti.getJSONObject(i);
                                int id = subject.getInt("id");

                                for (int j = 0; j < id_predmetov.size();j++){
                                    // Subject chosen but no day: only the student's subjects whose
                                    // "polno" matches.
                                    if (id_predmetov.get(j) == id && subject.getString("polno").equals(get_pr)){
                                        Urnik prikaz = new Urnik();
                                        prikaz.setId(id);
                                        prikaz.setIme(subject.getString("ime"));
                                        prikaz.setUra(subject.getString("ura"));
                                        prikaz.setIzvajalec(subject.getString("izvajalec"));
                                        prikaz.setProstor(subject.getString("prostor"));
                                        podatki_predmet.add(prikaz);
                                    }
                                }

                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }


            }

        }else {

            // No student number: since activity_isci rejects a search with all three fields unset,
            // at least a day or a subject was chosen here.
            if (!get_dan.equals(activity_isci.DAN)){
                for (int i = 0; i < predmeti.length();i++){
                    try {
                        JSONObject subject = predmeti.getJSONObject(i);
                        int id = subject.getInt("id");

                        if (get_dan.equals(subject.getString("dan"))){
                            // Subject chosen as well, so both day and "polno" must match;
                            // otherwise every subject on that day is listed.
                            if (!get_pr.equals(activity_isci.PREDMET)){
                                if (subject.getString("polno").equals(get_pr)){
                                    Urnik prikaz = new Urnik();
                                    prikaz.setId(id);
                                    prikaz.setIme(subject.getString("ime"));
                                    prikaz.setUra(subject.getString("ura"));
                                    prikaz.setIzvajalec(subject.getString("izvajalec"));
                                    prikaz.setProstor(subject.getString("prostor"));
                                    podatki_predmet.add(prikaz);
                                }
                            }
                            else {
                                Urnik prikaz = new Urnik();
                                prikaz.setId(id);
                                prikaz.setIme(subject.getString("ime"));
                                prikaz.setUra(subject.getString("ura"));
                                prikaz.setIzvajalec(subject.getString("izvajalec"));
                                prikaz.setProstor(subject.getString("prostor"));
                                podatki_predmet.add(prikaz);
                            }
                        }

                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            else {
                // Neither a student nor a day, so the subject must have been chosen; match on
                // "polno" alone.
                for (int i = 0; i < predmeti.length();i++){
                    try {
                        JSONObject subject = predmeti.getJSONObject(i);
                        int id = subject.getInt("id");

                        if (subject.getString("polno").equals(get_pr)){
                            Urnik prikaz = new Urnik();
                            prikaz.setId(id);
                            prikaz.setIme(subject.getString("ime"));
                            prikaz.setUra(subject.getString("ura"));
                            prikaz.setIzvajalec(subject.getString("izvajalec"));
                            prikaz.setProstor(subject.getString("prostor"));
                            podatki_predmet.add(prikaz);
                        }
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Runs after every branch, including after a failed parse, so the list ends up with at
        // least one row.
        if (podatki_predmet.size() == 0) {
            Urnik prikaz = new Urnik();
            prikaz.setIme("Noben predmet ne ustreza iskalnemu nizu");
            prikaz.setUra("");
            prikaz.setIzvajalec("");
            prikaz.setProstor("");
            podatki_predmet.add(prikaz);
        }


    }

    /**
     * Sizes one buffer from available(), fills it with a single read call and decodes it as UTF-8.
     * On IOException it prints the stack trace and returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {

            InputStream is = getAssets().open("database.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Same logout as in activity_isci: clears the stored user name and starts MainActivity in a
     * cleared task.
     */
    public void logout(View view) {
        SaveSharedPreference.clearUserName(this);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Navigation handlers matching those in activity_isci, each starting the named activity with a
     * plain intent.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles request code 1 (a list tap) with RESULT_OK. The returned criteria overwrite
        // the static fields, so the next tap forwards them; the list itself is not rebuilt here.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {

                get_vp = data.getStringExtra("VPISNA");
                get_pr = data.getStringExtra("PREDMET");
                get_dan = data.getStringExtra("DAN");

            }

        }
    }

}
