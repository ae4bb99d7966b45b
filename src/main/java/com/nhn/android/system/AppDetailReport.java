/*
 * Builds a plain-text diagnostics report covering the device, network, clock settings, storage,
 * traffic and cookies. It also runs a support mode that is switched on by a key file on external
 * storage. checkLogKeyFile finds that file, creates the output folders and has loadConfig fill the
 * shared static settings. reportLog then writes the report into LOG_PATH, copies the app's
 * external files beside it, zips LOG_PATH into DEFAULT_PATH and hands report and archive to a mail
 * composer addressed to mEmail. finish ends the mode by deleting the key files and the whole
 * DEFAULT_PATH tree.
 */
package com.nhn.android.system;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Toast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 서비스 실행환경에 대한 상세 정보
 * LCS에서 수집되는 AppIdentity만으로는 부족한 정보들을 정의한다.
 */
@SuppressLint("NewApi")
public class AppDetailReport {

	/**
	 * Root of the support-mode output on external storage; the zip archive is written here and
	 * finish deletes the whole tree.
	 */
	public static File DEFAULT_PATH  = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/napp_cs/");
	/**
	 * Folder that collects report.txt and the copied log files and is the one that gets zipped; it
	 * sits inside DEFAULT_PATH, so it is removed with it.
	 */
	public static File LOG_PATH	  = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/napp_cs/log/");

	/**
	 * Recipient for the mail sent by reportLog, taken from the key file's email line; stays empty
	 * until loadConfig finds one.
	 */
	public static String mEmail 		  = "";
	public static String mServer = "";
	
	/**
	 * Set by loadConfig and cleared by finish.
	 */
	public static boolean mIsReportMode  = false;
	
	/**
	 * Extra values supplied by other code; createReport reads only the "WebUA" key from it.
	 */
	public static Map<String,String> mAppInfo = new HashMap<String,String>();
	
	// SingleTone
	public static AppDetailReport mInstance = null;
	/**
	 * Creates the instance on the first call and returns the same one afterwards; reportLog does
	 * not use it and builds its own instance.
	 */
	public static AppDetailReport getInstance() {
		if(mInstance == null)
			mInstance = new AppDetailReport();
		return mInstance;
	}
	
	/**
	 * Appends one "key : value" line ending in CRLF; a null value leaves the key with nothing
	 * after the colon, e.g. "Carrier : \r\n".
	 */
	private void addLine(StringBuilder buf, String key, Object str) {
		
		buf.append(key).append(" : ");
		if(str != null)
			buf.append(str);
		
		buf.append("\r\n");
	}

	/**
	 * Overload chosen for primitive flags such as isRoaming, so they print as true or false.
	 */
	private void addLine(StringBuilder buf, String key, boolean str) {
		
		buf.append(key).append(" : ").append(str);
		buf.append("\r\n");
	}

	/**
	 * Reduces a cookie header to its names only, so cookie values never reach the report; e.g.
	 * "a=1; b=2; c" gives "a, b, c", and empty pieces such as one after a trailing ";" are
	 * skipped.
	 */
	private static String cookieNames(String cookie) {
		StringBuilder names = new StringBuilder();
		for(String part : cookie.split(";")) {
			int eq = part.indexOf('=');
			String name = (eq >= 0 ? part.substring(0, eq) : part).trim();
			if(name.length() == 0)
				continue;
			if(names.length() > 0)
				names.append(", ");
			names.append(name);
		}
		return names.toString();
	}
	
	/**
	 * Reports the device as rooted when a process named su can be started at all; the process is
	 * destroyed at once, and any failure to launch it counts as not rooted.
	 */
	boolean isKernelRooting() {
		try{
			Runtime.getRuntime().exec("su").destroy();
			return true;
		}catch(Exception e) {
			
		}
		return false;
	}

