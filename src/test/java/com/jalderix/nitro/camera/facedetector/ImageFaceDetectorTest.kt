package com.jalderix.nitro.camera.facedetector

import android.graphics.Bitmap
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ImageFaceDetectorTest {
  @get:Rule
  val folder = TemporaryFolder()

  @Test
  fun detectorReadsTheFacesOfAPictureFile() {
    val file = folder.newFile("faces.png")
    // PNG is lossless, so the box edges survive encoding and decoding exactly.
    file.outputStream().use { picture(400, 300, Rect(20, 40, 120, 160), Rect(200, 50, 300, 200)).compress(Bitmap.CompressFormat.PNG, 100, it) }
    val detector = HybridImageFaceDetectorFactory().createImageFaceDetector(ImageFaceDetectorOptions(null, null, null, null, null))

    val faces = onWorker { detector.detectFaces(InputImage("file://${file.path}")) }

    assertEquals(listOf(Bounds(20.0, 40.0, 100.0, 120.0), Bounds(200.0, 50.0, 100.0, 150.0)), faces.map { it.bounds })
    assertEquals(400.0, faces[0].frameWidth, 0.0)
    // A plain path with no prefix: FileInputStream fails with FileNotFoundException, an
    // IOException, before anything is decoded or awaited.
    assertThrows(IOException::class.java) { detector.detectFaces(InputImage(folder.root.path + "/missing.png")) }
  }
}
