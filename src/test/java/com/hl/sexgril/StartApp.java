/*
 * Finds the launcher activity by asking the package manager for a MAIN/LAUNCHER entry in this
 * package, instead of naming a class. It builds that activity through setup and idles its looper.
 * It then prints the title, each toolbar ImageButton's id and icon name, and whether both bars are
 * visible, and renders the decor view to a PNG.
 */
package com.hl.sexgril;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone would: the manifest's launcher activity through its whole lifecycle.
 * Prints what the screen shows and writes a picture of it to target/screen.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

   @Test
   public void start() throws Exception {
      Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
      List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
            .queryIntentActivities(launch, 0);
      // Takes the first match; with no launcher entry, get(0) throws and the run fails.
      String name = found.get(0).activityInfo.name;
      System.out.println("launcher: " + name);
      Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class))
            .setup().get();
      // Runs queued main-thread work so posted changes are in place before the screen is read.
      shadowOf(activity.getMainLooper()).idle();

      ViewGroup bar = (ViewGroup) activity.findViewById(R.id.layout_bar);
      System.out.println("title: " + ((TextView) bar.findViewById(android.R.id.text1)).getText());
      for (int i = 0; i < bar.getChildCount(); i++) {
         if (bar.getChildAt(i) instanceof ImageButton) {
            ImageButton button = (ImageButton) bar.getChildAt(i);
            // The shadow remembers which resource a drawable was created from, which gives the
            // icon's entry name.
            int icon = shadowOf(button.getDrawable()).getCreatedFromResId();
            System.out.println("button " + button.getId() + ": "
                  + activity.getResources().getResourceEntryName(icon));
         }
      }
      System.out.println("top bar shown: "
            + (activity.findViewById(R.id.layout_top).getVisibility() == View.VISIBLE));
      System.out.println("toolbar shown: "
            + (activity.findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE));

      View decor = activity.getWindow().getDecorView();
      // The size comes from the layout done during setup; a zero width or height would make
      // createBitmap throw.
      Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
      decor.draw(new Canvas(screen));
      // The relative path resolves against the working directory, and FileOutputStream does not
      // create folders, so target must already exist. PNG ignores the quality value 100.
      FileOutputStream out = new FileOutputStream("target/screen.png");
      screen.compress(Bitmap.CompressFormat.PNG, 100, out);
      out.close();
      System.out.println("screen: target/screen.png");
   }
}
