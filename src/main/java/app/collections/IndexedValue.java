/*
 * Immutable pair of an int index and a value: two instances are equal when the indexes match and
 * Intrinsics.areEqual accepts the values, and hashCode combines both.
 */
package app.collections;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        if (this.index != indexedValue.index) {
            return false;
        }
        return Intrinsics.areEqual(this.value, indexedValue.value);
    }

    public final int hashCode() {
        // For example, index 2 with a value hashing to 5 gives 2*31 + 5 = 67; a null value adds 0.
        int hash = Integer.hashCode(this.index) * 31;
        Object value = this.value;
        return hash + (value == null ? 0 : value.hashCode());
    }

    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }
}
