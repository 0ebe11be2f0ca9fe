/*
 * Builds a FaceProcessConfig, choosing the point transformer from autoMode. When autoMode is true,
 * the caller's transformer is used. Otherwise coordinates pass through unchanged.
 */
package com.jalderix.nitro.camera.facedetector

import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceContour
import com.google.mlkit.vision.face.FaceLandmark
import kotlin.math.abs

internal fun createFaceProcessConfig(
  frameWidth: Double,
  frameHeight: Double,
  autoMode: Boolean,
  runLandmarks: Boolean,
  runContours: Boolean,
  runClassifications: Boolean,
  trackingEnabled: Boolean,
  pointTransformer: (Double, Double) -> Pair<Double, Double>,
): FaceProcessConfig {
  return FaceProcessConfig(
    frameWidth = frameWidth,
    frameHeight = frameHeight,
    pointTransformer = if (autoMode) pointTransformer else createIdentityPointTransformer(),
    runLandmarks = runLandmarks,
    runContours = runContours,
    runClassifications = runClassifications,
    trackingEnabled = trackingEnabled,
  )
}

/**
 * Maps (x, y) to the same pair, for example (3.0, 4.0) stays (3.0, 4.0).
 */
fun createIdentityPointTransformer(): (Double, Double) -> Pair<Double, Double> {
  return { x, y -> x to y }
}

/**
 * A face that ML Kit found, in the frame's coordinates: every point goes through the config's
 * point transformer, and what the options did not ask for is left out.
 */
class HybridFace internal constructor(
  private val face: Face,
  private val config: FaceProcessConfig
): HybridFaceSpec() {
  private fun point(x: Float, y: Float) =
    config.pointTransformer(x.toDouble(), y.toDouble()).let { Point(it.first, it.second) }

  private fun landmark(type: Int) =
    if (config.runLandmarks) face.getLandmark(type)?.position?.let { point(it.x, it.y) } else null

  private fun contour(type: Int) =
    if (config.runContours) face.getContour(type)?.points?.map { point(it.x, it.y) }?.toTypedArray() ?: emptyArray() else emptyArray()

  private val corners = face.boundingBox.let { listOf(point(it.left.toFloat(), it.top.toFloat()), point(it.right.toFloat(), it.bottom.toFloat())) }

  override val bounds = Bounds(
    corners.minOf { it.x }, corners.minOf { it.y },
    abs(corners[1].x - corners[0].x), abs(corners[1].y - corners[0].y),
  )
  override val frameWidth = config.frameWidth
  override val frameHeight = config.frameHeight
  override val trackingId = if (config.trackingEnabled) face.trackingId?.toDouble() else null
  override val rollAngle = face.headEulerAngleZ.toDouble()
  override val pitchAngle = face.headEulerAngleX.toDouble()
  override val yawAngle = face.headEulerAngleY.toDouble()
  override val smilingProbability = if (config.runClassifications) face.smilingProbability?.toDouble() else null
  override val leftEyeOpenProbability = if (config.runClassifications) face.leftEyeOpenProbability?.toDouble() else null
  override val rightEyeOpenProbability = if (config.runClassifications) face.rightEyeOpenProbability?.toDouble() else null
  override val landmarks = Landmarks(
    landmark(FaceLandmark.LEFT_EYE), landmark(FaceLandmark.RIGHT_EYE), landmark(FaceLandmark.NOSE_BASE),
    landmark(FaceLandmark.MOUTH_LEFT), landmark(FaceLandmark.MOUTH_RIGHT), landmark(FaceLandmark.MOUTH_BOTTOM),
    landmark(FaceLandmark.LEFT_EAR), landmark(FaceLandmark.RIGHT_EAR), landmark(FaceLandmark.LEFT_CHEEK),
    landmark(FaceLandmark.RIGHT_CHEEK),
  )
  override val contours = Contours(
    contour(FaceContour.FACE), contour(FaceContour.LEFT_EYEBROW_TOP), contour(FaceContour.LEFT_EYEBROW_BOTTOM),
    contour(FaceContour.RIGHT_EYEBROW_TOP), contour(FaceContour.RIGHT_EYEBROW_BOTTOM), contour(FaceContour.LEFT_EYE),
    contour(FaceContour.RIGHT_EYE), contour(FaceContour.UPPER_LIP_TOP), contour(FaceContour.UPPER_LIP_BOTTOM),
    contour(FaceContour.LOWER_LIP_TOP), contour(FaceContour.LOWER_LIP_BOTTOM), contour(FaceContour.NOSE_BRIDGE),
    contour(FaceContour.NOSE_BOTTOM), contour(FaceContour.LEFT_CHEEK), contour(FaceContour.RIGHT_CHEEK),
  )
}
