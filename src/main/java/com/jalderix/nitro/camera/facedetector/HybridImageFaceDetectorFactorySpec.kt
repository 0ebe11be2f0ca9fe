/*
 * Declares a factory that turns ImageFaceDetectorOptions into an image face detector. Like the
 * other specs, createCxxPart binds a CxxPart whose natively implemented initHybrid returns the
 * HybridData linking the Kotlin and C++ halves.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject
import dalvik.annotation.optimization.FastNative

@Keep
@DoNotStrip
abstract class HybridImageFaceDetectorFactorySpec: HybridObject() {
  protected open class CxxPart(javaPart: HybridImageFaceDetectorFactorySpec): HybridObject.CxxPart(javaPart) {
    @DoNotStrip
    @FastNative
    override external fun initHybrid(): HybridData;
  }

  override fun toString(): String {
    return "[HybridObject ImageFaceDetectorFactory]"
  }

  override fun createCxxPart(): HybridImageFaceDetectorFactorySpec.CxxPart = HybridImageFaceDetectorFactorySpec.CxxPart(this)

  /**
   * The return type is non-null, so an implementation must produce a detector or throw.
   */
  @DoNotStrip
  abstract fun createImageFaceDetector(options: ImageFaceDetectorOptions): HybridImageFaceDetectorSpec

  companion object {
    protected const val TAG = "HybridImageFaceDetectorFactorySpec"
  }
}
