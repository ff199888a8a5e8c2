/*
 * Hashes a file's contents with MD5 by streaming it through a fixed buffer.
 */
package com.syverex.la.kernal.util.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileMd5 {

    /**
     * MD5 of the file's bytes as 32 lower-case hex digits; null when the file can't be read.
     */
    public static String computeMd5(File file) {
        // Directories and missing files return null before any stream is opened.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            // Reads 8 KB at a time, so memory use stays flat however large the file is.
            while ((read = in.read(buffer)) != -1) {
                md5.update(buffer, 0, read);
            }
            // Signum 1 keeps the digest positive and %032x restores leading zeros, e.g. a digest
            // starting 0x0a prints "0a", not "a".
            return String.format("%032x", new BigInteger(1, md5.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
