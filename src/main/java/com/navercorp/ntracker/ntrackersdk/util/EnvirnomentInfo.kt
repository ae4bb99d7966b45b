package com.navercorp.ntracker.ntrackersdk.util

/**
 * App and OS version of a run; both are null when no run stored them yet.
 */
data class EnvirnomentInfo(val appVersion: String?, val osVersion: String?)
