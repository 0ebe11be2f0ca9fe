/*
 * Stand-in for ML Kit's face detection client, which no registry here serves, and not its model:
 * a face is a connected region of pixels that clearly differ from the picture's top-left
 * (background) colour, at least minFaceSize x the picture's width wide. Landmarks and contours sit
 * at fixed fractions of the region's box; the eye and smiling probabilities are the share of the
 * box's upper-left, upper-right quarter and lower half that the region fills; head angles are 0.
 * With tracking, a face overlapping a face of this client's previous picture keeps its id.
 */
package com.google.mlkit.vision.face

import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

object FaceDetection {
  @JvmStatic
  fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}

class FaceDetector internal constructor(private val options: FaceDetectorOptions) {
  private var previousFaces = emptyList<Face>()
  private var nextTrackingId = 0

  fun process(image: InputImage): Task<List<Face>> {
    return try {
      Tasks.forResult(detect(image))
    } catch (e: Exception) {
      Tasks.forException(e)
    }
  }

  private fun detect(image: InputImage): List<Face> {
    val width = image.bitmap.width
    val height = image.bitmap.height
    val pixels = IntArray(width * height)
    image.bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    val background = pixels[0]
    val seen = BooleanArray(pixels.size) { !differs(pixels[it], background) }
    val faces = ArrayList<Face>()
    for (start in pixels.indices) {
      if (seen[start]) continue
      seen[start] = true
      val region = arrayListOf(start)
      var i = 0
      while (i < region.size) {
        val p = region[i++]
        val x = p % width
        for (q in intArrayOf(if (x > 0) p - 1 else -1, if (x < width - 1) p + 1 else -1, p - width, p + width)) {
          if (q >= 0 && q < pixels.size && !seen[q]) {
            seen[q] = true
            region.add(q)
          }
        }
      }
      val box = Rect(region.minOf { it % width }, region.minOf { it / width }, region.maxOf { it % width } + 1, region.maxOf { it / width } + 1)
      if (box.width() >= options.minFaceSize * width) faces.add(face(box, region, width))
    }
    previousFaces = faces
    return faces
  }

  private fun face(box: Rect, region: List<Int>, width: Int): Face {
    fun at(fx: Float, fy: Float) = PointF(box.left + fx * box.width(), box.top + fy * box.height())
    fun filled(x0: Float, y0: Float, x1: Float, y1: Float): Float {
      val inside = region.count {
        val fx = (it % width - box.left + 0.5f) / box.width()
        val fy = (it / width - box.top + 0.5f) / box.height()
        fx >= x0 && fx < x1 && fy >= y0 && fy < y1
      }
      return (inside / ((x1 - x0) * (y1 - y0) * box.width() * box.height())).coerceAtMost(1f)
    }
    val classify = options.classificationMode == FaceDetectorOptions.CLASSIFICATION_MODE_ALL
    val landmarks = if (options.landmarkMode != FaceDetectorOptions.LANDMARK_MODE_ALL) emptyMap() else
      LANDMARKS.indices.associateWith { FaceLandmark(at(LANDMARKS[it][0], LANDMARKS[it][1])) }
    val contours = if (options.contourMode != FaceDetectorOptions.CONTOUR_MODE_ALL) emptyMap() else
      CONTOURS.indices.associate { type ->
        val (x0, y0, x1, y1, n) = CONTOURS[type]
        type + 1 to FaceContour(List(n.toInt()) {
          val t = if (n > 1) it / (n - 1) else 0f
          if (type == 0) at(0.5f + 0.5f * cos(t * 2 * PI.toFloat()), 0.5f + 0.5f * sin(t * 2 * PI.toFloat()))
          else at(x0 + t * (x1 - x0), y0 + t * (y1 - y0))
        })
      }
    val trackingId = if (!options.isTrackingEnabled) null else
      previousFaces.firstOrNull { Rect.intersects(it.boundingBox, box) }?.trackingId ?: nextTrackingId++
    return Face(
      box, trackingId,
      if (classify) filled(0f, 0.5f, 1f, 1f) else null,
      if (classify) filled(0f, 0f, 0.5f, 0.5f) else null,
      if (classify) filled(0.5f, 0f, 1f, 0.5f) else null,
      landmarks, contours,
    )
  }

  private fun differs(color: Int, background: Int): Boolean {
    return abs(Color.red(color) - Color.red(background)) + abs(Color.green(color) - Color.green(background)) +
      abs(Color.blue(color) - Color.blue(background)) > 96
  }

  private companion object {
    // (x, y) fractions of the box, in the order of the FaceLandmark types.
    val LANDMARKS = arrayOf(
      floatArrayOf(0.3f, 0.4f), floatArrayOf(0.7f, 0.4f), floatArrayOf(0.5f, 0.6f), floatArrayOf(0.35f, 0.75f),
      floatArrayOf(0.65f, 0.75f), floatArrayOf(0.5f, 0.85f), floatArrayOf(0f, 0.45f), floatArrayOf(1f, 0.45f),
      floatArrayOf(0.25f, 0.65f), floatArrayOf(0.75f, 0.65f),
    )

    // From (x0, y0) to (x1, y1) in n points, in the order of the FaceContour types; FACE is the
    // ellipse that the box bounds, round from and back to its right end in 37 points.
    val CONTOURS = arrayOf(
      floatArrayOf(0f, 0f, 0f, 0f, 37f),
      floatArrayOf(0.2f, 0.3f, 0.4f, 0.3f, 5f), floatArrayOf(0.2f, 0.33f, 0.4f, 0.33f, 5f),
      floatArrayOf(0.6f, 0.3f, 0.8f, 0.3f, 5f), floatArrayOf(0.6f, 0.33f, 0.8f, 0.33f, 5f),
      floatArrayOf(0.25f, 0.4f, 0.35f, 0.4f, 8f), floatArrayOf(0.65f, 0.4f, 0.75f, 0.4f, 8f),
      floatArrayOf(0.35f, 0.72f, 0.65f, 0.72f, 11f), floatArrayOf(0.35f, 0.75f, 0.65f, 0.75f, 9f),
      floatArrayOf(0.35f, 0.77f, 0.65f, 0.77f, 9f), floatArrayOf(0.35f, 0.8f, 0.65f, 0.8f, 9f),
      floatArrayOf(0.5f, 0.4f, 0.5f, 0.55f, 2f), floatArrayOf(0.45f, 0.6f, 0.55f, 0.6f, 3f),
      floatArrayOf(0.25f, 0.65f, 0.25f, 0.65f, 1f), floatArrayOf(0.75f, 0.65f, 0.75f, 0.65f, 1f),
    )
  }
}
