package appcan.jerei.zgzq.client.driver.biz;

import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;

import java.util.Comparator;

/**
 * Orders brands by their first letter, A to Z, with "#" (and any other non-letter) after the
 * letters. Brands with the same letter keep their order (Collections.sort is stable).
 */
public class SortComparator implements Comparator<SaleDeptCarEntity> {

    @Override
    public int compare(SaleDeptCarEntity o1, SaleDeptCarEntity o2) {
        String a = key(o1.getFirstChar());
        String b = key(o2.getFirstChar());
        boolean letterA = isLetter(a), letterB = isLetter(b);
        if (letterA != letterB) {
            return letterA ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static String key(String firstChar) {
        return firstChar == null ? "#" : firstChar.toUpperCase();
    }

    private static boolean isLetter(String s) {
        return s.length() > 0 && s.charAt(0) >= 'A' && s.charAt(0) <= 'Z';
    }
}
