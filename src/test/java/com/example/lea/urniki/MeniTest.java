/*
 * Robolectric tests for navigation. Every listed screen must offer the four menu buttons and
 * Odjava. The faculties screen must show both faculty titles with their images. The up arrow on
 * three screens must lead to its declared parent. The odpri helper puts a subject id and all three
 * search extras on one intent, so the loops build detail screens and search-result screens the
 * same way.
 */
package com.example.lea.urniki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** J8, J9 in puščica gor: meni na vsakem zaslonu, zaslon fakultet, poti nazaj. */
@RunWith(RobolectricTestRunner.class)
public class MeniTest {

    private static Activity odpri(Class<? extends Activity> razred, String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), razred).putExtra("", id)
                .putExtra("VPISNA", "0").putExtra("PREDMET", "P").putExtra("DAN", "torek");
        return Robolectric.buildActivity(razred, i).setup().get();
    }

    @Test
    public void vsakZaslonImaMeniKiVodiNaSvojeZaslone() {
        List<Class<? extends Activity>> zasloni = Arrays.asList(MainActivity.class, activity_detail.class,
                activity_detail_teden.class, activity_detail_isci.class, activity_teden.class,
                activity_isci.class, activity_poizvedba.class, activity_faks.class);
        String[] gumbi = {"Domov", "Teden", "Išči", "Faks"};
        Class<?>[] cilji = {MainActivity.class, activity_teden.class, activity_isci.class, activity_faks.class};
        for (Class<? extends Activity> razred : zasloni) {
            // The login is stored again on every pass, because the previous pass clicked Odjava
            // and cleared it.
            Pomoc.prijavi("63150001");
            Activity a = odpri(razred, "0");
            View meni = a.findViewById(R.id.bottom_toolbar); // meni spodaj, kjer je spodnja vrstica
            // Where a screen has a bottom toolbar, buttons are looked up only inside it, and a
            // my_toolbar nested in it fails the test. Screens without one are searched as a whole
            // window.
            if (meni != null)
                assertNull(razred.getName(), meni.findViewById(R.id.my_toolbar)); // ne še ena kopija zaslona
            else
                meni = a.getWindow().getDecorView();
            for (int i = 0; i < gumbi.length; i++) {
                Pomoc.najdi(meni, gumbi[i]).performClick();
                assertEquals(razred + " " + gumbi[i], cilji[i].getName(),
                        shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            }
            Pomoc.najdi(meni, "Odjava").performClick();
            // After Odjava, getUserName must return the empty string and MainActivity must be the
            // next started screen.
            assertEquals("", SaveSharedPreference.getUserName(a));
            assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void fakultetiSSlikamaInImeni() {
        Pomoc.prijavi("63150001");
        Activity a = odpri(activity_faks.class, null);
        // Each image is found by its position among the children of the LinearLayout that holds
        // its title: child 1 for FRI and child 3 for FE. Reordering that layout breaks these
        // indexes.
        ImageView fri = (ImageView) ((LinearLayout) Pomoc.najdi(a, "Fakulteta za računalništvo in informatiko (FRI)").getParent()).getChildAt(1);
        assertEquals(R.drawable.header_fri, shadowOf(fri.getDrawable()).getCreatedFromResId());
        ImageView fe = (ImageView) ((LinearLayout) Pomoc.najdi(a, "Fakulteta za elektrotehniko (FE)").getParent()).getChildAt(3);
        assertEquals(R.drawable.header_fe, shadowOf(fe.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void puscicaGorVodiNaNadrejeniZaslon() {
        Pomoc.prijavi("63150001");
        Class<?>[][] pari = {{activity_detail.class, MainActivity.class},
                {activity_detail_teden.class, activity_teden.class}, {activity_poizvedba.class, activity_isci.class}};
        for (Class<?>[] par : pari) {
            Activity a = odpri((Class<? extends Activity>) par[0], "0");
            assertNotNull(((Toolbar) a.findViewById(R.id.my_toolbar)).getNavigationIcon());
            // NavUtils takes the parent from the activity's manifest entry, so this checks the
            // declared parent, not a click on the arrow.
            assertEquals(par[1].getName(), NavUtils.getParentActivityIntent(a).getComponent().getClassName());
        }
    }
}
