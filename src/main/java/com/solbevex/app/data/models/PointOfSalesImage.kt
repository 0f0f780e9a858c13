package com.solbevex.app.data.models

/**
 * Both images are required, so every instance needs them already loaded.
 */
data class PointOfSalesImage(
    val pointOfSales: PointOfSales,
    val referentImage: Image,
    val headerImage: Image,
)
