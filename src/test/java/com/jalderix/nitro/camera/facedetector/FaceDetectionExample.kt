/*
 * Drives the frame detector, the detector output and the picture detector over one picture named
 * on the command line, and prints what each finds. The picture is decoded once and wrapped by
 * frame() as a camera frame. The frame detector and the output each get that frame twice with
 * tracking on, so the printed tracking ids of both passes can be compared.
 */
package com.jalderix.nitro.camera.facedetector

import android.graphics.BitmapFactory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start: does the part of the app's runtime and of the camera, on Robolectric as the Android
 * host. It runs the three detectors on the picture file given as -Dimage=PATH and prints every
 * face and error; it asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class FaceDetectionExample {
  /**
   * Prints one line per face; landmarks are counted rather than listed, and contours are summed to
   * their total number of points.
   */
  private fun print(label: String, faces: Array<HybridFaceSpec>) {
    println("$label: ${faces.size} face(s)")
    for (found in faces) with(found) {
      val landmarkCount = with(landmarks) {
        // listOfNotNull drops the landmarks that were not found, so the count runs from 0 to 10.
        listOfNotNull(leftEye, rightEye, noseBase, mouthLeft, mouthRight, mouthBottom, leftEar, rightEar, leftCheek, rightCheek).size
      }
      val contourPoints = with(contours) {
        listOf(face, leftEyebrowTop, leftEyebrowBottom, rightEyebrowTop, rightEyebrowBottom, leftEye, rightEye, upperLipTop,
          upperLipBottom, lowerLipTop, lowerLipBottom, noseBridge, noseBottom, leftCheek, rightCheek).sumOf { it.size }
      }
      println("  $bounds frame=${frameWidth}x$frameHeight trackingId=$trackingId roll=$rollAngle pitch=$pitchAngle " +
        "yaw=$yawAngle smiling=$smilingProbability leftEyeOpen=$leftEyeOpenProbability " +
        "rightEyeOpen=$rightEyeOpenProbability landmarks=$landmarkCount contourPoints=$contourPoints")
    }
  }

  @Test
  fun run() {
    // Without -Dimage the test returns at once and passes having done nothing.
    val path = System.getProperty("image") ?: return println("Give a picture file: -Dimage=PATH")
    // Runs everything on a worker thread, because Tasks.await throws on the main thread.
    onWorker {
      val factory = HybridFaceDetectorFactory()
      val imageFactory = HybridImageFaceDetectorFactory()
      // A path that isn't a file, or that doesn't decode, gives null; both camera detectors are
      // then skipped, while the picture detector still runs and reports its own error.
      val picture = File(path).takeIf { it.isFile }?.let { BitmapFactory.decodeFile(it.path) }
      if (picture != null) {
        // Front camera, mirror mode null and autoMode true, so points come out mirrored; every
        // report and tracking are on.
        val detector = factory.createFaceDetector(
          FaceDetectorOptions(CameraPosition.FRONT, null, true, PerformanceMode.ACCURATE, true, true, true, null, true)
        )
        // LOW scales any frame whose longer side exceeds 640 before detection; failures reach the
        // error lambda instead of being thrown.
        val output = factory.createFaceDetectorOutput(
          FaceDetectorOutputOptions(
            FaceDetectorOutputResolution.LOW, { print("output", it) }, { println("output error: $it") },
            CameraPosition.FRONT, null, true, null, true, true, true, null, true
          )
        )
        // The second pass on the same detector and output shows whether each face kept its
        // tracking id.
        repeat(2) {
          print("frame detector, frame ${it + 1}", detector.detectFaces(frame(picture)))
          output.onFrame(frame(picture))
        }
      }
      try {
        // The picture detector opens the file from the path itself, so IO and decoding failures
        // land in the catch below.
        print("image detector", imageFactory.createImageFaceDetector(ImageFaceDetectorOptions(null, true, true, true, null))
          .detectFaces(InputImage(path)))
      } catch (error: Exception) {
        println("image detector error: $error")
      }
    }
  }
}
