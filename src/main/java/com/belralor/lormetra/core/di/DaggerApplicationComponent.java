/*
 * Builds and holds the object graph that supplies shared services to the app's activities and
 * fragments. A Builder takes an ApplicationModule, and the private constructor wires every
 * provider field once in initialize, so all providers exist before any inject call runs. Most
 * providers are wrapped so the first get() creates the object and later calls return that same
 * one, which makes the preferences helper, navigator, network handler and view-model factory
 * single shared instances per component. Most inject overloads hand the screen to a private helper
 * that writes its fields, base-class members first, and returns it.
 */
package com.belralor.lormetra.core.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.SplashActivity;
import com.belralor.lormetra.SplashActivity_MembersInjector;
import com.belralor.lormetra.core.di.viewmodel.ViewModelFactory;
import com.belralor.lormetra.core.di.viewmodel.ViewModelFactory_Factory;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper_Factory;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.navigation.Navigator;
import com.belralor.lormetra.core.navigation.Navigator_Factory;
import com.belralor.lormetra.core.navigation.RouteActivity;
import com.belralor.lormetra.core.navigation.RouteActivity_MembersInjector;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.core.platform.BaseActivity_MembersInjector;
import com.belralor.lormetra.core.platform.BaseBackFragment_MembersInjector;
import com.belralor.lormetra.core.platform.BaseMainFragment_MembersInjector;
import com.belralor.lormetra.core.platform.NetworkHandler;
import com.belralor.lormetra.core.platform.NetworkHandler_Factory;
import com.belralor.lormetra.features.auth.Authenticator;
import com.belralor.lormetra.features.auth.Authenticator_Factory;
import com.belralor.lormetra.features.auth.forgotpassword.PasswordChangedFragment;
import com.belralor.lormetra.features.auth.forgotpassword.PasswordChangedFragment_MembersInjector;
import com.belralor.lormetra.features.auth.landing.LandingFragment;
import com.belralor.lormetra.features.auth.landing.LandingFragment_MembersInjector;
import com.belralor.lormetra.features.auth.landing.WelcomeAuthFragment;
import com.belralor.lormetra.features.auth.landing.WelcomeAuthFragment_MembersInjector;
import com.belralor.lormetra.features.auth.login.LoginFragment;
import com.belralor.lormetra.features.auth.login.LoginFragmentBahrainConcil;
import com.belralor.lormetra.features.auth.login.LoginFragmentBahrainConcil_MembersInjector;
import com.belralor.lormetra.features.auth.login.LoginFragment_MembersInjector;
import com.belralor.lormetra.features.auth.login.LoginViewModelJava;
import com.belralor.lormetra.features.auth.login.LoginViewModelJava_Factory;
import com.belralor.lormetra.features.auth.login.SignInOneTimeCodeFragment;
import com.belralor.lormetra.features.auth.signup.CodeVerificationFragment;
import com.belralor.lormetra.features.auth.signup.CodeVerificationFragment_MembersInjector;
import com.belralor.lormetra.features.auth.signup.CreateAccountFragment;
import com.belralor.lormetra.features.auth.signup.CreateNewPasswordFragment;
import com.belralor.lormetra.features.auth.signup.CreatePasswordFragment;
import com.belralor.lormetra.features.auth.signup.CreatePasswordFragment_MembersInjector;
import com.belralor.lormetra.features.auth.signup.SignUpFragment;
import com.belralor.lormetra.features.auth.signup.SignUpFragment_MembersInjector;
import com.belralor.lormetra.features.main.blog.BlogFragment;
import com.belralor.lormetra.features.main.boards.BoardsMainFragment;
import com.belralor.lormetra.features.main.boards.BoardsMainFragment_MembersInjector;
import com.belralor.lormetra.features.main.businesscard.MyBusinessCardFragment;
import com.belralor.lormetra.features.main.engpro.SellexMainFragment;
import com.belralor.lormetra.features.main.members.MembersTabFragment;
import com.belralor.lormetra.features.main.news.AnnouncementFragment;
import com.belralor.lormetra.features.main.news.AnnouncementFragment_MembersInjector;
import com.belralor.lormetra.features.main.news.FeedsTabFragment;
import com.belralor.lormetra.features.main.news.FeedsTabFragment_MembersInjector;
import com.belralor.lormetra.features.main.news.NotificationCenterMainFragment;
import com.belralor.lormetra.features.main.news.PostCopiedDialogFragment;
import com.belralor.lormetra.features.main.news.PostCopiedDialogFragment_MembersInjector;
import com.belralor.lormetra.features.main.powerbi.PowerBiDashboardsFragment;
import com.belralor.lormetra.features.main.powerbi.PowerBiDashboardsFragment_MembersInjector;
import com.belralor.lormetra.features.main.products.details.ProductDetailDialogFragment;
import com.belralor.lormetra.features.main.products.details.ProductDetailDialogFragment_MembersInjector;
import com.belralor.lormetra.features.main.products.details.SlideDetailBottomSheet;
import com.belralor.lormetra.features.main.products.details.SlideDetailBottomSheet_MembersInjector;
import com.belralor.lormetra.features.main.products.details.educationmaterials.MaterialsAdapter;
import com.belralor.lormetra.features.main.products.details.educationmaterials.MaterialsListFragment;
import com.belralor.lormetra.features.main.products.details.educationmaterials.MaterialsListFragment_MembersInjector;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.ProductDetailScreenFragment;
import com.belralor.lormetra.features.main.products.productowner.ProductChangeStatusDialogFragment;
import com.belralor.lormetra.features.main.products.productowner.ProductChangeStatusDialogFragment_MembersInjector;
import com.belralor.lormetra.features.main.products.productowner.ProductsTabsFragment;
import com.belralor.lormetra.features.main.products.productslist.java.TechnadoptProductsListFragment;
import com.belralor.lormetra.features.main.products.productslist.java.TechnadoptProductsListFragment_MembersInjector;
import com.belralor.lormetra.features.main.profile.EditProfileNameDialogFragment;
import com.belralor.lormetra.features.main.profile.EditProfileNameDialogFragment_MembersInjector;
import com.belralor.lormetra.features.main.profile.NotificationEmailDialogFragment;
import com.belralor.lormetra.features.main.profile.ProfileFragment;
import com.belralor.lormetra.features.main.profile.ProfileFragment_MembersInjector;
import com.belralor.lormetra.features.main.profile.WorkEmailDialogFragment;
import com.belralor.lormetra.features.main.profile.WorkEmailDialogFragment_MembersInjector;
import com.belralor.lormetra.features.main.profile.groups.AddDomainNameDialogFragment;
import com.belralor.lormetra.features.main.requests.RecordTabFragment;
import com.belralor.lormetra.features.main.requests.RecordTabFragment_MembersInjector;
import com.belralor.lormetra.features.main.requests.RequestsTabFragment;
import com.belralor.lormetra.features.main.requests.RequestsTabFragment_MembersInjector;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ActivitesFollowingFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ActivitesNotesFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ActivitesSettingsFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ActivityDetailsShareWithActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.FollowingInnerScreenActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.ScoreCardDetailsFragment;
import com.belralor.lormetra.features.main.vacancies.VacanciesFragment;
import com.belralor.lormetra.features.main.vacancies.VacanciesFragment_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Needed for the raw Provider cast used when building the view-model map, which cannot be written
 * with matching generic types.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Cached by DoubleCheck, so the first get() asks the module and later calls return the same
  // Context; both AppPreferencesHelper and NetworkHandler are built from this one provider.
  private Provider<Context> provideApplicationContextProvider;

  // Not wrapped in DoubleCheck, so every get() goes back to the module for the name; in this graph
  // it is read only while an AppPreferencesHelper is being built.
  private Provider<String> providePreferenceName$app_productionReleaseProvider;

  // Cached, so every AppPreferencesHelper built here receives the same Gson object.
  private Provider<Gson> provideGson$app_productionReleaseProvider;

  // The PreferencesHelper handed to activities, fragments and dialogs; because it is cached, all
  // of them share one instance and see each other's writes through it.
  private Provider<PreferencesHelper> providePreferencesHelper$app_productionReleaseProvider;

  // Unscoped: each get() builds a new AppPreferencesHelper from the context, name and Gson
  // providers. Its only consumer in initialize is the cached preferences-helper provider, so in
  // practice it is built once per component.
  private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  // Cached Authenticator built on the shared PreferencesHelper; here it is read only by the
  // Navigator factory.
  private Provider<Authenticator> authenticatorProvider;

  // Cached Navigator, injected into the routing activities and the auth screens; all of them
  // receive the same object.
  private Provider<Navigator> navigatorProvider;

  // Cached NetworkHandler built from the application context; every LoginViewModelJava made by
  // this component receives this same handler.
  private Provider<NetworkHandler> networkHandlerProvider;

  // Unscoped, so each get() creates a new LoginViewModelJava; it is read only through the
  // view-model map below.
  private Provider<LoginViewModelJava> loginViewModelJavaProvider;

  // Maps a ViewModel class to the provider that creates it; it currently holds one entry, for
  // LoginViewModelJava.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Cached, so every screen injected with a view-model factory receives the same ViewModelFactory
  // and therefore the same class-to-provider map.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Private so that components are only created through Builder, which has already rejected a
  // missing module before this runs.
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {

    initialize(applicationModuleParam);

  }

  // Each builder produces its own component when built, and cached objects live per component, not
  // per process.
  public static Builder builder() {
    return new Builder();
  }

  // Creates a new LoginViewModelJava on each call, directly rather than through
  // loginViewModelJavaProvider, so the instance a login fragment receives at injection is a
  // separate object from any obtained through the map. Its NetworkHandler is still the shared
  // cached one, because networkHandlerProvider is wrapped in DoubleCheck.
  private LoginViewModelJava getLoginViewModelJava() {
    return new LoginViewModelJava(networkHandlerProvider.get());
  }

  // Suppression covers the raw Provider cast that puts the LoginViewModelJava provider into a map
  // typed for Provider<ViewModel>.
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {
    // Each create call captures the provider fields as they are at that moment, so a provider must
    // be assigned before any line that passes it on. Moving the Gson line below the
    // AppPreferencesHelper line, for instance, would hand a null provider to
    // AppPreferencesHelper_Factory, and the failure would only appear when the helper is first
    // built.
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
    // Left uncached, so the preference name is fetched from the module again on each get().
    this.providePreferenceName$app_productionReleaseProvider = ApplicationModule_ProvidePreferenceName$app_productionReleaseFactory.create(applicationModuleParam);
    this.provideGson$app_productionReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideGson$app_productionReleaseFactory.create(applicationModuleParam));
    // Nothing is constructed yet; this only links providers. The first navigatorProvider.get()
    // pulls the chain: Authenticator, then PreferencesHelper, then this AppPreferencesHelper,
    // which in turn gets the context, name and Gson.
    this.appPreferencesHelperProvider = AppPreferencesHelper_Factory.create(provideApplicationContextProvider, providePreferenceName$app_productionReleaseProvider, provideGson$app_productionReleaseProvider);
    // The DoubleCheck wrapper here is what keeps the preferences helper single: although
    // appPreferencesHelperProvider builds a new object per get(), this outer provider calls
    // through only once and then returns the stored result.
    this.providePreferencesHelper$app_productionReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesHelper$app_productionReleaseFactory.create(applicationModuleParam, appPreferencesHelperProvider));
    this.authenticatorProvider = DoubleCheck.provider(Authenticator_Factory.create(providePreferencesHelper$app_productionReleaseProvider));
    // Depends on authenticatorProvider, so it must come after it; the first Navigator created also
    // fixes the Authenticator and PreferencesHelper instances for the component.
    this.navigatorProvider = DoubleCheck.provider(Navigator_Factory.create(authenticatorProvider));
    // Uses the same cached context provider as the preferences helper, so the network handler and
    // the preferences receive the same Context object.
    this.networkHandlerProvider = DoubleCheck.provider(NetworkHandler_Factory.create(provideApplicationContextProvider));
    // Not wrapped, so each get() from the map yields a new view model, each sharing the cached
    // NetworkHandler.
    this.loginViewModelJavaProvider = LoginViewModelJava_Factory.create(networkHandlerProvider);
    // builder(1) sizes the map for exactly one entry; registering another view model needs another
    // put and a larger size. The raw cast is required because Provider<LoginViewModelJava> is not
    // a Provider<ViewModel> under Java generics.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(LoginViewModelJava.class, (Provider) loginViewModelJavaProvider).build();
    // Assigned last because the factory needs the finished map provider; the map itself is read
    // only when the factory is first built.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(AndroidApplication app) {
  }

  // Java picks an inject overload by the argument's static type, so an activity passed as a
  // BaseActivity reaches only this one and receives only the preferences helper, even if its class
  // has further injected fields such as a navigator.
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  // RouteActivity receives both the base-activity preferences helper and a navigator through its
  // helper.
  @Override
  public void inject(RouteActivity routeActivity) {
    injectRouteActivity(routeActivity);
  }

  // Same two fields as RouteActivity, set through the SplashActivity injector for the navigator.
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  // Each call, including a repeated call on the same fragment, replaces its LoginViewModelJava
  // with a newly built one.
  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  @Override
  public void inject(LoginFragmentBahrainConcil fragment) {
    injectLoginFragmentBahrainConcil(fragment);
  }

  // The parameter is a fragment despite its name; it is filled through the main-fragment base
  // injector.
  @Override
  public void inject(LandingFragment activity) {
    injectLandingFragment(activity);
  }

  @Override
  public void inject(WelcomeAuthFragment activity) {
    injectWelcomeAuthFragment(activity);
  }

  // Receives only a view-model factory; no navigator or preferences are set for this screen.
  @Override
  public void inject(SignInOneTimeCodeFragment fragment) {
    injectSignInOneTimeCodeFragment(fragment);
  }

  @Override
  public void inject(PasswordChangedFragment fragment) {
    injectPasswordChangedFragment(fragment);
  }

  @Override
  public void inject(SignUpFragment fragment) {
    injectSignUpFragment(fragment);
  }

  @Override
  public void inject(CreateAccountFragment fragment) {
    injectCreateAccountFragment(fragment);
  }

  @Override
  public void inject(CodeVerificationFragment fragment) {
    injectCodeVerificationFragment(fragment);
  }

  @Override
  public void inject(CreatePasswordFragment fragment) {
    injectCreatePasswordFragment(fragment);
  }

  @Override
  public void inject(CreateNewPasswordFragment fragment) {
    injectCreateNewPasswordFragment(fragment);
  }

  // Only the shared view-model factory is set for this tab.
  @Override
  public void inject(MembersTabFragment fragment) {
    injectMembersTabFragment(fragment);
  }

  @Override
  public void inject(AddDomainNameDialogFragment fragment) {
  }

  @Override
  public void inject(NotificationEmailDialogFragment fragment) {
  }

  // Receives the view-model factory and the shared preferences helper.
  @Override
  public void inject(AnnouncementFragment fragment) {
    injectAnnouncementFragment(fragment);
  }

  @Override
  public void inject(NotificationCenterMainFragment fragment) {
    injectNotificationCenterMainFragment(fragment);
  }

  @Override
  public void inject(SellexMainFragment fragment) {
    injectSellexMainFragment(fragment);
  }

  @Override
  public void inject(BlogFragment fragment) {
    injectBlogFragment(fragment);
  }

  @Override
  public void inject(FeedsTabFragment fragment) {
    injectFeedsTabFragment(fragment);
  }

  // Dialog that receives only the preferences helper; it gets no view-model factory.
  @Override
  public void inject(PostCopiedDialogFragment fragment) {
    injectPostCopiedDialogFragment(fragment);
  }

  @Override
  public void inject(ProductsTabsFragment fragment) {
    injectProductsTabsFragment(fragment);
  }

  @Override
  public void inject(ProductDetailScreenFragment fragment) {
    injectProductDetailScreenFragment(fragment);
  }

  @Override
  public void inject(TechnadoptProductsListFragment fragment) {
    injectTechnadoptProductsListFragment(fragment);
  }

  @Override
  public void inject(ProductChangeStatusDialogFragment fragment) {
    injectProductChangeStatusDialogFragment(fragment);
  }

  // This fragment also receives its own list adapter, built fresh on each injection.
  @Override
  public void inject(MaterialsListFragment fragment) {
    injectMaterialsListFragment(fragment);
  }

  @Override
  public void inject(RequestsTabFragment fragment) {
    injectRequestsTabFragment(fragment);
  }

  @Override
  public void inject(RecordTabFragment fragment) {
    injectRecordTabFragment(fragment);
  }

  @Override
  public void inject(VacanciesFragment fragment) {
    injectVacanciesFragment(fragment);
  }

  @Override
  public void inject(ActivitesNotesFragment fragment) {
    injectActivitesNotesFragment(fragment);
  }

  @Override
  public void inject(ActivitesSettingsFragment fragment) {
    injectActivitesSettingsFragment(fragment);
  }

  @Override
  public void inject(ActivitesFollowingFragment fragment) {
    injectActivitesFollowingFragment(fragment);
  }

  // Although grouped with the fragments, this is passed through the base-activity injector and
  // receives only the preferences helper.
  @Override
  public void inject(FollowingInnerScreenActivity fragment) {
    injectFollowingInnerScreenActivity(fragment);
  }

  // Passed through the main-fragment base injector, so it receives the view-model factory like the
  // tab fragments.
  @Override
  public void inject(ActivityDetailsShareWithActivity fragment) {
    injectActivityDetailsShareWithActivity(fragment);
  }

  @Override
  public void inject(ScoreCardDetailsFragment fragment) {
    injectScoreCardDetailsFragment(fragment);
  }

  @Override
  public void inject(BoardsMainFragment fragment) {
    injectBoardsMainFragment(fragment);
  }

  @Override
  public void inject(MyBusinessCardFragment fragment) {
    injectMyBusinessCardFragment(fragment);
  }

  @Override
  public void inject(PowerBiDashboardsFragment fragment) {
    injectPowerBiDashboardsFragment(fragment);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  @Override
  public void inject(EditProfileNameDialogFragment fragment) {
    injectEditProfileNameDialogFragment(fragment);
  }

  @Override
  public void inject(WorkEmailDialogFragment fragment) {
    injectWorkEmailDialogFragment(fragment);
  }

  @Override
  public void inject(ProductDetailDialogFragment fragment) {
    injectProductDetailDialogFragment(fragment);
  }

  @Override
  public void inject(SlideDetailBottomSheet fragment) {
    injectSlideDetailBottomSheet(fragment);
  }

  // Sets the one field BaseActivity declares here; every activity helper below starts with the
  // same call so base members are filled before subclass ones.
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  // The preferences helper and navigator come from cached providers, so this activity holds the
  // same objects as every other screen injected by this component.
  private RouteActivity injectRouteActivity(RouteActivity instance) {
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    RouteActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    SplashActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  // Sets four fields in order: the view-model factory through the back-fragment base injector,
  // then navigator, preferences helper and a freshly built LoginViewModelJava through the
  // fragment's own injector.
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    LoginFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    LoginFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    LoginFragment_MembersInjector.injectLoginViewModelJava(instance, getLoginViewModelJava());
    return instance;
  }

  // Mirrors the LoginFragment helper field for field, including a new LoginViewModelJava on every
  // injection.
  private LoginFragmentBahrainConcil injectLoginFragmentBahrainConcil(LoginFragmentBahrainConcil instance) {
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    LoginFragmentBahrainConcil_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    LoginFragmentBahrainConcil_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    LoginFragmentBahrainConcil_MembersInjector.injectLoginViewModelJava(instance, getLoginViewModelJava());
    return instance;
  }

  // Uses the main-fragment base injector rather than the back-fragment one, matching the base
  // class this fragment extends.
  private LandingFragment injectLandingFragment(LandingFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    LandingFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  private WelcomeAuthFragment injectWelcomeAuthFragment(WelcomeAuthFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    WelcomeAuthFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  // Only the base back-fragment field is filled; the fragment's own class declares nothing
  // injected here.
  private SignInOneTimeCodeFragment injectSignInOneTimeCodeFragment(SignInOneTimeCodeFragment instance) {
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  // Base view-model factory first, then the shared navigator.
  private PasswordChangedFragment injectPasswordChangedFragment(PasswordChangedFragment instance) {
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    PasswordChangedFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  // Same pattern as the password-changed screen: factory, then navigator.
  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SignUpFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  private CreateAccountFragment injectCreateAccountFragment(CreateAccountFragment instance) {
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  // The navigator goes through the injector method named injectSetNavigator$app_productionRelease,
  // which takes the same cached Navigator as the other screens.
  private CodeVerificationFragment injectCodeVerificationFragment(CodeVerificationFragment instance) {
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    CodeVerificationFragment_MembersInjector.injectSetNavigator$app_productionRelease(instance, navigatorProvider.get());
    return instance;
  }

  // Receives the factory, then the shared preferences helper and navigator.
  private CreatePasswordFragment injectCreatePasswordFragment(CreatePasswordFragment instance) {
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    CreatePasswordFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    CreatePasswordFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  // Only the view-model factory is set.
  private CreateNewPasswordFragment injectCreateNewPasswordFragment(CreateNewPasswordFragment instance) {
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private MembersTabFragment injectMembersTabFragment(MembersTabFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  // Main-fragment factory first, then the preferences helper through this fragment's injector.
  private AnnouncementFragment injectAnnouncementFragment(AnnouncementFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    AnnouncementFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  // Only the base view-model factory is set.
  private NotificationCenterMainFragment injectNotificationCenterMainFragment(NotificationCenterMainFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private SellexMainFragment injectSellexMainFragment(SellexMainFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private BlogFragment injectBlogFragment(BlogFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  // Factory plus the shared preferences helper.
  private FeedsTabFragment injectFeedsTabFragment(FeedsTabFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    FeedsTabFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  // No base-fragment injector runs here, so only the preferences helper is set.
  private PostCopiedDialogFragment injectPostCopiedDialogFragment(PostCopiedDialogFragment instance) {
    PostCopiedDialogFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  // Only the base view-model factory is set.
  private ProductsTabsFragment injectProductsTabsFragment(ProductsTabsFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private ProductDetailScreenFragment injectProductDetailScreenFragment(ProductDetailScreenFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  // Factory plus the shared preferences helper.
  private TechnadoptProductsListFragment injectTechnadoptProductsListFragment(TechnadoptProductsListFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    TechnadoptProductsListFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  // Dialog receiving only the preferences helper.
  private ProductChangeStatusDialogFragment injectProductChangeStatusDialogFragment(ProductChangeStatusDialogFragment instance) {
    ProductChangeStatusDialogFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  // The adapter is constructed inline rather than from a provider, so every injected fragment gets
  // its own MaterialsAdapter and re-injecting the same fragment replaces it with a new one.
  private MaterialsListFragment injectMaterialsListFragment(MaterialsListFragment instance) {
    BaseBackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MaterialsListFragment_MembersInjector.injectMaterialsAdapter(instance, new MaterialsAdapter());
    return instance;
  }

  // Factory plus the shared preferences helper; the record tab below follows the same pattern.
  private RequestsTabFragment injectRequestsTabFragment(RequestsTabFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    RequestsTabFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  private RecordTabFragment injectRecordTabFragment(RecordTabFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    RecordTabFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  // Factory plus the shared preferences helper.
  private VacanciesFragment injectVacanciesFragment(VacanciesFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    VacanciesFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  // The three activity-list fragments below each receive only the base view-model factory.
  private ActivitesNotesFragment injectActivitesNotesFragment(ActivitesNotesFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private ActivitesSettingsFragment injectActivitesSettingsFragment(ActivitesSettingsFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private ActivitesFollowingFragment injectActivitesFollowingFragment(ActivitesFollowingFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  // Filled through the base-activity injector, so only the preferences helper is set.
  private FollowingInnerScreenActivity injectFollowingInnerScreenActivity(FollowingInnerScreenActivity instance) {
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  // Filled through the main-fragment base injector, receiving the shared view-model factory.
  private ActivityDetailsShareWithActivity injectActivityDetailsShareWithActivity(ActivityDetailsShareWithActivity instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private ScoreCardDetailsFragment injectScoreCardDetailsFragment(ScoreCardDetailsFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  // Factory plus the shared preferences helper.
  private BoardsMainFragment injectBoardsMainFragment(BoardsMainFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BoardsMainFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  private MyBusinessCardFragment injectMyBusinessCardFragment(MyBusinessCardFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  // Factory plus the shared preferences helper.
  private PowerBiDashboardsFragment injectPowerBiDashboardsFragment(PowerBiDashboardsFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    PowerBiDashboardsFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  // Factory plus the shared preferences helper.
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    BaseMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ProfileFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  // This and the following dialog and sheet helpers set only the preferences helper, each through
  // its own class's injector.
  private EditProfileNameDialogFragment injectEditProfileNameDialogFragment(EditProfileNameDialogFragment instance) {
    EditProfileNameDialogFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  private WorkEmailDialogFragment injectWorkEmailDialogFragment(WorkEmailDialogFragment instance) {
    WorkEmailDialogFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  private ProductDetailDialogFragment injectProductDetailDialogFragment(ProductDetailDialogFragment instance) {
    ProductDetailDialogFragment_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  private SlideDetailBottomSheet injectSlideDetailBottomSheet(SlideDetailBottomSheet instance) {
    SlideDetailBottomSheet_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelper$app_productionReleaseProvider.get());
    return instance;
  }

  // Collects the single required module before a component can be built.
  public static final class Builder {
    /**
     * Stays null until applicationModule(...) is called; build checks this.
     */
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * A null module is rejected here at once by checkNotNull with a NullPointerException; calling
     * this twice keeps the later module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Fails with IllegalStateException when no module was set. Each call constructs a new
     * component, so building twice yields two graphs whose cached objects, such as the preferences
     * helper and navigator, are separate.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
