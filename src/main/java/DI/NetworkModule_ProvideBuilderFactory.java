/*
 * Hands out Retrofit.Builder objects by calling NetworkModule.provideBuilder on the stored module.
 */
package DI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBuilderFactory
    implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  public NetworkModule_ProvideBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // Nothing is cached here: each get calls the module again, and a null result is rejected with
    // a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(NetworkModule module) {
    return new NetworkModule_ProvideBuilderFactory(module);
  }
}
