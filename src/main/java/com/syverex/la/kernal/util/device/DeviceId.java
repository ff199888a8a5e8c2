/*
 * Produces a per-install device identifier as a 32-character lowercase MD5 hex string.
 * loadOrCreateUuid fills the shared static uuid once, taking a value saved in shared preferences
 * or otherwise deriving one and saving it. The derivation uses ANDROID_ID, then the telephony
 * device id, then a random UUID. getDeviceId runs that load first, so getUuidMd5 depends on it
 * having run, and md5Hex is the fallback hash for the telephony id.
 */
package com.syverex.la.kernal.util.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DeviceId {

    protected static final String PREFS_FILE_NAME = "device_id.xml";
    protected static final String PREF_KEY = "device_id";
    /**
     * Cached for the life of the process after the first load; the preference file keeps it across
     * restarts.
     */
    protected static UUID uuid;

    private static void loadOrCreateUuid(Context context) {
        // Fast path without locking; the block below locks on DeviceInfo.class and re-checks, so
        // two first callers don't both create and save an id.
        if (uuid != null) return;
        synchronized (DeviceInfo.class) {
            if (uuid == null) {
                final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE_NAME, 0);
                final String id = prefs.getString(PREF_KEY, null);
                if (id != null) {
                    uuid = UUID.fromString(id);
                } else {
                    final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    try {
                        // A null ANDROID_ID, or one equal to the excluded constant, falls through
                        // to the telephony id; the name-based UUID is the same for the same input
                        // string.
                        if(androidId != null && !"9774d56d682e549c".equals(androidId)){
                            uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                        }else {
                            final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                            // A random UUID is used only when neither source gives a value, and
                            // saving it below keeps it stable afterwards.
                            uuid = deviceId!=null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")) : UUID.randomUUID();
                        }
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                    // commit writes the preference synchronously before returning.
                    prefs.edit().putString(PREF_KEY, uuid.toString()).commit();
                }
            }
        }
    }

    public static final String getUuidMd5() {
        // Throws NullPointerException if uuid has not been loaded yet.
        String uuidString = uuid.toString();
        String mUuid = "";

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(uuidString.getBytes());
            byte[] md5 = messageDigest.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < md5.length; i++) {
                // Masking with 0xff gives the unsigned byte and the loop pads to two digits, e.g.
                // byte 0x0a gives "0a" and byte -1 gives "ff", for 32 characters in all.
                String s = Integer.toHexString(0xff & md5[i]);
                while (s.length() < 2) {
                    s = '0' + s;
                }
                sb.append(s);
            }
            mUuid = sb.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return mUuid;
    }

    public static String getDeviceId(Context context) {
        loadOrCreateUuid(context);
        String mUuid = getUuidMd5();
        // The digest is empty only when MD5 is unavailable, and the fallback then hashes the
        // telephony device id.
        if(mUuid==null || mUuid == ""){
            TelephonyManager tn = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String tmDevice = tn.getDeviceId();
            mUuid =  md5Hex(tmDevice);
        }
        return mUuid;
    }


    private static String md5Hex(String str) {
        String tUuid = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes());
            byte[] md5 = messageDigest.digest();
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < md5.length; i++) {
                // Adds 0x100 to negative bytes to get the unsigned value, e.g. -2 becomes 254, or
                // "fe"; values under 0x10 get a leading zero.
                int ll = md5[i];
                if (ll < 0) {
                    ll += 0x100;
                }

                if (ll < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(ll));
            }

            tUuid = sb.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return tUuid;
    }
}
