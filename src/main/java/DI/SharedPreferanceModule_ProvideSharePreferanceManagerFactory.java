/*
 * Supplies SharedPreferanceManager objects by passing the SharedPreferences from the stored
 * provider into SharedPreferanceModule.provideSharePreferanceManager, which constructs a new
 * manager around it. Because the module method uses new, each get call returns a distinct manager,
 * even when the provider hands back the same preferences.
 */
package DI;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

/**
 * A {@link Factory} for {@link SharedPreferanceManager} so that components can obtain a new instance
 * via a {@link Provider} or {@link Lazy}.
 */
public final class SharedPreferanceModule_ProvideSharePreferanceManagerFactory
    implements Factory<SharedPreferanceManager> {
  private final SharedPreferanceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferanceModule_ProvideSharePreferanceManagerFactory(
      SharedPreferanceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferanceManager get() {
    // 获取其中的提供者再通过其提供者进行module.provideSharePreferanceManager的调用返回SharedPreferanceManager对象.
    return Preconditions.checkNotNull(
        module.provideSharePreferanceManager(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferanceManager> create(
      SharedPreferanceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferanceModule_ProvideSharePreferanceManagerFactory(module, sharedPreferencesProvider);
  }
}
