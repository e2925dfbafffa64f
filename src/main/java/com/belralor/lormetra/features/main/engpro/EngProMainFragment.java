/*
 * Hosts a projects module inside fragmentContainer of the main board layout, and launches nothing
 * at creation. When Otto delivers a MainTabsSelectEvent for the ENG_PRO tab, the host's
 * all-projects flag is switched on and its provider configured, if the flag is still false. The
 * fragment then requests an authorization code. On success it packs the code and the session
 * settings into a ProjectUserDAO, and a ProjectMainHomeFragment carrying that DAO replaces
 * whatever the container holds.
 */
package com.belralor.lormetra.features.main.engpro;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.lormetra.exceedersprojectslib.projectfragments.ProjectMainHomeFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectUserDAO;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.AuthenticationManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.main.IStemexeHostImplementer;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;
import com.squareup.otto.Subscribe;

public class EngProMainFragment extends BaseMainFragment {

    MainTabsViewPagerItem.MainTabMenu mainTabMenu;


    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;


    /**
     * The framework recreates fragments through this no-argument constructor, and after such a
     * recreation mainTabMenu stays null.
     */
    public EngProMainFragment() {
    }

    public EngProMainFragment(MainTabsViewPagerItem.MainTabMenu  mainTabMenu) {
        this.mainTabMenu=mainTabMenu;
    }



    @Override
    public int layoutId() {
        return R.layout.fragment_main_board;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initObjects();


    }


    private void initViews() {


        handleViewsForBuildFlavor();
    }

    /**
     * Fills the DAO that the module reads: the authorization code, the group's Idenedi as the
     * linked group id, the addon language and the current theme resource.
     */
    private void launchEngProModule(String idenedicode) {
        AddonsManager.getInstance().getEngProAddOn();
        String idenediid = GroupsManager.getInstance().getLormetraGroupObject().Idenedi;
        ProjectUserDAO projectUserDAO=new ProjectUserDAO();
        projectUserDAO.setIdenediCode(idenedicode);
        // The SimpleStrata URL and organization id are set only when that addon is configured.
        // Integer.parseInt throws NumberFormatException unless the organization id is a numeric
        // string.
        if (AddonsManager.getInstance().isSimpleStrataAddOnConfigured()) {
            String orgaid = RemoteConfigManager.getInstance().getSimpleStrataSettings().getOrganizationId();
            projectUserDAO.setSSUrl(RemoteConfigManager.getInstance().getSimpleStrataSettings().getDomain());
            projectUserDAO.setIdenediOrganizationId(Integer.parseInt(orgaid));
        }
        projectUserDAO.setLinkedGroupId(idenediid);
        projectUserDAO.setLangugeCode(LocaleManager.getLanguageFromAddon());
        projectUserDAO.setThemeId(mBaseActivity.getCurrentThemeResId());
        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectUserDAO.BUNDLE_KEY, projectUserDAO);
        AddFragmentWithBundle(new ProjectMainHomeFragment(), bundle);
    }
    /**
     * Arguments are set before the transaction so the new fragment has them when it is created.
     * replace removes any fragment already in the container, so reselecting the tab swaps in a
     * fresh module instead of stacking another one. commit runs asynchronously.
     */
    public void AddFragmentWithBundle(Fragment fragment, Bundle extras) {
        fragment.setArguments(extras);

        getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    private void initObjects() {

    }


    private void handleViewsForBuildFlavor() {




    }

    private void fetchCodeFromClientId() {
        showProgress();
        // The progress indicator is hidden before either branch runs, so it clears on both error
        // and success. On success, the str field of the DefaultStringResponseBean is the code
        // passed on.
        AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi("CLIENT_ID_PLACEHOLDER",null,(serviceType, customError, baseNetworkResponseBean) -> {
                    hideProgress();
                    if (customError!=null)
                    {
                        showError(customError);
                    }
                    else{
                        DefaultStringResponseBean defaultStringResponseBean=(DefaultStringResponseBean)baseNetworkResponseBean;
                        launchEngProModule(defaultStringResponseBean.str);
                    }

                }
        );
    }
        @Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent mainTabsSelectEvent) {
        // Only the ENG_PRO tab triggers work. The code is fetched and the module relaunched on
        // every selection of the tab, while the host setup below runs only once the flag has been
        // found false.
        if (mainTabsSelectEvent.getTabType() == MainTabsViewPagerItem.MainTabType.ENG_PRO) {
            if (!IStemexeHostImplementer.Companion.getEnableAllProjects())
            {
                IStemexeHostImplementer.Companion.setEnableAllProjects(true);
                IStemexeHostImplementer.Companion.getIStemexeHost(mBaseActivity.preferencesHelper).configPlanneXeProvider();
            }
            fetchCodeFromClientId();
        }
    }



}
