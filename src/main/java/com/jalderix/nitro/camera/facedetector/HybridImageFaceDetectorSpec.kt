/*
 * Declares the contract for finding faces in a still InputImage, as opposed to a camera frame.
 * Instances come from createImageFaceDetector on the factory spec, and each is joined to native
 * code through the CxxPart that createCxxPart builds.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject
import dalvik.annotation.optimization.FastNative
import java.io.IOException
import java.util.concurrent.ExecutionException

@Keep
@DoNotStrip
abstract class HybridImageFaceDetectorSpec: HybridObject() {
  protected open class CxxPart(javaPart: HybridImageFaceDetectorSpec): HybridObject.CxxPart(javaPart) {
    @DoNotStrip
    @FastNative
    override external fun initHybrid(): HybridData;
  }

  override fun toString(): String {
    return "[HybridObject ImageFaceDetector]"
  }

  override fun createCxxPart(): HybridImageFaceDetectorSpec.CxxPart = HybridImageFaceDetectorSpec.CxxPart(this)

  /**
   * Declares IOException on top of the interrupt and execution failures of the frame detector, so
   * reading the image itself can fail.
   */
  @DoNotStrip
  @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
  abstract fun detectFaces(image: InputImage): Array<HybridFaceSpec>

  companion object {
    protected const val TAG = "HybridImageFaceDetectorSpec"
  }
}
