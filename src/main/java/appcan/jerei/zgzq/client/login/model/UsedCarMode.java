/*
 * Serializable record of one used-vehicle listing. It holds an int id, then image, brand,
 * category, horsepower, emission, factory year, driver platform, city and price as strings, plus
 * an is_praise int. is_praise is the only field with a setter, so it is the one value that can be
 * changed on an existing object.
 */
package appcan.jerei.zgzq.client.login.model;

import java.io.Serializable;

public class UsedCarMode implements Serializable {
    private int id;
    private String img;
    private String brand_name;
    private String cat_name;
    private String horsepower;
    private String emission_name;
    private String factory_year;
    private String driver_platform_name;
    private String city;
    /**
     * Price is kept as a string; nothing here parses it as a number.
     */
    private String price;
    /**
     * A plain int, so it is 0 until set.
     */
    private int is_praise;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getHorsepower() {
        return horsepower;
    }

    public String getEmission_name() {
        return emission_name;
    }

    public String getFactory_year() {
        return factory_year;
    }

    public String getDriver_platform_name() {
        return driver_platform_name;
    }

    public String getCity() {
        return city;
    }

    public String getPrice() {
        return price;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }
}
