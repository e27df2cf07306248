/*
 * Has no fields; an instance of this type is the whole message.
 */
package appcan.jerei.zgzq.client.event;

public class ShowMoreButtonEvent {
}
