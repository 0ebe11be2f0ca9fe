/*
 * Declares the Kotlin side of the FaceDetectorFactory hybrid object, which turns option objects
 * into face detectors and camera face-detection outputs. Subclasses implement both factory
 * methods, and createCxxPart pairs the instance with a CxxPart whose native initHybrid returns the
 * HybridData linking it to C++.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.camera.HybridCameraOutputSpec
import com.jalderix.nitro.core.HybridObject

import dalvik.annotation.optimization.FastNative

/**
 * A Kotlin class representing the FaceDetectorFactory HybridObject.
 * Implement this abstract class to create Kotlin-based instances of FaceDetectorFactory.
 */
@DoNotStrip
@Keep
@Suppress(
    "KotlinJniMissingFunction", "unused",
    "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet",
    "LocalVariableName", "PropertyName", "PrivatePropertyName"
)
abstract class HybridFaceDetectorFactorySpec: HybridObject() {
  // Default implementation of `HybridObject.toString()`
  override fun toString(): String {
    return "[HybridObject FaceDetectorFactory]"
  }

  companion object {
    protected const val TAG = "HybridFaceDetectorFactorySpec"
  }

  // Methods
  @DoNotStrip
  @Keep
  abstract fun createFaceDetector(options: FaceDetectorOptions): HybridFaceDetectorSpec

  @DoNotStrip
  @Keep
  abstract fun createFaceDetectorOutput(options: FaceDetectorOutputOptions): HybridCameraOutputSpec

  /**
   * A subclass with its own native part can override this and return a subclass of the open
   * CxxPart.
   */
  override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }

  protected open class CxxPart(
    javaPart: HybridFaceDetectorFactorySpec
  ): HybridObject.CxxPart(javaPart) {

    /**
     * FastNative lowers the JNI call cost, so the native initHybrid must return quickly and not
     * block.
     */
    @DoNotStrip
    @Keep
    @FastNative
    override external fun initHybrid(): HybridData
  }
}
