package com.priratia.travel.api.routecalculate.mode;

/**
 * Holds four int distances in a preallocated array; the setter swaps in any array, whatever its
 * length.
 */
public class CircuityDistList {
    public int aulDistList[] = new int[4];

    public int[] getAulDistList() {
        return aulDistList;
    }

    public void setAulDistList(int[] aulDistList) {
        this.aulDistList = aulDistList;
    }
}
