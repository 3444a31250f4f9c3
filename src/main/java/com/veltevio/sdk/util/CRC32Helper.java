/*
 * Computes the CRC32 checksum of a string's UTF-8 bytes and returns it as an unsigned decimal
 * string.
 */
package com.veltevio.sdk.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

public class CRC32Helper {

    /**
     * CRC32 of the string's UTF-8 bytes, as a decimal string.
     */
    public static String translate(String s) throws IOException {
        CheckedInputStream in = new CheckedInputStream(new ByteArrayInputStream(s.getBytes("UTF-8")), new CRC32());
        byte[] buf = new byte[1024];
        // The empty loop only drains the stream, because CheckedInputStream updates the CRC as
        // bytes pass through read.
        while (in.read(buf) != -1) {
        }
        in.close();
        // getValue lies in 0..4294967295, so the text never has a minus sign.
        return String.valueOf(in.getChecksum().getValue());
    }
}
