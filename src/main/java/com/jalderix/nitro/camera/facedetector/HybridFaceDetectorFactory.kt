package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.camera.HybridCameraOutputSpec

/**
 * Created by the runtime; makes face detectors for frames and face detector camera outputs.
 */
@DoNotStrip
@Keep
class HybridFaceDetectorFactory: HybridFaceDetectorFactorySpec() {
  override fun createFaceDetector(options: FaceDetectorOptions): HybridFaceDetectorSpec {
    return HybridFaceDetector(options)
  }

  override fun createFaceDetectorOutput(options: FaceDetectorOutputOptions): HybridCameraOutputSpec {
    return HybridFaceDetectorOutput(options)
  }
}
