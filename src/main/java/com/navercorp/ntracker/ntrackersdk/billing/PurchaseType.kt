/*
 * Names the purchase kinds a billing query can ask for.
 */
package com.navercorp.ntracker.ntrackersdk.billing

enum class PurchaseType {
    INAPP, SUB
}
