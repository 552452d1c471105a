/*
 * Builds the app's screen through the Screen helper under Robolectric with native graphics, then
 * lays the window out at a fixed 1080×1920. It prints every non-empty text found in the view tree
 * and renders the tree into a PNG file.
 */
package ru.midavex.steamcalculator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: runs the launcher activity, prints what the calculator shows and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Screen screen = new Screen();
        View root = screen.activity.getWindow().getDecorView();
        // Measure and layout must run before draw, or the views keep zero size and nothing is
        // painted. Exact specs pin the size whatever display Robolectric emulates.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        for (String text : Screen.texts(root)) if (!text.isEmpty()) System.out.println(text);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; it is made absolute only so the printed
        // message shows where the file went.
        File file = new File("target/calculator.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
