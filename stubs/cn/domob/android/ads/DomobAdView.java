// Stand-in for the Domob banner SDK's banner view: a plain view, as no ad server can be reached.
package cn.domob.android.ads;

import android.content.Context;
import android.view.View;

public class DomobAdView extends View {
   private boolean refreshable;

   public DomobAdView(Context context, String publisherId, String size) {
      super(context);
   }

   public void setRefreshable(boolean refreshable) {
      this.refreshable = refreshable;
   }
}
