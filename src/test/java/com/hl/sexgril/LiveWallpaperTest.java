/*
 * Runs the live wallpaper's engine against a proxy SurfaceHolder whose canvas paints into a 40x60
 * bitmap, with native graphics so that real pixels are produced. Engine callbacks only post draws
 * to the main looper, so each check idles the looper before reading pixels.
 */
package com.hl.sexgril;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperTest {

   /** The phone's part: a surface whose canvas draws into a bitmap. */
   private final Bitmap screen = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
   /**
    * Every SurfaceHolder method returns null except lockCanvas, which returns a new canvas over
    * the screen bitmap.
    */
   private final SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(
         SurfaceHolder.class.getClassLoader(), new Class<?>[] {SurfaceHolder.class},
         new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
               return "lockCanvas".equals(method.getName()) ? new Canvas(screen) : null;
            }
         });

   /**
    * Reference colour: the top-left pixel of the full-size decode of "img" + image.
    */
   private int colourOf(LiveWallpaper service, int image) {
      int id = service.getResources().getIdentifier("img" + image, "drawable", service.getPackageName());
      return BitmapFactory.decodeResource(service.getResources(), id).getPixel(0, 0);
   }

   @Test
   public void drawsChosenImageAndFollowsChange() {
      ImageActivityTest.prefs().edit().putInt("background", 3).commit();
      LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
      WallpaperService.Engine engine = service.onCreateEngine();
      engine.onSurfaceCreated(holder);
      engine.onSurfaceChanged(holder, 0, 40, 60);
      shadowOf(Looper.getMainLooper()).idle();
      // The centre and the bottom-right corner of the 40x60 screen must both carry the image
      // colour, which shows the draw filled the whole surface.
      assertEquals(colourOf(service, 3), screen.getPixel(20, 30));
      assertEquals(colourOf(service, 3), screen.getPixel(39, 59));

      ImageActivityTest.prefs().edit().putInt("background", 7).commit();
      // Hiding and then showing posts a new draw, which reads the newly saved choice 7.
      engine.onVisibilityChanged(false);
      engine.onVisibilityChanged(true);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(colourOf(service, 7), screen.getPixel(20, 30));
   }

   @Test
   public void hiddenWallpaperDropsPendingDraw() {
      LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
      WallpaperService.Engine engine = service.onCreateEngine();
      // The draw posted here is removed when the wallpaper is hidden. Idling therefore draws
      // nothing, and the pixel keeps the bitmap's initial 0.
      engine.onSurfaceChanged(holder, 0, 40, 60);
      engine.onVisibilityChanged(false);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(0, screen.getPixel(20, 30));
   }
}
