/*
 * A face's box in frame pixels: left edge, top edge, width and height.
 */
package com.jalderix.nitro.camera.facedetector

data class Bounds(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double
)
