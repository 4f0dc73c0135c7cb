// Stand-in for the Domob banner SDK's publisher id lookup.
package cn.domob.android.ads;

import android.content.Context;

public class t {
   public static String a(Context context) {
      return "YOUR_DOMOB_PUBLISHER_ID";
   }
}
