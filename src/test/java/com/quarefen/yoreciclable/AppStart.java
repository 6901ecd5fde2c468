/*
 * Starts MainActivity against a local endpoints server, lets the main looper run pending work,
 * then prints every visible non-empty text in the view tree and saves the rendered screen as a
 * PNG. The server's root URL goes into the system property named by
 * EndpointsHelper.ROOT_URL_PROPERTY before the activity is built. The finally block stops the
 * server even when drawing or writing fails.
 */
package com.quarefen.yoreciclable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarefen.yoreciclable.backend.EndpointsServer;
import com.quarefen.yoreciclable.network.EndpointsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches MainActivity under Robolectric against the backend
 * stand-in, prints the visible texts and writes the screen to target/main-screen.png. Not part of
 * the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0, as in BackendRule; the URL actually used is read from rootUrl() only after
        // start().
        EndpointsServer server = new EndpointsServer(0);
        server.start();
        // Set before the activity is built, so its clients are created pointing at this server.
        System.setProperty(EndpointsHelper.ROOT_URL_PROPERTY, server.rootUrl());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs the tasks the activity posted while starting, so the tree printed and drawn is
            // the settled one.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("Visible texts of " + activity.getClass().getSimpleName() + ":");
            printTexts(root);
            // Sized from the laid-out decor view, whose size follows the @Config qualifiers (411
            // by 731 dp at xhdpi).
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/main-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped together with all its children, and
     * a TextView, or any subclass of it, prints only when its text is non-empty.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
