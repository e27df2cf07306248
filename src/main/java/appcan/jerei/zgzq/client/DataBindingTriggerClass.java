/*
 * Empty marker class in the client package, with no fields or methods.
 */
package appcan.jerei.zgzq.client;

public class DataBindingTriggerClass {
}
