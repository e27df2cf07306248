/*
 * Declares an empty public class with no fields or methods.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

public class BenefitConverter {}
