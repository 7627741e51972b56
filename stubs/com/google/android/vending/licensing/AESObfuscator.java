// Stand-in for Google Play's licensing library, which no registry serves.
package com.google.android.vending.licensing;

public class AESObfuscator
{
  /**
   * Ignores its arguments; the library's derives an AES key from them.
   */
  public AESObfuscator(byte[] salt, String applicationId, String deviceId)
  {
  }
}
