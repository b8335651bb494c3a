/*
 * Supplies FirebaseAnalytics to Dagger by calling FirebaseModule.providesFirebase with a Context
 * fetched from the provider on each get() call. The static providesFirebase lets callers skip the
 * factory object; both paths run checkNotNullFromProvides, which throws NullPointerException if
 * the module method returns null.
 */
package com.dradarel.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FirebaseModule_ProvidesFirebaseFactory implements Factory<FirebaseAnalytics> {
  private final FirebaseModule module;

  /**
   * Read on every get() call and not cached here.
   */
  private final Provider<Context> contextProvider;

  private FirebaseModule_ProvidesFirebaseFactory(FirebaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return providesFirebase(module, contextProvider.get());
  }

  public static FirebaseModule_ProvidesFirebaseFactory create(FirebaseModule module,
      Provider<Context> contextProvider) {
    return new FirebaseModule_ProvidesFirebaseFactory(module, contextProvider);
  }

  public static FirebaseAnalytics providesFirebase(FirebaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesFirebase(context));
  }
}
