/*
 * Base activity whose one helper reads values from the app's manifest meta-data.
 */
package com.velmenex.mobile;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MainActivity extends Activity {
  /**
   * The application's manifest meta-data value as text (a number-like value, which aapt stores as
   * a number, too), or defaultValue when there is none.
   */
  public String getAppMetaData(String name, String defaultValue) {
    try {
      // Without GET_META_DATA, info.metaData comes back null and every name gives the default.
      ApplicationInfo info = getPackageManager()
          .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
      Object value = info.metaData == null ? null : info.metaData.get(name);
      // toString turns numbers into text, so an integer 1001 comes back as "1001".
      return value == null ? defaultValue : value.toString();
    } catch (PackageManager.NameNotFoundException e) {
      return defaultValue;
    }
  }
}
