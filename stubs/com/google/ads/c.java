// Stand-in for the AdMob banner SDK's ad listener; the real SDK can't be had here.
package com.google.ads;

public interface c {
   void a(a_2 ad);

   /** The ad failed to load. */
   void a(a_2 ad, e error);

   void b(a_2 ad);

   void c(a_2 ad);

   void d(a_2 ad);
}
