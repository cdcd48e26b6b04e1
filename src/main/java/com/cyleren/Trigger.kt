package com.cyleren

/** A condition that starts or interrupts a task. Two triggers of one type are equal. */
abstract class Trigger(protected val dataSource: DataSourceHolder) {
    abstract fun isMet(task: Task): Boolean

    abstract fun getType(): TriggerType

    override fun equals(other: Any?): Boolean = other is Trigger && other.getType() == getType()

    override fun hashCode(): Int = getType().hashCode()
}

enum class TriggerType { DEVICE_BOOT, NETWORK_CONNECTED, NETWORK_DISCONNECTED }

class DataSourceHolder(val dataSource: DataSource)

/** A trigger fed by network events: its own type and the states it reports. */
abstract class Trigger2 {
    abstract fun getType(): NetworkTriggerType

    abstract fun getStates(): List<TriggerType>
}

enum class NetworkTriggerType { NETWORK_CONNECTED_TRIGGER }

/** Tells the network's state; the library's caller implements it. */
interface NetworkStateRepository

/** Holds the network trigger that receives the settled network events. */
class NetworkEventStabiliser {
    var trigger: Trigger2? = null
}
