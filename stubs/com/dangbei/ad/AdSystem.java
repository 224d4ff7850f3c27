/*
 * Stand-in for the Dangbei ad SDK, which no registry serves: it keeps the app's key, secret and
 * channel, and opens the store page of an advertised app. It is not the SDK.
 */
package com.dangbei.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class AdSystem {
  private static final String TAG = "AdSystem";
  private static AdSystem sInstance;
  private static boolean sLogState;

  private String mAppKey = "";
  private String mAppSecret = "";
  private String mChannel = "";

  public static synchronized AdSystem getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new AdSystem();
    }
    return sInstance;
  }

  public void init(String appKey, String appSecret, String channel) {
    mAppKey = appKey;
    mAppSecret = appSecret;
    mChannel = channel;
    Log.i(TAG, "init appKey: " + appKey + ", channel: " + channel);
  }

  public String getAppKey() {
    return mAppKey;
  }

  public String getAppSecret() {
    return mAppSecret;
  }

  public String getChannel() {
    return mChannel;
  }

  public static void setLogState(boolean on) {
    sLogState = on;
  }

  public static void log(String message) {
    if (sLogState) {
      Log.d(TAG, message);
    }
  }

  /** Opens the store page of the app named by pkg. */
  public static void launchApp(Context context, String pkg) {
    log("launchApp " + pkg);
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
  }
}
