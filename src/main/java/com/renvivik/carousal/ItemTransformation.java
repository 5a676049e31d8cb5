/*
 * Immutable value holding the x and y scale and the x and y translation computed for one carousel
 * child. The package-private fields are read directly by the carousel code.
 */
package com.renvivik.carousal;

/**
 * Scale and translation a PostLayoutListener gives one carousel child.
 */
public class ItemTransformation {
    final float scaleX;
    final float scaleY;
    final float translationX;
    final float translationY;

    public ItemTransformation(float scaleX, float scaleY, float translationX, float translationY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
    }
}
