package com.jalderix.nitro.camera.facedetector

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Created by the runtime; makes face detectors for picture files.
 */
@DoNotStrip
@Keep
class HybridImageFaceDetectorFactory: HybridImageFaceDetectorFactorySpec() {
  override fun createImageFaceDetector(options: ImageFaceDetectorOptions): HybridImageFaceDetectorSpec {
    return HybridImageFaceDetector(options)
  }
}
