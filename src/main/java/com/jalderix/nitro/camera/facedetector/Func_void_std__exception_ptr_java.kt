package com.jalderix.nitro.camera.facedetector

/**
 * Wraps a Kotlin lambda in the callback type.
 */
class Func_void_std__exception_ptr_java(
  private val function: (error: Throwable) -> Unit
): Func_void_std__exception_ptr {
  override fun invoke(error: Throwable) {
    return function(error)
  }
}
