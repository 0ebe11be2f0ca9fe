/*
 * A landmark or contour position in frame pixels, stored as doubles.
 */
package com.jalderix.nitro.camera.facedetector

data class Point(
    val x: Double,
    val y: Double
)
