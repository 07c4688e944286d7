/*
 * Runs the app's launcher against a forum server on port 8080 and starts one only if none is
 * listening there. It then follows each screen the previous one started, printing every screen's
 * texts and any open dialog's texts. The last window seen is drawn to target/start.png.
 */
package com.galvivio;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** The start command: the forum stand-in, then the launcher and each screen it opens, as Android would run them. */
@RunWith(Host.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // An already running server on 8080 is reused instead of starting a second one.
        if (!forum.Server.running(8080)) Host.forum();
        Activity screen = Host.start(main.class);
        View last = null;
        // Stops when no screen started another; last then holds the final screen's window, or its
        // dialog's.
        while (screen != null) {
            last = screen.getWindow().getDecorView();
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + Host.texts(last));
            Dialog d = Host.dialog();
            // When a dialog is open, its window replaces the screen's as the one to draw.
            if (d != null) {
                last = d.getWindow().getDecorView();
                System.out.println("== dialog: " + Host.texts(last));
            }
            screen = Host.next();
        }
        // A view that was never laid out reports zero size, so 480×800 is used in that case.
        int w = last.getWidth() > 0 ? last.getWidth() : 480, h = last.getHeight() > 0 ? last.getHeight() : 800;
        // Measuring and laying out at exactly w×h gives the view a size before it is drawn.
        last.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        last.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        last.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/start.png");
    }
}
