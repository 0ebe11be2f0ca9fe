/*
 * Stand-in for the native bridge runtime's base class of every hybrid object, which can't run
 * here: just what the specs override. The native half that initHybrid joins is the runtime's, and
 * nothing calls it on the JVM.
 */
package com.jalderix.nitro.core

import com.facebook.jni.HybridData

abstract class HybridObject {
  protected abstract fun createCxxPart(): CxxPart

  protected abstract class CxxPart(val javaPart: HybridObject) {
    abstract fun initHybrid(): HybridData
  }
}
