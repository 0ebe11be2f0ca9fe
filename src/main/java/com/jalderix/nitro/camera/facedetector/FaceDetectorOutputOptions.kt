/*
 * Bundles the face-detector settings with an output resolution and two callbacks, one receiving an
 * array of detected faces and one receiving an error. The secondary constructor takes plain Kotlin
 * lambdas and wraps each one in its matching _java type before delegating to the primary
 * constructor. fromCpp instead receives callbacks that are already wrapped. Equality and hashing
 * cover all twelve fields, including the callback objects.
 */
package com.jalderix.nitro.camera.facedetector

import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class FaceDetectorOutputOptions(
    val outputResolution: FaceDetectorOutputResolution?,
    @DoNotStrip
    val onFacesDetected: Func_void_std__vector_std__shared_ptr_HybridFaceSpec__,
    @DoNotStrip
    val onError: Func_void_std__exception_ptr,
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
   * Each call builds new wrapper objects around the given lambdas. Whether two instances built
   * from the same lambdas compare equal therefore depends on how the wrapper types define equals.
   */
  constructor(outputResolution: FaceDetectorOutputResolution?, onFacesDetected: (faces: Array<HybridFaceSpec>) -> Unit, onError: (error: Throwable) -> Unit, cameraFacing: CameraPosition?, mirrorMode: MirrorMode?, autoMode: Boolean?, performanceMode: PerformanceMode?, runLandmarks: Boolean?, runContours: Boolean?, runClassifications: Boolean?, minFaceSize: Double?, trackingEnabled: Boolean?): this(outputResolution,Func_void_std__vector_std__shared_ptr_HybridFaceSpec___java(onFacesDetected),Func_void_std__exception_ptr_java(onError),cameraFacing,mirrorMode,autoMode,performanceMode,runLandmarks,runContours,runClassifications,minFaceSize,trackingEnabled
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FaceDetectorOutputOptions) return false
    // The callbacks are compared through their own equals, the same as the plain fields. A null
    // setting in one instance against a value in the other makes the whole result false.
    return Objects.deepEquals(outputResolution, other.outputResolution) &&
        Objects.deepEquals(onFacesDetected, other.onFacesDetected) &&
        Objects.deepEquals(onError, other.onError) &&
        Objects.deepEquals(cameraFacing, other.cameraFacing) &&
        Objects.deepEquals(mirrorMode, other.mirrorMode) &&
        Objects.deepEquals(autoMode, other.autoMode) &&
        Objects.deepEquals(performanceMode, other.performanceMode) &&
        Objects.deepEquals(runLandmarks, other.runLandmarks) &&
        Objects.deepEquals(runContours, other.runContours) &&
        Objects.deepEquals(runClassifications, other.runClassifications) &&
        Objects.deepEquals(minFaceSize, other.minFaceSize) &&
        Objects.deepEquals(trackingEnabled, other.trackingEnabled)
  }

  override fun hashCode(): Int {
    // Covers the same twelve fields in the same order as equals, with nulls hashing to 0, so equal
    // objects get equal hashes.
    return arrayOf<Any?>(outputResolution, onFacesDetected, onError, cameraFacing, mirrorMode, autoMode, performanceMode, runLandmarks, runContours, runClassifications, minFaceSize, trackingEnabled).contentDeepHashCode()
  }

  companion object {
    /**
     * This factory is private and is not called within this class. The annotations keep it in the
     * build and give it a static JVM signature.
     */
    @DoNotStrip
    @JvmStatic
    private fun fromCpp(outputResolution: FaceDetectorOutputResolution?, onFacesDetected: Func_void_std__vector_std__shared_ptr_HybridFaceSpec__, onError: Func_void_std__exception_ptr, cameraFacing: CameraPosition?, mirrorMode: MirrorMode?, autoMode: Boolean?, performanceMode: PerformanceMode?, runLandmarks: Boolean?, runContours: Boolean?, runClassifications: Boolean?, minFaceSize: Double?, trackingEnabled: Boolean?): FaceDetectorOutputOptions {
      return FaceDetectorOutputOptions(outputResolution,onFacesDetected,onError,cameraFacing,mirrorMode,autoMode,performanceMode,runLandmarks,runContours,runClassifications,minFaceSize,trackingEnabled
      )
    }
  }
}
