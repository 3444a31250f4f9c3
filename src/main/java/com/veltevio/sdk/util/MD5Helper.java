/*
 * Hashes strings and files with MD5 and writes the digest as 32 lower-case hex digits; any failure
 * gives an empty string.
 */
package com.veltevio.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5Helper {

    /** Lower-case hex MD5 of the string's UTF-8 bytes. */
    public static String encode(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        }
    }

    /** Lower-case hex MD5 of the file, or "" when it cannot be read. */
    public static String getFileMD5(File file) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            byte[] buf = new byte[8192];
            // Reads in 8 KB chunks so a large file is never held whole in memory; the loop ends
            // when read returns -1.
            for (int n; (n = in.read(buf)) > 0; ) {
                md.update(buf, 0, n);
            }
            in.close();
            return hex(md.digest());
        } catch (Exception e) {
            return "";
        }
    }

    private static String hex(byte[] digest) {
        // BigInteger with signum 1 reads the digest as unsigned, and %032x restores leading zeros:
        // a digest that begins with byte 0x0a still prints as "0a…" with 32 digits.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
