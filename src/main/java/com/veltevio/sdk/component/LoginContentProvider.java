package com.veltevio.sdk.component;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.veltevio.sdkf.filehandler.LoginHandler;
import com.veltevio.sdkf.filehandler.LoginHandlerFactory;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 自定义ContentProvider。只对外提供文件读取，文件由各个handler解析。
 */
public class LoginContentProvider extends ContentProvider {

    // Registry of handlers, looked up by the first path segment of the URI
    private final LoginHandlerFactory handlerRegistry = new LoginHandlerFactory();

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
    }

    /**
     * {@inheritDoc}
     *
     * @see android.content.ContentProvider#delete(android.net.Uri, java.lang.String, java.lang.String[])
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external delete");
    }

    /**
     * {@inheritDoc}
     *
     * @see android.content.ContentProvider#getType(android.net.Uri)
     */
    @Override
    public String getType(Uri url) {
        throw new UnsupportedOperationException("No external getType");
    }

    /**
     * {@inheritDoc}
     *
     * @see android.content.ContentProvider#insert(android.net.Uri, android.content.ContentValues)
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    /**
     * {@inheritDoc}
     *
     * @see android.content.ContentProvider#onCreate()
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * {@inheritDoc}
     *
     * @see android.content.ContentProvider#openFile(android.net.Uri, java.lang.String)
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode)
            throws FileNotFoundException {
        // Find the handler for this URI
        String path = uri.getEncodedPath();
        if (null == path) {
            return null;
        }

        int end = path.indexOf('/', 1);

        // If there is no further slash, use the whole path
        if (end == -1) {
            end = path.length();
        }

        // Retrieve the handler for the first path segment
        String handlerName = path.length() > 0 ? Uri.decode(path.substring(1, end)) : path;
        /**根据文件名设置不同的handle*/
        LoginHandler handler = handlerRegistry.create(handlerName);

        // If no handler is found, return a null handle
        if (handler == null) {
            return null;
        }

        // Get the path of the resource
        File file = handler.resolve(getContext(), uri, mode);

        // No file means no handle
        if (null == file)
            return null;

        // Otherwise, open the file
        return ParcelFileDescriptor.open(file, parseModeFlags(mode));
    }

    /**
     * {@inheritDoc}
     *
     * @see android.content.ContentProvider#query(android.net.Uri, java.lang.String[], java.lang.String,
     * java.lang.String[], java.lang.String)
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException("No external query");
    }

    /**
     * {@inheritDoc}
     *
     * @see android.content.ContentProvider#update(android.net.Uri, android.content.ContentValues, java.lang.String,
     * java.lang.String[])
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    /**
     * Convert a mode string into a number used to open a file.
     *
     * @param mode The mode to convert
     * @return The number for the mode
     */
    private static int parseModeFlags(String mode) {
        if ("r".equals(mode)) {
            return ParcelFileDescriptor.MODE_READ_ONLY;
        } else if ("w".equals(mode) || "wt".equals(mode)) {
            return (ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
        } else if ("wa".equals(mode)) {
            return (ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_APPEND);
        } else if ("rw".equals(mode)) {
            return ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE;
        } else if ("rwt".equals(mode)) {
            return (ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
        }
        throw new IllegalArgumentException("Invalid mode: " + mode);
    }
}
