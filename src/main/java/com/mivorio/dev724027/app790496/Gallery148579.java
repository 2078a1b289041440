/*
 * Shows a grid of bundled photo assets and lets the user open one, share it or set it as
 * wallpaper. onCreate sizes square columns from the display and attaches a PhotoAdapter, whose
 * view holders send taps to onPhotoClick and build a context menu that onContextItemSelected reads
 * back: the group id picks the action and the item id is the adapter position. Setting a wallpaper
 * needs storage write permission, so the position is kept in pendingItemId while the permission
 * request is pending, and onRequestPermissionsResult resumes with it under request code 2. The
 * wallpaper path copies the asset into the public pictures folder, finds or creates its MediaStore
 * row and opens an ATTACH_DATA chooser, falling back to WallpaperManager, while wallpaperPending
 * links setWallpaper to the receiver that reports success.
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
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery148579 extends MivorioActivity implements OnPhotoClickListener {
    /**
     * Computed once when the class loads; it gates the wallpaper menu entry, setAsWallpaper and
     * whether view holders register a context menu at all.
     */
    private static boolean fullVersion = !LicenseCheck.isRestricted();
    private static boolean shareEnabled = true;
    private static MivorioActivity.AdSettings ads = new MivorioActivity.AdSettings();
    /**
     * -1 means no ad id has been fetched yet, so onCreate asks AdHelper only once per instance.
     */
    int adId = -1;
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    PhotoAdapter adapter;
    private int lastIndex = -1;
    /**
     * Set only by setWallpaper and cleared on failure or by the receiver, so the success toast
     * appears only for wallpapers this activity streamed itself, not for ones set through the
     * chooser.
     */
    private boolean wallpaperPending = false;
    private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();
    private int columnWidth = 0;
    private int spanCount = 0;
    /**
     * 1 selects a grid with spacing; 0 and any other value give a single-column list.
     */
    private int layoutType = 1;
    /**
     * Keeps the tapped position across the asynchronous permission request so the result callback
     * knows which photo to use.
     */
    private int pendingItemId;
    /**
     * PermissionDialogListener reads this as its request code, so its request lands in case 2 of
     * onRequestPermissionsResult.
     */
    int permissionRequestCode;

    @Override
    protected final boolean usesTitleBar() {
        return false;
    }

    @Override
    public final String[] getActivityClasses() {
        return this.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getPageTitle() {
        return "Photo Index";
    }

    @Override
    protected final String getActivityTitle() {
        return this.getString(R.string.Gallery148579_activity_title);
    }

    @Override
    protected final boolean showAds() {
        return ads.isEnabled(this, "none");
    }

    @Override
    protected final void initLayout() {
        this.setContentView(R.layout.photo_index_main);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        IntentFilter wallpaperFilter = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
        // Paired with unregisterReceiver in onDestroy; removing either side breaks that pairing.
        this.registerReceiver(this.wallpaperReceiver, wallpaperFilter);
        if(this.adId == -1) {
            this.adId = AdHelper.getAdId(this);
        }

        this.initViews();
        this.recyclerView = this.findViewById(R.id.recycler);
        if(this.recyclerView != null) {
            Display display = ((WindowManager)this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // Aim for about three thumbnails across the shorter screen side, then fill the width evenly
            this.columnWidth = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            this.spanCount = display.getWidth() / this.columnWidth;
            // Rounds the column count up when the width isn't an exact multiple. On a 1000x1800
            // display: min(333, 600) = 333, 1000 / 333 = 3, but 1000 / 333.0 ≈ 3.003 > 3, so
            // spanCount becomes 4.
            if(this.spanCount < (double)display.getWidth() / this.columnWidth) {
                ++this.spanCount;
            }

            // Shrinks the columns so they fill the width; with the example above, 1000 / 4 = 250
            // px per square thumbnail.
            this.columnWidth = display.getWidth() / this.spanCount;
            this.recyclerView.setHasFixedSize(true);
            switch(this.layoutType) {
                case 0:
                    this.layoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    this.layoutManager = new GridLayoutManager(this, this.spanCount);
                    break;
                default:
                    this.layoutManager = new LinearLayoutManager(this);
            }

            this.recyclerView.setLayoutManager(this.layoutManager);
            // Passes this activity as the click listener, so holder taps end in onPhotoClick.
            this.adapter = new PhotoAdapter(this, this.columnWidth, this);
            if(layoutType == 1) {
                // Spacing is added only for the grid layout.
                this.recyclerView.addItemDecoration(new GridSpacingDecoration(this, 4.0F));
            }

            this.recyclerView.setAdapter(this.adapter);
        }

        LinearLayout adLayout = this.findViewById(R.id.contentAdLayout);
        AdBanner.addBanner(this, adLayout, AdConfig.BannerType.CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(this.wallpaperReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setAsWallpaper(int itemId) {
        if(fullVersion) {
            // From Gingerbread on, or when the fallback prefers a chooser, the photo is copied and
            // offered to other apps; otherwise the asset is streamed directly to WallpaperManager.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperFallback.preferChooser()) {
                if(fullVersion) {
                    String fileName = this.getPhotoPath(itemId);
                    if(!"".equals(fileName)) {
                        // A null result covers an empty path and a failed copy, and both end with
                        // the failure toast.
                        Uri fileUri = this.copyToPictures(itemId, fullVersion);
                        if(fileUri == null) {
                            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                            return;
                        }
                        File file = new File(fileUri.getPath());
                        String path = file.getAbsolutePath();
                        ContentResolver cr = this.getContentResolver();
                        // Looks up an existing MediaStore row by file path to reuse its id; for id
                        // 42 this gives .../images/media/42. If the scanner hasn't indexed the new
                        // copy yet, a row is inserted instead.
                        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{path}, null);
                        Uri uri = null;
                        if(cursor != null && cursor.moveToFirst()) {
                            int imageId = cursor.getInt(cursor.getColumnIndex("_id"));
                            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(imageId));
                        } else if(file.exists()) {
                            ContentValues values = new ContentValues();
                            values.put("_data", path);
                            uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        }

                        // The cursor is closed whichever branch supplied the uri.
                        if(cursor != null) {
                            cursor.close();
                        }

                        // If neither the lookup nor the insert gave a uri, nothing further happens
                        // and no message is shown.
                        if(uri != null) {
                            Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                            intent.setDataAndType(uri, "image/*");
                            intent.putExtra("mimeType", "image/*");
                            // The grant flags let the app the user picks open the content uri.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            String wallpaperMessage = this.getString(R.string.set_as_chooser_title);
                            intent = Intent.createChooser(intent, wallpaperMessage);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            try {
                                this.startActivity(intent);
                            } catch (ActivityNotFoundException notFound) {
                                // When no activity can take the chooser, the fallback runs if it
                                // has one; otherwise the asset is streamed directly and a
                                // NullPointerException there is swallowed.
                                if(WallpaperFallback.hasFallback()) {
                                    WallpaperFallback.runFallback(this);
                                } else {
                                    try {
                                        // Uses the asset path, not the copied file.
                                        this.setWallpaper(fileName);
                                    } catch (NullPointerException ignored) {
                                    }
                                }
                            }
                        }
                    }
                }

            } else {
                this.setWallpaper(this.getPhotoPath(itemId));
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The item id is the adapter position that PhotoViewHolder.onCreateContextMenu put into
        // the menu.
        int id = item.getItemId();
        boolean returnVal = true;
        // getAdapterPosition gives NO_POSITION when the holder isn't bound, so those items go to the
        // superclass.
        if(id != RecyclerView.NO_POSITION) {
            // Group ids match those added in onCreateContextMenu: 1 is wallpaper and 3 is share; 2
            // is consumed without any action.
            switch(item.getGroupId()) {
                case 1:
                    if(fullVersion) {
                        // Both values are stored before the permission check so the immediate path
                        // and the later permission callback use the same item.
                        this.permissionRequestCode = 2;
                        this.pendingItemId = id;
                        if(ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                            this.setAsWallpaper(this.pendingItemId);
                        } else {
                            // When the system wants a rationale, the dialog's OK button makes the
                            // request through PermissionDialogListener; Cancel requests nothing.
                            if(ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                String message = this.getString(R.string.file_save_permission_request);
                                DialogInterface.OnClickListener listener = new PermissionDialogListener(this);
                                new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).create().show();
                            } else {
                                // The literal 2 must match case 2 in onRequestPermissionsResult.
                                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                            }
                        }
                    }
                    break;
                case 2:
                    break;
                case 3:
                    if(shareEnabled) {
                        // Null when the photo has no file name, and then nothing is started.
                        Intent shareIntent = this.buildShareItemIntent(id);
                        if(shareIntent != null) {
                            this.startActivity(shareIntent);
                        }
                    }
                    break;
                default:
                    returnVal = super.onContextItemSelected(item);
            }
        } else {
            returnVal = super.onContextItemSelected(item);
        }

        return returnVal;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode) {
            case 2:
                // grantResults can be empty when the request is interrupted; only the first entry
                // matters because only one permission is asked for.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.setAsWallpaper(this.pendingItemId);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    // Copies the bundled asset into the public pictures folder and asks the media scanner to index it
    private Uri copyToPictures(int index, boolean wallpaper) {
        String filePath = this.getPhotoPath(index);
        // An empty array entry means there is no file for that index, so nothing is copied.
        if("".equals(filePath)) {
            return null;
        } else {
            Uri origUri = Uri.parse(filePath);
            if(origUri == null) {
                return null;
            } else {
                String fileName = origUri.getLastPathSegment();
                String extension = fileName.substring(fileName.lastIndexOf("."));
                // Wallpaper copies are renamed to "wallpaper" with the original extension, so
                // "sunset.png" becomes "wallpaper.png" (or "wallpaper1.png" if taken); other
                // copies keep their own name.
                if(wallpaper) {
                    if(fileName != null && !"".equals(fileName)) {
                        extension = fileName.substring(fileName.lastIndexOf("."));
                        fileName = "wallpaper";
                    } else {
                        fileName = "wallpaper";
                        extension = ".jpg";
                    }
                } else if(fileName == null || "".equals(fileName)) {
                    fileName = "image";
                    extension = ".jpg";
                }

                File dir;
                // The public pictures directory is used from Froyo on; older builds build the same
                // path from the external storage root.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Sonic Art Wallpapers");
                } else {
                    dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Sonic Art Wallpapers");
                }

                if(!dir.exists()) {
                    // The mkdirs result isn't checked; if the folder is missing, opening the
                    // output file throws, and the method returns null.
                    dir.mkdirs();
                }

                String newUri = dir.getAbsolutePath();
                if(newUri != null) {
                    newUri = uniqueFileUri(newUri, fileName, extension);
                }

                Uri imageUri = null;
                File newFile = null;
                if(newUri != null) {
                    imageUri = Uri.parse(newUri);
                    if(imageUri != null) {
                        newFile = new File(imageUri.getPath());
                    }
                }

                if(newFile != null) {
                    try {
                        AssetManager assets = this.getResources().getAssets();
                        // openFd works only on assets stored uncompressed in the package;
                        // otherwise it throws and the method returns null.
                        AssetFileDescriptor assetFd = assets.openFd(filePath);
                        copyAsset(assetFd, newFile);
                        // Asks the media scanner to index the copy so MediaStore and gallery apps
                        // can find it.
                        Intent refreshGallery = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", imageUri);
                        this.sendBroadcast(refreshGallery);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        // Any copy failure gives a null result, which callers treat as "no copy".
                        imageUri = null;
                    }
                }

                return imageUri;
            }
        }
    }

    private String getPhotoPath(int itemId) {
        Resources res = this.getResources();
        String[] photoFiles = res.getStringArray(R.array.Gallery148579_photo_files);
        // The index must be within the array; an empty entry is returned unchanged as the "no
        // file" marker, and any other entry gets the asset folder prefix.
        String fileName = photoFiles[itemId];
        if(!"".equals(fileName)) {
            fileName = "Gallery148579/gallery_790496_724027_148579/" + fileName;
        }

        return fileName;
    }

    // Appends a counter to the base name until no file with that name exists
    private static String uniqueFileUri(String path, String fileNameBase, String fileNameExt) {
        String fileName = fileNameBase + fileNameExt;
        File file = new File(path, fileName);
        int num = 0;

        // Probes names until one is free: if "wallpaper.jpg" and "wallpaper1.jpg" exist, the
        // result uses "wallpaper2.jpg".
        while(file.exists()) {
            ++num;
            fileName = fileNameBase + num + fileNameExt;
            file = new File(path, fileName);
        }

        return "file://" + path + File.separator + fileName;
    }

    private static void copyAsset(AssetFileDescriptor assetFd, File destination) throws IOException {
        InputStream in = null;
        OutputStream out = null;

        try {
            // Copies in 8 KB chunks through buffered streams.
            byte[] buffer = new byte[8192];
            in = new BufferedInputStream(assetFd.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(destination));

            while(true) {
                int read = in.read(buffer);
                if(read == -1) {
                    // Returning from inside the try still runs the finally block, so both streams
                    // are closed at end of input.
                    return;
                }

                out.write(buffer, 0, read);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            // Rethrown after logging so copyToPictures can turn the failure into a null result.
            throw ex;
        } finally {
            try {
                if(in != null) {
                    in.close();
                }

                if(out != null) {
                    // Closing the buffered output writes its remaining bytes; a failure there is
                    // logged and rethrown as well.
                    out.close();
                }
            } catch (IOException closeEx) {
                closeEx.printStackTrace();
                throw closeEx;
            }
        }
    }

    private Intent buildShareItemIntent(int itemId) {
        Intent shareIntent = null;
        if(shareEnabled) {
            shareIntent = new Intent("android.intent.action.SEND");
            // The type is always image/jpeg, whatever the file's extension.
            shareIntent.setType("image/jpeg");
            String filename = this.getPhotoPath(itemId);
            if(!"".equals(filename)) {
                // The shared uri points at the asset path under the app's file asset provider, so
                // no copy is written for sharing.
                Uri photoUri = Uri.parse("content://com.mivorio.dev724027.app790496.provider.FileAssetProvider/" + filename);
                shareIntent.putExtra("android.intent.extra.STREAM", photoUri);
                shareIntent = Intent.createChooser(shareIntent, this.getString(R.string.share_using));
            } else {
                shareIntent = null;
            }
        }

        return shareIntent;
    }

    @Override
    public final void onPhotoClick(int position) {
        try {
            // The detail activity is looked up by name; if the class can't be found, the tap does
            // nothing.
            Class activityToStart = Class.forName("com.mivorio.dev724027.app790496.Gallery148579_Content");
            Intent content_activity = new Intent(this, activityToStart);
            content_activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The detail screen must read the position under the "index_position" key.
            content_activity.putExtra("index_position", position);
            Navigator.launch(this, content_activity);
        } catch (ClassNotFoundException ignored) {
        }

    }

    private void setWallpaper(String filePath) {
        if(!"".equals(filePath)) {
            // Set before streaming so a change broadcast that arrives during setStream is still
            // reported.
            this.wallpaperPending = true;
            // try-with-resources closes the asset stream whether or not setStream succeeds.
            try(InputStream stream = this.getResources().getAssets().open(filePath)) {
                WallpaperManager wpm = WallpaperManager.getInstance(this);
                wpm.setStream(stream);
            } catch (IOException ex) {
                // A failed read clears the flag so a later, unrelated wallpaper change shows no
                // success toast.
                this.wallpaperPending = false;
                Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
            }
        }

    }

    private final class WallpaperChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Wallpaper changes this activity didn't start directly are ignored.
            if(Gallery148579.this.wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                Gallery148579.this.wallpaperPending = false;
            }

        }
    }

    public static final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
        private ImageCache imageLoader = null;
        /**
         * Thumbnails come from their own array, but the same position indexes the photo files
         * array in getPhotoPath, so both arrays must match in order and length.
         */
        int fileArrayId = R.array.Gallery148579_photo_index_files;
        private final LayoutInflater inflater;
        Resources resources;
        String[] photoFiles;
        private int columnWidth;
        private OnPhotoClickListener listener;

        public PhotoAdapter(Context context, int columnWidth, OnPhotoClickListener listener) {
            this.inflater = LayoutInflater.from(context);
            this.imageLoader = ImageCache.getInstance(context);
            this.resources = context.getResources();
            this.photoFiles = this.resources.getStringArray(this.fileArrayId);
            this.columnWidth = columnWidth;
            this.listener = listener;
        }

        @Override
        public final int getItemCount() {
            return this.photoFiles.length;
        }

        @Override
        public final void onBindViewHolder(PhotoViewHolder holder, int position) {
            if(holder != null && holder.thumbnail != null) {
                String url = "Gallery148579/gallery_790496_724027_148579/" + this.photoFiles[position];
                ImageRequest request = new ImageRequest(holder.thumbnail, url);
                // The tag is set to the url before the lookup; when the cache returns a drawable
                // at once, it is shown and the tag cleared.
                holder.thumbnail.setTag(url);
                BitmapDrawable drawable = this.imageLoader.getDrawable(url, request);
                if(drawable != null) {
                    holder.thumbnail.setImageDrawable(drawable);
                    holder.thumbnail.setTag(null);
                }
            }

        }

        @Override
        public final PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false);
            return new PhotoViewHolder(v, this.columnWidth, this.listener);
        }

        public static final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
            ImageView thumbnail = null;
            private OnPhotoClickListener listener;

            public PhotoViewHolder(View itemView, int columnWidth, OnPhotoClickListener listener) {
                super(itemView);
                this.listener = listener;
                itemView.setOnClickListener(this);
                // The context menu is registered only when at least one of its entries would be
                // added.
                if(Gallery148579.fullVersion || Gallery148579.shareEnabled) {
                    itemView.setOnCreateContextMenuListener(this);
                }

                this.thumbnail = itemView.findViewById(R.id.thumbnail);
                if(this.thumbnail != null) {
                    // Makes each thumbnail a columnWidth-sided square, so the grid shows square
                    // cells.
                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(columnWidth, columnWidth);
                    this.thumbnail.setLayoutParams(layoutParam);
                }

            }

            @Override
            public final void onClick(View v) {
                if(this.listener != null) {
                    // The position is passed as is, including NO_POSITION when the holder isn't
                    // bound.
                    int position = this.getAdapterPosition();
                    this.listener.onPhotoClick(position);
                }

            }

            @Override
            public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // The position becomes each entry's item id, and the group id (1 wallpaper, 3
                // share) tells onContextItemSelected which action to run.
                int position = this.getAdapterPosition();
                menu.setHeaderTitle(R.string.photo_context_menu_title);
                if(Gallery148579.fullVersion) {
                    menu.add(1, position, 0, R.string.photo_context_menu_wallpaper);
                }

                if(Gallery148579.shareEnabled) {
                    menu.add(3, position, 0, R.string.photo_context_menu_share);
                }

            }
        }
    }
}
