/*
 * Dagger members injector for the materials list fragment: injectMembers pulls a view model
 * factory and a materials adapter from their providers and stores them on the given instance. The
 * factory goes through the base back-fragment injector, since that field belongs to the base
 * class, and the adapter is assigned directly. Each call asks the providers again, so whether
 * instances are shared depends on how those providers are scoped.
 */
package com.belralor.lormetra.features.main.products.details.educationmaterials;

import androidx.lifecycle.ViewModelProvider;

import com.belralor.lormetra.core.platform.BaseBackFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link MembersInjector} for {@link MaterialsListFragment}
 */
public final class MaterialsListFragment_MembersInjector implements MembersInjector<MaterialsListFragment> {

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<MaterialsAdapter> materialsAdapterProvider;

  public MaterialsListFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,Provider<MaterialsAdapter> materialsAdapterProvider) {

    this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.materialsAdapterProvider = materialsAdapterProvider;

  }

  public static MembersInjector<MaterialsListFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,Provider<MaterialsAdapter> materialsAdapterProvider) {

    return new MaterialsListFragment_MembersInjector(viewModelFactoryProvider,materialsAdapterProvider);

  }

  @Override
  public void injectMembers(MaterialsListFragment instance) {

    // The base class field is filled before this class's own field, keeping the base class's
    // injection order.
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());

        injectMaterialsAdapter(instance, materialsAdapterProvider.get());

  }

  /**
   * Static so the field can be set without a provider, given an adapter instance directly.
   */
  public static void injectMaterialsAdapter(MaterialsListFragment instance,MaterialsAdapter materialsAdapter) {
    instance.materialsAdapter = materialsAdapter;
  }
}
