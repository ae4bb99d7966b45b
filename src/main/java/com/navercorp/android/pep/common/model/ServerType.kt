/*
 * Lists the server environments PEP tells apart: DEV, STAGE and REAL.
 */
package com.navercorp.android.pep.common.model

enum class ServerType {
    DEV,
    STAGE,
    REAL,
}
