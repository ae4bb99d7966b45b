package com.naver.common.multiplatform.uns.di

import com.naver.common.multiplatform.uns.network.api.UNSNoticeAPI
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

private val httpClient: HttpClient by lazy {
    HttpClient(OkHttp) {
        // Fields the app does not know are left out instead of failing the whole notice.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    }
}

fun getNetworkHttpClient(): HttpClient = httpClient

val unsNoticeAPI: UNSNoticeAPI by lazy { UNSNoticeAPI() }
