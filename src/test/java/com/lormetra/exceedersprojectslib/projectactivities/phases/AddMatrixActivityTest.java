package com.lormetra.exceedersprojectslib.projectactivities.phases;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;

/** Job 44, responsibility matrix: from a phase's matrix section, a new matrix is kept, linked to the section and listed in it; its row opens its details. */
@RunWith(RobolectricTestRunner.class)
public class AddMatrixActivityTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aMatrixIsKeptInTheSection() throws Exception {
        Phases.admin();
        Activity phase = Phases.phase("Design", "Responsibility matrix");
        Activity section = Phases.section(phase, "Responsibility matrix");
        AsUser.press(section, "addRequirement");
        Activity add = AsUser.next(section);
        AsUser.type(add, "Name", "Launch");
        AsUser.type(add, "Description", "Who does what on launch day");
        AsUser.press(add, "ok_btn");
        HttpWait.until(add::isFinishing);

        Store store = StandInServer.start().store;
        JsonObject matrix = store.find("matrix", "title", "Launch");
        assertEquals("Who does what on launch day", Store.str(matrix, "description"));
        assertEquals("[" + Store.str(matrix, "resMatId") + "]", store.where("projectphase/item", "phaseSectionId", 3).get(0).get("associatedEntityId").toString());
        // the section it was added from now lists the new matrix
        HttpWait.until(() -> utils.Screens.text(section, "Launch") != null);
        // its row opens the matrix's details
        AsUser.pressText(section, "Launch");
        Activity details = AsUser.next(section);
        assertEquals(MatrixDetailsActivity.class, details.getClass());
        HttpWait.until(() -> utils.Screens.text(details, "Who does what on launch day") != null);
    }
}
