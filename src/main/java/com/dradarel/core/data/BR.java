package com.dradarel.core.data;

/**
 * A data binding holder class.
 *
 * Automatically generated, contains the reference to constant variables used in the data binding
 * layout expressions.
 */
public class BR {
  public static final int _all = 0;
}
