package com.example.androidhive;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvaro.model.Urnik;
import com.example.lea.urniki.R;

import java.util.List;

/**
 * En stolpec tedenskega urnika: ena celica stalne višine na vrstico, z imenom predmeta; celice
 * predmeta (tudi nadaljevanja) so obarvane po tipu, glave, ure in prazne celice ostanejo brez barve.
 */
public class AdapterTeden extends LazyAdapter {

    public AdapterTeden(Activity a, List<Urnik> d)
    {
        super(a, d);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Recycled cells are cast straight to TextView, so the root of R.layout.celica must be a
        // TextView or this cast fails.
        TextView celica = (TextView) convertView;
        if (celica == null)
            celica = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.celica, parent, false);

        Urnik predmet = getItemAtPosition(position);
        celica.setText(predmet.getIme());

        // Color 0 clears the background, so a recycled cell never keeps the previous subject's
        // color. Any non-null type other than "predavanja" is drawn as vaje.
        if (predmet.getTip() == null)
            celica.setBackgroundColor(0);
        else if (predmet.getTip().equals("predavanja"))
            celica.setBackgroundResource(R.color.predavanja);
        else
            celica.setBackgroundResource(R.color.vaje);
        return celica;
    }
}