	/**
	 * 리포트 정보를 생성한다.
	 * 
	 * @param context Context
	 * @return 전체 정보를 문자열로 반환한다.
	 * @see Context
	 * @see String
	 * */
	public String createReport(Context context) {
		
		// Sections append one after another; the settings, link and preference sections catch
		// their own exceptions, so a failing probe there drops only its own lines.
		StringBuilder buf = new StringBuilder(); 

		NetworkInfo.CarrierInfo info = NetworkInfo.getCarrierInfo(context);
		addLine(buf, "Carrier", info.carrierName);
		addLine(buf, "Roaming", info.isRoaming);
		addLine(buf, "AirPlanMode", NetworkInfo.isAirplainMode(context));

		addLine(buf, "Rooting ", (isKernelRooting()) ? "YES" : "NO");
		addLine(buf, "OS", String.format("%s; %s; %s - %s", Build.MODEL, Build.VERSION.CODENAME, Build.VERSION.RELEASE, Build.MANUFACTURER));
        addLine(buf, "LCS DeviceID", DeviceID.getUniqueDeviceId(context));
        addLine(buf, "Launcher", LauncherInfo.getCurrenrHomeScreenLauncher(context));
        addLine(buf, "Locale", Locale.getDefault());

        // Settings.Global.getInt throws when a value is absent, so if either setting is missing
        // both lines are left out.
        try {
        	int bAutoTimeZone 	= Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE);
        	int bAutoTime 		= Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
    		addLine(buf, "AutoTimeZone", (bAutoTimeZone == 1) ? "YES" : "NO");
        	addLine(buf, "AutoTime", (bAutoTime == 1) ? "YES" : "NO");
    	}catch (Exception e) {
    		e.printStackTrace();
    	}
		
		try {
			String linktype = NetworkInfo.getConnectedNetwork(context);
			addLine(buf, "LinkType", linktype);
			// Only a WIFI link adds access point and DHCP lines; a MOBILE link adds nothing here.
			if(linktype.equals("WIFI")) {
				addLine(buf, "WIFI AP", NetworkInfo.getWifiAPName(context));
				DhcpInfo dhcp = NetworkInfo.getDhcpInfo(context); 
				if(dhcp != null) {
					// DhcpInfo holds addresses as ints; formatIpAddress turns each one into dotted
					// form.
					addLine(buf, "IP Address", Formatter.formatIpAddress(dhcp.ipAddress));
					addLine(buf, "Gateway", Formatter.formatIpAddress(dhcp.gateway));
					addLine(buf, "Netmask", Formatter.formatIpAddress(dhcp.netmask));
					addLine(buf, "DNS1", Formatter.formatIpAddress(dhcp.dns1));
					addLine(buf, "Lease Time", dhcp.leaseDuration);
				}
			} else if(linktype.equals("MOBILE")) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		addLine(buf, "Display", String.format("%d x %d [density= %f,densityDpi= %d]", dm.widthPixels,dm.heightPixels, dm.density, dm.densityDpi));     
		addLine(buf, "Memory(Free/Busy)/Tot", String.format("(%d/%d)/%d", StorageInfo.getFreeMemory(), StorageInfo.getBusyMemory(), StorageInfo.getTotalMemory()));
        addLine(buf, "Internal Storage", StorageInfo.getFree(context, Environment.getRootDirectory()) + "/" + StorageInfo.getTotal(context, Environment.getRootDirectory()));
        addLine(buf, "Data Storage", StorageInfo.getFree(context, Environment.getDataDirectory()) + "/" + StorageInfo.getTotal(context, Environment.getDataDirectory()));

	    
        // The SD card line appears only when hasStorage(false) passes; formatFileSize turns both
        // sizes into readable units.
        if(StorageInfo.hasStorage(false))
        	addLine(buf, "SDCard", Formatter.formatFileSize(context, StorageInfo.getSDCardFree()) + "/" + Formatter.formatFileSize(context, StorageInfo.getSDCardTot()));

        String ua = mAppInfo.get("WebUA");
        if(ua != null)
        	addLine(buf, "Webview UA", ua);
        
		SharedPreferences pref = context.getSharedPreferences(null, Context.MODE_PRIVATE);

        DateFormat df = new SimpleDateFormat("yyyyMMdd HHmmss");
        
        try {
			// Missing keys default to 0, which formats as the epoch start in the device time zone,
			// so an unrecorded time still shows as that date instead of being left out.
			long appStime = pref.getLong("prefProcessStartTime", 0);
			addLine(buf, "App Process STime", df.format(new Date(appStime)));

			long mainStime = pref.getLong("keyActiveAppStartTime", 0);
			addLine(buf, "Main STime", df.format(new Date(mainStime)));
        }catch (Exception e) {
		}
        
        // TrafficStats counts bytes since boot; each line shows mobile bytes over total bytes, and
        // a counter the device does not support prints as -1.
        long gprsRx = TrafficStats.getMobileRxBytes();
        long gprsTx = TrafficStats.getMobileTxBytes();
        long totalRx = TrafficStats.getTotalRxBytes();
        long totalTx = TrafficStats.getTotalTxBytes();
        addLine(buf, "Mobile Rx", String.format("%d/%d",gprsRx,totalRx ));
        addLine(buf, "Mobile Tx", String.format("%d/%d",gprsTx,totalTx ));

        // Only the names of the cookies for this fixed domain are reported, through cookieNames.
        String cookie = CookieManager.getInstance().getCookie("naver.com");
        if(cookie != null)
        	addLine(buf, "Naver Cookie", cookieNames(cookie));

        // Compares by reference against the LAX policy objects, so true means the current policy
        // is that exact LAX instance.
        boolean vmPolicy = (StrictMode.getVmPolicy() == StrictMode.VmPolicy.LAX);
        boolean threadPolicy = (StrictMode.getThreadPolicy() == StrictMode.ThreadPolicy.LAX);
        addLine(buf, "StrictMode VmPolicy", vmPolicy);
        addLine(buf, "StrcitMode ThreadPolicy", threadPolicy);
        
        
        return buf.toString(); 
	}

