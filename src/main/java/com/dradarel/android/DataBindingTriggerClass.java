/*
 * Declares an empty public class with no fields or methods.
 */
package com.dradarel.android;

public class DataBindingTriggerClass {
}
