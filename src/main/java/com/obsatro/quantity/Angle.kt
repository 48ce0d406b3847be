/*
 * Stores an angle as one Long raw value in an inline class, built through the companion's degree
 * or radian factories and read back in either unit. Each factory hands its number and Unit to
 * Quantity.toQuantityRawValue, and the Unit factors relate the units: Radians over Degrees is
 * about 57.2958, the degrees in one radian. Equality and hashing use only rawValue, so angles
 * given in different units compare equal once they convert to the same raw value.
 */
package com.obsatro.quantity

@JvmInline
value class Angle private constructor(override val rawValue: Long) : Quantity<Angle, Angle.Unit> {
    private constructor(value: Double, unit: Unit) : this(Quantity.toQuantityRawValue(value, unit))

    private constructor(value: Int, unit: Unit) : this(Quantity.toQuantityRawValue(value, unit))

    private constructor(value: Long, unit: Unit) : this(Quantity.toQuantityRawValue(value, unit))

    val inRadians: Double get() = toDouble(Unit.Radians)

    val inDegrees: Double get() = toDouble(Unit.Degrees)

    val inWholeDegrees: Long get() = toLong(Unit.Degrees)

    override fun selfFactory(rawValue: Long): Angle = Angle(rawValue)

    override fun equals(other: Any?): Boolean = (other is Angle) && (rawValue == other.rawValue)

    override fun hashCode(): Int = rawValue.hashCode()

    /**
     * Always prints in degrees, whatever unit built the angle.
     */
    override fun toString(): String = format(Unit.Degrees).toString()

    abstract class Unit(override val name: String, override val factor: Long) : UnitBase {
        object Radians : Unit("rad", 57_295_779_513L)

        object Degrees : Unit("°", 1_000_000_000L)
    }

    companion object {
        val ZERO: Angle = degrees(0)

        fun degrees(value: Double): Angle = Angle(value, Unit.Degrees)

        fun degrees(value: Int): Angle = Angle(value, Unit.Degrees)

        fun degrees(value: Long): Angle = Angle(value, Unit.Degrees)

        fun radians(value: Double): Angle = Angle(value, Unit.Radians)

        fun radians(value: Int): Angle = Angle(value, Unit.Radians)

        fun radians(value: Long): Angle = Angle(value, Unit.Radians)
    }
}