	/**
	 * 서버로 로그정보를 전송한다. 실제 서버로 전송되는 기능은 구현되지 않았음
	 * 
	 * @param server Target 서버 주소
	 * @return 성공적을 전송되면 true, 실패하면 false
	 */
	public static boolean post(Context context, String server, String os) {
		return false;
	}
	
	/**
	 * Checks three external-storage folders in order, and the first key file found wins.
	 * DEFAULT_PATH and its subfolders are created only if missing, and loadConfig decides the
	 * result. When no key file is found the method returns false and leaves report mode untouched.
	 */
	public static boolean checkLogKeyFile() {
		String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
		String[] logPaths = { sdcard + "/" , sdcard + "/Download/" , sdcard + "/Naver/" };
		
		for(String path: logPaths) {
			File file = new File(path, "naverapp.cskey");
			if(file.exists()) {
				// mkdir creates only one level, so DEFAULT_PATH has to be made before LOG_PATH
				// inside it.
				if(!DEFAULT_PATH.exists()) {
		    		DEFAULT_PATH.mkdir();
		    		LOG_PATH.mkdir();

		        	File dirFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.nhn.android.search/files/");
		        	if(!dirFile.exists()) 
		        		dirFile.mkdir();
				}
				return loadConfig(file);
			}
		}
		return false;
	}

	static boolean loadConfig(File file) {
		FileInputStream fis = null;
		try {
    		mIsReportMode = true;
	    	
			fis = new FileInputStream(file);
			DataInputStream dis = new DataInputStream(fis);

			String strline;

			while ((strline = dis.readLine()) != null) {
		    
				StringTokenizer st = new StringTokenizer(strline);
				String key = st.nextToken(" ");
				if(key.equalsIgnoreCase("server")) {
					mServer = st.nextToken().trim();
				} else if(key.equalsIgnoreCase("email")) {
					mEmail = st.nextToken().trim();
				}
			} 

			dis.close();

	    } catch (Exception e){
	    			
	    }
		
		// Closed here, outside the try, so the stream is released even when the loop throws; after
		// a normal dis.close() a second close has no effect.
		if(fis != null)
			try { fis.close(); } catch (IOException e) { }
		return mIsReportMode;
	}

