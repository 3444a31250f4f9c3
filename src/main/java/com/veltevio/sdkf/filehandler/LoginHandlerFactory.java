package com.veltevio.sdkf.filehandler;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * The handlers of LoginContentProvider, by the URI's first path segment. "login" serves, read-only,
 * the files the app shares with other apps in its files/login directory: content://<authority>/login/<file>.
 */
public class LoginHandlerFactory {
    public static final String LOGIN = "login";

    /** The handler for name, or null for an unknown name. */
    public LoginHandler create(String name) {
        return LOGIN.equals(name) ? new DirHandler(LOGIN) : null;
    }

    /** Serves files below files/<dir>, opened for reading only. */
    private static class DirHandler implements LoginHandler {
        private final String dir;

        DirHandler(String dir) {
            this.dir = dir;
        }

        @Override
        public File resolve(Context context, Uri uri, String mode) throws FileNotFoundException {
            if (!"r".equals(mode)) {
                throw new FileNotFoundException("read only: " + uri);
            }
            List<String> segments = uri.getPathSegments();
            if (segments.size() < 2) {
                return null;
            }
            File base = new File(context.getFilesDir(), dir);
            File file = new File(base, uri.getPath().substring(dir.length() + 2));
            try {
                // stay inside the shared directory
                if (!file.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator) || !file.isFile()) {
                    return null;
                }
            } catch (IOException e) {
                return null;
            }
            return file;
        }
    }
}
