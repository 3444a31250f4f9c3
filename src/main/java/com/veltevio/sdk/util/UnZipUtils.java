/*
 * Copies selected top-level entries of an APK, which is a zip, into a directory and reports which
 * files were written. unzipDexFile picks classes*.dex entries by prefix. unZipFiles scans every
 * entry, skips names that contain a slash, and streams each match to destDir under the same name.
 */
package com.veltevio.sdk.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class UnZipUtils {

    /**
     * isUpzipSucc is set only after the whole archive was scanned; upzipFilePaths holds absolute
     * paths in entry order and may be partly filled when isUpzipSucc is false.
     */
    public static class UpZipResult {
        public boolean isUpzipSucc;
        public List<String> upzipFilePaths = new ArrayList<String>();
    }

    /** Extracts the APK's classes*.dex entries into destDir. */
    public static UpZipResult unzipDexFile(File apk, String destDir) {
        // The prefix "classes" matches classes.dex, classes2.dex and so on, and also any other
        // top-level entry whose name starts with it.
        return unZipFiles(apk, destDir, "classes", true);
    }

    /**
     * Extracts the entry named entryName (or, with prefix, every top-level entry starting with it) into destDir.
     */
    public static UpZipResult unZipFiles(File apk, String destDir, String entryName, boolean prefix) {
        UpZipResult result = new UpZipResult();
        try {
            ZipFile zip = new ZipFile(apk);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                // Entries in subfolders are skipped, so an entry named "lib/classes.so" is never
                // written; without the prefix flag, the whole name must match entryName.
                if (name.contains("/") || !(prefix ? name.startsWith(entryName) : name.equals(entryName))) {
                    continue;
                }
                // destDir must already exist; a file of the same name there is overwritten.
                File out = new File(destDir, name);
                InputStream in = zip.getInputStream(entry);
                OutputStream os = new FileOutputStream(out);
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                }
                os.close();
                in.close();
                result.upzipFilePaths.add(out.getAbsolutePath());
            }
            zip.close();
            // A run that matches nothing still reports success, with an empty list.
            result.isUpzipSucc = true;
        } catch (Exception e) {
            // Any failure, including a missing destDir, is logged and leaves isUpzipSucc false.
            LogTool.e("UnZipUtils", "unzip " + apk + ": " + e);
        }
        return result;
    }
}
