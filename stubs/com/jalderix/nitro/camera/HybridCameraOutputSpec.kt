/*
 * Stand-in for the camera library's output type, which can't run here: the camera hands each
 * frame it takes to every output through onFrame.
 */
package com.jalderix.nitro.camera

abstract class HybridCameraOutputSpec {
  abstract fun onFrame(frame: HybridFrameSpec)
}
