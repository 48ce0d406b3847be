package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Speed

/**
 * A sealed class representing a vehicle.
 */
sealed class Vehicle(val type: VehicleType) {

    /**
     * Represents maximum speed that a vehicle is allowed to travel.
     */
    abstract val maxSpeed: Speed?

    /**
     * Represents a vehicle classified as [VehicleType.pedestrian].
     *
     * @property maxSpeed The maximum speed a pedestrian can travel. The default value is [PEDESTRIAN_SPEED_KMH].
     */
    data class Pedestrian(
        override val maxSpeed: Speed = Speed.kilometersPerHour(PEDESTRIAN_SPEED_KMH),
    ) : Vehicle(VehicleType.pedestrian)

    /**
     * Represents a vehicle classified as [VehicleType.bicycle].
     *
     * @property maxSpeed The maximum speed a bicycle can travel. The default value is [BICYCLE_SPEED_KMH].
     */
    data class Bicycle(
        override val maxSpeed: Speed = Speed.kilometersPerHour(BICYCLE_SPEED_KMH),
    ) : Vehicle(VehicleType.bicycle)

    /**
     * Represents a vehicle classified as [VehicleType.car].
     *
     * @property maxSpeed The maximum speed a car can travel.
     * @property isCommercial Defines if a vehicle has commercial purposes - whether it is an operator vehicle or not.
     * @property electricEngine Defines an electric engine of a vehicle. If [electricEngine] or [combustionEngine] is provided, a vehicle considered motorized.
     * @property combustionEngine Defines a combustion engine of a vehicle. If [electricEngine] or [combustionEngine] is provided, a vehicle considered motorized.
     * @property dimensions Defines a vehicle [VehicleDimensions].
     * @property modelId The vehicle model identifier used to optimize routing for a specific vehicle model.
     */
    data class Car(
        override val maxSpeed: Speed? = null,
        override val isCommercial: Boolean = false,
        override val electricEngine: ElectricEngine? = null,
        override val combustionEngine: CombustionEngine? = null,
        override val dimensions: VehicleDimensions? = null,
        override val modelId: String? = null,
    ) : Vehicle(VehicleType.car), Motorized

    /**
     * Represents a vehicle classified as [VehicleType.motorcycle].
     *
     * @property maxSpeed The maximum speed a motorcycle can travel.
     * @property isCommercial Defines if a vehicle has commercial purposes - whether it is an operator vehicle or not.
     * @property electricEngine Defines an electric engine of a vehicle. If [electricEngine] or [combustionEngine] is provided, a vehicle considered motorized.
     * @property combustionEngine Defines a combustion engine of a vehicle. If [electricEngine] or [combustionEngine] is provided, a vehicle considered motorized.
     * @property dimensions Defines a vehicle [VehicleDimensions].
     * @property modelId The vehicle model identifier used to optimize routing for a specific vehicle model.
     */
    data class Motorcycle(
        override val maxSpeed: Speed? = null,
        override val isCommercial: Boolean = false,
        override val electricEngine: ElectricEngine? = null,
        override val combustionEngine: CombustionEngine? = null,
        override val dimensions: VehicleDimensions? = null,
        override val modelId: String? = null,
    ) : Vehicle(VehicleType.motorcycle), Motorized

    /**
     * Represents a vehicle classified as [VehicleType.van].
     *
     * @property maxSpeed The maximum speed a van can travel.
     * @property isCommercial Defines if a vehicle has commercial purposes - whether it is an operator vehicle or not.
     * @property electricEngine Defines an electric engine of a vehicle. If [electricEngine] or [combustionEngine] is provided, a vehicle considered motorized.
     * @property combustionEngine Defines a combustion engine of a vehicle. If [electricEngine] or [combustionEngine] is provided, a vehicle considered motorized.
     * @property dimensions Defines a vehicle [VehicleDimensions].
     * @property modelId The vehicle model identifier used to optimize routing for a specific vehicle model.
     */
    data class Van(
        override val maxSpeed: Speed? = null,
        override val isCommercial: Boolean = false,
        override val electricEngine: ElectricEngine? = null,
        override val combustionEngine: CombustionEngine? = null,
        override val dimensions: VehicleDimensions? = null,
        override val modelId: String? = null,
    ) : Vehicle(VehicleType.van), Motorized

