package com.navercorp.nid.login.api

/**
 * Why a login or logout request is made, as the login server's statistics record it.
 */
enum class LoginRequestReasonForStatistics(val value: String) {
    LOGIN("login"),
    LOGOUT("logout"),
}
