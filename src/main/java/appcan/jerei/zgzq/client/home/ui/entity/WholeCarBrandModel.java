/*
 * Declares an empty serializable class with no fields or methods.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class WholeCarBrandModel implements Serializable {

}
