package com.alnonor.android;

import static com.alnonor.testing.TestSupport.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alnonor.android.view.authorization.LoginActivity;
import com.alnonor.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app in its host here, Robolectric, against the stand-in server, and draws what a
 * person would see into target/start/: the main screen, and the login screen it opens. Run it with
 * the command in README.md; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws IOException {
        ClientMainActivity main = startMain();
        finishPage(main);
        waitFor(() -> main.findViewById(R.id.main_splash).getVisibility() == View.GONE);
        draw(main.getWindow().getDecorView(), "main.png");

        main.findViewById(R.id.toolbar_login).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(main, LoginActivity.class)).setup().get();
        waitFor(() -> login.findViewById(R.id.password_login) != null);
        draw(login.getWindow().getDecorView(), "login.png");
    }

    private static void draw(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/start", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drew " + file.getAbsolutePath());
    }
}
