/*
 * Orders Urnik entries by pos in descending order: pos 5 sorts before pos 2, and equal values tie.
 */
package com.example.lea.urniki;

import com.elvaro.model.Urnik;

import java.util.Comparator;

public class PredmetiComparator implements Comparator<Urnik> {
    @Override
    public int compare(Urnik predmet1, Urnik predmet2)
    {

        int pos1 = predmet1.getPos();
        int pos2 = predmet2.getPos();

        // Returning 1 when pos1 is smaller puts predmet1 after predmet2, which reverses the usual
        // int order.
        if (pos1 < pos2)
        {
            return 1;
        }
        return (pos1 == pos2 ? 0 : -1);
    }

    @Override
    public boolean equals(Object object) {
        return false;
    }

}
