/*
 * Supplies GalleryFlow with one fixed-size ImageView for each entry of the id array. Bitmaps are
 * decoded only when first needed and kept in a map keyed by position. GalleryFlowActivity reaches
 * that map through getBitmaps to drop and recycle entries far from the visible range. The count
 * and each item come straight from the array, and the item id is the position itself.
 */
package com.hl.sexgril;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * One ImageView per drawable id. Decoded bitmaps are cached by adapter position; an entry that
 * GalleryFlowActivity removed and recycled is decoded again when its view is next needed.
 */
class GalleryAdapter extends BaseAdapter {
   final GalleryFlowActivity activity;
   private final Integer[] imageIds;
   private final Map<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();

   GalleryAdapter(GalleryFlowActivity activity, Integer[] imageIds) {
      this.activity = activity;
      this.imageIds = imageIds;
   }

   Map<Integer, Bitmap> getBitmaps() {
      return this.bitmaps;
   }

   public int getCount() {
      return this.imageIds.length;
   }

   public Object getItem(int pos) {
      return this.imageIds[pos];
   }

   public long getItemId(int pos) {
      return pos;
   }

   /**
    * GalleryFlow casts every child to ImageView and pivots on its layout size, so each item is an
    * ImageView with an explicit pixel width and height.
    */
   public View getView(int pos, View convertView, ViewGroup parent) {
      // A missing entry is decoded at full size from resources and stored under the same position.
      // An entry is missing when it was never decoded or when the activity removed it.
      Bitmap bitmap = this.bitmaps.get(pos);
      if (bitmap == null) {
         bitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.imageIds[pos]);
         this.bitmaps.put(pos, bitmap);
      }
      float density = this.activity.getResources().getDisplayMetrics().density;
      ImageView imageView = new ImageView(this.activity);
      imageView.setImageBitmap(bitmap);
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      // Both sizes are in density-independent units converted with the display density. At density
      // 2.0 this gives 240 by 360 pixels, and the int cast truncates any fraction.
      imageView.setLayoutParams(new Gallery.LayoutParams((int) (120 * density), (int) (180 * density)));
      return imageView;
   }
}
