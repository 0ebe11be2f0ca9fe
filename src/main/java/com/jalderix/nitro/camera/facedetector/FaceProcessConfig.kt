package com.jalderix.nitro.camera.facedetector

/**
 * Configuration for processing detected faces: the frame dimensions, the transformer that
 * maps points, and which detector features (landmarks, contours, classifications, tracking)
 * are enabled.
 */
internal data class FaceProcessConfig(
  val frameWidth: Double,
  val frameHeight: Double,
  val pointTransformer: (Double, Double) -> Pair<Double, Double>,
  val runLandmarks: Boolean,
  val runContours: Boolean,
  val runClassifications: Boolean,
  val trackingEnabled: Boolean
)
