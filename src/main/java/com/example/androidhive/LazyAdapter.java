/*
 * Binds a list of Urnik rows to a ListView. The count and the items are read straight from the
 * held list on every call. getView fills one vrstica row per position with the subject's name,
 * time, room and performer. AdapterTeden extends this class and reads its rows through
 * getItemAtPosition.
 */
package com.example.androidhive;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvaro.model.Urnik;
import com.example.lea.urniki.R;

import java.util.List;

/**
 * Seznam predmetov: vsaka vrstica kaže ime, uro, prostor in izvajalca. Seznam ni kopiran, zato
 * vrstice, dodane po setAdapter, pridejo do prikaza.
 */
public class LazyAdapter extends BaseAdapter {

    private Activity activity;
    private List<Urnik> data;

    public LazyAdapter(Activity a, List<Urnik> d)
    {
        activity = a;
        data = d;
    }

    public int getCount()
    {
        return data.size();
    }

    public Object getItem(int position)
    {
        return data.get(position);
    }

    public Urnik getItemAtPosition(int position)
    {
        return data.get(position);
    }

    public long getItemId(int position)
    {
        // The position is used as the row id, so a row's id changes if rows are inserted before
        // it.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        View vi = convertView;
        // A new row is inflated only when the ListView has no recycled row to hand over. All four
        // fields are then overwritten, so no text from the row's previous position is left behind.
        if (vi == null)
            vi = LayoutInflater.from(activity).inflate(R.layout.vrstica, parent, false);

        Urnik predmet = data.get(position);
        ((TextView) vi.findViewById(R.id.ime)).setText(predmet.getIme());
        ((TextView) vi.findViewById(R.id.ura)).setText(predmet.getUra());
        ((TextView) vi.findViewById(R.id.prostor)).setText(predmet.getProstor());
        ((TextView) vi.findViewById(R.id.izvajalec)).setText(predmet.getIzvajalec());
        return vi;
    }
}
