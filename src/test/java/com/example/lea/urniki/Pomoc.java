package com.example.lea.urniki;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/**
 * Pomoč testom: prijava in iskanje vidnih pogledov po besedilu, kot jih najde uporabnik.
 */
class Pomoc {

    static void prijavi(String vpisna) {
        SaveSharedPreference.setUserName(RuntimeEnvironment.getApplication(), vpisna);
    }

    /** Prvi vidni TextView (tudi gumb) z danim besedilom, v globino po drevesu. */
    static TextView najdi(View v, String besedilo) {
        // A hidden view is skipped together with its whole subtree, since a user could not tap
        // anything in it.
        if (v.getVisibility() != View.VISIBLE)
            return null;
        // Exact, case-sensitive match. contentEquals also accepts styled text.
        if (v instanceof TextView && besedilo.contentEquals(((TextView) v).getText()))
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = najdi(((ViewGroup) v).getChildAt(i), besedilo);
                // Depth-first, and the first match wins, so the order in the layout decides among
                // equal texts.
                if (t != null)
                    return t;
            }
        return null;
    }

    static TextView najdi(Activity a, String besedilo) {
        return najdi(a.getWindow().getDecorView(), besedilo);
    }
}
