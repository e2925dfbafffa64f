package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.groups.smartcontracts.PostContractNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.Contract;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;
import com.belralor.lormetra.core.managers.SmartContractsManager;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import utils.HttpWait;
import utils.SignedIn;

/** Job 24: a contract issued to a member is listed in their smart contracts, and accepting it sets its status. */
@RunWith(RobolectricTestRunner.class)
public class SmartContractsTest {
    private SignedIn admin;

    @Before public void signIn() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        admin = SignedIn.newUser("Mona", "501234567");
    }

    @After public void stopServer() {
        StandInServer.stop();
    }

    private static ArrayList<Contract> myContracts() throws InterruptedException {
        SmartContractsActivity screen = Robolectric.buildActivity(SmartContractsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvList);
        HttpWait.until(() -> list.getAdapter().getItemCount() > 0);
        return ((SmartContractsRecyclerAdapter) list.getAdapter()).getArrayList();
    }

    @Test public void issuedContract_isListedForItsMemberAndAccepted() throws Exception {
        MutableLiveData<ContractTemplate> created = new MutableLiveData<>();
        SmartContractsManager.getInstance().postPutContractTemplateToServer(admin.groupIdenedi, null, "Volunteer Agreement", created, null);
        HttpWait.until(() -> created.getValue() != null);
        // the request the issue screen sends for a member (here the admin, a member of the group)
        AtomicReference<BaseNetworkResponseBean> issued = new AtomicReference<>();
        NetworkManager.getInstance().execute(new PostContractNetworkRequest(97, admin.groupIdenedi, admin.userIdenedi, created.getValue(), new ArrayList<>(), "", ""),
                (id, error, response) -> issued.set(response));
        HttpWait.until(() -> issued.get() != null);

        Contract contract = myContracts().get(0);
        assertEquals("Volunteer Agreement", contract.getName());
        assertEquals("Pending", contract.getCurrentStatus());

        MutableLiveData<Contract> changed = new MutableLiveData<>();
        SmartContractsManager.getInstance().postAcceptRejectContractStatusToServer(admin.groupIdenedi, contract.getInstanceId(), "Accepted", changed, null);
        HttpWait.until(() -> changed.getValue() != null);

        assertEquals("Accepted", changed.getValue().getCurrentStatus());
        assertEquals("Accepted", myContracts().get(0).getCurrentStatus());
    }
}
