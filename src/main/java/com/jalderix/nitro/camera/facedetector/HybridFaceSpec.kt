/*
 * Defines the read-only shape of one detected face. Each property is an abstract getter that is
 * kept from stripping so native code can call it by name. Bounds, landmarks and contours sit
 * beside the frame width and height they came with, and the tracking id and the three
 * probabilities are nullable, so an implementation can leave them unset.
 */
package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject
import dalvik.annotation.optimization.FastNative

@Keep
@DoNotStrip
abstract class HybridFaceSpec: HybridObject() {
  protected open class CxxPart(javaPart: HybridFaceSpec): HybridObject.CxxPart(javaPart) {
    @DoNotStrip
    @FastNative
    override external fun initHybrid(): HybridData;
  }

  override fun toString(): String {
    return "[HybridObject Face]"
  }

  override fun createCxxPart(): HybridFaceSpec.CxxPart = HybridFaceSpec.CxxPart(this)

  @get:DoNotStrip
  @get:Keep
  abstract val bounds: Bounds

  @get:DoNotStrip
  @get:Keep
  abstract val frameWidth: Double

  @get:DoNotStrip
  @get:Keep
  abstract val frameHeight: Double

  /**
   * Null when no tracking id is supplied. The roll, pitch and yaw angles below are never null by
   * type.
   */
  @get:DoNotStrip
  @get:Keep
  abstract val trackingId: Double?

  @get:DoNotStrip
  @get:Keep
  abstract val rollAngle: Double

  @get:DoNotStrip
  @get:Keep
  abstract val pitchAngle: Double

  @get:DoNotStrip
  @get:Keep
  abstract val yawAngle: Double

  /**
   * Nullable, like both eye probabilities that follow, while bounds, landmarks and contours must
   * always be present.
   */
  @get:DoNotStrip
  @get:Keep
  abstract val smilingProbability: Double?

  @get:DoNotStrip
  @get:Keep
  abstract val leftEyeOpenProbability: Double?

  @get:DoNotStrip
  @get:Keep
  abstract val rightEyeOpenProbability: Double?

  @get:DoNotStrip
  @get:Keep
  abstract val landmarks: Landmarks

  @get:DoNotStrip
  @get:Keep
  abstract val contours: Contours

  companion object {
    protected const val TAG = "HybridFaceSpec"
  }
}
