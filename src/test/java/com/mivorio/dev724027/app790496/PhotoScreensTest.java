/*
 * Exercises the photo index, the detail pager and the file provider for the one gallery. It covers
 * thumbnails, opening a photo, paging, the captions toggle across recreation, sharing from the
 * menu and from long presses, and the provider's bytes, details and error. Image loads are
 * asynchronous, so tests poll with waitFor before checking drawables. Shared intents are checked
 * by sharedStream, which expects a chooser around an image/jpeg send whose stream is the provider
 * URI of the asset.
 */
package com.mivorio.dev724027.app790496;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileNotFoundException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreensTest {
    /**
     * Asset folder of the gallery, relative to the assets root; PROVIDER plus this plus a file
     * name is the content URI the screens share.
     */
    private static final String FOLDER = "Gallery148579/gallery_790496_724027_148579/";
    private static final String PROVIDER = "content://com.mivorio.dev724027.app790496.provider.FileAssetProvider/";

    /** Lets the image cache's decoder thread finish and its results reach the main thread. */
    private static void waitFor(ImageView view) throws InterruptedException {
        // Polls up to 100 times at 20 ms each, about two seconds in all. Each idle runs the decode
        // results posted to the main looper, and the loop ends early once a drawable is set.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Gallery148579_Content openDetail(int position) {
        // index_position is the extra the index sends, as tappingAThumbnailOpensItsPhoto checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery148579_Content.class).putExtra("index_position", position);
        return Robolectric.buildActivity(Gallery148579_Content.class, intent).setup().get();
    }

    private static View page(Gallery148579_Content detail, int position) {
        // Reaches through the adapter's page fragments to the root view of the page at that
        // position.
        return detail.pagerAdapter.pageFragments.get(position).get().getView();
    }

    private static Intent sharedStream(Activity activity, String file) {
        // Consumes the next started activity, so successive calls check successive shares.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.parse(PROVIDER + FOLDER + file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        return send;
    }

    @Test
    public void indexShowsASquareThumbnailPerEntry() throws Exception {
        Gallery148579 index = Robolectric.buildActivity(Gallery148579.class).setup().get();
        String[] thumbnails = index.getResources().getStringArray(R.array.Gallery148579_photo_index_files);

        // One row per entry in the thumbnail array, all laid out at once.
        assertEquals(thumbnails.length, index.recyclerView.getChildCount());
        for (int i = 0; i < thumbnails.length; i++) {
            ImageView thumbnail = index.recyclerView.getChildAt(i).findViewById(R.id.thumbnail);
            waitFor(thumbnail);
            assertNotNull(thumbnail.getDrawable());
            // A cleared tag shows that the image was applied through the cache path.
            assertNull(thumbnail.getTag());
            // Thumbnails are square: their width and height params must match.
            assertEquals(thumbnail.getLayoutParams().width, thumbnail.getLayoutParams().height);
        }
    }

    @Test
    public void tappingAThumbnailOpensItsPhoto() {
        Gallery148579 index = Robolectric.buildActivity(Gallery148579.class).setup().get();

        index.recyclerView.getChildAt(2).performClick();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(Gallery148579_Content.class.getName(), next.getComponent().getClassName());
        // The tapped row's position, 2, is passed on as index_position.
        assertEquals(2, next.getIntExtra("index_position", -1));
    }

    @Test
    public void detailOpensOnThePhotoAndMovesOn() throws Exception {
        Gallery148579_Content detail = openDetail(1);

        // Opened at position 1, so the pager starts there, with that photo's title and caption.
        assertEquals(1, detail.pager.getCurrentItem());
        View page = page(detail, 1);
        assertEquals("Green circle", ((TextView) page.findViewById(R.id.photo_title)).getText().toString());
        assertEquals("A green circle on grey.", ((TextView) page.findViewById(R.id.photo_caption)).getText().toString());
        waitFor(page.findViewById(R.id.photo));
        assertNotNull(((ImageView) page.findViewById(R.id.photo)).getDrawable());

        // Without smooth scrolling the page changes at once, so page 2 can be read immediately.
        detail.pager.selectPage(2, false);
        assertEquals("Blue triangle", ((TextView) page(detail, 2).findViewById(R.id.photo_title)).getText().toString());
    }

    @Test
    public void captionsToggleOnEveryLivePageAndSurviveRecreation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery148579_Content.class).putExtra("index_position", 1);
        ActivityController<Gallery148579_Content> controller = Robolectric.buildActivity(Gallery148579_Content.class, intent).setup();

        // Captions start shown; one click hides them on pages 0 to 2, which are the current page
        // and the neighbours the pager keeps alive.
        assertTrue(shadowOf(controller.get()).clickMenuItem(R.id.captions));
        for (int position = 0; position < 3; position++) {
            assertEquals(View.GONE, page(controller.get(), position).findViewById(R.id.photo_caption).getVisibility());
        }

        // Recreation restores the fragments with their arguments, which still say the captions are
        // hidden.
        controller.recreate();
        Gallery148579_Content detail = controller.get();
        // The restored pages 0 to 2 are reused, not added a second time.
        assertEquals(3, detail.getFragmentManager().getFragments().size());
        assertEquals(View.GONE, page(detail, 1).findViewById(R.id.photo_caption).getVisibility());

        // A second click shows the captions again, on restored pages as well.
        assertTrue(shadowOf(detail).clickMenuItem(R.id.captions));
        assertEquals(View.VISIBLE, page(detail, 1).findViewById(R.id.photo_caption).getVisibility());
        assertEquals(View.VISIBLE, page(detail, 2).findViewById(R.id.photo_caption).getVisibility());
    }

    @Test
    public void shareItemAndLongPressMenusShareThePhotoThroughTheProvider() {
        Gallery148579_Content detail = openDetail(1);
        assertTrue(shadowOf(detail).clickMenuItem(R.id.share));
        // The detail page at position 1 shares green_circle.jpg.
        sharedStream(detail, "green_circle.jpg");

        // A long press on the photo itself.
        ContextMenuBuilder photoMenu = new ContextMenuBuilder(detail);
        page(detail, 1).findViewById(R.id.photo).createContextMenu(photoMenu);
        // The first context-menu item is the share action.
        assertTrue(detail.onContextItemSelected(photoMenu.getItem(0)));
        sharedStream(detail, "green_circle.jpg");

        // A long press on a thumbnail.
        Gallery148579 index = Robolectric.buildActivity(Gallery148579.class).setup().get();
        ContextMenuBuilder thumbnailMenu = new ContextMenuBuilder(index);
        index.recyclerView.getChildAt(3).createContextMenu(thumbnailMenu);
        // Row 3 of the index shares yellow_diamond.jpg.
        assertTrue(index.onContextItemSelected(thumbnailMenu.getItem(0)));
        sharedStream(index, "yellow_diamond.jpg");
    }

    @Test
    public void providerServesTheAssetItsDetailsAndRefusesAMissingOne() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse(PROVIDER + FOLDER + "red_square.jpg");

        byte[] expected;
        try (InputStream asset = RuntimeEnvironment.getApplication().getAssets().open(FOLDER + "red_square.jpg")) {
            // The asset's own bytes are the expected content of the provider stream.
            expected = asset.readAllBytes();
        }
        try (InputStream served = resolver.openInputStream(uri)) {
            assertArrayEquals(expected, served.readAllBytes());
        }

        // A query with no projection must still answer the name, size and MIME type.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("red_square.jpg", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The size column is the asset's length in bytes.
            assertEquals(expected.length, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
            assertEquals("image/jpeg", cursor.getString(cursor.getColumnIndex("mime_type")));
        }

        Uri missing = Uri.parse(PROVIDER + FOLDER + "missing.jpg");
        try {
            // A missing asset must fail to open rather than return an empty stream.
            resolver.openInputStream(missing);
            fail("a missing asset opened");
        } catch (FileNotFoundException e) {
            // The message names the requested URI.
            assertEquals("Unable to open " + missing, e.getMessage());
        }
    }

    @Test
    public void restrictedLongPressMenusOfferShareAloneAndIgnoreTheWallpaperGroup() {
        Gallery148579 index = Robolectric.buildActivity(Gallery148579.class).setup().get();
        Gallery148579_Content detail = openDetail(0);
        Activity[] screens = {index, detail};
        View[] pressed = {index.recyclerView.getChildAt(0), page(detail, 0).findViewById(R.id.photo)};

        for (int i = 0; i < screens.length; i++) {
            ContextMenu menu = new ContextMenuBuilder(screens[i]);
            pressed[i].createContextMenu(menu);
            assertEquals(1, menu.size());
            // A restricted build offers a single item, in group 3.
            assertEquals(3, menu.getItem(0).getGroupId());

            // Adds an item in group 1 by hand, since the restricted menu has none; selecting it
            // must be consumed, start no activity and request no permission.
            menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
            assertTrue(screens[i].onContextItemSelected(menu.getItem(1)));
            assertNull(shadowOf(screens[i]).getNextStartedActivity());
            assertNull(shadowOf(screens[i]).getLastRequestedPermission());
        }
    }
}
