package com.ixnetor.community.util;

import com.ixnetor.common.entity.CountryRegionInfoBean;

import java.util.Comparator;

/**
 * Orders countries by their index letter, with "#" (names not starting with a letter) last.
 */
public class PinyinComparator implements Comparator<CountryRegionInfoBean> {

    @Override
    public int compare(CountryRegionInfoBean o1, CountryRegionInfoBean o2) {
        if ("#".equals(o1.getSortLetters()) && !"#".equals(o2.getSortLetters())) {
            return 1;
        }
        if (!"#".equals(o1.getSortLetters()) && "#".equals(o2.getSortLetters())) {
            return -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
