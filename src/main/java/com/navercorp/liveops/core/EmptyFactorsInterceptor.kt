package com.navercorp.liveops.core

/**
 * 사실상 팩터를 추가하지 않는 디폴트 Processor.
 * */
class EmptyFactorsInterceptor : FactorsInterceptor {
  /**
   * Hands back the same builder unchanged, so no factors are added.
   */
  override fun intercept(builder: Factors.Builder): Factors.Builder {
    @Suppress("UnnecessaryVariable")
    val result = builder
    return result
  }
}
