/*
 * Stand-in for the camera library's frame, which can't run here: just the member the project
 * reads, the frame's picture.
 */
package com.jalderix.nitro.camera

import android.graphics.Bitmap

abstract class HybridFrameSpec {
  abstract fun toBitmap(): Bitmap
}
