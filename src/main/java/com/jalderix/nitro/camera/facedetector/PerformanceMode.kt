/*
 * Selects ML Kit's accurate or fast mode; a null mode runs as FAST.
 */
package com.jalderix.nitro.camera.facedetector

enum class PerformanceMode {
  FAST, ACCURATE
}
