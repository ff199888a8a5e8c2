/*
 * Keeps values in memory with a per-entry expiry time. Each value is held through a SoftReference,
 * so the garbage collector may also drop it. The shared instance uses a 10-second default
 * lifetime. A timer started in the constructor periodically purges expired entries, and get also
 * removes an expired entry when it reads one. All reads and writes of the map synchronize on the
 * cache object.
 */
package com.syverex.la.kernal.http;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 这个类是一个临时的内存缓存， 它提供了一个简单的实现，但提供了强大的缓存功能。
 * 主要作用是为了减轻网络请求的压力， 但是也将耗费一定量的物理内存。
 * <p>
 * Usage:
 * {@code
 * <pre>
 * TimedCache.getInstance().put("key", "value");
 * String val = TimedCache.getInstance().get("key");
 * </pre> }
 */
public class TimedCache<K, V> {

    private static final long defaultTtl = 1000L;

    private long defaultExpireTime = -1;

    /**
     * 10 * 1000 gives a 10000 ms default lifetime; its timer sweeps right away and then every 100
     * * 10000 = 1,000,000 ms.
     */
    private static TimedCache INSTANCE = new TimedCache(10 * defaultTtl);

    public static TimedCache getInstance() {
        return INSTANCE;
    }

    private Map<K, CacheEntry<V>> entries = new HashMap<K, CacheEntry<V>>();

    private class CacheEntry<V> extends SoftReference<V> {
        private long expireTime;

        public CacheEntry(V val, long exp) {
            super(val);
            expireTime = exp;
        }
    }

    private TimedCache(long interval) {
        this.defaultExpireTime = interval;
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                evictExpired();
            }
        }, 0, 100 * interval);
    }

    public void put(K key, V value) {
        this.put(key, value, this.defaultExpireTime);
    }

    public synchronized void put(K key, V value, long expire) {
        // A lifetime of zero or less stores nothing, so such a put is silently ignored and any
        // older entry for the key stays.
        if (expire > 0)
            entries.put(key, new CacheEntry<V>(value, System.currentTimeMillis() + expire));
    }

    public synchronized V get(K key) {
        CacheEntry<V> entry = entries.get(key);
        V val = null;
        if (entry != null) {
            long expiry = entry.expireTime;
            // An entry is still returned at exactly its expiry millisecond: put at 1000 with 10000
            // gives 11000, readable at 11000 and removed by get at 11001. A value cleared by the
            // collector also yields null, but its entry stays until it expires.
            if (System.currentTimeMillis() <= expiry) {
                val = entry.get();
            } else {
                entries.remove(key);
            }
        }
        return val;
    }

    public synchronized void clear() {
        entries.clear();
    }

    private synchronized void evictExpired() {
        long now = System.currentTimeMillis();

        Iterator<Map.Entry<K, CacheEntry<V>>> itr = entries.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry<K, CacheEntry<V>> entry = itr.next();

            // Uses >= so the sweep, unlike get, also drops entries at exactly their expiry time.
            if (now >= entry.getValue().expireTime) {
                itr.remove();
            }
        }
    }

}
