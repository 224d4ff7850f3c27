/*
 * Adapts the Dangbei ad SDK to the game-center interface, supplying splash and video ads while
 * account and payment calls do nothing. The constructor and many interface methods call
 * initPlatform, which reads the app key, secret and channel from manifest metadata and initialises
 * AdSystem once, on the constructing thread only. Login, logout, recharge, show and hide return
 * false, and session, token, user name and user id return empty strings. Fetching the user name
 * opens a splash ad and fetching the user id opens a video ad; in both, pressing OK passes the
 * ad's parameters to AdSystem.launchApp.
 */
package com.velmenex.mobile;

import android.app.Activity;
import android.util.Log;

import com.dangbei.ad.AdSystem;
import com.dangbei.ad.listener.AdListener;
import com.dangbei.ad.type.SplashAd;
import com.dangbei.ad.type.VideoAd;

import java.util.ArrayList;
import java.util.UUID;

public class DangbeiGameCenter extends BaseGameCenter {
  final static String TAG = "DangbeiGameCenter";

  /**
   * Captured while the object is built, so initPlatform can refuse to run on any other thread.
   */
  private Thread mMainThread = Thread.currentThread();
  private MainActivity mActivity;
  private Listener mListener;
  private boolean mPlatformInited = false;
  private String mAppKey = "";
  private String mAppSecret = "";
  private String mAdChannel = "";
  private ArrayList<ProductConfig> mProducts = new ArrayList<ProductConfig>();

  /**
   * The activity must be a MainActivity, since the cast throws otherwise; platform setup runs at
   * once.
   */
  public DangbeiGameCenter(Activity activity) {
    super(activity);
    mActivity = (MainActivity) activity;
    initPlatform();
  }

  @Override
  public boolean isAvailabe() {
    return true;
  }

