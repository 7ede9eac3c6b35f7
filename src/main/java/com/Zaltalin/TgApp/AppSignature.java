/*
 * Computes and caches a Base64 SHA-1 digest of the app's signing certificate, read through the
 * package manager with GET_SIGNATURES and encoded without line wrapping.
 */
package com.Zaltalin.TgApp;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import java.security.MessageDigest;

public class AppSignature {

  private static String cachedSignature;

  /**
   * Returns an app signature using SHA-1 digest method
   *
   * @return app signature
   */
  public static synchronized String getAppSignature() {
    // Only a successful run fills the cache. After an exception it stays null, null is returned,
    // and the next call tries again.
    if (cachedSignature == null) {
      PackageInfo packageInfo;
      try {
        packageInfo = ClassApplication.getAppContext().getPackageManager().getPackageInfo(
                ClassApplication.getAppContext().getPackageName(),
                PackageManager.GET_SIGNATURES
        );

        // Each signature overwrites the cache, so when there are several signatures the digest of
        // the last one is kept.
        for (Signature signature : packageInfo.signatures) {
          MessageDigest md = MessageDigest.getInstance("SHA");
          md.update(signature.toByteArray());
          cachedSignature = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
        }
      } catch (Exception e) {
        Log.e("tg-android", "Generic exception", e);
      }
    }

    return cachedSignature;
  }
}
