/*
 * Stand-in for the Dangbei ad SDK's ads: a plain dialog in place of the ad. With no app key given
 * to AdSystem.init it reports an error and shows nothing; else OK reports the advertised package
 * (the running app's own), back reports the press, and closing reports the close.
 */
package com.dangbei.ad.type;

import android.app.AlertDialog;
import android.content.Context;

import com.dangbei.ad.AdSystem;
import com.dangbei.ad.listener.AdListener;

public abstract class Ad {
  private static final int ERROR_NO_APP_KEY = 1;

  private final Context mContext;
  private final String mTitle;
  private AdListener mListener;

  Ad(Context context, String title) {
    mContext = context;
    mTitle = title;
  }

  public void setmListener(AdListener listener) {
    mListener = listener;
  }

  public void open() {
    AdSystem.log("open " + mTitle);
    if (AdSystem.getInstance(mContext).getAppKey().isEmpty()) {
      mListener.onAdError(ERROR_NO_APP_KEY, "no app key given to AdSystem.init");
      return;
    }
    String pkg = mContext.getPackageName();
    new AlertDialog.Builder(mContext)
        .setTitle(mTitle)
        .setMessage(pkg)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> mListener.onAdOkPressed(pkg))
        .setOnCancelListener(dialog -> mListener.onAdBackPressed())
        .setOnDismissListener(dialog -> mListener.onAdCloseed())
        .show();
    mListener.onAdOpened(true);
  }
}
