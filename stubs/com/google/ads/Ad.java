// Stand-in for the AdMob banner SDK's ad type; the real SDK can't be had here.
package com.google.ads;

public interface Ad {
}