  @Override
  public String getName() {
    return "Dangbei";
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  // platform related
  //
  //////////////////////////////////////////////////////////////////////////////

  void initPlatform() {
    // Calls from other threads return without initialising, so a later call on the constructing
    // thread can still do the setup.
    if (Thread.currentThread() != mMainThread) {
      // only on the thread that created this object
      return;
    }

    if (mPlatformInited) {
      return;
    }
    // Set before the SDK calls, so a failure partway through is not retried on later calls.
    mPlatformInited = true;

    mAppKey = mActivity.getAppMetaData("DangbeiAppKey", "");
    // Every occurrence of "AD" is removed from the secret before use; only whether it is empty
    // gets logged, never its value.
    mAppSecret = mActivity.getAppMetaData("DangbeiAppSecret", "").replace("AD", "");
    mAdChannel = mActivity.getAppMetaData("UMENG_CHANNEL", "");

    Log.i(TAG, "mAppKey: " + mAppKey);
    Log.i(TAG, "mAppSecret set: " + !mAppSecret.isEmpty());
    AdSystem.getInstance(mActivity.getApplication()).init(mAppKey, mAppSecret, mAdChannel);
    AdSystem.setLogState(true);

    Log.v(TAG, "XXXXX inited.");
  }

  // Override these functions
  @Override
  public boolean isLoggedIn() {
    return false;
  }

  @Override
  public boolean login() {
    Log.i(TAG, "login()");
    initPlatform();
    return false;
  }

  @Override
  public boolean logout() {
    Log.i(TAG, "logout()");
    initPlatform();
    return false;
  }

  @Override
  public boolean switchAccount() {
    Log.i(TAG, "switchAccount()");
    // Logs out, then returns the login result, which is always false here.
    logout();
    return login();
  }

  @Override
  public String getSessionId() {
    initPlatform();
    return "";
  }

  @Override
  public String getAuthToken() {
    initPlatform();
    return "";
  }

  public void showAd(){
    Log.v(TAG, "XXXXX showAd");

    // A new splash ad and listener are built on every call; the callbacks only log, except OK,
    // which hands the ad's parameters to AdSystem.launchApp.
    SplashAd splashAd = new SplashAd(mActivity);
    splashAd.setmListener(new AdListener() {

        @Override
        public void onAdOpened(boolean isSuccess) {
            if (isSuccess)
              Log.v(TAG, "XXXXX adOpened succ");
        }
        @Override
        public void onAdError(int errorCode, String msg) {
            Log.v(TAG, "XXXXX adOpened error " + msg);
        }
        @Override
        public void onAdCloseed() {
            Log.v(TAG, "XXXXX adCloseed");
        }
        @Override
        public void onAdBackPressed() {
            Log.v(TAG, "XXXXX adBackPressed");
        }
        @Override
        public void onAdOkPressed(String params) {
            Log.v(TAG, "XXXXX onAdOkPressed "+params);
            // 去商店打开该应用
            AdSystem.launchApp(mActivity, params);
        }
    });

    splashAd.open();
  }

  public void showVideoAd(){
    Log.v(TAG, "XXXXX showVideoAd ");

    // Same pattern as showAd, with a video ad; the open callback also logs failures.
    VideoAd videoAd = new VideoAd(mActivity);
    videoAd.setmListener(new AdListener() {

        @Override
        public void onAdError(int errorCode, String msg) {
            Log.v(TAG, "XXXXX videoAddOpened error" + msg);
        }
        @Override
        public void onAdBackPressed() {
            Log.v(TAG, "XXXXX onAdBackPressed");
        }
        @Override
        public void onAdCloseed() {
            Log.v(TAG, "XXXXX onAdCloseed");
        }
        @Override
        public void onAdOpened(boolean isSuccess) {
            if (isSuccess)
              Log.v(TAG, "XXXXX adOpened succ");
            else Log.v(TAG, "XXXXX adOpened failed");
        }

        @Override
        public void onAdOkPressed(String params) {
            Log.v(TAG, "XXXXX onAdOkPressed "+params);
            // 去商店打开该应用
            AdSystem.launchApp(mActivity, params);
        }
    });
  
    videoAd.open();
  }
  @Override
  public String getUserName() {
    // Besides returning an empty name, this call opens a splash ad each time.
    Log.v(TAG, "XXXXX getUserName");
    initPlatform();

    showAd();
    return "";
  }

  @Override
  public String getUserId() {
    initPlatform();
    // Each call opens a video ad before returning an empty id.
    showVideoAd();
    return "";
  }

  @Override
  public String getUserTag() {
    return "Dangbei";
  }
  
  @Override
  public boolean show(String what) {
    initPlatform();
    return false;
  }

  @Override
  public boolean hide(String what) {
    initPlatform();
    return false;
  }

  @Override
  public void setListener(GameCenter.Listener listener) {
    // The listener is read only by the private onLeave, onLogin and onLogout helpers, which skip
    // the call when it is null.
    mListener = listener;
  }

  @Override
  public String generateOrderId() {
    // A random UUID has 32 hex digits once its four dashes are removed, and the first 24 are kept;
    // for example 123e4567-e89b-12d3-a456-426614174000 gives 123e4567e89b12d3a4564266.
    return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
  }

  @Override
  public boolean recharge(RechargeArgs args) {
    initPlatform();
    return false;
  }

  @Override
  public int getPurchaseFeatures() {
    return 6;
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Products are queried again on every resume, after the base class has handled the resume.
    queryProducts();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  private String getIpAddress() {
    return NetworkInfoHelper.getIpAddress(mActivity);
  }

  private void onLeave() {
    if (mListener != null) {
      mListener.onLeave(mActivity, this);
    }
  }

  private void onLogin() {
    if (mListener != null) {
      mListener.onLogin(mActivity, this);
    }
  }

  private void onLogout() {
    if (mListener != null) {
      mListener.onLogout(mActivity, this);
    }
  }
}
