package com.jalderix.nitro.camera.facedetector

/**
 * The points of each contour type, empty when it wasn't asked for or wasn't found.
 */
data class Contours(
    val face: Array<Point>,
    val leftEyebrowTop: Array<Point>,
    val leftEyebrowBottom: Array<Point>,
    val rightEyebrowTop: Array<Point>,
    val rightEyebrowBottom: Array<Point>,
    val leftEye: Array<Point>,
    val rightEye: Array<Point>,
    val upperLipTop: Array<Point>,
    val upperLipBottom: Array<Point>,
    val lowerLipTop: Array<Point>,
    val lowerLipBottom: Array<Point>,
    val noseBridge: Array<Point>,
    val noseBottom: Array<Point>,
    val leftCheek: Array<Point>,
    val rightCheek: Array<Point>
)
