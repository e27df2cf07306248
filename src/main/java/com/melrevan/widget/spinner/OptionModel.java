package com.melrevan.widget.spinner;

/**
 * One choice of an OptionDialog: the text shown and the value handed back.
 */
public class OptionModel {

    private String label;
    private Object value;

    public OptionModel(String label, Object value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public Object getValue() {
        return value;
    }
}
