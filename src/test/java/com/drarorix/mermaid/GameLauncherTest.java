/*
 * Robolectric tests that launch the manifest's launcher activity and check the game center's setup
 * against the ad stubs: AdSystem initialised from meta-data, ad dialogs answering OK and back, the
 * error path without an app key, and order ids. Every test launches its own activity, so any
 * meta-data change must be made before launch(), where onCreate reads it.
 */
package com.drarorix.mermaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.dangbei.ad.AdSystem;
import com.velmenex.mobile.DangbeiGameCenter;
import com.velmenex.mobile.GameCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameLauncherTest {
  private final Application mApp = RuntimeEnvironment.getApplication();

  /** Launches the manifest's MAIN/LAUNCHER activity as Android does. */
  private GameLauncher launch() throws Exception {
    // Resolving the MAIN/LAUNCHER intent means the tests follow whatever class the manifest names;
    // asSubclass throws ClassCastException if that class is not a GameLauncher.
    Intent intent = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
    Class<? extends GameLauncher> launcher =
        Class.forName(intent.getComponent().getClassName()).asSubclass(GameLauncher.class);
    // setup() runs create, start and resume, so the lifecycle forwarding to the game center has
    // happened by the time the activity is returned.
    return Robolectric.buildActivity(launcher, intent).setup().get();
  }

  private Bundle metaData() {
    // The shadow's internal package info is the one the package manager serves, so putInt or
    // remove here changes what getAppMetaData later reads.
    return shadowOf(mApp.getPackageManager())
        .getInternalMutablePackageInfo(mApp.getPackageName()).applicationInfo.metaData;
  }

  private static String log() {
    // Messages are joined with newlines so a test can check that two entries were logged one right
    // after the other.
    return ShadowLog.getLogsForTag("DangbeiGameCenter").stream()
        .map(item -> item.msg).collect(Collectors.joining("\n"));
  }

  @Test
  public void startsWithTheManifestMetaData() throws Exception {
    GameLauncher activity = launch();

    assertTrue(activity.getGameCenter() instanceof DangbeiGameCenter);
    AdSystem adSystem = AdSystem.getInstance(mApp);
    assertEquals("dangbei-app-key", adSystem.getAppKey());
    assertEquals("dangbei-app-secret", adSystem.getAppSecret());
    assertEquals("dangbei", adSystem.getChannel());
  }

  @Test
  public void getAppMetaDataGivesTextOrTheDefault() throws Exception {
    // putInt stores an Integer, which exercises the toString path in getAppMetaData.
    metaData().putInt("UMENG_CHANNEL", 1001);
    GameLauncher activity = launch();

    assertEquals("1001", activity.getAppMetaData("UMENG_CHANNEL", ""));
    assertEquals("none", activity.getAppMetaData("NoSuchName", "none"));
  }

  @Test
  public void splashAdOkOpensTheStorePage() throws Exception {
    GameLauncher activity = launch();

    assertEquals("", activity.getGameCenter().getUserName());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling the main looper runs the work queued by the click before the started activity and log
    // are checked.
    shadowOf(Looper.getMainLooper()).idle();

    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    // The stub's ad passes the app's own package, which AdSystem.launchApp turns into this store
    // link.
    assertEquals("market://details?id=com.drarorix.mermaid", store.getDataString());
    assertTrue(log().contains("XXXXX adOpened succ"));
  }

  @Test
  public void videoAdBackClosesIt() throws Exception {
    GameLauncher activity = launch();

    assertEquals("", activity.getGameCenter().getUserId());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    // Back cancels the dialog, firing the cancel listener and then the dismiss listener, which is
    // why the back press is expected just before the close.
    dialog.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();

    assertFalse(dialog.isShowing());
    assertTrue(log().contains("XXXXX onAdBackPressed\nXXXXX onAdCloseed"));
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void adWithoutAppKeyReportsAnErrorAndTheAppGoesOn() throws Exception {
    // Removing the key before launch is expected to leave AdSystem's key empty, so the stub's ad
    // reports an error instead of showing a dialog.
    metaData().remove("DangbeiAppKey");
    GameLauncher activity = launch();

    // The result is ignored; only the call's side effects matter here.
    activity.getGameCenter().getUserName();

    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertTrue(log().contains("XXXXX adOpened error"));
    assertFalse(activity.isFinishing());
  }

  @Test
  public void orderIdsAreTwentyFourHexDigitsAndNew() throws Exception {
    GameCenter gameCenter = launch().getGameCenter();

    String orderId = gameCenter.generateOrderId();
    // 24 lowercase hex digits carry 96 bits.
    assertTrue(orderId.matches("[0-9a-f]{24}"));
    // Two successive calls on the same center must differ.
    assertNotEquals(orderId, gameCenter.generateOrderId());
  }
}
