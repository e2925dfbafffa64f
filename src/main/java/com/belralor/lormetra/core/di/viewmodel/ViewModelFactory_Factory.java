/*
 * Builds ViewModelFactory for the component: get reads the current map of view model creators from
 * its provider and passes it to the constructor. create wires this factory into the graph, and
 * newInstance is the direct constructor call for a map that is already built.
 */
package com.belralor.lormetra.core.di.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger's factory for ViewModelFactory's injected constructor.
 */
public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Each call asks the provider for the map again and builds a new ViewModelFactory; only the
    // component's scoping around this factory makes one instance shared.
    return newInstance(creatorsProvider.get());
  }

  public static ViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }

  public static ViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new ViewModelFactory(creators);
  }
}
