/*
 * Gathers small standalone helpers. Two build float animation states whose values and velocities
 * are wrapped in one-dimensional vectors, one creates a vector for a converter, and two decode
 * little-endian unsigned integers from byte arrays.
 */
package androidx.coordinatorlayout

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.core.R

object Style {
    /**
     * The velocity is wrapped in AnimationVector1D and the value uses the Float vector converter;
     * both time stamps default to Long.MIN_VALUE.
     */
    @JvmStatic
    public fun AnimationState(value: Float, initialVelocity: Float = 0.0f, lastFrameTimeNanos: Long = Long.MIN_VALUE, finishedTimeNanos: Long = Long.MIN_VALUE, isRunning: Boolean = false): AnimationState<Float, AnimationVector1D> {
        return AnimationState(Float.VectorConverter, value, AnimationVector1D(initialVelocity), lastFrameTimeNanos, finishedTimeNanos, isRunning)
    }

    /**
     * Each argument defaults to this state's current field, so copy(value = 2f) builds a new state
     * that differs only in its value and keeps the same converter.
     */
    @JvmStatic
    fun AnimationState<Float, AnimationVector1D>.copy(value: Float = this.value, velocity: Float = this.velocityVector.value, lastFrameTimeNanos: Long = this.lastFrameTimeNanos, finishedTimeNanos: Long = this.finishedTimeNanos, isRunning: Boolean = this.isRunning): AnimationState<Float, AnimationVector1D> {
        return AnimationState(this.typeConverter, value, AnimationVector1D(velocity), lastFrameTimeNanos, finishedTimeNanos, isRunning)
    }

    /**
     * The converted vector is passed to R.dimen.newInstance, and the result is cast to V without a
     * runtime check.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T, V : AnimationVector> TwoWayConverter<T, V>.createZeroVectorFrom(value: T): V {
        return R.dimen.newInstance(convertToVector(value)) as V
    }

    /**
     * bs[i] is the low byte and bs[i + 1] the high byte. Masking with 255 removes sign extension,
     * so the bytes 0xFF, 0x01 give 0x01FF = 511 rather than a negative value.
     */
    @JvmStatic
    fun readUnsignedShortLE(bs: ByteArray, i: Int): Int {
        val i1 = bs[i].toInt() and 255
        return ((bs[i + 1].toInt() and 255) shl 8) or i1
    }

    /**
     * Reads bs[i] through bs[i + 3]. Shifting the high half left by 16 can set the Int sign bit,
     * so the final mask restores the unsigned value: four 0xFF bytes give 4294967295 instead of
     * -1.
     */
    @JvmStatic
    fun readUnsignedIntLE(bs: ByteArray, i: Int): Long {
        val low = readUnsignedShortLE(bs, i)
        val result = low or (readUnsignedShortLE(bs, i + 2) shl 16)
        return result.toLong() and 0xffffffffL
    }
}
