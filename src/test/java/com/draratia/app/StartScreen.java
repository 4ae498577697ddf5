/*
 * Prints and renders the app's first screens rather than asserting anything. It launches through
 * the splash, feeds 1234 steps through the step sensor, then for each of the three main tabs
 * prints the visible texts and draws the decor view into a PNG under target/. Layout follows the
 * 360x640 dp xhdpi qualifiers, and native graphics mode makes draw() produce real pixels.
 */
package com.draratia.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draratia.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command (mvn -q test -Dtest=StartScreen): starts the app, walks 1234 steps,
 * prints what each MainActivity tab shows and saves target/start.png (Home), start-daily.png and
 * start-trends.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {

    @Test
    public void start() throws Exception {
        MainActivity main = StartRun.launch(new Intent());
        StartRun.walk(1234);
        String[] names = {"start", "start-daily", "start-trends"};
        for (int tab = 0; tab < names.length; tab++) {
            // Passing false skips the page-scroll animation; the one-second idle then lets the
            // tab's fragments load and lay out before anything is read or drawn.
            main.viewPager.setCurrentItem(tab, false);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View root = main.getWindow().getDecorView();
            System.out.println("== MainActivity, tab " + main.tabLayout.getTabAt(tab).getText());
            print(root);
            // The bitmap takes the decor view's laid-out size, so the view must have been
            // measured; createBitmap throws on a zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/" + names[tab] + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void print(View view) {
        // A view that is not shown, or has no visible area on screen, is skipped along with its
        // whole subtree, so only what a user could see is printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        // A TextView with text prints it and ends the walk there; an empty TextView prints
        // nothing, and only ViewGroups are descended into.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
