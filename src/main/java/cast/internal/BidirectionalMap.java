/*
 * put fills three maps together: key to name, name back to key, and key to an int. getValue
 * returns 0 for an unknown key, so it cannot tell a missing key from a stored 0.
 */
package cast.internal;

import java.util.HashMap;

public final class BidirectionalMap {

    public BidirectionalMap() {
    }

    public final int getValue(String key) {
        Integer value = (Integer) values.get(key);
        return value != null ? value : 0;
    }

    public final BidirectionalMap put(String key, String name, int value) {
        forward.put(key, name);
        reverse.put(name, key);
        values.put(key, value);
        return this;
    }

    public final HashMap forward = new HashMap<>();
    public final HashMap reverse = new HashMap<>();
    public final HashMap values = new HashMap<>();
}
