/*
 * Final class with no members, so it carries no state or behaviour.
 */
package com.navercorp.performance.monitor.log;

public final class PerformanceLogManagerKt {

}
