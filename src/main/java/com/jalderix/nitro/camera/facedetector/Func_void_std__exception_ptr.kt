package com.jalderix.nitro.camera.facedetector

import com.facebook.proguard.annotations.DoNotStrip

/**
 * Called with the error that stopped the detection of a frame.
 */
@DoNotStrip
interface Func_void_std__exception_ptr {
  fun invoke(error: Throwable)
}
