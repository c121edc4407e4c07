package com.valmerix.datamodels

/** Tests and topics the user is weak in. */
class WeakTopicAndTest(val weakTests: List<WeakItem> = emptyList(), val weakTopics: List<WeakItem> = emptyList()) {
    /** A weak test or topic; its type is set on the device. */
    class WeakItem(val id: Long = 0, val title: String? = null) {
        private var type: String? = null

        fun setType(type: String) {
            this.type = type
        }

        /** "TEST" or "TOPIC" once set. */
        fun getType(): String? = type
    }
}
