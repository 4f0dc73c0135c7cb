// Stand-in for the AdMob banner SDK's ad request and its error code; the real SDK can't be had here.
package com.google.ads;

public class AdRequest {
   public enum ErrorCode {
      /**
       * Only NETWORK_ERROR exists here, while the AdMob SDK's ErrorCode has other codes too.
       */
      NETWORK_ERROR
   }
}