    /**
     * Represents a vehicle classified as [VehicleType.taxi].
     *
     * @property maxSpeed The maximum speed a taxi can travel.
     * @property isCommercial Defines if a vehicle has commercial purposes - whether it is an operator vehicle or not. The default value is true.
     * @property electricEngine Defines an electric engine of a vehicle. If [electricEngine] or [combustionEngine] is provided, a vehicle considered motorized.
     * @property combustionEngine Defines a combustion engine of a vehicle. If [electricEngine] or [combustionEngine] is provided, a vehicle considered motorized.
     * @property dimensions Defines a vehicle [VehicleDimensions].
     * @property modelId The vehicle model identifier used to optimize routing for a specific vehicle model.
     */
    data class Taxi(
        override val maxSpeed: Speed? = null,
        override val isCommercial: Boolean = true,
        override val electricEngine: ElectricEngine? = null,
        override val combustionEngine: CombustionEngine? = null,
        override val dimensions: VehicleDimensions? = null,
        override val modelId: String? = null,
    ) : Vehicle(VehicleType.taxi), Motorized

    /**
     * Represents a vehicle classified as [VehicleType.bus].
     *
     * @property maxSpeed The maximum speed a bus can travel.
     * @property isCommercial Defines if a vehicle has commercial purposes - whether it is an operator vehicle or not. The default value is true.
     * @property electricEngine Defines an electric engine of a vehicle. If [electricEngine] or [combustionEngine] is provided, a vehicle considered motorized.
     * @property combustionEngine Defines a combustion engine of a vehicle. If [electricEngine] or [combustionEngine] is provided, a vehicle considered motorized.
     * @property dimensions Defines a vehicle [VehicleDimensions].
     * @property modelId The vehicle model identifier used to optimize routing for a specific vehicle model.
     */
    data class Bus(
        override val maxSpeed: Speed? = null,
        override val isCommercial: Boolean = true,
        override val electricEngine: ElectricEngine? = null,
        override val combustionEngine: CombustionEngine? = null,
        override val dimensions: VehicleDimensions? = null,
        override val modelId: String? = null,
    ) : Vehicle(VehicleType.bus), Motorized

    /**
     * Represents a vehicle classified as [VehicleType.truck].
     *
     * @property maxSpeed The maximum speed a truck can travel.
     * @property isCommercial Defines if a vehicle has commercial purposes - whether it is an operator vehicle or not. The default value is true.
     * @property electricEngine Defines an electric engine of a vehicle. If [electricEngine] or [combustionEngine] is provided, a vehicle considered motorized.
     * @property combustionEngine Defines a combustion engine of a vehicle. If [electricEngine] or [combustionEngine] is provided, a vehicle considered motorized.
     * @property dimensions Defines a vehicle [VehicleDimensions].
     * @property loadType Specifies the categorical types of loads being transported by the truck.
     * @property adrTunnelRestrictionCode Specifies the ADR tunnel restriction code for dangerous goods transportation.
     * @property modelId The vehicle model identifier used to optimize routing for a specific vehicle model.
     */
    data class Truck(
        override val maxSpeed: Speed? = null,
        override val isCommercial: Boolean = true,
        override val electricEngine: ElectricEngine? = null,
        override val combustionEngine: CombustionEngine? = null,
        override val dimensions: VehicleDimensions? = null,
        override val loadType: Set<VehicleLoadType> = emptySet(),
        override val adrTunnelRestrictionCode: AdrTunnelRestrictionCode? = null,
        override val modelId: String? = null,
    ) : Vehicle(VehicleType.truck), Motorized, CargoCapable

    /**
     * These constants are the only source of the non-null default speeds. Pedestrian and Bicycle
     * always carry a maxSpeed, while every Motorized subtype defaults to null, so changing a value
     * here changes the speed of every Pedestrian() or Bicycle() built without an argument.
     */
    companion object {

        /**
         * Whole kilometers per hour, turned into a Speed by Speed.kilometersPerHour when
         * Pedestrian's default is taken. Because it is an Int, a fractional walking speed such as
         * 4.5 km/h cannot be set here and must be passed as maxSpeed instead. For example, 5 km/h
         * is about 1.39 m/s (5000 m / 3600 s).
         */
        const val PEDESTRIAN_SPEED_KMH = 5

        /**
         * Whole kilometers per hour, used the same way as the default maxSpeed of Bicycle. For
         * example, 20 km/h is about 5.56 m/s (20000 m / 3600 s). As a const val it is public and
         * copied into any code that reads it, so a change reaches such callers only once they are
         * built again.
         */
        const val BICYCLE_SPEED_KMH = 20
    }
}