	/**
	 * Order matters: the report is written into LOG_PATH and the app's external files are copied
	 * there before the folder is zipped, so the archive holds both. Each step catches its own
	 * failure, so a failed zip still mails the report body, only without an attachment.
	 */
	public static void reportLog(Context context) {

		// 디바이스 정보 Report
    	String oslog = new AppDetailReport().createReport(context);

    	File fz = new File(DEFAULT_PATH, "naverapp.cslog");
    	try {
    		File cfg = new File(LOG_PATH, "report.txt");
    		FileOutputStream fos = new FileOutputStream(cfg);
    		fos.write(oslog.getBytes("UTF-8"));
    		fos.close();
    	}catch(Exception e) {
    		
    	}

    	// 로그 파일 압축
    	String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
    	String logpath = sdcard + "/Android/data/" + context.getPackageName() + "/files/";
    	
    	try {
			FileUtils.copyDir(new File(logpath), LOG_PATH);
		} catch (IOException e) {
			e.printStackTrace();
		}

    	String attach = null;
        try {
        	FileUtils.zipDirectory(LOG_PATH, fz);
        	attach = fz.getAbsolutePath();
        }catch(Exception e) {
        	e.printStackTrace();
        }

    	// 로그 이메일 전송
        try {
	        AccountManager accountManager = AccountManager.get(context); 
			// Mail is composed only when the device has at least one account of type com.google;
			// otherwise nothing is sent.
			Account account[] = accountManager.getAccountsByType("com.google");
	        if(account.length > 0) {
	    		sendEMail(context, mEmail, oslog, attach);
	        }
        }catch(Exception e) {
        	
        }
	}
	
	public static boolean sendEMail(Context context, String target, String body, String attach) {
    	try {
    		Intent intent = new Intent(Intent.ACTION_SEND);
    		intent.setType("message/rfc822");

    		intent.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
	    		
    		intent.putExtra(Intent.EXTRA_EMAIL, new String[] {target} );
    		intent.putExtra(Intent.EXTRA_SUBJECT, "NaverApp CS");
    		intent.putExtra(Intent.EXTRA_TEXT, body);

    		if(attach != null)
    			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + attach));
    	    	
    	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    	    context.startActivity(intent);

    		return true;
    	} catch(Exception e) {
    	}
    	return false;
    }
	
	
	
	
	/**
	 * Report Mdoe 정보를 삭제한다. 로 파일도 같이 삭제됨
	 * 
	 */
	public static void finish(Context context) {
		
		Toast.makeText(context, "C/S Mode finished ...", Toast.LENGTH_LONG).show();
		
		mIsReportMode = false;
		
		deleteKeyFile();

		try {
			FileUtils.delete(DEFAULT_PATH);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Removes the key file from the same three folders that checkLogKeyFile searches, so a later
	 * check does not turn report mode back on.
	 */
	public static void deleteKeyFile() {
		String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
		String[] logPaths = { sdcard + "/" , sdcard + "/Download/" , sdcard + "/Naver/" };
		
		for(String path: logPaths) {
			File file = new File(path, "naverapp.cskey");
			if(file.exists())
				file.delete();
		}
	}
	
	/**
	 * Copies a fixed databases folder and this app's external files folder into LOG_PATH; each
	 * copy catches its own failure, so one failing leaves the other unaffected.
	 */
	public static void copyFiles(Context context) {
    	
    	// Database 
    	try {
			FileUtils.copyDir(new File("/data/data/com.nhn.android.search/databases"), LOG_PATH);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			FileUtils.copyDir(context.getExternalFilesDir(null), LOG_PATH);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
	
	public static boolean captureScreenToFile(View v) {
		return FileUtils.captureToFile(v, 100);
    }
	
}
