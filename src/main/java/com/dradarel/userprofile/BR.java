/*
 * Field id table for userprofile bindings; change handlers compare fieldId with _all.
 */
package com.dradarel.userprofile;

public class BR {
  public static final int _all = 0;
}
