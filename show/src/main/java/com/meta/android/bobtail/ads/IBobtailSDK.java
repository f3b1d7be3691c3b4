package com.meta.android.bobtail.ads;

import android.app.Activity;
import android.app.Application;

import com.meta.android.bobtail.ads.api.IAdRequestManager;
import com.meta.android.bobtail.ads.api.SdkConfig;

/**
 * Entry point of the SDK; init is expected before the request manager is used to load ads.
 */
public interface IBobtailSDK {

  /**
   * Initializes the SDK.
   *
   * @param application the host application
   * @param sdkConfig configuration built with {@link SdkConfig.Builder}
   */
  void init(Application application, SdkConfig sdkConfig);

  /**
   * @return manager used to load ads
   */
  IAdRequestManager getRequestManager();

  /**
   * SDK version number
   *
   * @return SDK version number
   */
  String getVersion();

  /**
   * Show installation guide dialog
   *
   * @param activity the page the dialog is shown on
   */
  void showInstallDialog(Activity activity);
}
