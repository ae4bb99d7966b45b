/*
 * Holds custom category-to-value pairs that are collected through a Builder and shown as JSON
 * text. The Builder copies its starting map into a mutable one. addCustomFactor replaces any
 * earlier value for the same category, and build passes that map to a new Factors. newBuilder
 * starts a builder from the current pairs.
 */
package com.navercorp.liveops.core

import androidx.annotation.CheckResult
import org.json.JSONArray
import org.json.JSONObject

/**
 * Custom Factors
 * */
class Factors(private val map: Map<String, String>) {
  /**
   * Built on the first toString call and reused after that.
   */
  private val json: String by lazy { makeJsonString() }

  class Builder(initFactors: Map<String, String> = emptyMap()) {
    val factors: Map<String, String>
      get() = _factors

    private val _factors: MutableMap<String, String> = initFactors.toMutableMap()

    @CheckResult
    fun addCustomFactor(category: String, value: String): Builder {
      _factors[category] = value
      return this
    }

    fun build(): Factors {
      return Factors(_factors)
    }

  }

  companion object {
    private const val CATEGORY_NAME = "category"
    private const val VALUE_NAME = "value"
  }

  /**
   * Each entry becomes one object in key order, so a map of os to 11 gives
   * [{"category":"os","value":"11"}].
   */
  private fun makeJsonString() : String =
    JSONArray().apply {
      map.keys.forEach { key ->
        put(JSONObject().apply {
          put(CATEGORY_NAME, key)
          put(VALUE_NAME, map[key])
        })
      }
    }.toString()

  fun getValue(category: String): String? =
    when (category) {
      else -> map[category]
    }

  fun newBuilder(): Builder {
    return Builder(map)
  }

  override fun toString(): String {
    return json
  }
}
