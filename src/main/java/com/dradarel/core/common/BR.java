package com.dradarel.core.common;

/**
 * A data binding holder class.
 *
 * Automatically generated, contains the reference to constant variables used in the data binding
 * layout expressions.
 */
public class BR {
  /**
   * The _all id refers to every bindable property at once.
   */
  public static final int _all = 0;
}
