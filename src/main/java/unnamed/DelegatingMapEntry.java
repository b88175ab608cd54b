/*
 * An abstract Map.Entry that sends getKey, getValue, setValue, equals and hashCode to the entry
 * that subclasses return from delegate(). A subclass overrides only the calls it wants to change,
 * and the rest pass through unchanged.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Objects;
import com.google.common.collect.ForwardingObject;

import java.util.Map;

@GwtCompatible
public abstract class DelegatingMapEntry<K, V> extends ForwardingObject
        implements Map.Entry<K, V> {

    @Override
    public abstract Map.Entry<K, V> delegate();

    @Override
    public boolean equals(Object object) {
        // This compares the delegate itself, so a subclass that overrides getKey or getValue also
        // needs to override equals, for example by calling standardEquals.
        return delegate().equals(object);
    }

    @Override
    public K getKey() {
        return delegate().getKey();
    }

    @Override
    public V getValue() {
        return delegate().getValue();
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    @Override
    public V setValue(V value) {
        return delegate().setValue(value);
    }

    /**
     * Compares this entry's own getKey and getValue with those of any Map.Entry using null-safe
     * equality, so overridden getters are respected; non-entries give false.
     */
    public boolean standardEquals(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
            return Objects.equal(this.getKey(), that.getKey())
                    && Objects.equal(this.getValue(), that.getValue());
        }
        return false;
    }
}
