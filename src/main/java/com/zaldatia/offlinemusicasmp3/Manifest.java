/*
 * Holds the app's custom permission name as a string constant.
 */
package com.zaldatia.offlinemusicasmp3;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "com.zaldatia.offlinemusicasmp3.permission.C2D_MESSAGE";
  }
}
