/*
 * Wraps one image's bytes as an event; the array is stored uncopied.
 */
package com.ixsaro.model;

public class ImageEvent {
    public byte[] image;


    public ImageEvent(byte[] image) {
        this.image = image;
    }

}
