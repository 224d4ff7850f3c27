/*
 * Gives GameCenter implementations empty lifecycle hooks and an empty queryProducts, so a subclass
 * overrides only what its platform needs and can still call super safely; the constructor keeps
 * nothing from the activity.
 */
package com.velmenex.mobile;

import android.app.Activity;

/**
 * The lifecycle hooks a platform calls through super, and the product refresh it may override.
 */
public abstract class BaseGameCenter implements GameCenter {
  public BaseGameCenter(Activity activity) {
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onResume() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onDestroy() {
  }

  /**
   * Refreshes the platform's product catalogue; a platform without one keeps this empty.
   */
  protected void queryProducts() {
  }
}
