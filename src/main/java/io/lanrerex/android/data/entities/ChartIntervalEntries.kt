package io.lanrerex.android.data.entities

import serialization.LazyFactory

// Builds the serializer for ChartInterval on first use
object ChartIntervalEntries : () -> Any {
    /**
     * Passing ChartInterval.values() gives the serializer every constant of the enum.
     */
    override fun invoke(): Any {
        return LazyFactory.createEnumSerializer("io.lanrerex.android.data.entities.ChartInterval", ChartInterval.values())
    }
}
