/*
 * Shows a weekly timetable as six side-by-side ListViews: an hour column and five day columns,
 * each an AdapterTeden over its own list of Urnik rows. onCreate sets up the toolbars, adapters,
 * tap handlers and scroll listeners first. It then fills every list with 14 placeholder rows.
 * Last, it reads database.json from the assets and overwrites rows for each subject whose
 * "udelezenci" entry names the logged-in student. All six scroll listeners share the vodilni
 * field, which decides which list drives the others. Tapping a subject row opens
 * activity_detail_teden with that subject's id.
 */
package com.example.lea.urniki;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elvaro.model.Urnik;
import com.example.androidhive.AdapterTeden;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class activity_teden extends AppCompatActivity {
    /**
     * adapter backs the hour column; adapter1 to adapter5 back the day columns in the order of
     * their header labels PON, TOR, SRE, ČET and PET.
     */
    AdapterTeden adapter, adapter1, adapter2, adapter3, adapter4, adapter5;
    ListView listUre, listPon, listTor, listSre, listCet, listPet;
    /**
     * Each day list ends up with 14 entries. Index 0 is the header row, and index i from 1 to 13
     * lines up with the hour label (i+7):00 in ure. The JSON "pozicija" value is used directly as
     * an index into these lists.
     */
    List<Urnik> predmeti_ponedeljek = new ArrayList<Urnik>();
    List<Urnik> predmeti_torek = new ArrayList<Urnik>();
    List<Urnik> predmeti_sreda = new ArrayList<Urnik>();
    List<Urnik> predmeti_cetrtek = new ArrayList<Urnik>();
    List<Urnik> predmeti_petek = new ArrayList<Urnik>();
    List<Urnik> ure = new ArrayList<Urnik>();
    /**
     * Every scroll listener sets this to false when a touch scroll starts and back to true when
     * its list goes idle.
     */
    boolean isRightListEnabled = true;
    /**
     * vodilni stays null until the first touch scroll. Until then no onScroll call matches it, so
     * no list moves the others.
     */
    AbsListView vodilni; // seznam, ki ga uporabnik premika s prstom
    /**
     * Key under which the tapped subject's id is passed to activity_detail_teden, as a String.
     */
    public final static String DETAJLI = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every view id looked up below: both toolbars and the six lists.
        setContentView(R.layout.tedenski_urnik);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);

        // The toolbar becomes the action bar with its title hidden, so only its own content shows.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        //meni spodaj
        Toolbar toolbar = (Toolbar) findViewById(R.id.bottom_toolbar);
        // Zero insets let the inflated menu layout reach both edges of the bottom toolbar.
        toolbar.setContentInsetsRelative(0, 0);

        // The menu is inflated with no parent, so no layout params come from XML. MATCH_PARENT
        // params are passed here so it fills the toolbar.
        toolbar.addView(LayoutInflater.from(this)
                .inflate(R.layout.meni, null, false),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));

        // The hour column gets no click listener, so tapping an hour label does nothing.
        listUre = (ListView) findViewById(R.id.urice);
        adapter = new AdapterTeden(activity_teden.this, ure);
        listUre.setAdapter(adapter);
        // Overscroll is turned off on all six lists in the same way.
        listUre.setOverScrollMode(View.OVER_SCROLL_NEVER);

        listPon = (ListView) findViewById(R.id.ponedeljek);
        adapter1 = new AdapterTeden(activity_teden.this, predmeti_ponedeljek);
        listPon.setAdapter(adapter1);
        listPon.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Rows created with an empty ura are ignored: the header and the placeholders. Both a
        // subject's first row and its continuation rows carry the subject's ura and id. So with
        // pozicija 3 and trajanje 2, tapping row 3 or row 4 opens the same subject.
        listPon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from AdapterTeden's own getItemAtPosition, not from the
                // AdapterView parent.
                Urnik item = adapter1.getItemAtPosition(position);
                if(!item.getUra().equals("")){
                    int id_predmet = item.getId();
                    Log.d("ID", String.valueOf(id_predmet));
                    Intent intent = new Intent(activity_teden.this, activity_detail_teden.class);// New activity
                    // The id is sent as a String via Integer.toString, so the receiving activity
                    // has to read a String extra.
                    intent.putExtra(DETAJLI, Integer.toString(id_predmet));
                    startActivity(intent);
                }
            }
        });
        // Same wiring as the PON column, but this handler reads from adapter2.
        listTor = (ListView) findViewById(R.id.torek);
        adapter2 = new AdapterTeden(activity_teden.this, predmeti_torek);
        listTor.setAdapter(adapter2);
        listTor.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listTor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Urnik item = adapter2.getItemAtPosition(position);
                if(!item.getUra().equals("")){
                    int id_predmet = item.getId();
                    Log.d("ID", String.valueOf(id_predmet));
                    Intent intent = new Intent(activity_teden.this, activity_detail_teden.class);// New activity
                    intent.putExtra(DETAJLI, Integer.toString(id_predmet));
                    startActivity(intent);
                }
            }
        });
        // Same wiring as the PON column, reading from adapter3.
        listSre = (ListView) findViewById(R.id.sreda);
        adapter3 = new AdapterTeden(activity_teden.this, predmeti_sreda);
        listSre.setAdapter(adapter3);
        listSre.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listSre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Urnik item = adapter3.getItemAtPosition(position);
                if(!item.getUra().equals("")){
                    int id_predmet = item.getId();
                    Log.d("ID", String.valueOf(id_predmet));
                    Intent intent = new Intent(activity_teden.this, activity_detail_teden.class);// New activity
                    intent.putExtra(DETAJLI, Integer.toString(id_predmet));
                    startActivity(intent);
                }
            }
        });
        // Same wiring as the PON column, reading from adapter4.
        listCet = (ListView) findViewById(R.id.četrtek);
        adapter4 = new AdapterTeden(activity_teden.this, predmeti_cetrtek);
        listCet.setAdapter(adapter4);
        listCet.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listCet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Urnik item = adapter4.getItemAtPosition(position);
                if(!item.getUra().equals("")){
                    int id_predmet = item.getId();
                    Log.d("ID", String.valueOf(id_predmet));
                    Intent intent = new Intent(activity_teden.this, activity_detail_teden.class);// New activity
                    intent.putExtra(DETAJLI, Integer.toString(id_predmet));
                    startActivity(intent);
                }
            }
        });

        // Same wiring as the PON column, reading from adapter5.
        listPet = (ListView) findViewById(R.id.petek);
        adapter5 = new AdapterTeden(activity_teden.this, predmeti_petek);
        listPet.setAdapter(adapter5);
        listPet.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listPet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Urnik item = adapter5.getItemAtPosition(position);
                if(!item.getUra().equals("")){
                    int id_predmet = item.getId();
                    Log.d("ID", String.valueOf(id_predmet));
                    Intent intent = new Intent(activity_teden.this, activity_detail_teden.class);// New activity
                    intent.putExtra(DETAJLI, Integer.toString(id_predmet));
                    startActivity(intent);
                }
            }
        });


        // Scroll sync: whenever the list the user scrolls moves, the other five are moved to the
        // same first visible row at the same pixel offset. This keeps each hour row aligned across
        // all columns.
        listUre.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
                // Touch scrolling clears isRightListEnabled and makes this list lead the others;
                // going idle sets the flag again.
                if(scrollState==SCROLL_STATE_TOUCH_SCROLL) {
                    isRightListEnabled=false;
                    vodilni=view;
                } else if(scrollState==SCROLL_STATE_IDLE) {
                    isRightListEnabled=true;
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // getChildAt(0) is null before layout or when the list is empty. In that case
                // there is no offset to copy, so the other lists are left alone. Lists moved by
                // the sync itself pass nothing on, so they do not move each other without end.
                View c = view.getChildAt(0);
                if(c==null || view!=vodilni) {
                } else{
                    // For example, if the leading list shows row 5 with its top at -30 px, each
                    // follower is placed at row 5 with its top at -30 px. The rows stay aligned
                    // only while rows at the same index have equal heights in every column.
                    listPon.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listTor.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listSre.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listCet.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listPet.setSelectionFromTop(firstVisibleItem, c.getTop());
                }
            }
        });

        // Mirrors the hour column's listener. Here the PON list leads, and the hour column is
        // among the five lists it moves.
        listPon.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
                // vodilni is shared by all six listeners, and the last list to start a touch
                // scroll becomes the leader. If a list is still flinging from an earlier touch
                // when another is touched, it stops driving the others.
                if(scrollState==SCROLL_STATE_TOUCH_SCROLL) {
                    isRightListEnabled=false;
                    vodilni=view;
                } else if(scrollState==SCROLL_STATE_IDLE) {
                    isRightListEnabled=true;
                }
            }

            public void onScroll(AbsListView view, final int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                View c = view.getChildAt(0);
                if(c==null || view!=vodilni) {
                } else{
                    // All lists have 14 rows, so firstVisibleItem from the leader is a valid index
                    // in each follower.
                    listUre.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listTor.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listSre.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listCet.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listPet.setSelectionFromTop(firstVisibleItem, c.getTop());
                }
            }
        });

        // Same pattern with the TOR list leading; the other five follow it.
        listTor.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
                if(scrollState==SCROLL_STATE_TOUCH_SCROLL) {
                    isRightListEnabled=false;
                    vodilni=view;
                } else if(scrollState==SCROLL_STATE_IDLE) {
                    isRightListEnabled=true;
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                View c = view.getChildAt(0);
                if(c==null || view!=vodilni) {
                } else{
                    listPon.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listUre.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listSre.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listCet.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listPet.setSelectionFromTop(firstVisibleItem, c.getTop());
                }
            }
        });

        // Same pattern with the SRE list leading.
        listSre.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
                if(scrollState==SCROLL_STATE_TOUCH_SCROLL) {
                    isRightListEnabled=false;
                    vodilni=view;
                } else if(scrollState==SCROLL_STATE_IDLE) {
                    isRightListEnabled=true;
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                View c = view.getChildAt(0);
                if(c==null || view!=vodilni) {
                } else{
                    listPon.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listTor.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listUre.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listCet.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listPet.setSelectionFromTop(firstVisibleItem, c.getTop());
                }
            }
        });

        // Same pattern with the ČET list leading.
        listCet.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
                if(scrollState==SCROLL_STATE_TOUCH_SCROLL) {
                    isRightListEnabled=false;
                    vodilni=view;
                } else if(scrollState==SCROLL_STATE_IDLE) {
                    isRightListEnabled=true;
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                View c = view.getChildAt(0);
                if(c==null || view!=vodilni) {
                } else{
                    listPon.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listTor.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listSre.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listUre.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listPet.setSelectionFromTop(firstVisibleItem, c.getTop());
                }
            }
        });

        // Same pattern with the PET list leading.
        listPet.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
                if(scrollState==SCROLL_STATE_TOUCH_SCROLL) {
                    isRightListEnabled=false;
                    vodilni=view;
                } else if(scrollState==SCROLL_STATE_IDLE) {
                    isRightListEnabled=true;
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                View c = view.getChildAt(0);
                if(c==null || view!=vodilni) {
                } else{
                    listPon.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listTor.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listSre.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listCet.setSelectionFromTop(firstVisibleItem, c.getTop());
                    listUre.setSelectionFromTop(firstVisibleItem, c.getTop());
                }
            }
        });

        //prazne vrstice zgoraj
        for(int i = 0; i<14; i++){
            // At i == 0 the header row is added: a blank cell in the hour column and a day label
            // at the top of each day column.
            if(i==0){
                Urnik u = new Urnik();
                u.setUra("");
                u.setIme("");
                ure.add(u);
                Urnik u1 = new Urnik();
                u1.setUra("");
                u1.setIme("PON");
                predmeti_ponedeljek.add(u1);
                Urnik u2 = new Urnik();
                u2.setUra("");
                u2.setIme("TOR");
                predmeti_torek.add(u2);
                Urnik u3 = new Urnik();
                u3.setUra("");
                u3.setIme("SRE");
                predmeti_sreda.add(u3);
                Urnik u4 = new Urnik();
                u4.setUra("");
                u4.setIme("ČET");
                predmeti_cetrtek.add(u4);
                Urnik u5 = new Urnik();
                u5.setUra("");
                u5.setIme("PET");
                predmeti_petek.add(u5);
            }else{
                // A single placeholder object fills the same slot in all five day lists. Subjects
                // are placed later with set(), which replaces the slot in one list and leaves the
                // shared object unchanged.
                Urnik u = new Urnik();
                u.setUra("");
                u.setIme("");
                predmeti_ponedeljek.add(u);
                predmeti_torek.add(u);
                predmeti_sreda.add(u);
                predmeti_cetrtek.add(u);
                predmeti_petek.add(u);

                Urnik u1 = new Urnik();
                // i runs from 1 to 13, so the labels go from 8:00 (i = 1) to 20:00 (i = 13).
                String zacetek = Integer.toString(i+7);
                u1.setUra("");
                u1.setIme(zacetek +":00");
                ure.add(u1);
            }
        }

        //prebere json file
        String jsonString = loadJSONFromAsset();
        // These empty arrays stay in place if reading or parsing fails. The loop below then runs
        // zero times, and only the placeholders are shown.
        JSONArray predmeti = new JSONArray(); //array predmetov
        JSONArray povezovalna = new JSONArray(); //array povezovalne tabele

        //JSON object za predmete in povezovalno tabelo
        try {
            //prebere file s klicem predmet
            JSONObject json = new JSONObject(jsonString);
            // The same string is parsed twice, once for the "predmet" array and once for the
            // "udelezenci" array. If the first lookup succeeds and the second throws, the subjects
            // are loaded but povezovalna stays empty.
            predmeti = json.getJSONArray("predmet");
            //prebere povezovalno tabelo ki povezuje predmete in studente
            JSONObject json1 = new JSONObject(jsonString);
            povezovalna = json1.getJSONArray("udelezenci");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each "udelezenci" entry links a "student" number to a "predmet" number. Only entries
        // whose student matches the stored user name, read as an int, place anything on the grid.
        for (int i = 0; i < povezovalna.length(); i++) {
            JSONObject udelezenec = null;
            try {
                // Any JSONException, such as a missing key or an out-of-range index, is caught per
                // entry. That entry is skipped, and rows placed by earlier entries stay.
                udelezenec = povezovalna.getJSONObject(i);

                Log.d("VPISNA", Integer.toString(udelezenec.getInt("student")));
                //preveri če je student prijavljen
                if (udelezenec.getInt("student") == Integer.parseInt(SaveSharedPreference.getUserName(activity_teden.this))){

                    //dobi id predmeta v katerega je vpisan
                    int id_predmet = udelezenec.getInt("predmet");
                    //dobi podatke iz JSON objekta predmeti
                    JSONObject subject = predmeti.getJSONObject(id_predmet);
                    int id = subject.getInt("id");
                    String ime = subject.getString("ime");
                    String ura = subject.getString("ura");
                    String prostor = subject.getString("prostor");
                    String izvajalec = subject.getString("izvajalec");
                    String tip = subject.getString("tip");

                    //preveri v katerem dnevu je, zato drugace dobi pozicijo v tabeli
                    if(subject.getString("dan").equals("ponedeljek")){
                        Urnik urnik = new Urnik();
                        urnik.setId(id);
                        urnik.setIme(ime);
                        urnik.setUra(ura);
                        urnik.setProstor(prostor);
                        urnik.setIzvajalec(izvajalec);
                        urnik.setTip(tip);
                        // Row p takes the full subject, so pozicija 2 puts it beside the 9:00
                        // label. With only 14 slots, p + trajanje - 1 must stay at most 13. A
                        // pozicija of 0 would overwrite the header row.
                        int p = subject.getInt("pozicija");
                        predmeti_ponedeljek.set(p, urnik);

                        // For trajanje 3 at pozicija 2, rows 3 and 4 get continuation entries
                        // carrying ura, tip and id but no name or room. With a trajanje of 1 or
                        // less, the loop never runs and only row p is set.
                        int obseg = subject.getInt("trajanje");
                        for (int j = 1; j < obseg; j++) {
                            Urnik zaBarvo = new Urnik();
                            zaBarvo.setUra(ura);
                            zaBarvo.setTip(tip);
                            zaBarvo.setId(id);
                            // Subjects are applied in "udelezenci" order, so a later subject
                            // landing on the same row replaces an earlier one.
                            predmeti_ponedeljek.set(p+j, zaBarvo);
                        }
                    }else if(subject.getString("dan").equals("torek")){
                        Urnik urnik = new Urnik();
                        urnik.setIme(ime);
                        urnik.setUra(ura);
                        urnik.setProstor(prostor);
                        urnik.setIzvajalec(izvajalec);
                        urnik.setId(id);
                        urnik.setTip(tip);
                        int p = subject.getInt("pozicija");
                        int obseg = subject.getInt("trajanje");
                        predmeti_torek.set(p, urnik);
                        for (int j = 1; j < obseg; j++) {
                            Urnik zaBarvo = new Urnik();
                            zaBarvo.setUra(ura);
                            zaBarvo.setTip(tip);
                            zaBarvo.setId(id);
                            predmeti_torek.set(p+j, zaBarvo);
                        }
                    }else if(subject.getString("dan").equals("sreda")){
                        Urnik urnik = new Urnik();
                        urnik.setIme(ime);
                        urnik.setUra(ura);
                        urnik.setProstor(prostor);
                        urnik.setIzvajalec(izvajalec);
                        urnik.setId(id);
                        urnik.setTip(tip);
                        int p = subject.getInt("pozicija");
                        predmeti_sreda.set(p, urnik);
                        int obseg = subject.getInt("trajanje");
                        for (int j = 1; j < obseg; j++) {
                            Urnik zaBarvo = new Urnik();
                            zaBarvo.setUra(ura);
                            zaBarvo.setTip(tip);
                            zaBarvo.setId(id);
                            predmeti_sreda.set(p+j, zaBarvo);
                        }
                    }else if(subject.getString("dan").equals("četrtek")){
                        Urnik urnik = new Urnik();
                        urnik.setIme(ime);
                        urnik.setUra(ura);
                        urnik.setProstor(prostor);
                        urnik.setIzvajalec(izvajalec);
                        urnik.setId(id);
                        urnik.setTip(tip);
                        int p = subject.getInt("pozicija");
                        predmeti_cetrtek.set(p, urnik);
                        int obseg = subject.getInt("trajanje");
                        for (int j = 1; j < obseg; j++) {
                            Urnik zaBarvo = new Urnik();
                            zaBarvo.setUra(ura);
                            zaBarvo.setTip(tip);
                            zaBarvo.setId(id);
                            predmeti_cetrtek.set(p+j, zaBarvo);
                        }
                    }else if(subject.getString("dan").equals("petek")){
                        Urnik urnik = new Urnik();
                        urnik.setIme(ime);
                        urnik.setUra(ura);
                        urnik.setProstor(prostor);
                        urnik.setIzvajalec(izvajalec);
                        urnik.setId(id);
                        urnik.setTip(tip);
                        int p = subject.getInt("pozicija");
                        predmeti_petek.set(p, urnik);
                        int obseg = subject.getInt("trajanje");
                        for (int j = 1; j < obseg; j++) {
                            Urnik zaBarvo = new Urnik();
                            zaBarvo.setUra(ura);
                            zaBarvo.setTip(tip);
                            zaBarvo.setId(id);
                            predmeti_petek.set(p+j, zaBarvo);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //funkcija za odpiranje file-a
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("database.json");
            // The buffer is sized by available() and filled by a single read call.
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

    //meni
    public void showFaks(View view) {
        Intent intent = new Intent(this, activity_faks.class);
        startActivity(intent);
    }

    public void showIsci(View view) {
        Intent intent = new Intent(this, activity_isci.class);
        startActivity(intent);
    }

    public void showDomov(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
    public void showTeden(View view) {
        // This starts a new instance of this same screen on top of the current one, which rebuilds
        // the grid from the asset file.
        Intent intent = new Intent(this, activity_teden.class);
        startActivity(intent);
    }

    public void logout(View view) {
        // The stored user name is cleared before leaving. After this, the student comparison used
        // to fill the grid has nothing to match.
        SaveSharedPreference.clearUserName(activity_teden.this);
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so Back does
        // not return to this timetable after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
