/*
 * Gives a ViewPager a practically endless run of pages by reporting Integer.MAX_VALUE pages and
 * mapping each position onto imageCount images with a modulo. A layout is built once per image
 * index, kept in the activity's layoutCache and reused after that. The key returned for a page is
 * the reduced index, and the layout carries that same index as its tag so isViewFromObject can
 * pair them.
 */
package com.hl.sexgril;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

class ImagePagerAdapter extends android.support.v4.view.PagerAdapter {
   final ImageActivity activity;

   ImagePagerAdapter(ImageActivity activity) {
      super();
      this.activity = activity;
   }

   public int getCount() {
      // Positions are reduced modulo imageCount in instantiateItem and destroyItem, so the count
      // only has to be large.
      return Integer.MAX_VALUE;
   }

   /**
    * Returns the reduced index as the key. The layout is tagged with the same index so
    * isViewFromObject can pair them.
    */
   public Object instantiateItem(View container, int pos) {
	   LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      int p = pos % ImageActivity.imageCount;

      LinearLayout layout=this.activity.layoutCache.get(p);
      // A layout is inflated and its drawable loaded only on a cache miss.
      if(layout==null){
	      layout = new LinearLayout(this.activity.context);
	      View itemView = inflater.inflate(R.layout.item_panel, layout, false);
	      ImageView imageView = (ImageView)itemView.findViewById(R.id.details_panel_img);
	      String s = "img" + (pos % ImageActivity.imageCount + 1);
	      // The drawable is looked up by name, so every image needs a resource named img1 up to
	      // img followed by imageCount; for example, reduced index 0 loads img1.
	      int resid = this.activity.context.getResources().getIdentifier(s, "drawable", this.activity.context.getPackageName());
	      imageView.setImageDrawable(activity.context.getResources().getDrawable(resid));
	      layout.addView(itemView);
	      this.activity.layoutCache.put(p, layout);
      }
      //如果不为等于为空说明还在其它容器内需要移除。
      if (layout.getParent()!=null && layout.getParent() instanceof ViewGroup) {
    	  ((ViewGroup)layout.getParent()).removeAllViews();
      }
      ((ViewPager) container).addView(layout, 0);
      layout.setTag(p);
      return p;
   }

   /**
    * The layout is detached but stays in layoutCache for reuse.
    */
   public void destroyItem(View container, int pos, Object object) {
      // Uses the same reduction as instantiateItem, so it removes the one cached layout shared by
      // every position with this index.
      int i = pos % ImageActivity.imageCount;
      ((ViewPager) container).removeView(this.activity.layoutCache.get(i));
   }

   public boolean isViewFromObject(View view, Object o) {
	   // A null view or a null key never matches.
	   if(view!=null && o!=null){
		   return ((Integer)view.getTag()).intValue() == ((Integer)o).intValue();
	   }else{
		   return false;
	   }
   }
}
