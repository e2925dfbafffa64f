package ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.landalin.vacancies.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.App;
import models.StageHistory;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import rest.AccountManager;
import rest.RecruitmentServer;
import standin.server.StandInServer;
import utils.HttpWait;
import utils.PublicData;

/** Jobs 48 and 50 through the module's container screen: a vacancy's details and a candidate's stage history from the recruitment server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class VacancyMainActivityTest {
    private static String token;

    @BeforeClass public static void signIn() throws Exception {
        token = RecruitmentServer.signIn();
        Request add = new Request.Builder().url(StandInServer.url("higher/api/vacancy/add")).header("Authorization", "Bearer " + token)
                .post(RequestBody.create("{\"id\":52,\"name\":\"Night Pharmacist\",\"workTime\":\"FullTime\",\"createdOn\":\"2026-12-01T08:00:00.000\"}", MediaType.get("application/json"))).build();
        new OkHttpClient().newCall(add).execute().close();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /** The module's container screen as the recruitment home opens it, signed in, showing one of its screens. */
    private static VacancyMainActivity open(Intent intent) {
        RecruitmentServer.preferences(token);
        PublicData.INSTANCE.setIdenediKey("key-1");
        PublicData.INSTANCE.setOrgId("5");
        PublicData.INSTANCE.setOrigin("app");
        App.networkComponent = null;
        App.setBaseUrl(StandInServer.url("higher/"), StandInServer.url("higher/"));
        return Robolectric.buildActivity(VacancyMainActivity.class, intent).setup().get();
    }

    @Test public void vacancyDetails_showTheVacancyTheServerHolds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VacancyMainActivity activity = open(new Intent(app, VacancyMainActivity.class)
                .putExtra("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.VACANCY_DETAILS.getName())
                .putExtra("vacancyId", 52));
        TextView name = activity.findViewById(R.id.tvVacancyName);
        HttpWait.until(() -> "Night Pharmacist".contentEquals(name.getText()));
        assertEquals("Night Pharmacist", name.getText().toString());
    }

    /** Job 50, the candidate pipeline: a candidate moved to a stage (as the move screen does) shows that move in the stage history screen. */
    @Test public void aCandidateMovedToAStage_showsTheMoveInItsStageHistory() throws Exception {
        AccountManager accounts = new AccountManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        HashMap<String, Object> stage = new HashMap<>();
        stage.put("name", "Phone screen");
        stage.put("status", "Open");
        String added = RecruitmentServer.<ResponseBody>await(callback -> accounts.addStage(stage, callback)).body().string();
        HashMap<String, Object> move = new HashMap<>();
        move.put("Id", 8);
        move.put("StatusId", JsonParser.parseString(added).getAsJsonObject().get("stageId").getAsInt());
        move.put("VacancyId", 52);
        move.put("PcId", 31);
        assertEquals(200, RecruitmentServer.<ResponseBody>await(callback -> accounts.moveStage(move, callback)).code());

        VacancyMainActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), VacancyMainActivity.class)
                .putExtra("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.STAGE_HISTORY.getName())
                .putExtra("candidateName", "Sara Odeh").putExtra("vacancyId", 52).putExtra("candidateId", 31));
        RecyclerView history = activity.findViewById(R.id.rc_stages_history);
        HttpWait.until(() -> history.getChildCount() == 1);
        TextView stageName = history.getChildAt(0).findViewById(R.id.tv_stage_name);
        assertEquals("Phone screen", stageName.getText().toString());
    }

    /** A move to a stage the organisation does not have is refused, and the history stays empty. */
    @Test public void aMoveToAnUnknownStage_isRefused() throws Exception {
        AccountManager accounts = new AccountManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        HashMap<String, Object> move = new HashMap<>();
        move.put("Id", 9);
        move.put("StatusId", 777777);
        move.put("VacancyId", 52);
        move.put("PcId", 32);
        assertEquals(400, RecruitmentServer.<ResponseBody>await(callback -> accounts.moveStage(move, callback)).code());
        assertTrue(RecruitmentServer.<ArrayList<StageHistory>>await(callback -> accounts.getStagesHistory(52, 32, callback)).body().isEmpty());
    }
}
