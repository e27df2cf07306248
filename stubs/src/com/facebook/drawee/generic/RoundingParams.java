package com.facebook.drawee.generic;

/** Stand-in for Fresco's RoundingParams (Fresco's pipeline needs Android-only native code): a circle or rounded corners, and a border. */
public class RoundingParams {

    boolean roundAsCircle;
    float[] radii = new float[4];
    int borderColor;
    float borderWidth;

    public static RoundingParams fromCornersRadius(float radius) {
        return new RoundingParams().setCornersRadius(radius);
    }

    public RoundingParams setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        return this;
    }

    public RoundingParams setCornersRadius(float radius) {
        return setCornersRadii(radius, radius, radius, radius);
    }

    public RoundingParams setCornersRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii = new float[]{topLeft, topRight, bottomRight, bottomLeft};
        return this;
    }

    /**
     * Here a negative width is kept as given, whereas Fresco's setBorder rejects it with an
     * IllegalArgumentException.
     */
    public RoundingParams setBorder(int color, float width) {
        borderColor = color;
        borderWidth = width;
        return this;
    }
}
