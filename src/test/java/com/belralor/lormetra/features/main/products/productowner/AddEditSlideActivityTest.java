package com.belralor.lormetra.features.main.products.productowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideResponseBean;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.google.firebase.FirebaseApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import standin.server.StandInServer;
import utils.HttpWait;
import utils.SignedIn;
import com.belralor.lormetra.features.main.products.Products;

/** Job 16: a product owner adds a simple slide to a product; the product's slides then hold it. */
@RunWith(RobolectricTestRunner.class)
public class AddEditSlideActivityTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void anOwnerAddsASimpleSlide_andTheProductsSlidesHoldIt() throws Exception {
        SignedIn.newUser("Dana", "501600003");
        Products.ownerToken();
        TechnadoptTopicModel product = Products.product("Fleet Tracker");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditSlideActivity.class).putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, product);
        AddEditSlideActivity screen = Robolectric.buildActivity(AddEditSlideActivity.class, intent).setup().get();
        Button save = screen.findViewById(R.id.btnSave);

        AutoCompleteTextView type = screen.findViewById(R.id.actType);
        type.getOnItemClickListener().onItemClick(null, null, 1, 1);
        ((TextView) screen.findViewById(R.id.etName)).setText("Overview");
        assertFalse("a simple slide needs some content", save.isEnabled());
        ((TextView) screen.findViewById(R.id.etTitle)).setText("Tracks every van");
        assertTrue(save.isEnabled());
        save.performClick();
        HttpWait.until(screen::isFinishing);

        MutableLiveData<TechnadoptTopicSlideResponseBean> slides = new MutableLiveData<>();
        ProductsManager.getInstance().getAllProductSlides(product.getTopicId(), slides, null);
        HttpWait.until(() -> slides.getValue() != null);
        TechnadoptTopicSlideModel slide = slides.getValue().getAllTopicSlidesList()[0];
        assertEquals("SimpleSlide", slide.getSlideType());
        assertEquals("Overview", slide.getSlideName());
        assertEquals("Tracks every van", slide.getSlideContentObject().getTitle());
    }
}
