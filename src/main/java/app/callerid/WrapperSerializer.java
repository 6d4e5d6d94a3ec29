package app.callerid;

import java.util.HashMap;
import java.util.Map;

/**
 * A pool of objects kept by name: obtain hands out the pooled object set up again for the new
 * IV, or a new one; recycle gives it back.
 */
public abstract class WrapperSerializer {

    private final Map<String, Object> pool = new HashMap<>();

    public synchronized Object obtain(String name, byte[] key, byte[] iv) {
        Object pooled = pool.remove(name);
        if (pooled == null) {
            return createNew(name, key, iv);
        }
        reinitialize(pooled, iv);
        return pooled;
    }

    public synchronized void recycle(String name, Object wrapper) {
        pool.put(name, wrapper);
    }

    public abstract Object createNew(String name, byte[] key, byte[] iv);

    public abstract void reinitialize(Object wrapper, byte[] iv);
}
