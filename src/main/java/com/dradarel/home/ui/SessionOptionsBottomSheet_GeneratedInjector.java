package com.dradarel.home.ui;

/**
 * A component implements this to inject an already created SessionOptionsBottomSheet.
 */
public interface SessionOptionsBottomSheet_GeneratedInjector {
  void injectSessionOptionsBottomSheet(SessionOptionsBottomSheet sessionOptionsBottomSheet);
}
