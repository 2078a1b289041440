/*
 * Shows the gallery's photos, which are listed in string-array resources and stored as APK assets,
 * in a swipeable pager, and lets the user toggle captions, share the current photo or set it as
 * wallpaper. The pager adapter builds each page's fragment from parallel file, title and caption
 * arrays and keeps weak references to live fragments, so a caption toggle can reach every page
 * that still exists. Setting a wallpaper first goes through a write-storage permission check. Once
 * that passes, the photo is either streamed straight into WallpaperManager, or copied into a
 * public Pictures folder, registered with MediaStore and handed to a "set as" chooser. A receiver
 * registered in onCreate and unregistered in onDestroy shows a success toast when a
 * wallpaper-change broadcast arrives while a direct set is pending.
 */
package com.mivorio.dev724027.app790496;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Gallery148579_Content extends MivorioActivity implements ViewPager.OnPageChangeListener {

    /**
     * Static, so all instances share it; showAds asks it with the key "none".
     */
    private static MivorioActivity.AdSettings adPolicy = new MivorioActivity.AdSettings();
    PhotoPagerAdapter pagerAdapter;
    PhotoViewPager pager;
    /**
     * Set to 2 in checkStoragePermission, and onRequestPermissionsResult acts only on code 2.
     */
    private int permissionRequestCode = 0;
    int pendingPosition = -1;
    /**
     * When true, onCreate opens the page named by the launching intent's "index_position" extra.
     */
    private boolean applyIntentIndex = true;
    /**
     * Read once when the activity is constructed; it gates the wallpaper menu entries, the
     * context-menu handler and setAsWallpaper.
     */
    private boolean wallpaperAllowed = !LicenseCheck.isRestricted();
    private boolean shareAllowed = true;
    private boolean captionsAllowed = true;

    private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
    /**
     * Set true just before a direct WallpaperManager.setStream and cleared on failure or by the
     * receiver after it shows its toast, so wallpaper changes made elsewhere produce no toast.
     */
    private boolean wallpaperPending = false;
    /**
     * Only an initial value; onCreate overwrites it from saved state or captionsAllowed before the
     * adapter creates any fragment.
     */
    private boolean captionsShown = captionsAllowed;
    /**
     * Assigned in onCreate before the adapter exists and passed into every fragment that getItem
     * builds.
     */
    private ImageCache imageCache = null;

    private Uri exportPhotoToPictures(int index, boolean forWallpaper) {
        String photoPath = getPhotoPath(index);
        if (photoPath == "") {
            return null;
        }

        Uri inputUri = Uri.parse(photoPath);
        if (inputUri == null) {
            return null;
        }

        String path = inputUri.getLastPathSegment();
        String prefix = path;
        // The extension includes the dot: a last segment "sunset.png" gives ".png".
        String extension = path.substring(path.lastIndexOf("."));

        if (forWallpaper) {
            if (path != null && !"".equals(path)) {
                prefix = "wallpaper";
            } else {
                prefix = "wallpaper";
                extension = ".jpg";
            }
        } else {
            if (path == null || "".equals(path)) {
                prefix = "image";
                extension = ".jpg";
            }
        }

        File picturesDirectory;
        String targetDirectory;
        File targetFile = null;

        // From Froyo on, the platform supplies the public Pictures directory; earlier releases
        // build the same path from the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            picturesDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Sonic Art Wallpapers");
        } else {
            picturesDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Sonic Art Wallpapers");
        }

        // The mkdirs result is not checked; if the folder still does not exist, opening the output
        // stream throws IOException and the method returns null.
        if (!picturesDirectory.exists()) {
            picturesDirectory.mkdirs();
        }

        targetDirectory = picturesDirectory.getAbsolutePath();

        if (targetDirectory != null) {
            path = uniqueFileUri(targetDirectory, prefix, extension);
        }

        Uri outputUri = null;
        if (path != null) {
            outputUri = Uri.parse(path);

            if (outputUri != null) {
                targetFile = new File(outputUri.getPath());
            }
        }

        if (targetFile != null) {
            try {
                // openFd only works for assets stored uncompressed in the APK; otherwise it throws
                // IOException, no copy is made and null is returned.
                final AssetFileDescriptor inputDescriptor = getResources().getAssets().openFd(photoPath);
                copyAssetToFile(inputDescriptor, targetFile);
                // Asks the media scanner to index the new file so it appears in gallery apps and
                // MediaStore can later hold a row for it.
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", outputUri));
            } catch (IOException e) {
                e.printStackTrace();
                outputUri = null;
            }
        }

        return outputUri;

    }

    // Appends a counter to the name until no file with that name exists in the directory
    private static String uniqueFileUri(String targetDirectory, String prefix, String extension) {
        // With prefix "wallpaper" and ".jpg" it tries wallpaper.jpg, then wallpaper1.jpg,
        // wallpaper2.jpg and so on; the counter goes before the extension.
        String filename = prefix + extension;
        int counter = 0;

        File file = new File(targetDirectory, filename);
        while (file.exists()) {
            filename = prefix + ++counter + extension;
            file = new File(targetDirectory, filename);
        }

        return "file://" + targetDirectory + File.separator + filename;
    }

    /**
     * Reads and clears the outer activity's wallpaperPending flag, so it only toasts for a
     * wallpaper that this activity set directly.
     */
    private final class WallpaperSetReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

    /**
     * The bounds check lets callers pass position + 1 past the last page. The fragment is fetched
     * through the adapter's instantiateItem, which also records it in pageFragments.
     */
    private void updateFragmentCaptions(int position, boolean shown, boolean animate) {
        if (position >= 0 && position < pagerAdapter.getCount()) {
            PhotoViewerFragment f = (PhotoViewerFragment) pagerAdapter.instantiateItem(pager, position);
            if (f != null) {
                f.setCaptionVisible(shown, animate);
            }
        }
    }

    /**
     * The page count is the length of the file array, and getItem indexes the title and caption
     * arrays by the same position, so those arrays need at least as many entries.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Maps each position to the fragment last instantiated for it. The caption toggle in
         * onOptionsItemSelected walks this map to update pages that are not on screen.
         */
        Map<Integer, WeakReference<Fragment>> pageFragments = new HashMap<>();

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return getResources().getStringArray(R.array.Gallery148579_photo_files).length;
        }

        @Override
        public final Fragment getItem(int position) {
            Resources resources = getResources();
            PhotoViewerFragment fragment = null;
            if (resources != null) {
                String[] files = resources.getStringArray(R.array.Gallery148579_photo_files);
                String[] titles = resources.getStringArray(R.array.Gallery148579_photo_titles);
                String[] captions = resources.getStringArray(R.array.Gallery148579_photo_captions);
                if (files != null && titles != null && captions != null) {
                    // Uses the same asset folder prefix as getPhotoPath, so display, sharing and
                    // wallpaper all read the same asset.
                    fragment = PhotoViewerFragment.newInstance("Gallery148579/gallery_790496_724027_148579/" + files[position], titles[position], captions[position], captionsShown, imageCache);
                }
            }
            return fragment;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // The entry is cleared rather than removed, so later lookups find a reference whose
            // get() returns null and skip it.
            WeakReference<Fragment> f = pageFragments.get(position);
            if (f != null) {
                f.clear();
            }
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            Object o = super.instantiateItem(container, position);

            if (o != null) {
                PhotoViewerFragment f = (PhotoViewerFragment) o;
                // Any older reference for this position is cleared before it is replaced.
                WeakReference<Fragment> fr = pageFragments.get(position);
                if (fr != null) {
                    fr.clear();
                }
                pageFragments.put(position, new WeakReference<Fragment>(f));
            }
            return o;
        }
    }

    /**
     * Copies the asset into targetFile in 8 KB chunks. Input is closed before output in the
     * finally block. Any IOException is printed and rethrown, and exportPhotoToPictures then
     * returns null.
     */
    private static void copyAssetToFile(AssetFileDescriptor in, File targetFile) throws IOException {
        BufferedOutputStream out = null;
        InputStream inputStream = null;
        try {
            byte[] buffer = new byte[8192];
            inputStream = new BufferedInputStream(in.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(targetFile));
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Returns a chooser that wraps an ACTION_SEND intent whose stream is a content Uri built from
     * the file provider authority followed by the asset path. It returns null when sharing is off
     * or the position has no photo.
     */
    private Intent createShareIntent(int position) {
        Intent shareIntent = null;

        if (shareAllowed) {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            String photoPath = getPhotoPath(position);

            if (photoPath != "") {
                Uri photoUri = Uri.parse("content://com.mivorio.dev724027.app790496.provider.FileAssetProvider/" + photoPath);
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
            } else {
                shareIntent = null;
            }
        }

        if (shareIntent != null) {
            shareIntent = Intent.createChooser(shareIntent, getString(R.string.share_using));
        }

        return shareIntent;
    }

    /**
     * Returns the asset path for a position, or an empty string as the "no photo" marker when the
     * position is out of range or its file entry is empty.
     */
    private String getPhotoPath(int position) {
        Resources resources = getResources();
        String[] files = resources.getStringArray(R.array.Gallery148579_photo_files);
        if (position >= 0 && position < files.length && !"".equals(files[position])) {
            return "Gallery148579/gallery_790496_724027_148579/" + files[position];
        } else {
            return "";
        }
    }

    /**
     * Uses one of two routes. Before Gingerbread, unless WallpaperFallback.preferChooser() says
     * otherwise, it streams the asset straight into WallpaperManager. Otherwise it exports a copy,
     * finds or creates its MediaStore row, and offers an ACTION_ATTACH_DATA chooser so another app
     * applies the wallpaper. Failures end in a toast.
     */
    private void setAsWallpaper(int position) {
        if (wallpaperAllowed) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperFallback.preferChooser()) {
                String photoPath = getPhotoPath(position);
                if (photoPath != "") {
                    // Set before setStream so that the wallpaper-change broadcast it triggers is
                    // recognised by the receiver.
                    wallpaperPending = true;
                    try (InputStream in = getResources().getAssets().open(photoPath)) {
                        WallpaperManager wm = WallpaperManager.getInstance(this);
                        wm.setStream(in);
                    } catch (IOException e) {
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                if (wallpaperAllowed) {
                    String photoPath = getPhotoPath(position);
                    if (photoPath != "") {
                        // wallpaperAllowed is true inside this branch, so the copy is given a
                        // wallpaper name.
                        Uri wallpaperUri = exportPhotoToPictures(position, wallpaperAllowed);
                        if (wallpaperUri == null) {
                            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                            return;
                        }
                        File targetFile = new File(wallpaperUri.getPath());
                        Uri photoUri = null;

                        String photoString = targetFile.getAbsolutePath();
                        ContentResolver resolver = getContentResolver();
                        // Looks for an existing MediaStore row whose DATA column equals the copy's
                        // absolute path. A found _ID of 42 gives EXTERNAL_CONTENT_URI/42; with no
                        // row and the file present, a new row is inserted instead.
                        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[] {photoString}, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                            int id = cursor.getInt(idIndex);
                            photoUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                        } else if (targetFile.exists()) {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DATA, photoString);
                            photoUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        }
                        if (cursor != null) {
                            cursor.close();
                        }

                        if (photoUri != null) {
                            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                            intent.setDataAndType(photoUri, "image/*");
                            intent.putExtra("mimeType", "image/*");

                            // The receiving app gets only the content Uri, so it needs these
                            // grants to read the image.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));

                            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            try {

                                startActivity(chooser);
                            } catch (ActivityNotFoundException e) {
                                if (WallpaperFallback.hasFallback()) {
                                    WallpaperFallback.runFallback(this);
                                } else {
                                    try {
                                        if (photoPath != "") {
                                            wallpaperPending = true;
                                            try (InputStream in = getResources().getAssets().open(photoPath)) {
                                                WallpaperManager wm = WallpaperManager.getInstance(this);
                                                wm.setStream(in);
                                            } catch (IOException e2) {
                                                wallpaperPending = false;
                                                Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    } catch (NullPointerException e2) {

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getPageTitle() {
        return "Photo";
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Gallery148579_activity_title);
    }

    @Override
    protected final boolean showAds() {
        return adPolicy.isEnabled(this, "none");
    }

    @Override
    protected final void initLayout() {
        setContentView(R.layout.photo_main);
    }

    @Override
    protected final boolean usesTitleBar() {
        return true;
    }

    /**
     * Maps each unpinned detail theme to its pinned counterpart; any other theme is returned
     * unchanged.
     */
    @Override
    public final int getThemeResId()  {
        int resId = super.getThemeResId();
        if (resId == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
            resId = R.style.DetailOverrides_PinnedWithBackgroundImage;
        } else if (resId == R.style.DetailOverrides_UnpinnedNoImage) {
            resId = R.style.DetailOverrides_PinnedNoImage;
        }
        return resId;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Dispatches on the group IDs set in onCreateContextMenu: 1 starts the wallpaper permission
     * flow and 3 shares the current page. Group 2 is consumed without any action, and other groups
     * go to the superclass.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int position = pager.getCurrentItem();
        boolean processed = false;

        if (position != -1) {
            processed = true;

            switch (item.getGroupId()) {
            case 1:
                if (wallpaperAllowed) {
                    checkStoragePermission();
                }
                break;
            case 2:
                break;
            case 3:
                if (shareAllowed) {
                    Intent shareIntent = createShareIntent(position);
                    if (shareIntent != null) {
                        startActivity(shareIntent);
                    }
                }
                break;
            default:
                processed = super.onContextItemSelected(item);
            }
        } else {
            processed = super.onContextItemSelected(item);
        }
        return processed;
    }

    /**
     * Caption state and the image cache are set up before the adapter is created, so the first
     * fragments get the right caption state and the cache. The receiver registered here is
     * unregistered in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        if (savedInstanceState != null) {
            captionsShown = savedInstanceState.getBoolean("CaptionState", true);
        } else {
            captionsShown = captionsAllowed;
        }

        imageCache = ImageCache.getInstance(this);

        IntentFilter intentFilter = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
        registerReceiver(wallpaperReceiver, intentFilter);

        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());

        pager = findViewById(R.id.pager);

        // Converts 16 dp to pixels for the gap between pages; at a density of 2.0 that is 32 px.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        pager.setPageMargin(margin);

        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(this);

        if (applyIntentIndex) {
            Bundle extras = getIntent().getExtras();
            int indexPosition = -1;
            if (extras != null) {
                indexPosition = extras.getInt("index_position", -1);
            }
            if (indexPosition != -1) {
                // Jumps without animation; a missing extra stays -1 and leaves the pager on its
                // first page.
                pager.selectPage(indexPosition, false);
            }
        }

        AdBanner.addBanner(this, findViewById(R.id.contentAdLayout), AdConfig.BannerType.CONTENT);
    }

    /**
     * The group IDs 1 and 3 used here are the ones onContextItemSelected switches on.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle(R.string.photo_context_menu_title);

        if (wallpaperAllowed) {
            menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
        }

        if (shareAllowed) {
            menu.add(3, 0, 0, R.string.photo_context_menu_share);
        }
    }

    /**
     * Removes the captions and wallpaper items when those features are off, and adds the share
     * item at runtime as an always-visible action.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.photo_viewer_options_menu, menu);

        if (menu != null) {
            if (!captionsAllowed) {
                menu.removeItem(R.id.captions);
            }
            if (!wallpaperAllowed) {
                menu.removeItem(R.id.set_as_wallpaper);
            }
        }

        if (shareAllowed) {
            MenuItem shareItem = menu.add(0, R.id.share, 0, R.string.options_menu_share);
            if (shareItem != null) {
                shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                shareItem.setIcon(R.drawable.ic_share_black_24dp);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * If the write-storage permission is already granted, it sets the wallpaper at once. Otherwise
     * it either shows a rationale dialog whose OK button requests the permission or requests it
     * directly. The answer arrives in onRequestPermissionsResult with code 2, which sets the
     * wallpaper for whichever page is current at that time.
     */
    private void checkStoragePermission() {

        permissionRequestCode = 2;
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                        // Any other button closes the dialog without requesting.
                        case DialogInterface.BUTTON_POSITIVE:
                            ActivityCompat.requestPermissions(Gallery148579_Content.this, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, permissionRequestCode);
                            break;
                        }
                    }
                };
                String message = getString(R.string.file_save_permission_request);
                AlertDialog permissionDialog = new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).create();
                permissionDialog.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
            }
        } else {
            setAsWallpaper(pager.getCurrentItem());

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed = true;

        switch (item.getItemId()) {
            case R.id.captions:
                // The current page animates its caption change; the other live pages from
                // pageFragments switch without animation so they are already right when swiped to.
                captionsShown = !captionsShown;
                int position = pager.getCurrentItem();

                updateFragmentCaptions(position, captionsShown, true);

                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    WeakReference<Fragment> fr = pagerAdapter.pageFragments.get(i);
                    PhotoViewerFragment f = (PhotoViewerFragment) (fr != null ? fr.get() : null);
                    if (i != position && f != null) {
                        f.setCaptionVisible(captionsShown, false);
                    }
                }
                break;
            case R.id.set_as_wallpaper:
                checkStoragePermission();
                break;
            case R.id.share:
                Intent sharePhoto = createShareIntent(pager.getCurrentItem());
                startActivity(sharePhoto);
                break;
            default:
                processed = super.onOptionsItemSelected(item);
        }
        return processed;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // A denial, or an empty result from a cancelled request, does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setAsWallpaper(pager.getCurrentItem());
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        if (state != null) {
            // Missing state defaults to showing captions, as in onCreate.
            captionsShown = state.getBoolean("CaptionState", true);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState != null) {
            // This key is read back in both onCreate and onRestoreInstanceState.
            outState.putBoolean("CaptionState", captionsShown);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * During a swipe both the left page and the incoming right page are visible, so both are kept
     * in line with the current caption state.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateFragmentCaptions(position, captionsShown, false);
        updateFragmentCaptions(position + 1, captionsShown, false);
    }

    @Override
    public final void onPageSelected(int position) {
        pager.activeView = null;
        updateFragmentCaptions(position, captionsShown, false);
    }
}
