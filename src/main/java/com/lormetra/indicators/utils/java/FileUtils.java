package com.lormetra.indicators.utils.java;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers of the module.
 */
public class FileUtils {

    /** The file's bytes; an empty array when it can't be read. */
    public static byte[] fileToBytes(File file) {
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
        } catch (IOException e) {
            Log.e("FileUtils", String.valueOf(e.getMessage()));
            return new byte[0];
        }
        return bytes;
    }
}
