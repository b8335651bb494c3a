/*
 * Builds the Dagger singleton component on demand and injects the application into it at most
 * once. ApplicationComponentManager calls the supplier when generatedComponent first needs the
 * component. hiltInternalInject then casts that component to DradaRelApp_GeneratedInjector to
 * inject DradaRelApp.
 */
package com.dradarel.android;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;
import java.lang.Override;

/**
 * Base that Hilt generates for the @HiltAndroidApp DradaRelApp. It owns the singleton component
 * and injects the app's fields in onCreate, before DradaRelApp's own onCreate body runs.
 */
public abstract class Hilt_DradaRelApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * Created with the instance, before onCreate, so componentManager() never returns null.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The application itself backs ApplicationContextModule, so @ApplicationContext bindings
      // receive this instance.
      return DaggerDradaRelApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_DradaRelApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before injecting, so any later call, even one after an injection that
      // threw, returns without injecting again.
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // DradaRelApp extends Hilt_DradaRelApp
      ((DradaRelApp_GeneratedInjector) generatedComponent()).injectDradaRelApp(UnsafeCasts.<DradaRelApp>unsafeCast(this));
    }
  }
}
