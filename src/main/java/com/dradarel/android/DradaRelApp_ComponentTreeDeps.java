/*
 * Declares an empty final public class with no members.
 */
package com.dradarel.android;

public final class DradaRelApp_ComponentTreeDeps {
}
