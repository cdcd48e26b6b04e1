/*
 * A DEVICE_BOOT trigger whose condition counts as met for every task.
 */
package com.cyleren

class DeviceBootTrigger(dataSource: DataSourceHolder) : Trigger(
    dataSource
) {
    private val triggerType = TriggerType.DEVICE_BOOT

    override fun isMet(task: Task): Boolean {
        return true
    }

    override fun getType(): TriggerType {
        return triggerType
    }
}
