/*
 * Robolectric tests for activity_teden, a weekly grid made of an hours column and five day
 * columns, each a ListView. They check which cells a subject fills and how those cells are
 * coloured. They also check the header row and hour labels, that all six lists scroll together,
 * and which cells open details. celica asks the adapter for a freshly bound view with no
 * convertView, so checks do not depend on which rows happen to be on screen.
 */
package com.example.lea.urniki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import com.elvaro.model.Urnik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J5: tedenski urnik in detajli, odprti iz njega. */
@RunWith(RobolectricTestRunner.class)
public class TedenTest {

    private activity_teden teden() {
        Pomoc.prijavi("63150001");
        return Robolectric.buildActivity(activity_teden.class).setup().get();
    }

    private static TextView celica(ListView seznam, int vrstica) {
        return (TextView) seznam.getAdapter().getView(vrstica, null, seznam);
    }

    private static int barva(TextView celica) {
        // The cast needs a ColorDrawable background; setting a colour value or a colour resource
        // gives one. AdapterTeden sets colour 0 for rows with no type, and that is the value the
        // header and empty-cell checks compare against.
        return ((ColorDrawable) celica.getBackground()).getColor();
    }

    @Test
    public void predmetZapolniSvojeUreSamoVSvojemDnevu() {
        activity_teden a = teden();
        // P1 (id 0): ponedeljek, pozicija 1, trajanje 3, predavanja
        int[] dnevi = {R.id.ponedeljek, R.id.torek, R.id.sreda, R.id.četrtek, R.id.petek};
        int predavanja = a.getResources().getColor(R.color.predavanja);
        for (int dan : dnevi) {
            ListView seznam = (ListView) a.findViewById(dan);
            // Every day list has 14 rows: row 0 is the header and rows 1 to 13 match the hour
            // labels from 8:00 to 20:00.
            assertEquals(14, seznam.getAdapter().getCount());
            for (int i = 1; i < 14; i++) {
                Urnik u = (Urnik) seznam.getAdapter().getItem(i);
                // P1 starts at row 1 and lasts 3 rows, so rows 1, 2 and 3 of Monday, and no other
                // cell of the week, must hold id 0 with a type. Those three rows must also carry
                // the predavanja colour.
                boolean p1 = dan == R.id.ponedeljek && i <= 3;
                assertEquals(p1, u.getTip() != null && u.getId() == 0);
                if (p1)
                    assertEquals(predavanja, barva(celica(seznam, i)));
            }
        }
        ListView pon = (ListView) a.findViewById(R.id.ponedeljek);
        // Only the first cell of the run shows the name. Continuation rows have empty text but
        // keep the colour, and row 4, right after the run, has colour 0.
        assertEquals("P1", celica(pon, 1).getText().toString());
        assertEquals("", celica(pon, 2).getText().toString());
        assertEquals(0, barva(celica(pon, 4)));
    }

    @Test
    public void urniStolpecGlaveInBarvaPoTipu() {
        activity_teden a = teden();
        ListView ure = (ListView) a.findViewById(R.id.urice);
        assertEquals("8:00", celica(ure, 1).getText().toString());
        assertEquals("20:00", celica(ure, 13).getText().toString());
        String[] glave = {"PON", "TOR", "SRE", "ČET", "PET"};
        int[] dnevi = {R.id.ponedeljek, R.id.torek, R.id.sreda, R.id.četrtek, R.id.petek};
        for (int i = 0; i < 5; i++) {
            TextView glava = celica((ListView) a.findViewById(dnevi[i]), 0);
            assertEquals(glave[i], glava.getText().toString());
            assertEquals(0, barva(glava));
        }
        // torek, vrstica 3: P1 vaje
        TextView vaje = celica((ListView) a.findViewById(R.id.torek), 3);
        // Tuesday row 3 holds the same subject as vaje, so it must take the vaje colour. That
        // colour must also differ from predavanja, or the test could not tell the two types apart.
        assertEquals(a.getResources().getColor(R.color.vaje), barva(vaje));
        assertNotEquals(a.getResources().getColor(R.color.predavanja), barva(vaje));
    }

    @Test
    public void seznamiSePomikajoSkupaj() {
        activity_teden a = teden();
        ListView pon = (ListView) a.findViewById(R.id.ponedeljek);
        // vsaka postavitev se steje; brez konca postavljeni seznami padejo tu, ne obtičijo
        final int[] postavitve = {0};
        // The whole drag and fling may cause at most 40 layout passes. Lists that keep moving each
        // other past that limit throw an error here.
        pon.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (++postavitve[0] > 40)
                throw new AssertionError("seznami se postavljajo brez konca");
        });
        long t = SystemClock.uptimeMillis();
        pon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 300, 0));
        // The finger moves from y 300 to y 20 in steps of 20, which is 14 move events, scrolling
        // Monday forward.
        for (int y = 280; y >= 20; y -= 20) {
            // med premiki se zaslon izrise, kot na telefonu
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pon.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 20, y, 0));
        }
        pon.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // ko se seznami ustavijo, ni novih postavitev
        int ustavljeni = postavitve[0];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ustavljeni, postavitve[0]);

        // Monday must have left row 0. Every other list must show the same first row at the same
        // top offset, so the columns stay aligned to the pixel.
        assertNotEquals(0, pon.getFirstVisiblePosition());
        for (int id : new int[] {R.id.urice, R.id.torek, R.id.sreda, R.id.četrtek, R.id.petek}) {
            ListView seznam = (ListView) a.findViewById(id);
            assertEquals(pon.getFirstVisiblePosition(), seznam.getFirstVisiblePosition());
            assertEquals(pon.getChildAt(0).getTop(), seznam.getChildAt(0).getTop());
        }
    }

    @Test
    public void klikNaPredmetOdpreDetajleNaPraznoCelicoPaNic() {
        activity_teden a = teden();
        ListView pon = (ListView) a.findViewById(R.id.ponedeljek);
        // Row 2 is a continuation cell of P1, but it still opens details for id 0. Row 4 is empty
        // and opens nothing.
        shadowOf(pon).performItemClick(2);
        Intent detajli = shadowOf(a).getNextStartedActivity();
        assertEquals(activity_detail_teden.class.getName(), detajli.getComponent().getClassName());
        assertEquals("0", detajli.getStringExtra(MainActivity.DETAJLI));

        shadowOf(pon).performItemClick(4);
        assertNull(shadowOf(a).getNextStartedActivity());

        // The detail screen shows the subject's start, Monday at 8:00, even though row 2 was the
        // one clicked.
        activity_detail_teden d = Robolectric.buildActivity(activity_detail_teden.class, detajli).setup().get();
        assertEquals("PROGRAMIRANJE 1", ((TextView) d.findViewById(R.id.ime_predmeta)).getText().toString());
        assertEquals("PONEDELJEK ob 8:00", ((TextView) d.findViewById(R.id.izvajanje)).getText().toString());
    }
}
