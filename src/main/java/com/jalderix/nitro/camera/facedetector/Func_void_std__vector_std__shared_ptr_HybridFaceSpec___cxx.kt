/*
 * Wraps a native callback as the Kotlin face-list callback type: invoke hands the HybridFaceSpec
 * array unchanged to the native invoke_cxx, tied to its C++ peer through mHybridData.
 */
package com.jalderix.nitro.camera.facedetector

import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

class Func_void_std__vector_std__shared_ptr_HybridFaceSpec___cxx
@DoNotStrip
private constructor(
  @field:DoNotStrip
  private val mHybridData: HybridData
): Func_void_std__vector_std__shared_ptr_HybridFaceSpec__ {
  override fun invoke(faces: Array<HybridFaceSpec>) {
    return invoke_cxx(faces)
  }
  private external fun invoke_cxx(faces: Array<HybridFaceSpec>)
}
