/*
 * Icon number and name pair that ListDataSave stores and reads back as Gson JSON, so the field
 * names are the stored keys and renaming them loses saved lists.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class ModelItem implements Serializable {
    /**
     * icon is fixed by the constructor; only name can change afterwards.
     */
    private int icon;
    private String name;

    public ModelItem(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
