/*
 * Chooses how points are mirrored: ON always, OFF never, AUTO only on the front camera.
 */
package com.jalderix.nitro.camera.facedetector

enum class MirrorMode {
  AUTO, ON, OFF
}
