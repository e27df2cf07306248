/*
 * Drives up to three WheelViews found by name in a layout as a cascading picker. setPicker stores
 * the nested lists, fills the first wheel, then picks the second level by the first wheel's index
 * and the third by both, hiding a wheel whose level has no list. Item text is String.valueOf(item)
 * plus that level's label, read when setPicker builds the wheels, so setLabels must come first.
 * getCurrentItems reads the three indices back.
 */
package com.bradeno.sdk.trade.view;

import android.view.View;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 最多三级联动的滚轮：二级随一级、三级随一二级的选中项取数据
 */
public class WheelOptions<T> {

    private WheelView[] wheels = new WheelView[3];
    private String[] labels = {"", "", ""};
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public WheelOptions(View view) {
        // The view must contain widgets named options1 to options3; every other method
        // dereferences all three.
        wheels[0] = (WheelView) view.findViewById(EUExUtil.getResIdID("options1"));
        wheels[1] = (WheelView) view.findViewById(EUExUtil.getResIdID("options2"));
        wheels[2] = (WheelView) view.findViewById(EUExUtil.getResIdID("options3"));
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null, false);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3, boolean linkage) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        wheels[0].setItems(texts(items1, 0));
        // Read after setItems, which keeps the previous index clamped to the new list, so the
        // dependent levels follow the surviving selection.
        int i1 = wheels[0].getCurrentItem();
        // A first-level index beyond items2 hides the second wheel instead of throwing; items3 is
        // guarded the same way, including a null inner list.
        List<T> level2 = items2 != null && i1 < items2.size() ? items2.get(i1) : null;
        wheels[1].setItems(texts(level2, 1));
        wheels[1].setVisibility(level2 == null ? View.GONE : View.VISIBLE);
        int i2 = wheels[1].getCurrentItem();
        List<T> level3 = items3 != null && i1 < items3.size() && items3.get(i1) != null && i2 < items3.get(i1).size()
                ? items3.get(i1).get(i2) : null;
        wheels[2].setItems(texts(level3, 2));
        wheels[2].setVisibility(level3 == null ? View.GONE : View.VISIBLE);
    }

    private List<String> texts(List<T> items, int level) {
        List<String> list = new ArrayList<String>();
        if (items != null) {
            for (T item : items) {
                list.add(String.valueOf(item) + labels[level]);
            }
        }
        return list;
    }

    public void setLabels(String label1, String label2, String label3) {
        labels[0] = label1 == null ? "" : label1;
        labels[1] = label2 == null ? "" : label2;
        labels[2] = label3 == null ? "" : label3;
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView w : wheels) {
            w.setWrapSelectorWheel(cyclic);
        }
    }

    /**
     * 各级滚轮是否显示
     */
    public void setWheelFlags(boolean first, boolean second, boolean third) {
        // Visibility set here for the second and third wheels is overwritten by the next
        // setPicker, which derives it from the data.
        wheels[0].setVisibility(first ? View.VISIBLE : View.GONE);
        wheels[1].setVisibility(second ? View.VISIBLE : View.GONE);
        wheels[2].setVisibility(third ? View.VISIBLE : View.GONE);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        // Order matters: after each wheel is set, setPicker rebuilds the lower lists for the new
        // index before the lower index is applied. Example: option1 = 2 makes the second wheel
        // show items2.get(2), then option2 is clamped to that list.
        wheels[0].setCurrentItem(option1);
        setPicker(items1, items2, items3, false);
        wheels[1].setCurrentItem(option2);
        setPicker(items1, items2, items3, false);
        wheels[2].setCurrentItem(option3);
    }

    public int[] getCurrentItems() {
        return new int[]{wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem()};
    }
}
