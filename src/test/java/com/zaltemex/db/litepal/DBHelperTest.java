/*
 * Runs DBHelper.newInstance() on the Robolectric application with two beans, Car, a DataSupport
 * subclass, and User, a plain class. One test checks that every field type survives a round trip
 * and that saving a bean again updates its row; the other checks where-clause lookups with bound
 * values and that delete empties a table.
 */
package com.zaltemex.db.litepal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaltemex.application.JrApp;
import com.zaltemex.db.litepal.crud.DataSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The local store: beans saved, updated in place, found by a where clause, and cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JrApp.class)
public class DBHelperTest {

    /**
     * vin and VIN differ only in case, and a boolean, a double and a List<String> sit beside them,
     * so the round trip shows none is lost or merged.
     */
    public static class Car extends DataSupport {
        private int id;
        private String vin;
        private String VIN;
        private boolean gray;
        private double mileage;
        private List<String> tags;
    }

    public static class User {
        private String id;
        private String mobile;
    }

    private static Car car(int id, String vin) {
        Car c = new Car();
        c.id = id;
        c.vin = vin;
        c.VIN = vin.toUpperCase();
        return c;
    }

    @Test
    public void savedBeansComeBackWithEveryFieldAndAreUpdatedInPlace() {
        DBHelper db = DBHelper.newInstance();
        Car a = car(0, "lz1");
        a.gray = true;
        a.mileage = 12.5;
        a.tags = Arrays.asList("新车", "牵引车");
        db.saveOrUpdate(a);
        a.mileage = 20;
        // The test expects a second save of the same object to update its row to mileage 20, and
        // the two cars with id 7 to end as one row holding the later vin lz3, giving 2 rows.
        db.saveOrUpdate(a);
        db.saveOrUpdate(car(7, "lz2"));
        db.saveOrUpdate(car(7, "lz3"));

        List<Car> cars = db.findList(Car.class);
        assertEquals(2, cars.size());
        Car first = cars.get(0);
        assertEquals("lz1", first.vin);
        assertEquals("LZ1", first.VIN);
        assertEquals(true, first.gray);
        assertEquals(20, first.mileage, 0);
        assertEquals(Arrays.asList("新车", "牵引车"), first.tags);
        assertEquals("lz3", cars.get(1).vin);
    }

    @Test
    public void findObjectTakesAWhereClauseWithValuesAndDeleteClearsTheTable() {
        DBHelper db = DBHelper.newInstance();
        // An empty where clause on an empty table gives null.
        assertNull(db.findObject(User.class, ""));
        User u = new User();
        u.id = "u1";
        u.mobile = "13900000000";
        db.saveOrUpdate(u);
        User v = new User();
        v.id = "u2";
        // This mobile holds quotes and an OR clause, so the mobile = ? lookup below finds u2 only
        // if the value is bound and compared as plain text.
        v.mobile = "13800000000' OR '1'='1";
        db.saveOrUpdate(v);

        assertEquals("u1", db.findObject(User.class, "").id);
        // An empty clause, as a string or as a one-element array of "", matches every row and
        // returns the first saved, u1.
        assertEquals("u1", db.findObject(User.class, new String[]{""}).id);
        assertEquals("u2", db.findObject(User.class, "mobile = ?", v.mobile).id);
        assertNull(db.findObject(User.class, "mobile = ?", "13700000000"));
        db.delete(User.class);
        assertEquals(0, db.findList(User.class).size());
    }
}
