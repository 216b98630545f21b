package com.rz.rz_rrz.widget.pinyin;

import com.rz.rz_rrz.cache.db.model.BaseInfo;

import java.util.Comparator;

/**
 * Orders friends by their index letter A to Z, with "#" (names not starting with a letter) last.
 */
public class PinyinComparator implements Comparator<BaseInfo> {

    @Override
    public int compare(BaseInfo o1, BaseInfo o2) {
        // A missing first letter sorts as "#".
        String l1 = o1.getFirstLetter() == null ? "#" : o1.getFirstLetter();
        String l2 = o2.getFirstLetter() == null ? "#" : o2.getFirstLetter();
        if (l1.equals(l2)) {
            return 0;
        }
        // "#" sorts before letters in plain string order, so it is moved to the end here.
        if (l1.equals("#")) {
            return 1;
        }
        if (l2.equals("#")) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
