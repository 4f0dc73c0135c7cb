// Stand-in for the AdMob banner SDK's ad request; the real SDK can't be had here.
package com.google.ads;

public class AdRequest {
}
