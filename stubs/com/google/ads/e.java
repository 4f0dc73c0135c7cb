// Stand-in for the AdMob banner SDK's error code; the real SDK can't be had here.
package com.google.ads;

public enum e {
   NETWORK_ERROR
}
