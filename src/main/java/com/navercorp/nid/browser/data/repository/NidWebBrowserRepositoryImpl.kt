/*
 * Exchanges a browser access token for a login result by building a signed parameter set and
 * handing it to the remote data source. getLoginResult collects device, app, locale, network,
 * nonce and timestamp values into an insertion-ordered map. It then signs the query string built
 * from that map with HMAC and adds the signature as the final entry. deviceName is computed once,
 * when the instance is constructed, and is reused on every call.
 */
package com.navercorp.nid.browser.data.repository

import android.os.Build
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.browser.data.remote.NidWebBrowserDataSource
import com.navercorp.nid.browser.data.remote.model.NidWebBrowserOAuthResponse
import com.navercorp.nid.browser.domain.respository.NidWebBrowserRepository
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.crypto.loginHmacSignatureWithoutUrlEncoder
import com.navercorp.nid.login.network.repository.query
import com.naver.login.core.util.ApplicationUtil
import com.navercorp.nid.utils.NetworkState
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Random

class NidWebBrowserRepositoryImpl(
    private val remote: NidWebBrowserDataSource
) : NidWebBrowserRepository {
    /**
     * Build.MODEL with all whitespace stripped, then URL-encoded; if encoding throws, the value
     * stays "noname".
     */
    private val deviceName = kotlin.run {
        var name = "noname"
        try {
            name = URLEncoder.encode(
                String.format("%s", Build.MODEL).replace("\\s".toRegex(), ""),
                LoginDefine.ENCODE_MODE_URL
            )
        } catch (e: UnsupportedEncodingException) {
        }
        name
    }

    override suspend fun getLoginResult(accessToken: String): NidWebBrowserOAuthResponse {
        val ctx = NidAppContext.getCtx()
        val uDID = DeviceUtil.getUniqueDeviceIdAceClient(ctx)
        val uAID = ApplicationUtil.getUniqueApplicationId("YOUR_OAUTH_CONSUMER_KEY", uDID)
        // The model name had its whitespace removed before encoding, so this replace usually finds
        // no spaces.
        val device_name = deviceName.replace(" ", "")
        val locale: String = DeviceUtil.getLocale(ctx)
        val network = NetworkState.getNetworkState(ctx)
        var oAuthNonce: String
        val randomNonce = StringBuffer()
        val rnd = Random()
        // The alphabet has 61 symbols: A–Z, a–z and 1–9, with no 0.
        val nonceStr =
            "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,u,v,w,x,y,z,1,2,3,4,5,6,7,8,9"
                .split(",")
        var i = 0
        // Draws 20 symbols with replacement, so every nonce is 20 characters long, with 61^20
        // possible values.
        while (i < 20) {
            randomNonce.append(nonceStr[rnd.nextInt(nonceStr.size)])
            i++
        }
        oAuthNonce = randomNonce.toString()
        val timeStamp = DeviceUtil.getCorrectedTimeStamp(ctx)
        // Builds a value such as "Android14" with whitespace stripped; it falls back to "noname"
        // if encoding fails.
        var os = "noname"
        try {
            os = URLEncoder.encode(
                String.format("Android%s", Build.VERSION.RELEASE)
                    .replace("\\s".toRegex(), ""), LoginDefine.ENCODE_MODE_URL
            )
        } catch (e: UnsupportedEncodingException) {
        }

        // A LinkedHashMap keeps insertion order, and the keys below are inserted alphabetically.
        // query(params) therefore signs them in that order, and reordering the lines would change
        // the signed string.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["access_token"] = accessToken
        params["app_id"] = uAID
        params["device"] = device_name
        params["device_id"] = uDID
        params["locale"] = locale
        params["mode"] = "req_join_xauth"
        params["network"] = network
        params["nvlong"] = "on"
        params["oauth_consumer_key"] = "YOUR_OAUTH_CONSUMER_KEY"
        params["oauth_nonce"] = oAuthNonce
        params["oauth_signature_method"] = "HMAC_SHA1"
        params["oauth_timestamp"] = timeStamp
        params["oauth_version"] = "1.0"
        params["os"] = os
        params["smart_LEVEL"] = "-1"
        params["statistics"] = "post_join"
        params["svc"] = LoginDefine.SVC
        params["version"] = "2.7"

        // The signature covers the 18 entries above it and is added only after they are in the
        // map, so it never signs itself.
        params["oauth_signature"] = NidHmac.loginHmacSignatureWithoutUrlEncoder(
            query(params), "YOUR_OAUTH_CONSUMER_SECRET", null
        )

        return remote.getLoginResult(params)
    }
}
