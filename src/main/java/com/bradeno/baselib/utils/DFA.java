package com.bradeno.baselib.utils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关键词树（DFA）：searchKeyword 返回文本里从左起最先出现的最长关键词，没有时返回 ""。
 */
public class DFA {

    private static final String END = "\u0000end";
    private final Map<Object, Object> root = new HashMap<Object, Object>();

    @SuppressWarnings("unchecked")
    public void createKeywordTree(List<String> keywords) throws UnsupportedEncodingException {
        root.clear();
        for (String word : keywords) {
            if (word == null || word.length() == 0) continue;
            Map<Object, Object> node = root;
            for (int i = 0; i < word.length(); i++) {
                Character c = word.charAt(i);
                Map<Object, Object> next = (Map<Object, Object>) node.get(c);
                if (next == null) {
                    next = new HashMap<Object, Object>();
                    node.put(c, next);
                }
                node = next;
            }
            node.put(END, Boolean.TRUE);
        }
    }

    @SuppressWarnings("unchecked")
    public String searchKeyword(String text) {
        if (text == null) return "";
        for (int start = 0; start < text.length(); start++) {
            Map<Object, Object> node = root;
            int matched = -1;
            for (int i = start; i < text.length(); i++) {
                node = (Map<Object, Object>) node.get(text.charAt(i));
                if (node == null) break;
                if (node.containsKey(END)) matched = i;
            }
            if (matched >= 0) {
                return text.substring(start, matched + 1);
            }
        }
        return "";
    }
}
