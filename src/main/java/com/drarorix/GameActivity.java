/*
 * Creates a DangbeiGameCenter when the activity is created and forwards each later lifecycle
 * callback to it. Start and resume reach the game center after the activity's super call, while
 * pause, stop and destroy reach it before, so it starts inside a running activity and winds down
 * while the activity is still live.
 */
package com.drarorix;

import android.os.Bundle;

import com.velmenex.mobile.DangbeiGameCenter;
import com.velmenex.mobile.GameCenter;
import com.velmenex.mobile.MainActivity;

/**
 * The game's activity: owns the platform's game center and hands its lifecycle on to it.
 */
public class GameActivity extends MainActivity {
  /**
   * Null until onCreate runs, so getGameCenter and every forwarding method depend on onCreate
   * having run first.
   */
  private GameCenter mGameCenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Built here, on the main thread, which is where DangbeiGameCenter initialises its platform.
    mGameCenter = new DangbeiGameCenter(this);
  }

  public GameCenter getGameCenter() {
    return mGameCenter;
  }

  @Override
  protected void onStart() {
    super.onStart();
    mGameCenter.onStart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    mGameCenter.onResume();
  }

  @Override
  protected void onPause() {
    mGameCenter.onPause();
    super.onPause();
  }

  @Override
  protected void onStop() {
    mGameCenter.onStop();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    mGameCenter.onDestroy();
    super.onDestroy();
  }
}
