/*
 * A content provider that serves files bundled in the app's assets. Each URI's path, minus its
 * leading slash, is used as the asset name and opened through the AssetManager stored in onCreate.
 * openAssetFile and openTypedAssetFile do the same lookup and throw FileNotFoundException with a
 * localized message when it fails. query returns one row with the name, the size when known, and a
 * JPEG MIME type. delete, insert, openFile and update change nothing.
 */
package com.mivorio.dev724027.app790496;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {
    private static String buildOpenErrorMessage(Uri uri) {
        // The message comes from a string resource formatted with the requested URI.
        return MivorioApplication.getInstance().getString(R.string.unable_to_open_file, uri);
    }
    /**
     * Assigned in onCreate, which must run before any open or query call uses it.
     */
    private AssetManager assetManager;

    @Override
    public int delete(Uri arg0, String arg1, String[] arg2) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI is reported as JPEG, whatever asset it names.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri unused, ContentValues initialValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        assetManager = getContext().getAssets();
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException  {
        // A URI path such as "/img/a.jpg" becomes the asset name "img/a.jpg".
        final String filepath  = uri.getPath().substring(1);
        String message = null;

        if (null==filepath){
            message = buildOpenErrorMessage(uri);
        }
        else {
            try {
                // openFd works only for assets stored uncompressed in the package. A compressed
                // asset ends up in the IOException branch.
                return assetManager.openFd(filepath);
            }
            catch (IOException e) {
                message = buildOpenErrorMessage(uri);
            }
        }

        if (null!= message){
            throw new FileNotFoundException(message);
        }

        // Can't get here
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        return null;
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mime, Bundle opts) throws FileNotFoundException {
        // Same lookup as openAssetFile. The requested MIME type and options do not affect the
        // result.
        final String filepath  = uri.getPath().substring(1);
        String message = null;

        if (null==filepath){
            message = buildOpenErrorMessage(uri);
        }
        else {
            try {
                return assetManager.openFd(filepath);
            }
            catch (IOException e) {
                message = buildOpenErrorMessage(uri);
            }
        }

        if (null!= message){
            throw new FileNotFoundException(message);
        }

        // Can't get here
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String sel,
                        String[] selArgs, String order) {
        final String filepath = uri.getPath().substring(1);
        // The display name is only the last path segment, so "/img/a.jpg" is reported as "a.jpg".
        final String name = uri.getLastPathSegment();

        // Stays 0 when the asset cannot be opened, which also removes the SIZE column below.
        long size = 0;

        if (null!=filepath) {
            AssetFileDescriptor afd;
            try {
                // The descriptor is opened only to read its length and is closed right away.
                // Failures to open or close are ignored, so query still returns a row.
                afd = assetManager.openFd(filepath);
                if(null!=afd){
                    size = afd.getLength();
                    try{
                        afd.close();
                    }
                    catch(IOException e){}
                }
            } catch (IOException ignored) {}
        }

        // The size column is only present when the asset length is known
        String[] columnNames;
        if (size==0){
            columnNames=new String[]{
                    OpenableColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.DATA
            };
        }
        else{
            columnNames=new String[]{
                    OpenableColumns.DISPLAY_NAME,
                    OpenableColumns.SIZE,
                    MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.DATA
            };
        }

        final MatrixCursor cursor = new MatrixCursor(columnNames);

        // Row values must follow the same order as the chosen column names. The DATA column holds
        // the last path segment, not a full path.
        if (size==0){
            cursor.addRow(new Object[]{
                    name,
                    "image/jpeg",
                    uri.getLastPathSegment(),
            });
        }
        else{
            cursor.addRow(new Object[]{
                    name,
                    size,
                    "image/jpeg",
                    uri.getLastPathSegment(),
            });
        }

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing can be written, so no row ever counts as updated.
        return 0;
    }
}
