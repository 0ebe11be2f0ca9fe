/*
 * Tests the frame detector and the detector output under Robolectric against the stub client,
 * which finds each dark box on a white picture as a face. picture() draws the boxes, frame() wraps
 * a bitmap as a camera frame, and onWorker runs each detection off the main thread. The other test
 * files reuse these three helpers.
 */
package com.jalderix.nitro.camera.facedetector

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.jalderix.nitro.camera.HybridFrameSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** Draws dark boxes on a white picture. */
fun picture(width: Int, height: Int, vararg faces: Rect): Bitmap {
  val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
  val canvas = Canvas(bitmap)
  canvas.drawColor(Color.WHITE)
  // Rect's right and bottom edges are exclusive, so Rect(20, 40, 120, 160) fills 100 x 120 pixels,
  // which the tests expect back as Bounds(20, 40, 100, 120).
  faces.forEach { canvas.drawRect(it, Paint().apply { color = Color.DKGRAY }) }
  return bitmap
}

/** Tasks.await refuses the main thread, as on a device. */
fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().run {
  // Each call gets its own executor, which is shut down even when the block throws; get() rethrows
  // a failure wrapped in ExecutionException.
  try { submit(block).get() } finally { shutdown() }
}

/**
 * A frame that always returns the same given bitmap.
 */
fun frame(bitmap: Bitmap) = object : HybridFrameSpec() {
  override fun toBitmap() = bitmap
}

@RunWith(RobolectricTestRunner::class)
class FaceDetectorTest {
  /**
   * The picture is 400 x 300; both boxes are 100 wide, which clears the default minimum of 0.1 x
   * 400 = 40 pixels.
   */
  private val twoFaces = picture(400, 300, Rect(20, 40, 120, 160), Rect(200, 50, 300, 200))

  /**
   * A new detector on each call, so no tracking state carries over between cases.
   */
  private fun detect(options: FaceDetectorOptions) =
    HybridFaceDetectorFactory().createFaceDetector(options).let { detector -> onWorker { detector.detectFaces(frame(twoFaces)) } }

  @Test
  fun detectorFindsTheFacesAndKeepsTheirTrackingIds() {
    // Back camera with landmarks and tracking on, and contours and classification off.
    val detector = HybridFaceDetectorFactory().createFaceDetector(
      FaceDetectorOptions(CameraPosition.BACK, null, true, null, true, null, null, null, true)
    )
    // The same detector sees the picture twice, and its client remembers the faces of the previous
    // call.
    val first = onWorker { detector.detectFaces(frame(twoFaces)) }
    val second = onWorker { detector.detectFaces(frame(twoFaces)) }

    assertEquals(listOf(Bounds(20.0, 40.0, 100.0, 120.0), Bounds(200.0, 50.0, 100.0, 150.0)), first.map { it.bounds })
    // The left eye sits at 0.3, 0.4 of the box: 20 + 0.3 x 100 = 50 and 40 + 0.4 x 120 = 88.
    assertEquals(Point(50.0, 88.0), first[0].landmarks.leftEye)
    // Contours were not asked for, so the array is empty rather than null.
    assertEquals(0, first[0].contours.face.size)
    assertNull(first[0].smilingProbability)
    assertNotNull(first[0].trackingId)
    assertNotEquals(first[0].trackingId, first[1].trackingId)
    assertEquals(first.map { it.trackingId }, second.map { it.trackingId })
  }

  @Test
  fun optionsDecideMirroringAndWhatIsReported() {
    // FRONT with mirror mode null and autoMode true mirrors, so the box spanning 20..120 starts at
    // 400 - 120 = 280. AUTO without autoMode, and OFF, keep 20; ON mirrors even on the back
    // camera.
    for ((options, x) in listOf(
      FaceDetectorOptions(CameraPosition.FRONT, null, true, null, null, null, null, null, null) to 280.0,
      FaceDetectorOptions(CameraPosition.FRONT, MirrorMode.AUTO, null, null, null, null, null, null, null) to 20.0,
      FaceDetectorOptions(CameraPosition.FRONT, MirrorMode.OFF, true, null, null, null, null, null, null) to 20.0,
      FaceDetectorOptions(CameraPosition.BACK, MirrorMode.ON, true, null, null, null, null, null, null) to 280.0,
    )) {
      val faces = detect(options)
      // The message names the failing options, and a delta of 0.0 demands an exact value.
      assertEquals(options.toString(), x, faces[0].bounds.x, 0.0)
      // Landmarks and tracking are null here, which counts as off.
      assertNull(faces[0].landmarks.leftEye)
      assertNull(faces[0].trackingId)
    }
  }

  @Test
  fun outputReportsFacesAtItsResolutionAndFailuresAsErrors() {
    val found = mutableListOf<Array<HybridFaceSpec>>()
    val errors = mutableListOf<Throwable>()
    // LOW with every other option null, so there is no mirroring and each frame's longer side is
    // scaled to 640.
    val output = HybridFaceDetectorFactory().createFaceDetectorOutput(
      FaceDetectorOutputOptions(
        FaceDetectorOutputResolution.LOW, { found.add(it) }, { errors.add(it) },
        null, null, null, null, null, null, null, null, null
      )
    )
    val failure = IllegalStateException("no picture")

    // 1280 x 960 is scaled by 640 / 1280 = 0.5 to 640 x 480, so Rect(100, 100, 300, 400) comes
    // back as Bounds(50, 50, 100, 150).
    onWorker { output.onFrame(frame(picture(1280, 960, Rect(100, 100, 300, 400), Rect(600, 200, 800, 500)))) }
    // toBitmap throws before detection starts; onFrame must hand that same Throwable to onError
    // rather than rethrow it.
    onWorker { output.onFrame(object : HybridFrameSpec() { override fun toBitmap() = throw failure }) }

    assertEquals(listOf(Bounds(50.0, 50.0, 100.0, 150.0), Bounds(300.0, 100.0, 100.0, 150.0)), found.single().map { it.bounds })
    // frameWidth and frameHeight report the scaled size, not the camera frame's size.
    assertTrue(found.single().all { it.frameWidth == 640.0 && it.frameHeight == 480.0 })
    assertSame(failure, errors.single())
  }
}
