/*
 * Asserts the exact message logged under tag SimplerLicenseCheck for a well-formed key and for an
 * empty one.
 */
package com.drarovex.utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SimplerLicenseCheckTest
{
  private static void assertLogged(String msg)
  {
    assertTrue(ShadowLog.getLogsForTag("SimplerLicenseCheck").stream().anyMatch(l -> l.msg.equals(msg)));
  }

  @Test
  public void goodKeyIsRefusedByTheServer() throws Exception
  {
    LicenseCheckExample.checkWithKey(LicenseCheckExample.newPublicKey());
    // 561 is the 0x0231 reason the checker passes to dontAllow.
    assertLogged("User is not licensed reason: 561");
  }

  @Test
  public void emptyKeyIsAnInvalidPublicKey()
  {
    LicenseCheckExample.checkWithKey("");
    // An empty key fails the checker's RSA parse, giving error 5.
    assertLogged("application error 5 INVALID_PUBLIC_KEY");
  }
}
