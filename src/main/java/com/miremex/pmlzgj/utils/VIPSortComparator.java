package com.miremex.pmlzgj.utils;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;

import java.util.Comparator;

/**
 * Orders VIP goods by price, cheapest first; a price that is not a number sorts last.
 */
public class VIPSortComparator implements Comparator<Gds> {

    @Override
    public int compare(Gds o1, Gds o2) {
        return Float.compare(price(o1), price(o2));
    }

    private static float price(Gds gds) {
        try {
            return Float.parseFloat(gds.getPrice());
        } catch (Exception e) {
            return Float.MAX_VALUE;
        }
    }
}
