package com.syverex.la.kernal.plugins.okhttp3.cookie;

import android.util.Base64;

import com.syverex.la.kernal.plugins.okhttp3.SerializableOkHttpCookies;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import okhttp3.Cookie;

/**
 * Turns a cookie into a string for the preferences and back, through SerializableOkHttpCookies.
 */
public class CookieSerializer {
    /**
     * @return the encoded cookie, or null when it cannot be written
     */
    public static String encode(Cookie cookie) {
        if (cookie == null) return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableOkHttpCookies(cookie));
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return the cookie, or null when the string is not an encoded cookie
     */
    public static Cookie decode(String encoded) {
        try {
            byte[] bytes = Base64.decode(encoded, Base64.NO_WRAP);
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            return ((SerializableOkHttpCookies) in.readObject()).getCookies();
        } catch (Exception e) {
            return null;
        }
    }
}
