/*
 * Holds one binding-resource id constant, _all, set to 0.
 */
package com.dradarel.android;

public class BR {
  public static final int _all = 0;
}
