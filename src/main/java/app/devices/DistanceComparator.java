/*
 * Sort comparator that maps the pivot value to -1 before comparing, so it always sorts first. For
 * example, indices 0, 1, 2 with pivot 2 come out as 2, 0, 1. BluetoothSession uses this to try the
 * remembered socket factory first.
 */
package app.devices;

import java.util.Comparator;

/**
 * Orders indices ascending, with the pivot index always first.
 */
public final class DistanceComparator implements Comparator {
    public final int pivot;

    public DistanceComparator(int pivot) {
        this.pivot = pivot;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int iIntValue = ((Number) obj).intValue();
        int i = this.pivot;
        if (iIntValue == i) {
            iIntValue = -1;
        }
        int iIntValue2 = ((Number) obj2).intValue();
        if (iIntValue2 == i) {
            iIntValue2 = -1;
        }
        if (iIntValue == iIntValue2) {
            return 0;
        }
        return Integer.valueOf(iIntValue).compareTo(iIntValue2);
    }
}
