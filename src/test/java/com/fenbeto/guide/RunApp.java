/*
 * Runs the app two ways. main starts the content server and runs Screen through JUnitCore, which
 * prints the screen. The tests call start, waitFor and rows directly. start builds and resumes
 * MainActivity, then polls until the data is on screen. rows turns each visible row into one line
 * of text, so tests can compare rows as strings.
 */
package com.fenbeto.guide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import contentserver.ContentServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app: the content stand-in, then MainActivity under Robolectric; prints what the screen
 * shows once the data is in. Run with the README's start command.
 */
public class RunApp {

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The server is never stopped here, because JUnitCore.main exits the JVM when the run
        // ends.
        ContentServer.start();
        JUnitCore.main(Screen.class.getName());
    }

    /** Starts MainActivity and waits, bounded, until its rows show their images, or a Toast shows. */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Images arrive after the rows, so waiting only for rows would read them too early. A
        // Toast ends the wait at once, for a failed load.
        waitFor(() -> ShadowToast.getLatestToast() != null
                || !rows(activity).isEmpty() && !String.join("", rows(activity)).contains("no image"));
        return activity;
    }

    static void waitFor(BooleanSupplier done) {
        // The wait is bounded at 200 rounds of 50 ms, about 10 s. If the condition is never met,
        // it returns without failing and leaves the caller's assertions to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Runs the work posted to the main thread, such as responses and posted ad loads,
            // before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Each row shown: its title, whether its image loaded, and each ad in its block. */
    static List<String> rows(MainActivity activity) {
        List<String> rows = new ArrayList<>();
        // Only the rows attached to the RecyclerView are read, not every item the adapter holds.
        for (int i = 0; i < activity.recycler.getChildCount(); i++) {
            View row = activity.recycler.getChildAt(i);
            String line = ((TextView) row.findViewById(R.id.title)).getText()
                    + (((ImageView) row.findViewById(R.id.image)).getDrawable() != null ? " | image" : " | no image");
            LinearLayout bloc = row.findViewById(R.id.adViewBloc);
            for (int j = 0; j < bloc.getChildCount(); j++) {
                // Every child of the ad block is appended, so a row holding two ads shows two ad
                // segments, which lets tests catch duplicates.
                line += " | " + ((TextView) bloc.getChildAt(j)).getText();
            }
            rows.add(line);
        }
        return rows;
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void show() {
            MainActivity activity = start();
            // Prints the action bar title in brackets, then each row, the banner, and the latest
            // Toast if there is one.
            System.out.println("[" + activity.getSupportActionBar().getTitle() + "]");
            rows(activity).forEach(System.out::println);
            System.out.println("banner: " + activity.adView.getText());
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
