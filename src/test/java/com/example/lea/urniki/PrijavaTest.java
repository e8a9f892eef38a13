/*
 * Robolectric tests for login, today's schedule on MainActivity, subject details and logout. vpis
 * types a number into a fresh MainActivity and presses Vpis. danes fixes the activity's weekday
 * before the lifecycle runs, so the list is built for that day and not for today. The expected
 * rows and texts hold for student 63150001.
 */
package com.example.lea.urniki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** J1-J4, J10: prijava, današnji urnik, detajli predmeta, odjava. */
@RunWith(RobolectricTestRunner.class)
public class PrijavaTest {

    private MainActivity vpis(String vpisna) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.vpis_stevilka)).setText(vpisna);
        Pomoc.najdi(a, "Vpis").performClick();
        return a;
    }

    private MainActivity danes(int dan) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
        // The weekday is set between buildActivity and setup, which is before setup drives create,
        // start and resume. The day's list is therefore built with this value.
        c.get().calendar.set(Calendar.DAY_OF_WEEK, dan);
        return c.setup().get();
    }

    @Test
    public void znanaVpisnaPrijaviInPokazeDanasnjiUrnik() {
        MainActivity a = vpis("63150001");
        assertEquals("63150001", SaveSharedPreference.getUserName(a));
        // A successful login starts MainActivity again. That screen, rebuilt from the intent, must
        // show the list and no longer show the login field.
        Intent naslednja = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), naslednja.getComponent().getClassName());

        MainActivity urnik = Robolectric.buildActivity(MainActivity.class, naslednja).setup().get();
        assertNull(urnik.findViewById(R.id.vpis_stevilka));
        assertNotNull(urnik.findViewById(R.id.list));
    }

    @Test
    public void neznanaInPraznaVpisnaPokazetaOpozorilo() {
        // An unknown number and an empty one fail in the same way: a warning toast, no stored user
        // and no started screen.
        for (String vpisna : new String[] {"12345", ""}) {
            MainActivity a = vpis(vpisna);
            assertEquals("Ta vpisna številka ne obstaja!", ShadowToast.getTextOfLatestToast());
            assertEquals("", SaveSharedPreference.getUserName(a));
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void vrsticeDanasnjegaDneInKlikOdpreDetajle() {
        Pomoc.prijavi("63150001");
        MainActivity a = danes(Calendar.WEDNESDAY);
        ListView seznam = (ListView) a.findViewById(R.id.list);
        // Wednesday yields two rows for this student. Clicking position 0 must open
        // activity_detail with id 3, the same id IsciTest finds first for this student on sreda.
        assertEquals(2, seznam.getAdapter().getCount());
        assertNotNull(Pomoc.najdi(seznam, "OMA"));
        assertNotNull(Pomoc.najdi(seznam, "9:00"));
        assertNotNull(Pomoc.najdi(seznam, "PR12"));
        assertNotNull(Pomoc.najdi(seznam, "asist. Jure Golob"));
        assertNotNull(Pomoc.najdi(seznam, "FIZ"));

        shadowOf(seznam).performItemClick(0);
        Intent detajli = shadowOf(a).getNextStartedActivity();
        assertEquals(activity_detail.class.getName(), detajli.getComponent().getClassName());
        assertEquals("3", detajli.getStringExtra(MainActivity.DETAJLI));
    }

    @Test
    public void danBrezPredmetovPokazeVrsticoKiSeNeOdpre() {
        Pomoc.prijavi("63150001");
        MainActivity a = danes(Calendar.SATURDAY);
        ListView seznam = (ListView) a.findViewById(R.id.list);
        // Saturday has no subjects, so the adapter holds a single message row. Clicking that row
        // starts nothing.
        assertEquals(1, seznam.getAdapter().getCount());
        assertNotNull(Pomoc.najdi(seznam, "Danes na urniku ni obveznosti"));
        shadowOf(seznam).performItemClick(0);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * Builds activity_detail the way MainActivity starts it, with the subject id as a string under
     * MainActivity.DETAJLI.
     */
    private activity_detail detajli(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), activity_detail.class).putExtra(MainActivity.DETAJLI, id);
        return Robolectric.buildActivity(activity_detail.class, i).setup().get();
    }

    @Test
    public void detajliPokazejoPredmetInGlavoFakultete() {
        Pomoc.prijavi("63150001");
        // For id 8, the name, type and performer are shown in upper case, and izvajanje joins the
        // day and the hour. This subject gets the FE header, while id 0 gets the FRI header.
        activity_detail a = detajli("8");
        assertEquals("FIZIKA", ((TextView) a.findViewById(R.id.ime_predmeta)).getText().toString());
        assertEquals("PREDAVANJA", ((TextView) a.findViewById(R.id.tip)).getText().toString());
        assertEquals("PROF. DR. BORIS MLAKAR", ((TextView) a.findViewById(R.id.profesor)).getText().toString());
        assertEquals("SREDA ob 11:00", ((TextView) a.findViewById(R.id.izvajanje)).getText().toString());
        assertEquals("3", ((TextView) a.findViewById(R.id.trajanje)).getText().toString());
        assertEquals("P4", ((TextView) a.findViewById(R.id.prostor)).getText().toString());
        ImageView glava = (ImageView) a.findViewById(R.id.header_picture);
        assertEquals(R.drawable.header_fe, shadowOf(glava.getDrawable()).getCreatedFromResId());

        glava = (ImageView) detajli("0").findViewById(R.id.header_picture);
        assertEquals(R.drawable.header_fri, shadowOf(glava.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void odjavaPobriseVpisnoInPokazeVpis() {
        Pomoc.prijavi("63150001");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Odjava is found by its text on MainActivity itself. The MainActivity rebuilt from the
        // next intent must show the login field again.
        Pomoc.najdi(a, "Odjava").performClick();
        assertEquals("", SaveSharedPreference.getUserName(a));
        Intent naslednja = shadowOf(a).getNextStartedActivity();
        MainActivity vpis = Robolectric.buildActivity(MainActivity.class, naslednja).setup().get();
        assertNotNull(vpis.findViewById(R.id.vpis_stevilka));
    }
}
