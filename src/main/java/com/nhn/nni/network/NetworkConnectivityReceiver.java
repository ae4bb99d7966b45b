/*
 * Reacts to connectivity-change broadcasts by tearing down and rescheduling the push connection
 * when the reported network drops. If the broadcast network is not both connected and available,
 * it first checks the currently active network and the controller's status, and returns early when
 * a connection already counts as established. Otherwise it disconnects either the lookup server or
 * the push server, depending on `NNIConnectedData.isLookup()`, and arranges a reconnect. Connected
 * events only set or consult a per-instance flag and log the network type.
 */
package com.nhn.nni.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nhn.nni.Logger;
import com.nhn.nni.NNIPreferences;

public class NetworkConnectivityReceiver extends BroadcastReceiver
{
	/**
	 * Per-instance, so each newly created receiver treats its first connected broadcast as the
	 * initial one again.
	 */
	private boolean initializeEvent = false;
	
	public NetworkConnectivityReceiver()
	{
		this.initializeEvent = false;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
		
		if(networkInfo == null)
			return;
		
		// True whenever either flag is false, so a network that is connected but unavailable also
		// takes the teardown path.
		if((networkInfo.isConnected() == true && networkInfo.isAvailable() == true) == false)
		{
			ConnectivityManager connMgr = (ConnectivityManager)
					NNINetworkController.getInstance().getServiceContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
			// The broadcast network can be down while another active network is up, for example
			// Wi-Fi lost while mobile stays connected; only then is the controller status
			// consulted.
			if((netInfo != null) && (netInfo.isConnected() && netInfo.isAvailable()))
			{
				int npushBindSuccessfully = NNINetworkController.getInstance().getCurrentNetworkStatus();
				// statuses that count as an already established connection
				if(npushBindSuccessfully == 8 || 
						npushBindSuccessfully == 2 || 
						npushBindSuccessfully == 7 || 
						npushBindSuccessfully == 9 )
				{
					Logger.d("NetworkConnectivityReceiver.onReceive(): already connected");
					return;
				}
			}
			
			Logger.i("NetworkConnectivityReceiver.onReceive(): "+ String.format("networkInfo.isConnected()->%b, networkInfo.isAvailable()->%b", networkInfo.isConnected(), networkInfo.isAvailable()));
			
			NNINetworkController networkController = NNINetworkController.getInstance();
			NNIConnectedData connectedData = NNIConnectedData.getInstance();
			// Not in lookup state: drop the lookup connection, reset the stored backoff in
			// preferences, and schedule a new attempt under the reset backoff.
			if(!connectedData.isLookup()){
				networkController.disconnectLookupServer();
				NNIPreferences.resetBackoff(context);
				networkController.scheduleBackoff();
			}
			else
			{
				networkController.disconnectNPushServer();
				// retry connecting after 10 seconds
				NNINetworkController.getInstance().setRetryConnectAlarmManager(10000);
				// Set after arming the 10000 ms retry alarm.
				networkController.crsTime = 0;
			}
			return;
		}
		
		// the first connected event after registration is skipped
		if(this.initializeEvent)
		{
			Logger.d("NetworkConnectivityReceiver.onReceive() network info = " + networkInfo.toString());
			
			// Connected events of any type other than mobile, WiMAX or Wi-Fi return here without
			// logging.
			switch(networkInfo.getType())
			{
			case ConnectivityManager.TYPE_MOBILE:
			case ConnectivityManager.TYPE_WIMAX:   //WiMax
			case ConnectivityManager.TYPE_WIFI:
				break;
			default:
				return;
			}

			String connectedMessage = null;
			switch(networkInfo.getType())
			{
			case ConnectivityManager.TYPE_MOBILE:
				connectedMessage = "Available to 3G";
				break;
			case ConnectivityManager.TYPE_WIFI:
				connectedMessage = "Available to WIFI";
				break;
			case ConnectivityManager.TYPE_WIMAX:
				connectedMessage = "Available to WiMax";
				break;
			default:
				return;
			}
			

			Logger.d(connectedMessage);
			
			return;
		}

		this.initializeEvent = true;
	}
}
