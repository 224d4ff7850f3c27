/*
 * Stand-in for the Dangbei ad SDK's splash ad; see Ad.
 */
package com.dangbei.ad.type;

import android.content.Context;

public class SplashAd extends Ad {
  public SplashAd(Context context) {
    super(context, "Splash ad");
  }
}
