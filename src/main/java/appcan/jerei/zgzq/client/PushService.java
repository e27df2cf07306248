/*
 * Empty class with no members, behavior or state of its own.
 */
package appcan.jerei.zgzq.client;

public class PushService{
}
