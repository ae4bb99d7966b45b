/*
 * Tells common spans from custom ones, with no extra data.
 */
package com.navercorp.performance.monitor;

public enum SpanType {
  COMMON, CUSTOM
}
