/*
 * Declares the Dagger component that builds the app's object graph from ApplicationModule and
 * fills the @Inject members of the classes listed here. Dagger generates its implementation at
 * compile time, and because ApplicationModule has no no-argument constructor, its builder must be
 * handed a module instance. Each inject method is a members-injection entry point: an object
 * passes itself in and gets its fields set from the graph. The @Singleton scope on the interface
 * matches the @Singleton provides methods of ApplicationModule, which Dagger requires; those
 * bindings then hold one instance per component.
 */
package com.belralor.lormetra.core.di;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.SplashActivity;
import com.belralor.lormetra.core.navigation.RouteActivity;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.auth.forgotpassword.PasswordChangedFragment;
import com.belralor.lormetra.features.auth.landing.LandingFragment;
import com.belralor.lormetra.features.auth.landing.WelcomeAuthFragment;
import com.belralor.lormetra.features.auth.login.LoginFragment;
import com.belralor.lormetra.features.auth.login.LoginFragmentBahrainConcil;
import com.belralor.lormetra.features.auth.login.SignInOneTimeCodeFragment;
import com.belralor.lormetra.features.auth.signup.CodeVerificationFragment;
import com.belralor.lormetra.features.auth.signup.CreateAccountFragment;
import com.belralor.lormetra.features.auth.signup.CreateNewPasswordFragment;
import com.belralor.lormetra.features.auth.signup.CreatePasswordFragment;
import com.belralor.lormetra.features.auth.signup.SignUpFragment;
import com.belralor.lormetra.features.main.blog.BlogFragment;
import com.belralor.lormetra.features.main.boards.BoardsMainFragment;
import com.belralor.lormetra.features.main.businesscard.MyBusinessCardFragment;
import com.belralor.lormetra.features.main.engpro.SellexMainFragment;
import com.belralor.lormetra.features.main.members.MembersTabFragment;
import com.belralor.lormetra.features.main.news.AnnouncementFragment;
import com.belralor.lormetra.features.main.news.FeedsTabFragment;
import com.belralor.lormetra.features.main.news.NotificationCenterMainFragment;
import com.belralor.lormetra.features.main.news.PostCopiedDialogFragment;
import com.belralor.lormetra.features.main.powerbi.PowerBiDashboardsFragment;
import com.belralor.lormetra.features.main.products.details.ProductDetailDialogFragment;
import com.belralor.lormetra.features.main.products.details.SlideDetailBottomSheet;
import com.belralor.lormetra.features.main.products.details.educationmaterials.MaterialsListFragment;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.ProductDetailScreenFragment;
import com.belralor.lormetra.features.main.products.productowner.ProductChangeStatusDialogFragment;
import com.belralor.lormetra.features.main.products.productowner.ProductsTabsFragment;
import com.belralor.lormetra.features.main.products.productslist.java.TechnadoptProductsListFragment;
import com.belralor.lormetra.features.main.profile.EditProfileNameDialogFragment;
import com.belralor.lormetra.features.main.profile.NotificationEmailDialogFragment;
import com.belralor.lormetra.features.main.profile.ProfileFragment;
import com.belralor.lormetra.features.main.profile.WorkEmailDialogFragment;
import com.belralor.lormetra.features.main.profile.groups.AddDomainNameDialogFragment;
import com.belralor.lormetra.features.main.requests.RecordTabFragment;
import com.belralor.lormetra.features.main.requests.RequestsTabFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ActivitesFollowingFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ActivitesNotesFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ActivitesSettingsFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ActivityDetailsShareWithActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.FollowingInnerScreenActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.ScoreCardDetailsFragment;
import com.belralor.lormetra.features.main.vacancies.VacanciesFragment;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app's Dagger component: one per process (AndroidApplication.appComponent), giving the screens their
 * PreferencesHelper, Navigator and ViewModel factory.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    void inject(AndroidApplication app);
    void inject(BaseActivity baseActivity);
    void inject(RouteActivity routeActivity);
    void inject(SplashActivity activity);
    /**
     * A new screen needs an overload with its exact class; if any field it injects has no binding
     * in the graph, the component fails to compile instead of failing at runtime.
     */
    void inject(LoginFragment fragment);
    void inject(LoginFragmentBahrainConcil fragment);
    /**
     * The parameter name plays no part in injection; only the declared type selects which members
     * are filled.
     */
    void inject(LandingFragment activity);
    void inject(WelcomeAuthFragment activity);
    void inject(SignInOneTimeCodeFragment fragment);
    void inject(PasswordChangedFragment fragment);
    void inject(SignUpFragment fragment);
    void inject(CreateAccountFragment fragment);
    void inject(CodeVerificationFragment fragment);
    void inject(CreatePasswordFragment fragment);
    void inject(CreateNewPasswordFragment fragment);
    void inject(MembersTabFragment fragment);
    void inject(AddDomainNameDialogFragment fragment);
    void inject(NotificationEmailDialogFragment fragment);
    void inject(AnnouncementFragment fragment);
    void inject(NotificationCenterMainFragment fragment);
    void inject(SellexMainFragment fragment);
    void inject(BlogFragment fragment);
    void inject(FeedsTabFragment fragment);
    void inject(PostCopiedDialogFragment fragment);
    void inject(ProductsTabsFragment fragment);
    void inject(ProductDetailScreenFragment fragment);
    void inject(TechnadoptProductsListFragment fragment);
    void inject(ProductChangeStatusDialogFragment fragment);
    void inject(MaterialsListFragment fragment);
    void inject(RequestsTabFragment fragment);
    void inject(RecordTabFragment fragment);
    void inject(VacanciesFragment fragment);
    void inject(ActivitesNotesFragment fragment);
    void inject(ActivitesSettingsFragment fragment);
    void inject(ActivitesFollowingFragment fragment);
    void inject(FollowingInnerScreenActivity fragment);
    void inject(ActivityDetailsShareWithActivity fragment);
    void inject(ScoreCardDetailsFragment fragment);
    void inject(BoardsMainFragment fragment);
    void inject(MyBusinessCardFragment fragment);
    void inject(PowerBiDashboardsFragment fragment);
    void inject(ProfileFragment fragment);
    void inject(EditProfileNameDialogFragment fragment);
    void inject(WorkEmailDialogFragment fragment);
    void inject(ProductDetailDialogFragment fragment);
    /**
     * The component has no method that returns an object, so the graph reaches the listed classes
     * only through these member-injection calls and their injected fields.
     */
    void inject(SlideDetailBottomSheet fragment);
}
