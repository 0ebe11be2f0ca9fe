package com.jalderix.nitro.camera.facedetector

/**
 * A picture file, named by its path or a file:// URI.
 */
data class InputImage(
    val uri: String
)
