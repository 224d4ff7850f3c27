/*
 * Stand-in for the Dangbei ad SDK's video ad; see Ad.
 */
package com.dangbei.ad.type;

import android.content.Context;

public class VideoAd extends Ad {
  public VideoAd(Context context) {
    super(context, "Video ad");
  }
}
