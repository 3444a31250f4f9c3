package com.veltevio.sdkf.filehandler;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;

/** Resolves a content URI of LoginContentProvider to the file it names. */
public interface LoginHandler {
    /** The file for uri, or null when there is none; throws when the mode is not allowed. */
    File resolve(Context context, Uri uri, String mode) throws FileNotFoundException;
}
