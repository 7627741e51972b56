package com.drarovex.utils;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

public class SimplerLicenseCheck
{
  /**
   * The license result comes back through the callback, not as a return value, so the caller
   * learns nothing about the outcome from this method.
   */
  public static void CheckHasLicense(Context context)
  {
    String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");    
    // 20-byte salt used by the obfuscator of the cached license response.
    byte[] SALT = new byte[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    }; 

    final LicenseCheckerCallback licenseCheckerCallback = new LicenseCheckerCallback(){

      @Override
      public void allow(int reason) {
        Log.i("SimplerLicenseCheck", "User is licensed");
        try {
          licenseAllow(reason);
        } catch (Exception e) {
          Log.i("SimplerLicenseCheck", "User is licensed - caught exception");
        } catch (UnsatisfiedLinkError e) {
          Log.i("SimplerLicenseCheck", "User is not licensed - caught link exception");          
        }
      }

      @Override
      public void dontAllow(int reason) {
        Log.i("SimplerLicenseCheck", "User is not licensed reason: " + reason);
        try {
          licenseDontAllow(reason);
        } catch (Exception e) {
          Log.i("SimplerLicenseCheck", "User is not licensed - caught exception");
        } catch (UnsatisfiedLinkError e) {
          Log.i("SimplerLicenseCheck", "User is not licensed - caught link exception");
        }
      }

      @Override
      public void applicationError(int reason) {
        Log.i("SimplerLicenseCheck", "application error " + reason);
        try {
          licenseApplicationError(reason);
        } catch (Exception e) {
          Log.i("SimplerLicenseCheck", "Application error - caught exception");
        } catch (UnsatisfiedLinkError e) {
          Log.i("SimplerLicenseCheck", "User is not licensed - caught link exception");
        }

        // Maps the library's error codes 1 to 6 to names for the log; for example, reason 5 logs
        // "application error 5 INVALID_PUBLIC_KEY", and any other code gets only the plain log
        // line above.
        switch (reason) {
          case 1:
            Log.i("SimplerLicenseCheck", "application error " + reason + " INVALID_PACKAGE_NAME");
            break;
          case 2:
            Log.i("SimplerLicenseCheck", "application error " + reason + " NON_MATCHING_UID");
            break;
          case 3:
            Log.i("SimplerLicenseCheck", "application error " + reason + " NOT_MARKET_MANAGED");
            break;
          case 4:
            Log.i("SimplerLicenseCheck", "application error " + reason + " CHECK_IN_PROGRESS");
            break;
          case 5:
            Log.i("SimplerLicenseCheck", "application error " + reason + " INVALID_PUBLIC_KEY");
            break;
          case 6:
            Log.i("SimplerLicenseCheck", "application error " + reason + " MISSING_PERMISSION");
            break;
        }
      }};
      
      ServerManagedPolicy policy = new ServerManagedPolicy(context, new AESObfuscator(SALT, context.getPackageName(), androidId));
      // LicenseChecker uses this public key to verify the signed response from the licensing
      // server.
      String publicKey = MetaData.getMetaData().getString("android.android_market_pubkey");

      LicenseChecker checker = new LicenseChecker(context, policy, publicKey);
      checker.checkAccess(licenseCheckerCallback);
  }
  
  // These functions can be implemented by the app if it wants to handle the action
  public static native void licenseAllow(int reason);
  public static native void licenseDontAllow(int reason);
  public static native void licenseApplicationError(int reason);

}
