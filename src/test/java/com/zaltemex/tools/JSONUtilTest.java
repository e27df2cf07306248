/*
 * Builds one JSONUtil over a fixed reply and reads it by dotted path. getObject reads single
 * values, or a sub-tree as text. getList maps arrays onto beans by field name. LooseCar's raw List
 * needs its element class passed to getList.
 */
package com.zaltemex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaltemex.application.JrApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Reading replies and bridge payloads by dotted path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JrApp.class)
public class JSONUtilTest {

    static class Car {
        String vin;
        double mileage;
        List<Part> parts;
    }

    static class Part {
        String name;
    }

    static class LooseCar {
        String vin;
        List parts;
    }

    private final JSONUtil json = new JSONUtil("{\"code\":200,\"count\":\"3\",\"ok\":true,\"data\":{\"list\":["
            + "{\"vin\":\"LZ1\",\"mileage\":12.5,\"parts\":[{\"name\":\"刹车\"}]},{\"vin\":\"LZ2\"}],"
            + "\"totalCount\":2,\"empty\":null},\"map\":{\"car_type\":[{\"vin\":\"LZ3\"}]}}");

    @Test
    public void scalarsAndTextsByPath() {
        assertEquals(Integer.valueOf(200), json.getObject(Integer.class, "code"));
        // count is the string "3" in the JSON, yet reads as the Integer 3 as well as the text "3".
        assertEquals(Integer.valueOf(3), json.getObject(Integer.class, "count"));
        assertEquals("3", json.getObject(String.class, "count"));
        assertEquals(Boolean.TRUE, json.getObject(Boolean.class, "ok"));
        assertEquals(Long.valueOf(2), json.getObject(Long.class, "data.totalCount"));
        // An array read as String comes back as its JSON text.
        assertEquals("[{\"vin\":\"LZ3\"}]", json.getObject(String.class, "map.car_type"));
        assertNull(json.getObject(String.class, "data.empty"));
        // A null value, a path through a missing key, and a boolean read as Integer each give null
        // rather than an exception.
        assertNull(json.getObject(String.class, "data.none.deeper"));
        assertNull(json.getObject(Integer.class, "ok"));
    }

    @Test
    public void beansAndListsByFieldName() {
        List<Car> cars = json.getList(Car.class, "data.list");
        assertEquals(2, cars.size());
        assertEquals("LZ1", cars.get(0).vin);
        assertEquals(12.5, cars.get(0).mileage, 0);
        assertEquals("刹车", cars.get(0).parts.get(0).name);
        assertEquals("LZ3", json.getList(Car.class, "map.car_type").get(0).vin);
        // An empty path reads the root, here a top-level array.
        assertEquals("LZ2", new JSONUtil("[{\"vin\":\"LZ2\"}]").getList(Car.class, "").get(0).vin);
        assertNull(json.getList(Car.class, "data.none"));
        // The extra Part.class fills the raw parts list with Part objects, which is what makes the
        // cast below work.
        LooseCar loose = json.getList(LooseCar.class, "data.list", Part.class).get(0);
        assertEquals("刹车", ((Part) loose.parts.get(0)).name);
    }
}
