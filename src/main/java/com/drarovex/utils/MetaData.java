/*
 * Reads the running app's manifest meta-data without being handed a Context; callers always get a
 * Bundle, never null.
 */
package com.drarovex.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MetaData
{
  // The running app's manifest meta-data, or an empty Bundle.
  public static Bundle getMetaData()
  {
    try {
      // Static call with a null receiver; any failure here lands in the catch.
      Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
      Bundle metaData = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
      return metaData != null ? metaData : new Bundle();
    } catch (Exception e) {
      return new Bundle();
    }
  }
}
