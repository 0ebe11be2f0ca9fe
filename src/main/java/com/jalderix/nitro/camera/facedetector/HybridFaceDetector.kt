/*
 * Turns camera frames or bitmaps into HybridFace results through one ML Kit client that is built
 * once from the options. detectFaces(frame) takes the frame's bitmap and hands it to
 * detectFaces(bitmap). That method builds a config from the bitmap's size, waits for the client's
 * result and wraps each face with that config. The client and the mirrored flag are fixed at
 * construction, so tracking ids can persist across calls on one detector, as the tests check.
 */
package com.jalderix.nitro.camera.facedetector

import android.graphics.Bitmap
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.face.FaceDetection
import com.jalderix.nitro.camera.HybridFrameSpec
import java.util.concurrent.ExecutionException
import com.google.mlkit.vision.common.InputImage as MlKitInputImage
import com.google.mlkit.vision.face.FaceDetectorOptions as MlKitFaceDetectorOptions

/**
 * Finds faces in camera frames with one ML Kit client; options left null take ML Kit's defaults.
 * With autoMode, points are mirrored when the picture is: mirrorMode ON, or AUTO (or null) on the
 * front camera.
 */
class HybridFaceDetector(private val options: FaceDetectorOptions): HybridFaceDetectorSpec() {
  /**
   * Each Boolean? option turns its mode on only when it is exactly true; null and false both give
   * NONE, and any performance mode other than ACCURATE gives FAST.
   */
  private val client = FaceDetection.getClient(
    MlKitFaceDetectorOptions.Builder()
      .setPerformanceMode(
        if (options.performanceMode == PerformanceMode.ACCURATE) MlKitFaceDetectorOptions.PERFORMANCE_MODE_ACCURATE
        else MlKitFaceDetectorOptions.PERFORMANCE_MODE_FAST
      )
      .setLandmarkMode(
        if (options.runLandmarks == true) MlKitFaceDetectorOptions.LANDMARK_MODE_ALL
        else MlKitFaceDetectorOptions.LANDMARK_MODE_NONE
      )
      .setContourMode(
        if (options.runContours == true) MlKitFaceDetectorOptions.CONTOUR_MODE_ALL
        else MlKitFaceDetectorOptions.CONTOUR_MODE_NONE
      )
      .setClassificationMode(
        if (options.runClassifications == true) MlKitFaceDetectorOptions.CLASSIFICATION_MODE_ALL
        else MlKitFaceDetectorOptions.CLASSIFICATION_MODE_NONE
      )
      .setMinFaceSize((options.minFaceSize ?: 0.1).toFloat())
      .apply { if (options.trackingEnabled == true) enableTracking() }
      .build()
  )
  /**
   * ON mirrors on either camera and OFF never does; AUTO or null mirrors only when cameraFacing is
   * FRONT, so a null cameraFacing is not mirrored.
   */
  private val mirrored = options.mirrorMode == MirrorMode.ON ||
    (options.mirrorMode != MirrorMode.OFF && options.cameraFacing == CameraPosition.FRONT)

  /**
   * Tasks.await throws InterruptedException if the thread is interrupted and ExecutionException
   * wrapping the client's failure; it also refuses to run on the main thread.
   */
  @Throws(InterruptedException::class, ExecutionException::class)
  override fun detectFaces(frame: HybridFrameSpec): Array<HybridFaceSpec> {
    // Takes the frame's bitmap at its own size, without scaling.
    return detectFaces(frame.toBitmap())
  }

  @Throws(InterruptedException::class, ExecutionException::class)
  internal fun detectFaces(bitmap: Bitmap): Array<HybridFaceSpec> {
    val width = bitmap.width.toDouble()
    // Rebuilt on every call from the current bitmap's size. The mirror maps x to width - x and
    // keeps y, so a box edge at x 120 in a 400-wide frame becomes 280.
    val config = createFaceProcessConfig(
      frameWidth = width,
      frameHeight = bitmap.height.toDouble(),
      autoMode = options.autoMode == true,
      runLandmarks = options.runLandmarks == true,
      runContours = options.runContours == true,
      runClassifications = options.runClassifications == true,
      trackingEnabled = options.trackingEnabled == true,
      pointTransformer = if (mirrored) { x, y -> width - x to y } else createIdentityPointTransformer(),
    )
    // Rotation 0 reads the bitmap as it stands; the call blocks until the client's task finishes.
    val faces = Tasks.await(client.process(MlKitInputImage.fromBitmap(bitmap, 0)))
    // Each ML Kit face becomes one HybridFace, in the client's order, and all of them share the
    // same config.
    return Array(faces.size) { HybridFace(faces[it], config) }
  }
}
