/*
 * Defines an immutable record of one network call, with request-side and response-side values kept
 * as separate paired fields. The nested Builder collects values through chained setters, and build
 * copies whatever it holds at that moment into a new NetworkMetric. Any field never set keeps the
 * Builder's default: 0 for numbers and codes, false for flags, an empty string for url, method and
 * content type, "wifi" for both network types, and null for the error description and
 * metered-network fields.
 */
package com.navercorp.performance.monitor

/**
 * Equality, hashing and copy use all sixteen constructor properties. The request and response
 * sides of background state, network type and metered network are set independently, so each pair
 * may hold different values.
 */
data class NetworkMetric(
        val url: String,
        val method: String,
        val requestBackground: Boolean,
        val responseBackground: Boolean,
        val requestNetworkType: String,
        val responseNetworkType: String,
        val requestBytes: Long,
        val requestStartTime: Long,
        val responseHttpCode: Int,
        val responseContentType: String,
        val responseBytes: Long,
        val responseCompleteTime: Long,
        val errorCode: Int,
        val errorDescription: String?,
        val requestMeteredNetwork: String?,
        val responseMeteredNetwork: String?
) {
    /**
     * The Builder holds mutable state with no synchronization. Each setter overwrites the previous
     * value, so the last call wins. Calling build again after more setters gives a new snapshot
     * and leaves earlier results unchanged.
     */
    class Builder {
        /**
         * With no error setters called, a built metric carries errorCode 0 and a null
         * errorDescription.
         */
        private var errorCode: Int = 0
        private var errorDescription: String? = null
        private var method: String = ""
        private var requestBackground: Boolean = false
        private var requestBytes: Long = 0
        private var requestMeteredNetwork: String? = null
        /**
         * Both network types start as "wifi", so a metric whose network type was never set reports
         * "wifi" rather than an empty value.
         */
        private var requestNetworkType: String = "wifi"
        private var requestStartTime: Long = 0
        private var responseBackground: Boolean = false
        private var responseBytes: Long = 0
        private var responseCompleteTime: Long = 0
        private var responseContentType: String = ""
        private var responseHttpCode: Int = 0
        private var responseMeteredNetwork: String? = null
        private var responseNetworkType: String = "wifi"
        private var url: String = ""

        /**
         * Arguments are passed by position in constructor order. Several neighbours share a type
         * (the two Booleans, the network-type Strings, the Longs), so swapping parameters in the
         * data class would still compile but would silently mix up fields unless this list is
         * changed to match.
         */
        fun build(): NetworkMetric {
            return NetworkMetric(
                    url,
                    method,
                    requestBackground,
                    responseBackground,
                    requestNetworkType,
                    responseNetworkType,
                    requestBytes,
                    requestStartTime,
                    responseHttpCode,
                    responseContentType,
                    responseBytes,
                    responseCompleteTime,
                    errorCode,
                    errorDescription,
                    requestMeteredNetwork,
                    responseMeteredNetwork)
        }

        /**
         * Every setter returns this so calls can be chained, for example
         * Builder().url(u).method("GET").responseHttpCode(200).build().
         */
        fun errorCode(errorCode: Int): Builder {
            this.errorCode = errorCode
            return this
        }

        /**
         * Null is accepted here and stored as is.
         */
        fun errorDescription(errorDescription: String?): Builder {
            this.errorDescription = errorDescription
            return this
        }

        fun method(method: String): Builder {
            this.method = method
            return this
        }

        fun requestBackground(requestBackground: Boolean): Builder {
            this.requestBackground = requestBackground
            return this
        }

        fun requestBytes(requestBytes: Long): Builder {
            this.requestBytes = requestBytes
            return this
        }

        fun requestMeteredNetwork(requestMeteredNetwork: String?): Builder {
            this.requestMeteredNetwork = requestMeteredNetwork
            return this
        }

        fun requestNetworkType(requestNetworkType: String): Builder {
            this.requestNetworkType = requestNetworkType
            return this
        }

        fun requestStartTime(requestStartTime: Long): Builder {
            this.requestStartTime = requestStartTime
            return this
        }

        fun responseBackground(responseBackground: Boolean): Builder {
            this.responseBackground = responseBackground
            return this
        }

        fun responseBytes(responseBytes: Long): Builder {
            this.responseBytes = responseBytes
            return this
        }

        /**
         * Timestamps are stored exactly as given; nothing here checks that responseCompleteTime is
         * not earlier than requestStartTime.
         */
        fun responseCompleteTime(responseCompleteTime: Long): Builder {
            this.responseCompleteTime = responseCompleteTime
            return this
        }

        fun responseContentType(responseContentType: String): Builder {
            this.responseContentType = responseContentType
            return this
        }

        fun responseHttpCode(responseHttpCode: Int): Builder {
            this.responseHttpCode = responseHttpCode
            return this
        }

        fun responseMeteredNetwork(responseMeteredNetwork: String?): Builder {
            this.responseMeteredNetwork = responseMeteredNetwork
            return this
        }

        fun responseNetworkType(responseNetworkType: String): Builder {
            this.responseNetworkType = responseNetworkType
            return this
        }

        fun url(url: String): Builder {
            this.url = url
            return this
        }
    }
}
