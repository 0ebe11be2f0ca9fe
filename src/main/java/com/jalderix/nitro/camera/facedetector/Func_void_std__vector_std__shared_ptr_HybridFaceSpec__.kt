package com.jalderix.nitro.camera.facedetector

import com.facebook.proguard.annotations.DoNotStrip

/**
 * Called with the faces found in one frame.
 */
@DoNotStrip
interface Func_void_std__vector_std__shared_ptr_HybridFaceSpec__ {
  fun invoke(faces: Array<HybridFaceSpec>)
}
