/*
 * Supplies Retrofit objects to the dependency graph by combining an OkHttpClient and a
 * Retrofit.Builder, each drawn from its provider, through NetworkModule.provideRetrofit. Neither
 * provider is touched until get runs, and each get call draws from both again.
 */
package DI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for {@link Retrofit} so that components can obtain a new instance
 * via a {@link Provider} or {@link Lazy}.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * 提供Retrofit对象的网络模块.
   */
  private final NetworkModule module;

  /**
   * 生成Retrofit对象所需的OkHttpClient对象的提供者.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * 用于构造Retrofit对象的Retrofit.Builder对象的提供者.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  /**
   * Stores the module and providers as given, without null checks; a null passed here only shows
   * up when get dereferences it.
   */
  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // 用已有的Provider对象获得参数，按照module里面的方法生成Retrofit对象并检查非空.
    return Preconditions.checkNotNull(
        module.provideRetrofit(okHttpClientProvider.get(), builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper over the constructor with the same argument order; each call returns a new
   * Factory object.
   */
  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, builderProvider);
  }
}
