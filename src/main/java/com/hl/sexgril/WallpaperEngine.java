/*
 * Keeps the current surface and its size, and redraws the chosen picture when the surface changes
 * or becomes visible again. The constructor fills the service's imageIds array, and draw indexes
 * that array by the saved 1-based choice. The size is passed through LiveWallpaper's static
 * sampleWidth and sampleHeight, which onSurfaceChanged writes and draw reads.
 */
package com.hl.sexgril;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Draws the image chosen in the gallery or the viewer ("background", 1-based) over the whole
 * surface. Draws go through the service's handler; pending ones are dropped when the wallpaper is
 * hidden or destroyed.
 */
class WallpaperEngine extends WallpaperService.Engine {
   final LiveWallpaper wallpaper;
   private SurfaceHolder holder;

   private final Runnable drawTask = new Runnable() {
      public void run() {
         draw();
      }
   };

   WallpaperEngine(LiveWallpaper wallpaper) {
      // Engine is an inner class of WallpaperService, so the superclass constructor must be given
      // the enclosing service instance.
      wallpaper.super();
      this.wallpaper = wallpaper;
      // Index i - 1 gets the id looked up by the name "img" + i, so entry 0 belongs to img1.
      for (int i = 1; i <= wallpaper.imageCount; i++) {
         wallpaper.imageIds[i - 1] = wallpaper.getResources().getIdentifier("img" + i,
               "drawable", wallpaper.getPackageName());
      }
   }

   @Override
   public void onSurfaceCreated(SurfaceHolder holder) {
      super.onSurfaceCreated(holder);
      this.holder = holder;
   }

   @Override
   public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      super.onSurfaceChanged(holder, format, width, height);
      this.holder = holder;
      LiveWallpaper.sampleWidth = width;
      LiveWallpaper.sampleHeight = height;
      drawLater();
   }

   @Override
   public void onVisibilityChanged(boolean visible) {
      if (visible) {
         drawLater();
      } else {
         this.wallpaper.handler.removeCallbacks(drawTask);
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.wallpaper.handler.removeCallbacks(drawTask);
   }

   private void drawLater() {
      // Removing any queued draw before posting keeps at most one draw pending. A burst of size
      // and visibility changes therefore produces a single redraw.
      this.wallpaper.handler.removeCallbacks(drawTask);
      this.wallpaper.handler.post(drawTask);
   }

   /**
    * Decodes the chosen image at the largest power-of-two reduction that still covers the surface,
    * then scales it to fill the surface.
    */
   void draw() {
      // Nothing is drawn until a surface is held and a positive size has been recorded.
      if (holder == null || LiveWallpaper.sampleWidth <= 0 || LiveWallpaper.sampleHeight <= 0) {
         return;
      }
      int background = PreferenceManager.getDefaultSharedPreferences(wallpaper).getInt("background", 1);
      Resources res = wallpaper.getResources();
      int resId = wallpaper.imageIds[background - 1];

      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeResource(res, resId, options);
      int sample = 1;
      // Doubles the sample while the next halving still covers both sides. For a 1000x1500 image
      // on a 240x400 surface, 500x750 covers but 250x375 does not, so the sample stays 2 and a
      // 500x750 bitmap is decoded.
      while (options.outWidth / (sample * 2) >= LiveWallpaper.sampleWidth
            && options.outHeight / (sample * 2) >= LiveWallpaper.sampleHeight) {
         sample *= 2;
      }
      options.inJustDecodeBounds = false;
      options.inSampleSize = sample;
      Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);

      Canvas canvas = holder.lockCanvas();
      if (canvas != null) {
         try {
            canvas.drawBitmap(bitmap, null,
                  new Rect(0, 0, LiveWallpaper.sampleWidth, LiveWallpaper.sampleHeight), null);
         } finally {
            // Placed in finally so the canvas is posted back even if drawing throws.
            holder.unlockCanvasAndPost(canvas);
         }
      }
      bitmap.recycle();
   }
}
