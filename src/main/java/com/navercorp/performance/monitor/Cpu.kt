package com.navercorp.performance.monitor

/**
 * Cpu Monitor Data entity.
 */
data class Cpu(
  val averagePercentage: Int,
  val peakPercentage: Int
)
