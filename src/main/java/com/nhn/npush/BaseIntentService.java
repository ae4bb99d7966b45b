package com.nhn.npush;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.PowerManager;

import com.nhn.nni.Logger;
import com.nhn.nni.NNIConstant;
import com.nhn.nni.NNIIntent;
import com.nhn.npush.gcm.GcmInstanceHelper;

import java.util.List;

/**
 * Skeleton for application-specific {@link IntentService}s.
 *
 * <p>
 * Dispatches GCM and NNI intents to the subclass callbacks
 * {@link #onRegistered(android.content.Context, String, int)},
 * {@link #onUnregistered(android.content.Context, String, int)},
 * {@link #onMessage(android.content.Context, android.content.Intent, String, int)},
 * {@link #onError(android.content.Context, String, int)} and
 * {@link #onEvent(android.content.Context, android.content.Intent, int)}.
 *
 * <p>
 * The wake lock acquired in {@link #runIntentInService(Context, Intent, String)}
 * is released after each intent has been handled.
 */
public abstract class BaseIntentService extends IntentService {
	public static final String DEFAULT_INTENT_SERVICE_CLASS_NAME = ".NPushIntentService";
	private static final String WAKELOCK_KEY = "NPUSH_BASE";
	/**
	 * The class object serves as the monitor for the lazily created wake lock that all instances
	 * share.
	 */
	private static final Object LOCK = BaseIntentService.class;
	private static String mSenderId;
	private static int sCounter = 0;
	private static PowerManager.WakeLock sWakeLock;
	private static PowerManager pm;

	/**
	 * The name is built before any sender ID may be cached. The first instance is named
	 * "IntentService-DynamicSenderIds-1" and the counter grows with every construction.
	 */
	protected BaseIntentService(){ this(getName("DynamicSenderIds")); }
	protected BaseIntentService(String name) { super(name); }


	/**
		 * Gets the class name of the intent service that will handle push messages.
		 */
	public static String getIntentServiceClassName(Context context){
		return context.getPackageName() + DEFAULT_INTENT_SERVICE_CLASS_NAME;
	}

	/**
	 * Called when GCM reports a registration failure.
	 *
	 * @param context application's context.
	 * @param errorId error reported in the "exception" extra.
	 *
	 */
	protected abstract void onError(Context context, String errorId, int connectorType);

	/**
	 * Called when pending messages have been deleted.
	 *
	 * @param context application's context.
	 * @param total total number of collapsed messages
	 */
	protected void onDeletedMessages(Context context, int total) {
		// NOOP, to be overridden by subclasses
	}

	protected void onEvent(Context context, Intent data, int connectorType){
		// NOOP, to be overridden
	}

	/**
	 * Called after a registration intent is received, passes the
	 * registration ID assigned to that device/application pair as parameter.
	 *
	 * @param context application's context.
	 * @param registrationId registrationId.
	 *
	 */
	protected abstract void onRegistered(Context context, String registrationId, int connectorType);

	/**
	 * Called after the device was unregistered.
	 *
	 * @param context application's context.
	 * @param registrationId registrationId.
	 *
	 */
	protected abstract void onUnregistered(Context context, String registrationId, int connectorType);



	/**
	 * Once runIntentInService has cached a sender ID, it replaces the given one. A sender ID "123"
	 * on the third instance gives "IntentService-123-3".
	 */
	private static String getName(String senderId) {
		StringBuilder nameBuilder = new StringBuilder("IntentService-");
		nameBuilder.append(mSenderId != null ? mSenderId : senderId);
		nameBuilder.append("-");
		nameBuilder.append(++sCounter);
		String name = nameBuilder.toString();
		Logger.verbose("[BaseIntentService] Intent service name: " + name);
		return name;
	}

	/**
	 * The first non-null extra wins, checked in this order: message, payload, msg, content. A null
	 * intent, or none of these extras, gives null.
	 */
	static String getPayloadMessage(Intent data){
		if(data == null) {
			return null;
		}
		String message = data.getStringExtra("message");
        if(message == null) {
            message = data.getStringExtra("payload");
        }
        if(message == null) {
            message = data.getStringExtra("msg");
        }
		if(message == null) {
			message = data.getStringExtra("content");
		}
		return message;
	}

