// Stand-in for Google Play's licensing library, which no registry serves, and its server: it
// checks the public key, then always refuses.
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

public class LicenseChecker
{
  private final String publicKey;

  public LicenseChecker(Context context, ServerManagedPolicy policy, String publicKey)
  {
    this.publicKey = publicKey;
  }

  // Returns at once; the answer is posted to the main looper.
  public void checkAccess(LicenseCheckerCallback callback)
  {
    new Handler(Looper.getMainLooper()).post(() -> {
      try {
        // The key is parsed here, not in the constructor, which in the library throws on a bad
        // key.
        KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
      } catch (Exception e) {
        callback.applicationError(5); // INVALID_PUBLIC_KEY
        return;
      }
      callback.dontAllow(0x0231); // NOT_LICENSED
    });
  }
}
