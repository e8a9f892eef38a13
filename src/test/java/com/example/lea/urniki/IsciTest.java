/*
 * Robolectric tests for searching. They cover the search form in activity_isci and the extras it
 * sends. They check which rows activity_poizvedba finds for given extras, and the round trip
 * through activity_detail_isci. The helpers isci, poizvedba and najdeni build these screens in a
 * logged-in state. Results are compared as lists of Urnik ids, so any change to the schedule data
 * or its order changes the expected lists.
 */
package com.example.lea.urniki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvaro.model.Urnik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J6, J7: iskalni obrazec, rezultati iskanja in detajli z vrnitvijo iskanja. */
@RunWith(RobolectricTestRunner.class)
public class IsciTest {

    /**
     * Stores a logged-in user before the activity is built. It then sets the student field and
     * both spinner positions and clicks Išči. The button is searched only inside the field's
     * parent group, so the button must sit in that group.
     */
    private activity_isci isci(String vpisna, int predmet, int dan) {
        Pomoc.prijavi("63150001");
        activity_isci a = Robolectric.buildActivity(activity_isci.class).setup().get();
        EditText polje = (EditText) a.findViewById(R.id.isci_vpisna);
        polje.setText(vpisna);
        ((Spinner) a.findViewById(R.id.spinner_IsciPredmet)).setSelection(predmet);
        ((Spinner) a.findViewById(R.id.spinner_IsciDnevi)).setSelection(dan);
        Pomoc.najdi((View) polje.getParent(), "Išči").performClick();
        return a;
    }

    private static Intent poizvedba(String vpisna, String predmet, String dan) {
        return new Intent(RuntimeEnvironment.getApplication(), activity_poizvedba.class)
                .putExtra("VPISNA", vpisna).putExtra("PREDMET", predmet).putExtra("DAN", dan);
    }

    /**
     * Turns each found row into its id. A row with an empty time becomes -1, which is the single
     * message row that appears when nothing matches.
     */
    private static List<Integer> najdeni(String vpisna, String predmet, String dan) {
        activity_poizvedba a = Robolectric.buildActivity(activity_poizvedba.class, poizvedba(vpisna, predmet, dan)).setup().get();
        List<Integer> id = new ArrayList<>();
        for (Urnik u : a.podatki_predmet)
            id.add(u.getUra().equals("") ? -1 : u.getId());
        return id;
    }

    @Test
    public void brezParametrovOpozoriloInNicNeOdpre() {
        activity_isci a = isci("", 0, 0);
        assertEquals("Vsaj en iskalni parameter mora biti izbran!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void iskanjePosljeDaneVrednostiInNadomestke() {
        // Day spinner position 3 sends sreda and subject position 0 sends P. In the second search
        // an empty student field sends 0, subject position 5 sends Fizika and day position 0 sends
        // D.
        Intent i = shadowOf(isci("63150001", 0, 3)).getNextStartedActivity();
        assertEquals(activity_poizvedba.class.getName(), i.getComponent().getClassName());
        assertEquals(Arrays.asList("63150001", "P", "sreda"),
                Arrays.asList(i.getStringExtra("VPISNA"), i.getStringExtra("PREDMET"), i.getStringExtra("DAN")));

        i = shadowOf(isci("", 5, 0)).getNextStartedActivity();
        assertEquals(Arrays.asList("0", "Fizika", "D"),
                Arrays.asList(i.getStringExtra("VPISNA"), i.getStringExtra("PREDMET"), i.getStringExtra("DAN")));
    }

    @Test
    public void poizvedbaZaVsakoVejo() {
        Pomoc.prijavi("63150001");
        // Each line fixes one combination of the three extras. For example, student 63150001 with
        // P and sreda yields ids 3 and 8, while 63150003 with P and D yields only the -1 message
        // row.
        assertEquals(Arrays.asList(0, 6, 7, 8, 9), najdeni("63150002", "P", "D"));
        assertEquals(Arrays.asList(3, 8), najdeni("63150001", "P", "sreda"));
        assertEquals(Arrays.asList(0, 1), najdeni("63150001", "Programiranje 1", "D"));
        assertEquals(Arrays.asList(1), najdeni("63150001", "Programiranje 1", "torek"));
        assertEquals(Arrays.asList(1, 6), najdeni("0", "P", "torek"));
        assertEquals(Arrays.asList(8, 9), najdeni("0", "Fizika", "D"));
        assertEquals(Arrays.asList(9), najdeni("0", "Fizika", "petek"));
        assertEquals(Arrays.asList(-1), najdeni("63150001", "Fizika", "petek"));
        assertEquals(Arrays.asList(-1), najdeni("63150003", "P", "D"));
    }

    @Test
    public void praznaPoizvedbaPokazeVrsticoKiSeNeOdpre() {
        Pomoc.prijavi("63150001");
        activity_poizvedba a = Robolectric.buildActivity(activity_poizvedba.class, poizvedba("63150003", "P", "D")).setup().get();
        ListView seznam = (ListView) a.findViewById(R.id.list);
        // The message row is an ordinary adapter row, read through its ime field. Clicking it must
        // start no activity for a result.
        assertEquals("Noben predmet ne ustreza iskalnemu nizu", ((TextView) seznam.getChildAt(0).findViewById(R.id.ime)).getText().toString());
        shadowOf(seznam).performItemClick(0);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void rezultatOdpreDetajleKiVrnejoIskanje() {
        Pomoc.prijavi("63150001");
        activity_poizvedba a = Robolectric.buildActivity(activity_poizvedba.class, poizvedba("0", "P", "torek")).setup().get();
        // Row 1 of the result for student 0, P and torek is id 6, the second entry of the same
        // case in poizvedbaZaVsakoVejo. The id is sent to the detail screen as the string 6.
        shadowOf((ListView) a.findViewById(R.id.list)).performItemClick(1);
        ShadowActivity.IntentForResult z = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(activity_detail_isci.class.getName(), z.intent.getComponent().getClassName());
        assertEquals("6", z.intent.getStringExtra(""));

        activity_detail_isci d = Robolectric.buildActivity(activity_detail_isci.class, z.intent).setup().get();
        assertEquals("OSNOVE ELEKTROTEHNIKE", ((TextView) d.findViewById(R.id.ime_predmeta)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.back_button).getVisibility());
        d.findViewById(R.id.back_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertEquals(true, d.isFinishing());

        // The static search fields are nulled first. The assertion after receiveResult then shows
        // that handling the result set them again, and that they were not simply left over from
        // building the activity earlier.
        activity_poizvedba.get_vp = activity_poizvedba.get_pr = activity_poizvedba.get_dan = null;
        shadowOf(a).receiveResult(z.intent, Activity.RESULT_OK, shadowOf(d).getResultIntent());
        assertEquals(Arrays.asList("0", "P", "torek"),
                Arrays.asList(activity_poizvedba.get_vp, activity_poizvedba.get_pr, activity_poizvedba.get_dan));
    }
}
