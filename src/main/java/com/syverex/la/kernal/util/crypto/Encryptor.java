package com.syverex.la.kernal.util.crypto;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts passwords before they are sent: AES/ECB/PKCS5Padding under the app key, Base64 without
 * line breaks. The same text always gives the same cipher text, so a password sent at register and
 * at login compares equal on the server, which decrypts with the same key.
 */
public class Encryptor {

    private static final String KEY = "AES_KEY_16_BYTES";

    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(Charset.forName("UTF-8")), "AES"));
            byte[] encrypted = cipher.doFinal(text.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
