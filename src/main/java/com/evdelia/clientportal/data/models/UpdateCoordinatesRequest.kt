package com.evdelia.clientportal.data.models

/**
 * The device's position for client/update-coordinates, in decimal degrees.
 */
data class UpdateCoordinatesRequest(
    val latitude: Double,
    val longitude: Double
)
