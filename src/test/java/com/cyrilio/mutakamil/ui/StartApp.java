package com.cyrilio.mutakamil.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cyrilio.mutakamil.AppTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's way to start the app, not a test: its name keeps it out of the suite, so it runs
 * only when named, with -Dtest=StartApp -Dstart.as=client|provider|visitor. It signs in, runs
 * SplashActivity to HomeActivity (failing when HomeActivity does not open), prints the screen and
 * saves a screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        String as = System.getProperty("start.as", "visitor");
        if (as.equals("client")) signIn("client@example.com", "client123");
        if (as.equals("provider")) signIn("provider@example.com", "provider123");
        HomeActivity home = startApp();
        pass(1000);
        View screen = home.getWindow().getDecorView();
        System.out.println("== " + as + " ==\n" + screenText(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "start-" + as + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
