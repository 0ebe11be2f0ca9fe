/*
 * Which camera took the frame; FRONT sets the detector's mirrored flag when mirror mode is AUTO or
 * null.
 */
package com.jalderix.nitro.camera.facedetector

enum class CameraPosition {
  FRONT, BACK
}
