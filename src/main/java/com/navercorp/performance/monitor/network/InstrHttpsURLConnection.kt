/*
 * Extends the HTTP wrapper for HTTPS: it keeps its own typed reference to the same
 * HttpsURLConnection and overrides each TLS accessor and setter that the base class rejects. These
 * now forward to the connection instead of throwing. Metric collection, timing and reporting all
 * stay in InstrHttpURLConnection, since none of the overridden methods touch the builder.
 */
package com.navercorp.performance.monitor.network

import java.security.Principal
import java.security.cert.Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

class InstrHttpsURLConnection(private val urlConn: HttpsURLConnection) :
    InstrHttpURLConnection(urlConn) {
    override fun getCipherSuite(): String {
        return urlConn.cipherSuite
    }

    override fun getHostnameVerifier(): HostnameVerifier? {
        return urlConn.hostnameVerifier
    }

    override fun getLocalCertificates(): Array<Certificate>? {
        return urlConn.localCertificates
    }

    override fun getLocalPrincipal(): Principal? {
        return urlConn.localPrincipal
    }

    override fun getPeerPrincipal(): Principal? {
        return urlConn.peerPrincipal
    }

    override fun getSSLSocketFactory(): SSLSocketFactory? {
        return urlConn.sslSocketFactory
    }

    override fun getServerCertificates(): Array<Certificate>? {
        return urlConn.serverCertificates
    }

    override fun setHostnameVerifier(v: HostnameVerifier?) {
        urlConn.hostnameVerifier = v
    }

    override fun setSSLSocketFactory(sf: SSLSocketFactory?) {
        urlConn.sslSocketFactory = sf

    }
}
