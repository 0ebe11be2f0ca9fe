/*
 * Caps the longer side of the frames a detector output analyses at 640, 1280 or 1920 pixels.
 */
package com.jalderix.nitro.camera.facedetector

enum class FaceDetectorOutputResolution {
  LOW, MEDIUM, HIGH
}
