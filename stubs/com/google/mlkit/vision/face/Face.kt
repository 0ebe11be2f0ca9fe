/*
 * Stand-in for ML Kit's Face, FaceLandmark and FaceContour, which no registry here serves: one
 * detected face and the members the project reads of it. FaceDetector.kt computes them.
 */
package com.google.mlkit.vision.face

import android.graphics.PointF
import android.graphics.Rect

class Face internal constructor(
  val boundingBox: Rect,
  val trackingId: Int?,
  val smilingProbability: Float?,
  val leftEyeOpenProbability: Float?,
  val rightEyeOpenProbability: Float?,
  private val landmarks: Map<Int, FaceLandmark>,
  private val contours: Map<Int, FaceContour>,
) {
  /**
   * Head angles are always 0 in this stub, unlike ML Kit, which estimates them for each face.
   */
  val headEulerAngleX = 0f
  val headEulerAngleY = 0f
  val headEulerAngleZ = 0f

  fun getLandmark(type: Int): FaceLandmark? = landmarks[type]

  fun getContour(type: Int): FaceContour? = contours[type]
}

class FaceLandmark internal constructor(val position: PointF) {
  companion object {
    const val LEFT_EYE = 0
    const val RIGHT_EYE = 1
    const val NOSE_BASE = 2
    const val MOUTH_LEFT = 3
    const val MOUTH_RIGHT = 4
    const val MOUTH_BOTTOM = 5
    const val LEFT_EAR = 6
    const val RIGHT_EAR = 7
    const val LEFT_CHEEK = 8
    const val RIGHT_CHEEK = 9
  }
}

class FaceContour internal constructor(val points: List<PointF>) {
  companion object {
    const val FACE = 1
    const val LEFT_EYEBROW_TOP = 2
    const val LEFT_EYEBROW_BOTTOM = 3
    const val RIGHT_EYEBROW_TOP = 4
    const val RIGHT_EYEBROW_BOTTOM = 5
    const val LEFT_EYE = 6
    const val RIGHT_EYE = 7
    const val UPPER_LIP_TOP = 8
    const val UPPER_LIP_BOTTOM = 9
    const val LOWER_LIP_TOP = 10
    const val LOWER_LIP_BOTTOM = 11
    const val NOSE_BRIDGE = 12
    const val NOSE_BOTTOM = 13
    const val LEFT_CHEEK = 14
    const val RIGHT_CHEEK = 15
  }
}
