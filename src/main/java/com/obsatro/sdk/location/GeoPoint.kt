package com.obsatro.sdk.location

import android.os.Parcelable
import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.parcelize.Parcelize

/**
 * A coordinate representing a point on the Earth surface.
 *
 * @param latitude Value in range -90.0 <= latitude <= 90.0
 * @param longitude Value in range -180.0 <= longitude <= 180.0
 */
@Parcelize
public data class GeoPoint(
    val latitude: Double,
    val longitude: Double,
) : Parcelable {
    init {
        // A NaN coordinate fails these range checks too, so construction throws for it as well.
        require(latitude in MIN_LATITUDE..MAX_LATITUDE) {
            "Latitude value ${latitude} should be in the range [$MIN_LATITUDE, $MAX_LATITUDE]"
        }
        require(longitude in MIN_LONGITUDE..MAX_LONGITUDE) {
            "Longitude value ${longitude} should be in the range [${MIN_LONGITUDE}, $MAX_LONGITUDE]"
        }
    }

    /**
     * Computes bearing angle to another geographical position.
     */
    public fun angleTo(other: GeoPoint): Angle {
        // Initial bearing from this point toward other, measured clockwise from north.
        val y = (sin(other.longitude.toRadians() - longitude.toRadians())
                * cos(other.latitude.toRadians()))
        val x = (cos(latitude.toRadians()) * sin(other.latitude.toRadians())
                - sin(latitude.toRadians()) * cos(other.latitude.toRadians())
                * cos(other.longitude.toRadians() - longitude.toRadians()))
        val bearingAngle = atan2(y, x)

        // atan2 yields (-180, 180]; a due-west heading of -90 becomes 270.
        return Angle.degrees(bearingAngle.toDegrees().wrapTo360())
    }

    /**
     * Computes distance to other geographical coordinate.
     *
     * @return A [Distance] object containing calculated distance.
     */
    public fun distanceTo(other: GeoPoint): Distance {
        val dLat = other.latitude.toRadians() - latitude.toRadians()
        val dLon = (other.longitude - longitude).toRadians()
        val latitude1Radians = latitude.toRadians()
        val latitude2Radians = other.latitude.toRadians()

        // Haversine on a sphere: a lies in [0, 1] and c is the central angle in radians. Two
        // equator points one degree apart give c = π/180, about 111195 m.
        val a = sin(dLat / INT_2).pow(INT_2) +
            sin(dLon / INT_2).pow(INT_2) * (cos(latitude1Radians) * cos(latitude2Radians))

        val c = INT_2 * atan2(
            sqrt(a),
            sqrt(DOUBLE_1 - a)
        )

        val distance = EARTH_RADIUS * c
        return Distance.meters(distance)
    }

    /**
     * Compares current [GeoPoint] with obj.
     * Coordinates differences tolerance allows to consider them similar.
     *
     * @return true in case [latitude] and [longitude] are the same.
     */
    public override fun equals(other: Any?): Boolean =
        other != null && other is GeoPoint &&
            (this.latitude / COORDINATE_COMPARISON_TOLERANCE).toLong() ==
            (other.latitude / COORDINATE_COMPARISON_TOLERANCE).toLong() &&
            (this.longitude / COORDINATE_COMPARISON_TOLERANCE).toLong() ==
            (other.longitude / COORDINATE_COMPARISON_TOLERANCE).toLong() &&
            abs(this.latitude - other.latitude) < COORDINATE_COMPARISON_TOLERANCE &&
            abs(this.longitude - other.longitude) < COORDINATE_COMPARISON_TOLERANCE

    /**
     * Hashes the coordinates scaled by the comparison tolerance.
     */
    public override fun hashCode(): Int {
        // Each coordinate becomes its count of tolerance steps, truncated toward zero, so 0.000015
        // and 0.000019 both hash as step 1.
        val result = (latitude / COORDINATE_COMPARISON_TOLERANCE).toLong().hashCode() * 31
        return (longitude / COORDINATE_COMPARISON_TOLERANCE).toLong().hashCode() + result
    }

    /**
     * Computes intermediate coordinate to other geographical coordinate.
     *
     * @param distance Distance from the current GeoPoint to the desired point
     * @return A [GeoPoint] on the line defined by the two points located max distance from the current GeoPoint
     */
    public fun intermediatePointTo(other: GeoPoint, distance: Distance): GeoPoint {
        // special handling for the single point segment case
        if (this == other) {
            // Coincident points give alpha = 0 and sin(alpha) = 0 below, so the division would not
            // be finite.
            return other
        }

        // Capped at 1, so a distance longer than the segment yields other rather than a point
        // beyond it.
        val fraction = fractionTo(other, distance)

        // calculate intermediate latitude and longitude
        val currentLatitudeRadians = latitude.toRadians()
        val currentLongitudeRadians = longitude.toRadians()
        val otherLatitudeRadians = other.latitude.toRadians()
        val otherLongitudeRadians = other.longitude.toRadians()

        // Spherical linear interpolation: weights of the two unit vectors along the great circle,
        // with alpha the central angle.
        val alpha = distanceTo(other).inMeters() / EARTH_RADIUS
        val firstCoef = sin((DOUBLE_1 - fraction) * alpha) / sin(alpha)
        val secondCoef = sin(fraction * alpha) / sin(alpha)

        // Both endpoints are mixed as 3D unit vectors, then converted back to latitude and
        // longitude.
        val cartesianX = firstCoef * cos(currentLatitudeRadians) * cos(currentLongitudeRadians) +
            secondCoef * cos(otherLatitudeRadians) * cos(otherLongitudeRadians)
        val cartesianY = firstCoef * cos(currentLatitudeRadians) * sin(currentLongitudeRadians) +
            secondCoef * cos(otherLatitudeRadians) * sin(otherLongitudeRadians)
        val cartesianZ = firstCoef * sin(currentLatitudeRadians) + secondCoef * sin(otherLatitudeRadians)

        val intermediateLatitudeRadians = atan2(cartesianZ, sqrt(cartesianX.pow(INT_2) + cartesianY.pow(INT_2)))
        val intermediateLongitudeRadians = atan2(cartesianY, cartesianX)

        return GeoPoint(
            latitude = intermediateLatitudeRadians.toDegrees(),
            longitude = intermediateLongitudeRadians.toDegrees().wrapTo180()
        )
    }

    /**
     * Computes the fraction of the total distance between current GeoPoint and [other] at which the [distance].
     *
     * @param distance Distance from the current GeoPoint to the desired point
     * @return a fraction of the total distance between current GeoPoint and other at which the distance value given as parameter
     */
    public fun fractionTo(other: GeoPoint, distance: Distance): Double {
        val totalDistance = distanceTo(other)
        // Avoids dividing by a zero total distance.
        if (totalDistance.isZero) {
            return DOUBLE_0
        }
        var fraction = distance / totalDistance
        if (fraction > DOUBLE_1) {
            fraction = DOUBLE_1
        }
        return fraction
    }

    /**
     * Converts Double to Radians - radians are used to in several math functions.
     */
    private fun Double.toRadians(): Double = Math.toRadians(this)

    /**
     * Converts Double to Degrees.
     */
    private fun Double.toDegrees(): Double = Math.toDegrees(this)

    /**
     * Wrap Degrees to [0,360):
     * - if n = 360 => 0
     * - otherwise outside the range => (n + 360) % 360
     */
    private fun Double.wrapTo360(): Double {
        var result = this
        // Only inputs from -360 upward map correctly; 360 gives 0 and -90 gives 270.
        if (result >= DOUBLE_0 && result < DEGREES_360) {
            return result
        } else {
            result = (result + DEGREES_360) % DEGREES_360
            return result
        }
    }

    /**
     * Wrap Degrees to (-180,180]:
     * - if n = 180 => 180
     * - otherwise outside the range => (n + 540) % 360 - 180
     */
    private fun Double.wrapTo180(): Double {
        var result = this
        if (result in -180.0..180.0) {
            return result
        } else {
            // 190 gives (190 + 540) % 360 - 180 = -170.
            result = (result + DEGREES_180 + DEGREES_360) % DEGREES_360 - DEGREES_180
        }
        return result
    }

    /**
     * Generates a plain string representation of this GeoPoint.
     *
     * @param coordinateSeparator String that will be used to separate coordinates.
     * @return A String formatted as <latitude><coordinateSeparator><longitude>
     *
     */
    public fun toPlainString(coordinateSeparator: String): String {
        // Going through the string keeps the shortest decimal form, and toPlainString avoids
        // exponent notation: 1.0E-5 prints as 0.000010.
        val latDecimal = BigDecimal(latitude.toString())
        val lonDecimal = BigDecimal(longitude.toString())
        return "${latDecimal.toPlainString()}$coordinateSeparator${lonDecimal.toPlainString()}"
    }

    private companion object {
        private const val COORDINATE_COMPARISON_TOLERANCE = 0.00001
        private const val DOUBLE_0 = 0.0
        private const val DOUBLE_1 = 1.0
        private const val EARTH_RADIUS = 6371000.0
        /**
         * Int exponent so the Double.pow(Int) overload is used.
         */
        private const val INT_2 = 2
        private const val MIN_LATITUDE = -90.0
        private const val MAX_LATITUDE = 90.0
        private const val MIN_LONGITUDE = -180.0
        private const val MAX_LONGITUDE = 180.0
        private const val DEGREES_180 = 180
        private const val DEGREES_360 = 360
    }
}
