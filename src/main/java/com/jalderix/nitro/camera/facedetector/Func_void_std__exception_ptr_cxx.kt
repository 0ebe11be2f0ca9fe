/*
 * Wraps a native error callback as a Func_void_std__exception_ptr; invoke hands the Throwable
 * unchanged to the native invoke_cxx.
 */
package com.jalderix.nitro.camera.facedetector

import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

class Func_void_std__exception_ptr_cxx
@DoNotStrip
private constructor(
  @field:DoNotStrip
  private val mHybridData: HybridData
): Func_void_std__exception_ptr {
  override fun invoke(error: Throwable) {
    return invoke_cxx(error)
  }
  private external fun invoke_cxx(error: Throwable)
}