	/**
	 * The wake lock is taken only while the screen is off. It is released in the finally block of
	 * onHandleIntent, once per handled intent. Exceptions are logged and not rethrown, so the
	 * calling receiver goes on.
	 */
	public static void runIntentInService(Context context, Intent intent, String intentServiceClassName){
		boolean acquired = false;
		try {
			if(mSenderId == null){
				mSenderId = GcmInstanceHelper.getGcmSenderId(context);
			}

			// Creation is synchronized so that concurrent first calls make only one wake lock. pm
			// is assigned together with it, so pm is non-null whenever sWakeLock is.
			synchronized (LOCK){
				if (sWakeLock == null) {
					pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
					sWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKELOCK_KEY);
				}
			}

			if(!pm.isScreenOn()){
				Logger.warn("[BaseIntentService] WakeLock : Acquiring wakelock");
				sWakeLock.acquire();
				acquired = true;
			}

			// The explicit class name keeps the intent within this app's own service.
			intent.setClassName(context, intentServiceClassName);
			context.startService(intent);
		}catch(Exception e){
			Logger.error("[BaseIntentService] ", e);
			synchronized (LOCK) {
				if (acquired && sWakeLock != null && sWakeLock.isHeld()) {
					sWakeLock.release();
				}
			}
		}
	}
	/**
	 * Dispatches GCM and NNI intents to the callbacks and releases the wake lock.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {

		try{
			Context  context = getApplicationContext();
			// A null action throws here. The outer catch logs it, and the finally block still
			// releases the wake lock.
			String action = intent.getAction();

			// 17 is passed for the c2dm actions and 16 for the NNI actions.
			if (action.equals("com.google.android.c2dm.intent.REGISTRATION")) {
				if (!intent.getBooleanExtra("fail", false)) {
					String registrationId = intent.getStringExtra("registration_id");
					// An unregister reply returns before onRegistered. The return still passes
					// through the finally block.
					if (intent.getBooleanExtra("unregistered", false)) {
						onUnregistered(context, registrationId, 17);
						return;
					}
					onRegistered(context, registrationId, 17);
				} else {  // Fail.
					onError(context, intent.getStringExtra("exception"), 17);
				}
			}else if(action.equals(NNIIntent.ACTION_FROM_NNI_REGISTRATION)){
				if (!intent.getBooleanExtra("isUnregistered", false)) {
					Logger.debug( BaseIntentService.class.getSimpleName() + ".REGISTERED()" + intent.getExtras());
					String registrationId = intent.getStringExtra("targetId");
					onRegistered(context, registrationId, 16);
					// The stored target ID is updated only after onRegistered returns. On
					// unregister it is cleared before onUnregistered runs.
					NPushMessaging.setData(context, "NNI Target ID", registrationId);

				} else {
					Logger.debug( BaseIntentService.class.getSimpleName() + ".UNREGISTERED()" + intent.getExtras());
					NPushMessaging.setData(context, "NNI Target ID", null);
					String registrationId = intent.getStringExtra("targetId");
					onUnregistered(context, registrationId, 16);
				}
			} else if (action.equals("com.google.android.c2dm.intent.RECEIVE")) {
				// Message.
				String message = intent.getBundleExtra("gcm_bundle").getString("content");
				onMessage(context, intent, message, 17);
			} else if(action.equals(NNIIntent.ACTION_FROM_NNI_MESSAGE)){
				// The response goes out before onMessage, so it is sent even if the subclass
				// throws.
				responseBroadCastEvent(context, intent);
				onMessage(context, intent, getPayloadMessage(intent), 16);
			}else if(action.equals(NNIIntent.ACTION_FROM_NNI_EVENT)){
				if (intent.getStringExtra("event") == null) {
					onEvent(context, intent, 16);
				} else {
					try {
						// Only requests from another package trigger the keep-alive check. A
						// missing packageName extra throws, and the inner catch drops the event.
						if (intent.getStringExtra("event").equals("Request Subscribe") &&
								!intent.getStringExtra("packageName").equals(context.getPackageName())) { // Request Subscribe
							Logger.debug("getStringExtra(event) RequestSubscribe");
							NPushMessaging.NNIMessaging.requestCheckKeepAlive(context,
									NPushMessaging.getData(context, "NNI Service Name"),
									NPushMessaging.getData(context, "NNI Target ID"));
						}
						else if(intent.getStringExtra("event").equals("SubscribeList"))
						{
							NPushMessaging.setData(context, "List", intent.getStringExtra("List"));
						}
					}catch(Exception e) {
						// malformed event extras are ignored
					}
				}

			} else if(intent.getBooleanExtra("event", false) == true) {
				Logger.debug("NNI Other Event");
				NPushMessaging.NNIMessaging.requestCheckKeepAlive(context, NPushMessaging.getData(context, "NNI Service Name"), NPushMessaging.getData(context, "NNI Target ID"));
			}
		}
		catch(Exception e){
			Logger.error("[BaseIntentService] ", e);
		}
		finally{
			synchronized(LOCK) {
				if (sWakeLock != null) {
					try {
						// release() on a lock that is not held throws for a reference-counted wake
						// lock, which is the default.
						if (sWakeLock.isHeld()) {
							Logger.warn("[BaseIntentService] WakeLock : Releasing wakelock");
							sWakeLock.release();
						}
					} catch (Exception e) {
						Logger.error("[BaseIntentService] ", e);
					}
				} else {
					Logger.error("[BaseIntentService] Wakelock reference is null");
				}
			}
		}
	}


	/**
	 * Called when a new message is received.
	 *
	 * @param context application's context.
	 * @param intent intent containing the message
	 */
	protected abstract void onMessage(Context context, Intent intent, String message, int connectorType);

	// Response BroadCast Event.
	@SuppressLint("NewApi")
	protected void responseBroadCastEvent(Context context, Intent data){
		Logger.d("broadcast response");
		Intent intentForNNI = new Intent(NNIIntent.ACTION_REGISTER);
		// The PendingIntent identifies this app as its creator to the receiving side.
		intentForNNI.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
		intentForNNI.putExtra("serviceid", "nniclient_self");
		intentForNNI.putExtra("requestCode", 5);
		intentForNNI.putExtra("serviceId", data.getStringExtra("serviceId"));
		intentForNNI.putExtra("eventId", data.getStringExtra("eventId"));
		// From target SDK 21 the platform rejects implicit service intents. The receiving package
		// is therefore resolved and set, and the response is dropped if none is found.
		if (NNIConstant.getTargetSdkVersion(context) < 21){
			Logger.d("broadcast response startService implict");
		}else{
			PackageManager pm = context.getPackageManager();
			List<ResolveInfo> resolveInfos = pm.queryIntentServices(intentForNNI, 0);
			String packageName;
			if (resolveInfos == null || resolveInfos.size() == 0){
				Logger.e("Explicit Service packagename not found");
				return;
			} else {
				packageName = pm.resolveService(intentForNNI, 0).serviceInfo.packageName;
			}

			if (packageName.length() > 0)
				intentForNNI.setPackage(packageName);
			else
				return;
			Logger.d("broadcast response startService explict");
		}

		context.startService(intentForNNI);
	}
}
