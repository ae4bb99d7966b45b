/*
 * Builds the "lils" log parameter, mapping "state" to the state's one-letter code plus any extra
 * entries, which win on key clashes.
 */
package com.navercorp.ntracker.ntrackersdk

data class NLogParamLILS(val state: State, val extra: Map<String, Any>? = null): NLogParam {
    override val key: String
        get() = "lils"
    override val value: Any
        get() = if (extra == null) {
            mapOf("state" to state.state)
        } else {
            mapOf("state" to state.state) + extra
        }

    enum class State(val state: String) {
        HIT("h"), START("s"), END("e")
    }
}
