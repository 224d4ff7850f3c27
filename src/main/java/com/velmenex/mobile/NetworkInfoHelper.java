/*
 * Returns the first non-loopback IPv4 address found by walking every network interface and its
 * addresses.
 */
package com.velmenex.mobile;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkInfoHelper {
  /**
   * This device's IPv4 address as text, "" when it has none.
   */
  public static String getIpAddress(Context context) {
    try {
      for (NetworkInterface networkInterface
          : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
          if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
            return address.getHostAddress();
          }
        }
      }
    } catch (SocketException e) {
      // no interfaces to read
    }
    // Reached when no address qualifies or listing interfaces throws.
    return "";
  }
}
