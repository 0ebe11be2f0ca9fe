/*
 * Declares what a face detector for live camera frames must provide, and pairs it with a C++
 * counterpart. createCxxPart builds a CxxPart whose natively implemented initHybrid returns the
 * HybridData joining both halves. A subclass supplies detectFaces, and the annotations keep these
 * members from being stripped or renamed, so native code can find them by name.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.camera.HybridFrameSpec
import com.jalderix.nitro.core.HybridObject
import dalvik.annotation.optimization.FastNative
import java.util.concurrent.ExecutionException

@Keep
@DoNotStrip
abstract class HybridFaceDetectorSpec: HybridObject() {
  protected open class CxxPart(javaPart: HybridFaceDetectorSpec): HybridObject.CxxPart(javaPart) {
    @DoNotStrip
    @FastNative
    override external fun initHybrid(): HybridData;
  }

  /**
   * Fixed label, the same for every instance.
   */
  override fun toString(): String {
    return "[HybridObject FaceDetector]"
  }

  override fun createCxxPart(): HybridFaceDetectorSpec.CxxPart = HybridFaceDetectorSpec.CxxPart(this)

  /**
   * A blocking call. The declared InterruptedException and ExecutionException let an
   * implementation that waits on a result pass those failures on to the caller.
   */
  @DoNotStrip
  @Throws(InterruptedException::class, ExecutionException::class)
  abstract fun detectFaces(frame: HybridFrameSpec): Array<HybridFaceSpec>

  companion object {
    protected const val TAG = "HybridFaceDetectorSpec"
  }
}
