/*
 * Stand-in for the Dangbei ad SDK's ad listener: the callbacks its ads make.
 */
package com.dangbei.ad.listener;

public interface AdListener {
  void onAdOpened(boolean isSuccess);

  void onAdError(int errorCode, String msg);

  void onAdCloseed();

  void onAdBackPressed();

  void onAdOkPressed(String params);
}
