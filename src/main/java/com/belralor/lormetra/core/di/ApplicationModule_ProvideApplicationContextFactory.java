/*
 * Wraps ApplicationModule.provideApplicationContext as a Factory the component can call. Both get
 * and the static helper go through the module method, and both reject a null result with Dagger's
 * message.
 */
package com.belralor.lormetra.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for ApplicationModule.provideApplicationContext().
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(ApplicationModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
