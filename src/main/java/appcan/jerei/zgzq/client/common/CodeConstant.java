/*
 * Holds the shared code string AppStart as a mutable static field.
 */
package appcan.jerei.zgzq.client.common;

/**
 * code 码常量
 */

public class CodeConstant {

    public static String AppStart = "310";


}
