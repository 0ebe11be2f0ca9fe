package com.jalderix.nitro.camera.facedetector

import android.graphics.BitmapFactory
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.ExecutionException

/**
 * Finds faces in a picture file, as the frame detector does but with no camera: points stay as
 * they are, and the frame size is the picture's.
 */
class HybridImageFaceDetector(options: ImageFaceDetectorOptions): HybridImageFaceDetectorSpec() {
  private val detector = HybridFaceDetector(
    FaceDetectorOptions(
      null, null, false, options.performanceMode, options.runLandmarks, options.runContours,
      options.runClassifications, options.minFaceSize, false
    )
  )

  @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
  override fun detectFaces(image: InputImage): Array<HybridFaceSpec> {
    val path = image.uri.removePrefix("file://")
    val bitmap = FileInputStream(path).use { BitmapFactory.decodeStream(it) } ?: throw IOException("Can't decode the picture $path")
    return detector.detectFaces(bitmap)
  }
}
