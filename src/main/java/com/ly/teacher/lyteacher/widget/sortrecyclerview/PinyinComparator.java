/*
 * Lets a list sorted with this comparator keep each letter's rows together.
 */
package com.ly.teacher.lyteacher.widget.sortrecyclerview;

import java.util.Comparator;

/**
 * Orders by section letter, "#" after "Z", then by the pinyin of the name.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        // Plain string order would put "#" before "A", so it is moved to the end explicitly.
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        // String.valueOf lets a null letter be compared as the text "null" instead of throwing.
        int byLetter = String.valueOf(o1.getSortLetters()).compareTo(String.valueOf(o2.getSortLetters()));
        if (byLetter != 0) {
            return byLetter;
        }
        // Rows with the same letter are ordered by their names' pinyin.
        return PinyinUtil.toPinyin(o1.getName()).compareTo(PinyinUtil.toPinyin(o2.getName()));
    }
}
