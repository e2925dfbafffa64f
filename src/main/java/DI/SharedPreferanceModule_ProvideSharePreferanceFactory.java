package DI;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link SharedPreferences} so that components can obtain a new instance
 * via a {@link Provider} or {@link Lazy}.
 */
public final class SharedPreferanceModule_ProvideSharePreferanceFactory
    implements Factory<SharedPreferences> {
  private final SharedPreferanceModule module;

  public SharedPreferanceModule_ProvideSharePreferanceFactory(SharedPreferanceModule module) {
    this.module = module;
  }

  /**
   * The module is called again on each get(). Android returns one shared instance per file name,
   * and a null here would throw.
   */
  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSharePreferance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(SharedPreferanceModule module) {
    return new SharedPreferanceModule_ProvideSharePreferanceFactory(module);
  }
}
