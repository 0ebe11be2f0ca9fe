/*
 * Holds a set of face-detector settings, each of them nullable. Equality and hashing are written
 * out field by field and are based on the values. Instances come from the primary constructor or
 * from the static fromCpp factory, which passes its nine arguments through unchanged.
 */
package com.jalderix.nitro.camera.facedetector

import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Every field is nullable, so any subset of the settings may be absent, and equals below treats a
 * null as different from any non-null value.
 */
data class FaceDetectorOptions(
    val cameraFacing: CameraPosition?,
    val mirrorMode: MirrorMode?,
    val autoMode: Boolean?,
    val performanceMode: PerformanceMode?,
    val runLandmarks: Boolean?,
    val runContours: Boolean?,
    val runClassifications: Boolean?,
    val minFaceSize: Double?,
    val trackingEnabled: Boolean?
) {
  /**
   * Objects.deepEquals counts two nulls as equal and a single null as unequal, and otherwise uses
   * the value's own equals. For example, minFaceSize 0.5 against null gives false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FaceDetectorOptions) return false
    return Objects.deepEquals(cameraFacing, other.cameraFacing) &&
        Objects.deepEquals(mirrorMode, other.mirrorMode) &&
        Objects.deepEquals(autoMode, other.autoMode) &&
        Objects.deepEquals(performanceMode, other.performanceMode) &&
        Objects.deepEquals(runLandmarks, other.runLandmarks) &&
        Objects.deepEquals(runContours, other.runContours) &&
        Objects.deepEquals(runClassifications, other.runClassifications) &&
        Objects.deepEquals(minFaceSize, other.minFaceSize) &&
        Objects.deepEquals(trackingEnabled, other.trackingEnabled)
  }

  /**
   * Hashes the same nine fields in the same order as equals, with a null adding 0, so equal
   * instances hash alike. Keep both lists in step when adding a field.
   */
  override fun hashCode(): Int {
    return arrayOf<Any?>(cameraFacing, mirrorMode, autoMode, performanceMode, runLandmarks, runContours, runClassifications, minFaceSize, trackingEnabled).contentDeepHashCode()
  }

  companion object {
    @DoNotStrip
    @JvmStatic
    private fun fromCpp(cameraFacing: CameraPosition?, mirrorMode: MirrorMode?, autoMode: Boolean?, performanceMode: PerformanceMode?, runLandmarks: Boolean?, runContours: Boolean?, runClassifications: Boolean?, minFaceSize: Double?, trackingEnabled: Boolean?): FaceDetectorOptions {
      return FaceDetectorOptions(cameraFacing,mirrorMode,autoMode,performanceMode,runLandmarks,runContours,runClassifications,minFaceSize,trackingEnabled
      )
    }
  }
}
