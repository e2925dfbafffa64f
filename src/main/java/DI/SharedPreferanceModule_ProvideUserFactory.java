/*
 * Supplies the User binding: get obtains a SharedPreferanceManager from its provider and asks the
 * module, which returns that manager's getUserInfo result. Since the module method does not build
 * a User itself, a null from getUserInfo makes get throw a NullPointerException with the message
 * below rather than yield null.
 */
package DI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import managers.SharedPreferanceManager;

import models.User;

/**
 * A {@link Factory} for {@link User} so that components can obtain a new instance
 * via a {@link Provider} or {@link Lazy}.
 */
public final class SharedPreferanceModule_ProvideUserFactory implements Factory<User> {
  private final SharedPreferanceModule module;

  private final Provider<SharedPreferanceManager> managerProvider;

  public SharedPreferanceModule_ProvideUserFactory(
      SharedPreferanceModule module, Provider<SharedPreferanceManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public User get() {
    // managerProvider.get()返回的是SharedPreferanceManager对象，然后用此对象调用module.provideUser()返回User对象.
    return Preconditions.checkNotNull(
        module.provideUser(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper over the constructor.
   */
  public static Factory<User> create(
      SharedPreferanceModule module, Provider<SharedPreferanceManager> managerProvider) {
    return new SharedPreferanceModule_ProvideUserFactory(module, managerProvider);
  }
}
