/*
 * Sets MainActivity's composeNavigator field from a Provider. create wraps the Provider, and
 * injectMembers calls get once per injection. It passes the result to the static
 * injectComposeNavigator, which assigns the field directly and can also be called on its own.
 */
package com.dradarel.android.ui;

import com.dradarel.navigation.ComposeNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ComposeNavigator> composeNavigatorProvider;

  private MainActivity_MembersInjector(Provider<ComposeNavigator> composeNavigatorProvider) {
    this.composeNavigatorProvider = composeNavigatorProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectComposeNavigator(instance, composeNavigatorProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<ComposeNavigator> composeNavigatorProvider) {
    return new MainActivity_MembersInjector(composeNavigatorProvider);
  }

  // Writes the field with no null check, so a null argument leaves composeNavigator null.
  public static void injectComposeNavigator(MainActivity instance,
      ComposeNavigator composeNavigator) {
    instance.composeNavigator = composeNavigator;
  }
}
