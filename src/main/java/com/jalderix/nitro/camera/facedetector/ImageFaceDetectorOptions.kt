/*
 * Options for picture detection. There are no camera, mirror, auto mode or tracking settings; the
 * picture detector fixes those off.
 */
package com.jalderix.nitro.camera.facedetector

data class ImageFaceDetectorOptions(
    val performanceMode: PerformanceMode?,
    val runLandmarks: Boolean?,
    val runContours: Boolean?,
    val runClassifications: Boolean?,
    val minFaceSize: Double?
)
