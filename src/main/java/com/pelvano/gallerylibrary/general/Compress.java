/*
 * Turns a Base64 string of gzip-compressed UTF-8 text back into text. It returns only the first
 * line. The streams are closed in nested finally blocks so that each close still runs if an
 * earlier one throws.
 */
package com.pelvano.gallerylibrary.general;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class Compress {

    public static String uncompressString(String compressedStringBase64) throws IOException {
        byte[] decBytes = Base64.decode(compressedStringBase64, Base64.DEFAULT);
        String outStr = "";
        ByteArrayInputStream is = new ByteArrayInputStream(decBytes);
        // The GZIPInputStream constructor reads the gzip header and throws IOException when the
        // decoded bytes are not gzip data.
        GZIPInputStream gis = new GZIPInputStream(is);
        InputStreamReader isr = new InputStreamReader(gis, "UTF-8");

        BufferedReader bf = new BufferedReader(isr);

        try {
            try {
                // readLine stops at the first line break and returns null when the decompressed
                // text is empty, so callers can get null back.
                outStr = bf.readLine();
            } finally {
                isr.close();
            }
        } finally {
            try {
                gis.close();
            } finally {
                is.close();
            }
        }

        return outStr;
    }

}
