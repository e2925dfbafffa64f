/*
 * Walks one owner through each edit that the options sheet of their product's Mine row offers, and
 * after each screen closes checks that the store holds the change. Topic types and a second group
 * member's product are seeded first, so the test can also check that Mine and its search list only
 * the owner's product. option opens a screen from the row's sheet, sheet finds the topmost dialog
 * that has text, and name fills in and confirms a naming dialog. The contact photo and the library
 * file come back as simulated activity results carrying temp files. The test ends by locking the
 * product and opening its page.
 */
package com.belralor.lormetra.features.main.products.productowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.products.Products;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 16: a product's owner, from its row on the Mine tab, edits its general info, adds a price, a slide and a contact
 * slide with its photo, puts it in a category, tags it, adds a blog link and a library file, and locks it; its page
 * shows the contact slide.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductOwnerTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void anOwnerEditsTheirProduct_fromItsRowOnTheMineTab() throws Exception {
        SignedIn owner = SignedIn.newUser("Dana", "501600003");
        Products.tab(owner);
        Store store = StandInServer.start().store;
        // Two topic types let the edit screen's type drop-down move the product from type 1,
        // Hardware, to 2, Services; TopicTypeID is checked for 2 after the save.
        store.add("topictypes", Store.obj("TopicTypeId", "1", "TopicTypeName", "Hardware", "ShowInFilter", true));
        store.add("topictypes", Store.obj("TopicTypeId", "2", "TopicTypeName", "Services", "ShowInFilter", true));
        String id = Products.product("Fleet Tracker", "Tracks vans", owner.userIdenedi, "1", null);
        // Later checks read fields from this object after the app saves, so they rely on the store
        // changing this same object in place.
        JsonObject product = store.find("categories", "CategoryID", id);
        // another member of the group owns a product too
        store.add("memberships", Store.obj("GroupIdenedi", owner.groupIdenedi, "UserIdenedi", "9001", "GroupMembershipStatus", "Member"));
        String other = Products.product("Route Planner", "Plans the fleet's rounds", "9001", "1", null);

        Activity main = AsUser.start();
        Products.shows(main, "Products");
        AsUser.pressText(main, "Products");
        AsUser.pressText(main, "Mine");
        Products.shows(main, "Fleet Tracker");
        // the admin's Mine lists their own product only
        AsUser.idle(1000);
        // Confirms who owns the other product, so its absence from the list can only come from the
        // owner filter.
        assertEquals("9001", Store.str(store.find("categories", "CategoryID", other), "OwnerIdenedi"));
        String mine = Screens.texts(AsUser.shown(main, "rvProductsList"));
        assertTrue(mine, mine.contains("Fleet Tracker") && !mine.contains("Route Planner"));
        // and a search there finds among them only, though the other member's product matches it too: the user scrolls
        // through what it lists
        AsUser.type(main, "etSearch", "fleet");
        AsUser.idle(1500);
        RecyclerView list = (RecyclerView) AsUser.shown(main, "rvProductsList");
        StringBuilder found = new StringBuilder();
        // Each position is scrolled into view and its texts appended, because a RecyclerView lays
        // out only the rows that fit on the screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AsUser.idle(100);
            found.append(Screens.texts(list));
        }
        assertTrue(found.toString(), found.toString().contains("Fleet Tracker") && !found.toString().contains("Route Planner"));

        Activity edit = option(main, "Edit");
        AsUser.type(edit, "etProductOwnerDesignation", "Founder");
        AsUser.type(edit, "etDesc", "Tracks every van");
        // Choosing Services must store TopicTypeID 2, the id seeded with that name.
        AsUser.choose(edit, "actType", "Services");
        AsUser.press(edit, "btnSave");
        AsUser.back(edit, main);
        assertEquals("Tracks every van", Store.str(product, "Description"));
        assertEquals("2", Store.str(product, "TopicTypeID"));

        Activity price = option(main, "Add price");
        AsUser.type(price, "etTitle", "Business");
        AsUser.type(price, "etDesc", "For fleets");
        AsUser.type(price, "etUnit", "vehicle");
        AsUser.choose(price, "actCurrency", "AED");
        AsUser.type(price, "etPriceStartFrom", "250");
        AsUser.type(price, "etFeatures", "GPS");
        AsUser.press(price, "btnSave");
        AsUser.back(price, main);
        JsonObject offer = store.find("category/offer", "CategoryId", id);
        assertEquals("Business", Store.str(offer, "Title"));
        assertEquals("AED", Store.str(offer, "Currency"));

        Activity slide = option(main, "Add slide");
        AsUser.choose(slide, "actType", "Simple Slide");
        AsUser.type(slide, "etName", "Overview");
        AsUser.type(slide, "etTitle", "Every van on one map");
        AsUser.press(slide, "btnSave");
        AsUser.back(slide, main);
        // The slide's title is stored inside its SlideContent text, so the whole row's text is
        // searched for it.
        assertTrue(store.where("category/slide", "SlideName", "Overview").get(0).toString().contains("Every van on one map"));

        // a contact slide carries the photo the owner picks from the gallery and crops
        Activity contact = option(main, "Add slide");
        AsUser.choose(contact, "actType", "Contact Slide");
        AsUser.type(contact, "etName", "Contact");
        AsUser.type(contact, "etContactTitle", "Talk to us");
        AsUser.type(contact, "etEmail", "sales@fleet.example");
        // Camera and image-reading permissions are granted before the photo button is pressed, in
        // case that press checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        AsUser.press(contact, "btnContactAttachAPhoto");
        Products.until("the picture's source to choose", () -> Screens.dialogSays("Choose from gallery"));
        AsUser.pressText(sheet(), "Choose from gallery");
        // The file stands for the picked photo; only its name is followed into the stored slide.
        File photo = File.createTempFile("van", ".jpeg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The first activity started for a result is the gallery pick; it is answered with the
        // file's URI.
        shadowOf(contact).receiveResult(shadowOf(contact).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // That answer starts a second activity for a result, the crop, which is answered with the
        // same file as its output URI.
        shadowOf(contact).receiveResult(shadowOf(contact).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo)));
        AsUser.press(contact, "btnSave");
        AsUser.back(contact, main);
        // createTempFile puts random characters between the prefix and the suffix, so the name
        // without .jpeg is matched. For van123.jpeg, SlideContent must contain van123.
        assertTrue(Store.str(store.find("category/slide", "SlideName", "Contact"), "SlideContent").contains(photo.getName().replace(".jpeg", "")));

        Activity categories = option(main, "Manage categories");
        // On the categories screen this button opens the naming dialog for a new category.
        AsUser.press(categories, "btnCreateNewTag");
        name("Logistics");
        Products.shows(categories, "Logistics");
        AsUser.pressText(categories, "Logistics");
        // The category is saved after the tap, so the product is polled. Its TopicCategoryId is
        // then looked up in topiccategories to reach its name.
        Products.until("the product's category", () -> Store.str(product, "TopicCategoryId") != null);
        assertEquals("Logistics", Store.str(store.find("topiccategories", "TopicCategoryId", Store.str(product, "TopicCategoryId")), "TopicCategoryName"));
        categories.finish();

        Activity tags = option(main, "Manage tags");
        AsUser.press(tags, "btnCreateNewTag");
        name("Tracking");
        Products.shows(tags, "Tracking");
        AsUser.press(tags, "ibOptions");
        // The tag group's options sheet offers Add a tag, which opens the same naming dialog for
        // the tag.
        AsUser.pressText(sheet(), "Add a tag");
        name("GPS");
        // String.valueOf turns a missing TopicTags into the text null, so the poll keeps waiting
        // instead of throwing.
        Products.until("the product's tag GPS", () -> String.valueOf(Store.str(product, "TopicTags")).contains("GPS"));
        tags.finish();

        Activity links = option(main, "Manage links");
        AsUser.press(links, "btnAdd");
        // Add on the links screen starts a separate screen, where the link is typed and added.
        Activity link = AsUser.next(links);
        AsUser.type(link, "etLink", "https://example.com/fleet-guide");
        AsUser.press(link, "btnAdd");
        AsUser.back(link, links);
        assertEquals("https://example.com/fleet-guide", Store.str(store.find("category/librarylink", "CategoryId", id), "Url"));
        links.finish();

        Activity library = option(main, "Manage library");
        AsUser.press(library, "btnAdd");
        Activity upload = AsUser.next(library);
        // The file picker may need video, image or storage read access, so all of these are
        // granted before the upload button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        AsUser.press(upload, "btnUploadFile");
        File brochure = File.createTempFile("brochure", ".pdf");
        // The file only needs a name and some content; the store is checked for the same name
        // under Name.
        Files.write(brochure.toPath(), "%PDF-1.4 fleet brochure".getBytes());
        // the system's file picker hands back the file the user picks
        ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(brochure)));
        // The attached-file container shows once the screen has taken the file; Add is pressed
        // only after that.
        Products.until("the picked file on the screen", () -> upload.findViewById(R.id.llAttachedFileCont).isShown());
        AsUser.press(upload, "btnAdd");
        AsUser.back(upload, library);
        assertEquals(brochure.getName(), Store.str(store.find("category/library", "CategoryId", id), "Name"));
        library.finish();

        // Locking has no screen of its own. Change on the more sheet opens a sheet whose type
        // drop-down is set to Locked and confirmed.
        AsUser.press(main, "ibSocialShare");
        AsUser.pressText(sheet(), "Change");
        AsUser.chooseIn(sheet(), "actType", "Locked");
        AsUser.pressIn(sheet(), "btnChange");
        // Store.str returns the text true once the server has set Locked.
        Products.until("the product locked", () -> "true".equals(Store.str(product, "Locked")));

        // the product's page shows its contact slide
        AsUser.pressText(main, "Fleet Tracker");
        Activity page = AsUser.next(main);
        // The contact slide is further down the page, so the list is scrolled to it before the
        // email is looked for.
        Products.scrollTo(page, "ContactSlide");
        Products.shows(page, "sales@fleet.example");
    }

    /** Presses the more button on the product's row and then the option of the sheet it opens; gives the screen that opens. */
    static Activity option(Activity main, String option) throws Exception {
        AsUser.press(main, "ibSocialShare");
        // The latest recorded dialog is cast to a bottom sheet, so the more button must open a
        // BottomSheetDialog or the cast fails.
        BottomSheetDialog options = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        options.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED); // the user drags the sheet up to its lower options
        AsUser.idle(300);
        AsUser.pressText(options.getWindow().getDecorView(), option);
        // The option must start an activity, because next returns the screen started from main.
        return AsUser.next(main);
    }

    /** The sheet or dialog on top that shows a word (a progress spinner may show over it). */
    private static View sheet() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Newest first, the first showing dialog whose text is not blank is returned. If none has
        // text, the AssertionError ends the test.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View root = dialogs.get(i).getWindow().getDecorView();
            if (dialogs.get(i).isShowing() && !Screens.texts(root).trim().isEmpty()) return root;
        }
        throw new AssertionError("A sheet or dialog is shown");
    }

    /** Names a new category, tag group or tag in the dialog that asks for it, which closes as it hands the name on. */
    private static void name(String name) throws InterruptedException {
        // The dialog is looked up before typing and kept, so the poll watches this same window
        // close after the name is handed on.
        View dialog = sheet();
        AsUser.type(dialog, "etTagName", name);
        AsUser.pressIn(dialog, "btnPositive");
        Products.until("the dialog to close with the name", () -> !dialog.isShown());
    }
}
