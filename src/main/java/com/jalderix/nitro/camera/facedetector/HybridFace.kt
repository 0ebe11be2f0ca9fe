/*
 * Builds a FaceProcessConfig, choosing the point transformer from autoMode. When autoMode is true,
 * the caller's transformer is used. Otherwise coordinates pass through unchanged.
 */
package com.jalderix.nitro.camera.facedetector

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
