/*
 * An abstract network trigger that reports the NETWORK_CONNECTED_TRIGGER type and the connected
 * and disconnected states, and registers itself as the given stabiliser's trigger during
 * construction.
 */
package com.cyleren

abstract class NetworkConnectionTrigger(
    val networkStateRepository: NetworkStateRepository,
    networkEventStabiliser: NetworkEventStabiliser
): Trigger2() {
    private val networkTriggerType : NetworkTriggerType = NetworkTriggerType.NETWORK_CONNECTED_TRIGGER
    private val triggerTypes: List<TriggerType> = listOf(
        TriggerType.NETWORK_CONNECTED,
        TriggerType.NETWORK_DISCONNECTED
    )
    init {
        networkEventStabiliser.trigger = this
    }

    override fun getType() : NetworkTriggerType {
        return networkTriggerType
    }

    override fun getStates(): List<TriggerType> {
        return triggerTypes
    }
}
