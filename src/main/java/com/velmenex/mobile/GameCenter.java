/*
 * Declares what the game asks of a store platform: account state and login, ads shown and hidden
 * by name, payment through generateOrderId and recharge, and the activity lifecycle that
 * GameActivity forwards in order. Leave, login and logout come back through the Listener given to
 * setListener, each carrying the activity and the center.
 */
package com.velmenex.mobile;

import android.app.Activity;

/**
 * What the game asks of a store's platform: account, payment, ads and the activity's lifecycle.
 */
public interface GameCenter {
  interface Listener {
    void onLeave(Activity activity, GameCenter gameCenter);

    void onLogin(Activity activity, GameCenter gameCenter);

    void onLogout(Activity activity, GameCenter gameCenter);
  }

  class RechargeArgs {
  }

  class ProductConfig {
  }

  boolean isAvailabe();

  String getName();

  boolean isLoggedIn();

  boolean login();

  boolean logout();

  boolean switchAccount();

  String getSessionId();

  String getAuthToken();

  String getUserName();

  String getUserId();

  String getUserTag();

  boolean show(String what);

  boolean hide(String what);

  void setListener(Listener listener);

  String generateOrderId();

  boolean recharge(RechargeArgs args);

  int getPurchaseFeatures();

  void onStart();

  void onPause();

  void onResume();

  void onStop();

  void onDestroy();
}
