/*
 * Stand-in for ML Kit's InputImage, which no registry here serves: the picture handed to a face
 * detector, made by the one factory the project calls. The stand-in reads pictures upright.
 */
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(internal val bitmap: Bitmap) {
  companion object {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage = InputImage(bitmap)
  }
}
