/*
 * Declares the call through which dependencies are injected into an UpdateSessionFragment.
 */
package com.dradarel.home.ui;

public interface UpdateSessionFragment_GeneratedInjector {
  void injectUpdateSessionFragment(UpdateSessionFragment updateSessionFragment);
}
