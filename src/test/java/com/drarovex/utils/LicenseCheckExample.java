/*
 * Drives one license check under Robolectric: it puts a Base64 RSA public key in the app's
 * meta-data, runs the check, then drains the main looper so the posted answer is delivered and
 * logged.
 */
package com.drarovex.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import java.security.KeyPairGenerator;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The app's and the device's part under Robolectric.
@RunWith(RobolectricTestRunner.class)
public class LicenseCheckExample
{
  public static String newPublicKey() throws Exception
  {
    // A new key pair per call; the X.509 encoding is what the checker's X509EncodedKeySpec parses.
    return Base64.getEncoder().encodeToString(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded());
  }

  // Puts the key in the meta-data, checks and lets the answer arrive.
  public static void checkWithKey(String publicKey)
  {
    Application app = RuntimeEnvironment.getApplication();
    Settings.Secure.putString(app.getContentResolver(), "android_id", "1234");
    app.getApplicationInfo().metaData = new Bundle();
    app.getApplicationInfo().metaData.putString("android.android_market_pubkey", publicKey);
    // Copies log output to stdout to watch the messages.
    ShadowLog.stream = System.out;
    SimplerLicenseCheck.CheckHasLicense(app);
    // Without this the posted callback never runs before the asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void example() throws Exception
  {
    checkWithKey(newPublicKey());
  }
}
