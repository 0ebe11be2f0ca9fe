package com.jalderix.nitro.camera.facedetector

/**
 * Wraps a Kotlin lambda in the callback type.
 */
class Func_void_std__vector_std__shared_ptr_HybridFaceSpec___java(
  private val function: (faces: Array<HybridFaceSpec>) -> Unit
): Func_void_std__vector_std__shared_ptr_HybridFaceSpec__ {
  override fun invoke(faces: Array<HybridFaceSpec>) {
    return function(faces)
  }
}
