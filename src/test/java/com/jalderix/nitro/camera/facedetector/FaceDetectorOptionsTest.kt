/*
 * Checks how FaceDetectorOptions equality treats minFaceSize.
 */
package com.jalderix.nitro.camera.facedetector

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class FaceDetectorOptionsTest {
  /**
   * Only minFaceSize varies between the options compared.
   */
  private fun options(minFaceSize: Double?) =
    FaceDetectorOptions(CameraPosition.FRONT, null, true, PerformanceMode.FAST, null, null, null, minFaceSize, null)

  @Test
  fun equalityFollowsTheBoxedValues() {
    assertEquals(options(null), options(null))
    // minFaceSize is a Double?, so it is boxed and compared with Double.equals: NaN equals NaN
    // with equal hash codes, and 0.0 differs from -0.0.
    assertEquals(options(Double.NaN), options(Double.NaN))
    assertEquals(options(Double.NaN).hashCode(), options(Double.NaN).hashCode())
    assertNotEquals(options(0.0), options(-0.0))
    assertNotEquals(options(0.1), options(null))
  }
}
