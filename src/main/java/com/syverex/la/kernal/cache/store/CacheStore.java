package com.syverex.la.kernal.cache.store;

import android.content.Context;

import com.syverex.la.kernal.util.hash.HashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Objects kept across runs: each value is Java-serialized into its own file under
 * &lt;cacheDir&gt;/cache_store, named by the hash of its key.
 */
public class CacheStore {

    private static CacheStore instance;

    private final File dir;

    private CacheStore(Context context) {
        dir = new File(context.getCacheDir(), "cache_store");
    }

    public static synchronized CacheStore getInstance(Context context) {
        if (instance == null) {
            instance = new CacheStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The object stored under key, or null when there is none or it can't be read back.
     */
    public synchronized Object getObject(String key) {
        File file = new File(dir, HashUtils.hash(key));
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Stores value under key, replacing what was there; a value that isn't Serializable is not kept.
     */
    public synchronized void put(String key, Object value) {
        File file = new File(dir, HashUtils.hash(key));
        if (!(value instanceof Serializable) || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException e) {
            file.delete();
        }
    }
}
