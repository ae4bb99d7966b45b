/*
 * Builds JSON request packets for the push protocol and hands each one to the NNINetworkController
 * singleton for sending. Every builder sets a numeric "command" and a "transid" taken from
 * NNIProtocol.getTransId(); the int-returning builders return that id so callers can match
 * replies. Many also add a positional "parameter" array, and the receiver reads it by position, so
 * the order of the put calls matters. The two connect builders go through the controller's
 * dedicated connect methods, and the rest go through requestApi. The subscribe and unsubscribe
 * builders read and update the shared subscription map in NNIConnectedData, and they send nothing
 * when there is no connection id or no pending entry.
 */
package com.nhn.nni.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.nhn.nni.Logger;
import com.nhn.nni.NNIConstant;
import com.nhn.nni.NNIProtocol;
import com.nhn.nni.library.PermissionManager;
import com.nhn.nni.library.RsaCrypto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NNIRequestApi
{
    private static final int CATEGORY_ID = 0;

    /**
     * Sends a single-element parameter array that holds the carrier country code, then returns the
     * transid so the caller can recognise the lookup reply.
     */
    public static int connectLookupServer() throws JSONException
    {
        JSONObject requestJson = new JSONObject();
        requestJson.put("command", 3400);

        int nTransId = NNIProtocol.getTransId();
        requestJson.put("transid", nTransId);

        JSONArray parameterArray = new JSONArray();
        // 네트워크 국가 코드 설정
        PermissionManager.OperatorWrapper operatorWrapper = PermissionManager.OperatorWrapper.getInstance(NNINetworkController.getInstance().getServiceContext());
        // A negative country code is treated as unknown and replaced by the literal "--". For
        // example, 450 produces [450], while -1 produces ["--"].
        if(operatorWrapper.getCountryCode() >= 0) {
            parameterArray.put(operatorWrapper.getCountryCode());
        }
        else {
            parameterArray.put("--");
        }
        requestJson.put("parameter", parameterArray);

        NNINetworkController networkControllerObj = NNINetworkController.getInstance();

        Logger.i("NNIRequestApi.connectLookupServer(): " + requestJson);
        // Goes through the controller's connectLookupServer rather than requestApi, so the
        // controller can open the lookup connection before this packet is sent.
        networkControllerObj.connectLookupServer(requestJson);
        return nTransId;
    }

    /**
     * The parameter array is positional: the categories 1, 2 and 200, then a WiFi flag, then the
     * operator string or "--", then the version name, and last the package-name suffix.
     */
    public static int connectNPushServer() throws JSONException
    {
        JSONObject requestJson = new JSONObject();
        requestJson.put("command", 3585);

        int nTransId = NNIProtocol.getTransId();
        requestJson.put("transid", nTransId);
        // category_id 목록: 1, 2, 200
        JSONArray parameterArray = new JSONArray();
        parameterArray.put(1);
        parameterArray.put(2);
        parameterArray.put(200);

        // 네트워크 방식 설정(Wifi 사용:1, Wifi 사용하지 않으면:0)
        ConnectivityManager cm = (ConnectivityManager)NNINetworkController.getInstance().getServiceContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A null NetworkInfo, meaning no active network, is reported the same as a non-WiFi
        // network, with the flag 0.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            parameterArray.put(1);
        }
        else {
            parameterArray.put(0);
        }

        // 네트워크 국가 코드 설정
        PermissionManager.OperatorWrapper operatorWrapper = PermissionManager.OperatorWrapper.getInstance(NNINetworkController.getInstance().getServiceContext());
        if(operatorWrapper.getCountryCode() >= 0) {
            // The operator fields are joined with ";". For example, country 450, operator 5 and
            // network type 13 give "450;5;13". A negative country code skips all three fields and
            // sends "--" instead.
            StringBuilder operatorInfoBuilder = new StringBuilder();
            operatorInfoBuilder.append(operatorWrapper.getCountryCode()).append(";");
            operatorInfoBuilder.append(operatorWrapper.getOperatorCode()).append(";");
            operatorInfoBuilder.append(operatorWrapper.getNetworkType());
            parameterArray.put(operatorInfoBuilder.toString());
        }
        else {
            parameterArray.put("--");
        }
        // 응용프로그램 Version Name
        parameterArray.put(NNIConstant.VERSION_NAME);
        // 패키지명의 마지막 항목
        final String packageName = NNINetworkController.getInstance().getServiceContext().getPackageName();
        // lastIndexOf returns -1 when the name has no dot, so the +1 makes the substring start at
        // 0 and the whole name is sent. "com.example.app" gives "app".
        parameterArray.put(packageName.substring(packageName.lastIndexOf(".") + 1));
        requestJson.put("parameter", parameterArray);

        Logger.i("NNIRequestApi.connectNPushServer(): " + requestJson);
        NNINetworkController.getInstance().connectNPushServer(requestJson);
        return nTransId;
    }

    /**
     * Carries only command and transid, with no parameter array.
     */
    public static int requestClientHealthCheck() throws JSONException
    {
        JSONObject requestJson = new JSONObject();
        requestJson.put("command", 2129);

        int nTransId = NNIProtocol.getTransId();
        requestJson.put("transid", nTransId);

        NNINetworkController networkControllerObj = NNINetworkController.getInstance();

        Logger.i("NNIRequestApi.requestClientHealthCheck(): " + requestJson);
        networkControllerObj.requestApi(requestJson);
        return nTransId;
    }

    /**
     * The parameter array starts with the literal tag "br", followed by the three strings in the
     * order given.
     */
    public static int responseBroadCastEvent(final String targetServiceId, final String customServiceId, final String eventMessage) throws JSONException
    {
        JSONObject requestJson = new JSONObject();
        requestJson.put("command", 36631);

        int nTransId = NNIProtocol.getTransId();
        requestJson.put("transid", nTransId);
        //	"br", targetServiceId, customServiceId, eventMessage
        JSONArray parameterArray = new JSONArray();
        parameterArray.put("br");
        parameterArray.put(targetServiceId);
        parameterArray.put(customServiceId);
        parameterArray.put(eventMessage);
        requestJson.put("parameter", parameterArray);

        Logger.i("NNIRequestApi.responseBroadCastEvent(): " + requestJson);
        NNINetworkController.getInstance().requestApi(requestJson);
        return nTransId;
    }

    /**
     * Like requestClientHealthCheck, it carries only command and transid, but it is sent without a
     * log line.
     */
    public static int responseHealthCheck() throws JSONException
    {
        JSONObject requestJson = new JSONObject();
        requestJson.put("command", 34896);

        int nTransId = NNIProtocol.getTransId();
        requestJson.put("transid", nTransId);

        NNINetworkController networkControllerObj = NNINetworkController.getInstance();

        networkControllerObj.requestApi(requestJson);
        return nTransId;
    }

    /**
     * The parameter array is a leading constant 1, then the target service, title, code and
     * message, in that order.
     */
    public static int responseNotiPushEvent(final String targetServiceId, final String notificationTitle, final int notificationCode, final String notificationMessage) throws JSONException
    {
        JSONObject requestJson = new JSONObject();
        requestJson.put("command", 36357);

        int nTransId = NNIProtocol.getTransId();
        requestJson.put("transid", nTransId);

        JSONArray parameterArray = new JSONArray();
        parameterArray.put(1);
        parameterArray.put(targetServiceId);
        parameterArray.put(notificationTitle);
        parameterArray.put(notificationCode);
        parameterArray.put(notificationMessage);
        requestJson.put("parameter", parameterArray);

        NNINetworkController.getInstance().requestApi(requestJson);
        return nTransId;
    }

    /**
     * 세션키 교환
     * @throws JSONException
     */
    public static void sessionKeyExchange() throws JSONException
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", 3595);
        // The transid is written into the packet but is not returned, so callers cannot match the
        // reply by id.
        jsonObject.put("transid", NNIProtocol.getTransId());
        // Key creation runs before the modulus, exponent and radix are read below. An exception
        // from createKey is only logged, and the packet is still built and sent with whatever
        // RsaCrypto then returns.
        try {
            ///< private key, public key 생성
            RsaCrypto.getInstance().createKey();
        }
        catch (Exception e) {
            Logger.e(e);
        }
        // The key fields go in as top-level keys, not inside a parameter array. The radix travels
        // with them.
        jsonObject.put("mod", RsaCrypto.getInstance().getPublicKeyModulus());
        jsonObject.put("exp", RsaCrypto.getInstance().getPublicKeyExponent());
        jsonObject.put("radix", RsaCrypto.getInstance().getStringRadix());

        Logger.i("NNIRequestApi.sessionKeyExchange(): " + jsonObject);
        NNINetworkController.getInstance().requestApi(jsonObject);
    }

    /**
     * PUSH Subscribe Service
     * @throws JSONException
     */
    public static void subscribeAllService() throws JSONException
    {
        JSONObject requestJson = new JSONObject();
        requestJson.put("command", 3587);

        int nTransId = NNIProtocol.getTransId();
        requestJson.put("transid", nTransId);

        //	category_id 목록: 1, 2, 200
        JSONArray parameterArray = new JSONArray();
        parameterArray.put(1);
        parameterArray.put(2);
        parameterArray.put(200);

        // 접속완료 시 발생된 connection_id를 차후 모든 정책 요청시 파라미터에 포함해야 합니다.
        if (NNIConnectedData.getInstance().getConnectionId()==null) {
            // Returns before anything is sent or any subscription entry is touched.
            return;
        }
        
        // An empty connection id is handled the same way as a null one.
        if (NNIConnectedData.getInstance().getConnectionId().length()==0) {
            return;
        }
        parameterArray.put(NNIConnectedData.getInstance().getConnectionId());

        //	Subscribe 요청 할 Service List
        JSONArray subscribeArray = new JSONArray();
        int countOfService = 0;
        // Only type-0 entries that are not yet marked successful are included. Each included entry
        // is stamped with this transid and marked successful before the request is sent, so a
        // second call skips it. For example, three type-0 entries with one already successful give
        // two target arrays and countOfService = 2.
        for(NNIConnectedData.SubscribeInfo subscribeInfo : NNIConnectedData.getInstance().getSubscribeMap().values())
        {
            if(subscribeInfo.getType() != 0) {
                continue;
            }

            if(subscribeInfo.isSuccess() == false) {
                JSONArray targetArray = new JSONArray();
                targetArray.put(subscribeInfo.getTargetId());
                targetArray.put(subscribeInfo.getServiceId());
                // Each target is the three-element array [targetId, serviceId, 0].
                targetArray.put(0); // effective time
                subscribeArray.put(targetArray);
                subscribeInfo.setTransId(nTransId);
                subscribeInfo.setSuccess(true);
                countOfService++;
            }
        }
        parameterArray.put(subscribeArray);

        // With no pending entries the method returns without sending, and no entry has been
        // modified.
        if(countOfService == 0) {
            return;
        }

        // The send time in epoch milliseconds follows the target list in the parameter array.
        long currentTime = System.currentTimeMillis();
        parameterArray.put(currentTime);

        //	device model name;manufacturer name;build display;sdk version;package name
        StringBuilder appInfoBuilder = new StringBuilder();
        final String packageName = NNINetworkController.getInstance().getServiceContext().getPackageName();
        // The fields are model, manufacturer, build display, SDK level and the full package name,
        // separated by ";".
        appInfoBuilder.append(android.os.Build.MODEL).append(";").append(android.os.Build.MANUFACTURER).append(";").append(android.os.Build.DISPLAY).append(";").append(android.os.Build.VERSION.SDK_INT).append(";").append(packageName);
        parameterArray.put(appInfoBuilder.toString());

        requestJson.put("parameter", parameterArray);

        Logger.i("NNIRequestApi.subscribeAllService(): " + requestJson);

        // The controller's preparedPackets collection is emptied immediately before this request
        // is handed to requestApi.
        NNINetworkController.getInstance().preparedPackets.clear();
        NNINetworkController.getInstance().requestApi(requestJson);
    }

    /**
     * PUSH Unsubscribe Service
     * NPUSH 구독 취소시 호출
     * @throws JSONException
     */
    public static void unsubscribeAllService() throws JSONException
    {
        JSONObject requestJson = new JSONObject();
        requestJson.put("command", 3588);

        int nTransId = NNIProtocol.getTransId();
        requestJson.put("transid", nTransId);

        //	category_id 목록: 1, 2, 200
        JSONArray parameterArray = new JSONArray();
        parameterArray.put(1);
        parameterArray.put(2);
        parameterArray.put(200);

        // 접속완료 시 발생된 connection_id를 차후 모든 정책 요청시 파라미터에 포함해야 합니다.
        if (NNIConnectedData.getInstance().getConnectionId()==null) {
            return;
        }

        if (NNIConnectedData.getInstance().getConnectionId().length()==0) {
            return;
        }
        parameterArray.put(NNIConnectedData.getInstance().getConnectionId());

        //	Unsubscribe 요청 할 Service List
        JSONArray subscribeArray = new JSONArray();
        int countOfService = 0;
        for(NNIConnectedData.SubscribeInfo subscribeInfo : NNIConnectedData.getInstance().getSubscribeMap().values())
        {
            // Only type-1 entries are unsubscribed. Unlike the subscribe path, entries are stamped
            // with the transid but not marked successful, so a repeat call includes them again
            // unless something else sets the flag.
            if(subscribeInfo.getType() != 1) {
                continue;
            }

            if(subscribeInfo.isSuccess() == false) {
                JSONArray targetArray = new JSONArray();
                targetArray.put(subscribeInfo.getTargetId());
                targetArray.put(subscribeInfo.getServiceId());
                targetArray.put(0); // effective time
                subscribeArray.put(targetArray);
                subscribeInfo.setTransId(nTransId);
                countOfService++;
            }
        }
        parameterArray.put(subscribeArray);

        // No pending type-1 entries means nothing is sent.
        if(countOfService == 0) {
            return;
        }

        // The parameter array ends with the target list. No timestamp or device string is added
        // here, unlike the subscribe request.
        requestJson.put("parameter", parameterArray);

        Logger.i("NNIRequestApi.unsubscribeAllService(): " + requestJson);
        NNINetworkController.getInstance().requestApi(requestJson);
    }

    /**
     * Sends only command and transid. The transid is not returned.
     */
    public static void useNewSessionKey() throws JSONException
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", 3566);
        jsonObject.put("transid", NNIProtocol.getTransId());

        Logger.i("NNIRequestApi.useNewSessionKey(): " + jsonObject);
        NNINetworkController.getInstance().requestApi(jsonObject);
    }
}
