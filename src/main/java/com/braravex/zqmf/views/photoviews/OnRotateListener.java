/*
 * Declares a single callback, onRotate, that receives a scale factor and focus coordinates.
 */
package com.braravex.zqmf.views.photoviews;

interface OnRotateListener {
    public void onRotate(float scaleFactor, float focusX, float focusY);
}
