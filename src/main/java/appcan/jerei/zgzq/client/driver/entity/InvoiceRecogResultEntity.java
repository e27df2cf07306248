/*
 * Public-field shapes for an invoice recognition result: a list of objects, each with type and
 * kind labels and key/value items.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.util.List;

public class InvoiceRecogResultEntity {
    public ObjectList result;

    public static class ObjectList {
        public List<Object> object_list;
    }
    /**
     * This class hides java.lang.Object here, so List<Object> above means a list of this type.
     */
    public static class Object {
        public String type;
        public String type_description;
        public List<Item> item_list;
        public String kind;
        public String kind_description;
    }

    public static class Item {
        public String key;
        public String value;
        public String description;
    }
}
