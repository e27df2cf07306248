/*
 * Serializable type with no fields or methods, so it holds no data.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class CityListBean implements Serializable {
}
