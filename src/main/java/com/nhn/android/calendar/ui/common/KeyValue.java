/*
 * A mutable pair whose equality and hash use only the key. For example, ("a", 1) equals ("a", 2).
 */
package com.nhn.android.calendar.ui.common;

public class KeyValue<K, V> {

    private K key;

    private V value;

    public KeyValue(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public void setValue(V value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        // Any KeyValue matches here, whatever its type parameters.
        if (!(object instanceof KeyValue)) {
            return false;
        }
        KeyValue target = (KeyValue)object;
        Object targetKey = target.getKey();
        Object key = getKey();
        // A null key makes equals return false for every argument.
        if(key == null) {
            return false;
        }
        return key.equals(targetKey);
    }

    @Override
    public int hashCode() {
        // Needs a non-null key, or this throws NullPointerException. Changing the key while the
        // object sits in a hash collection leaves it in the wrong bucket.
        return getKey().hashCode();
    }
}
