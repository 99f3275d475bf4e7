/*
 * Not an assertion test but a runnable entry point that boots the app from the splash screen for a
 * person to inspect. It relies on the inherited server being up before the splash starts.
 */
package com.zb.yuepin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zb.yuepin.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The program's start here: the replacement server on loopback, SplashActivity under Robolectric,
 * the countdown run out; prints what the main screen shows and saves it as target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("shop server: " + server.getBaseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 3100 ms runs out the three-second countdown with margin, so MainActivity has been
        // started.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        MainActivity main = next(splash, MainActivity.class);
        View root = main.getWindow().getDecorView();
        // More than 20 texts is taken as the sign that home data loaded; the extra 500 ms lets
        // posted work run before drawing.
        waitUntil(() -> texts(root).size() > 20);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        System.out.println("main screen shows: " + texts(root));
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The target folder must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target", "main-screen.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
