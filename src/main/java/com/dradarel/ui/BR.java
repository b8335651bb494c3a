/*
 * Data-binding field id table; its one entry, _all, is zero.
 */
package com.dradarel.ui;

public class BR {
  public static final int _all = 0;
}
