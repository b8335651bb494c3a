/*
 * Holds the single binding id, _all, with the value 0.
 */
package com.dradarel.home;

public class BR {
  public static final int _all = 0;
}
