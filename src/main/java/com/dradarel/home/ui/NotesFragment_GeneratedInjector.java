/*
 * Declares the call through which dependencies are injected into a NotesFragment.
 */
package com.dradarel.home.ui;

public interface NotesFragment_GeneratedInjector {
  void injectNotesFragment(NotesFragment notesFragment);
}
