package com.jalderix.nitro.camera.facedetector

import android.graphics.Bitmap
import com.jalderix.nitro.camera.HybridCameraOutputSpec
import com.jalderix.nitro.camera.HybridFrameSpec
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The camera output that detects the faces of every frame it is handed, scaled down to the
 * output resolution first, and reports them to onFacesDetected, or any failure to onError.
 */
class HybridFaceDetectorOutput(private val options: FaceDetectorOutputOptions): HybridCameraOutputSpec() {
  private val detector = HybridFaceDetector(
    FaceDetectorOptions(
      options.cameraFacing, options.mirrorMode, options.autoMode, options.performanceMode, options.runLandmarks,
      options.runContours, options.runClassifications, options.minFaceSize, options.trackingEnabled
    )
  )

  override fun onFrame(frame: HybridFrameSpec) {
    try {
      options.onFacesDetected.invoke(detector.detectFaces(scale(frame.toBitmap())))
    } catch (error: Throwable) {
      options.onError.invoke(error)
    }
  }

  private fun scale(bitmap: Bitmap): Bitmap {
    val longerSide = when (options.outputResolution) {
      FaceDetectorOutputResolution.LOW -> 640
      FaceDetectorOutputResolution.MEDIUM -> 1280
      FaceDetectorOutputResolution.HIGH -> 1920
      null -> return bitmap
    }
    val factor = longerSide.toDouble() / max(bitmap.width, bitmap.height)
    if (factor >= 1) return bitmap
    return Bitmap.createScaledBitmap(bitmap, (bitmap.width * factor).roundToInt(), (bitmap.height * factor).roundToInt(), true)
  }
}
