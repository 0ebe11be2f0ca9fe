package com.jalderix.nitro.camera.facedetector

/**
 * One point for each landmark type, null when it wasn't asked for or wasn't found.
 */
data class Landmarks(
    val leftEye: Point?,
    val rightEye: Point?,
    val noseBase: Point?,
    val mouthLeft: Point?,
    val mouthRight: Point?,
    val mouthBottom: Point?,
    val leftEar: Point?,
    val rightEar: Point?,
    val leftCheek: Point?,
    val rightCheek: Point?
)
