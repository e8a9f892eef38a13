/*
 * Opens MainActivity at a 360 by 640 dp screen with native graphics, prints every visible text and
 * saves a picture of the window. It runs under the test runner but asserts nothing, so it fails
 * only if building, drawing or writing the file throws.
 */
package com.example.lea.urniki;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Zagon aplikacije (ni del testov): odpre MainActivity, kot ga odpre zaganjalnik, izpiše besedila
 * na zaslonu in ga shrani v target/zaslon.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Zagon {

    @Test
    public void zazeni() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View koren = activity.getWindow().getDecorView();
        izpisi(koren);

        // The bitmap takes the size that setup gave the decor view. Native graphics mode is what
        // makes draw put real pixels into it.
        Bitmap slika = Bitmap.createBitmap(koren.getWidth(), koren.getHeight(), Bitmap.Config.ARGB_8888);
        koren.draw(new Canvas(slika));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File datoteka = new File("target/zaslon.png");
        try (FileOutputStream izhod = new FileOutputStream(datoteka)) {
            slika.compress(Bitmap.CompressFormat.PNG, 100, izhod);
        }
        System.out.println("Zaslon: " + datoteka.getAbsolutePath());
    }

    static void izpisi(View v) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // A text view with no text prints its hint in brackets, so empty input fields still
            // appear in the output.
            System.out.println(t.getText().length() > 0 ? t.getText() : "[" + t.getHint() + "]");
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                izpisi(((ViewGroup) v).getChildAt(i));
    }
}
