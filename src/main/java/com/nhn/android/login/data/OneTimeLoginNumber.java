/*
 * Holds one one-time login number with its expiry, status, id and error details, built from a
 * server reply, a saved pipe-separated string or a Parcel. The String constructor first resets
 * every field through initValue. It then uses the pipe format when the text splits into at least
 * seven parts, and otherwise parses the text as JSON, so any field it cannot parse keeps its
 * default. Expiry is stored as an absolute epoch-second timestamp, which getExpires and isValid
 * compare with the clock on each call.
 */
package com.nhn.android.login.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.login.LoginDefine;

import org.json.JSONException;
import org.json.JSONObject;

public class OneTimeLoginNumber implements Parcelable {
    private static final String DEFAULT_NUMBER = "--------";
    private static final String DEFAULT_ID = "--------";
    private String number;
    /**
     * Absolute expiry in epoch seconds, not a duration; initValue sets it to 0, which is always in
     * the past, so isValid fails.
     */
    private long expiredTimestamp;
    private String id;
    private String desc;
    private int errorCode;
    private long max_expires_in;
    private OneTimeLoginNumberManager.OneTimeNumberResponseStat status;
    private static final String TAG = OneTimeLoginNumber.class.getSimpleName();

    public OneTimeLoginNumber () {
        initValue();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    public OneTimeLoginNumber (Parcel in) {
        number = in.readString();
        expiredTimestamp = in.readLong();
        max_expires_in = in.readLong();
        id = in.readString();
        desc = in.readString();
        errorCode = in.readInt();
        status = OneTimeLoginNumberManager.OneTimeNumberResponseStat.fromString(in.readString());
    }

    public OneTimeLoginNumber(String data) {
    	initValue();
        // split drops trailing empty strings, so the serialized form ending in a pipe, such as
        // SUCCESS|n|1060|60|id|desc|0|, yields exactly seven parts.
        String[] split = data == null ? null : data.split("\\|");
        // Null input, or fewer than seven parts, goes to the JSON path; null or empty text returns
        // with the initValue defaults.
        if (split == null || split.length < 7) {
        	if (data == null || data.length() <= 0) {
        		return;
        	} else {
        		if (LoginDefine.DEBUG) { new StringBuilder("OTN Server response : ").append(data); }
        		// 성공시 json 응답을 가정한다.
        		JSONObject jsonObj = null;
        		try {
        			jsonObj = new JSONObject(data);
        			
        			try {
        				// A missing stat key falls back to FAIL; a non-string value throws
        				// ClassCastException, which only the outer catch stops, so every later
        				// field keeps its default.
        				status = OneTimeLoginNumberManager.OneTimeNumberResponseStat.fromString((String) jsonObj.get("stat"));
        			} catch (JSONException e) {
        				status = OneTimeLoginNumberManager.OneTimeNumberResponseStat.FAIL;
        			}
        			
        			number = getParseValue(jsonObj, "number");
        			String expires_in = getParseValue(jsonObj, "expires_in");
        			
        			// Sixty seconds applies when expires_in is absent, because getParseValue then
        			// returns an empty string, which parseInt rejects.
        			long expire_in_value = 60;
        			try {
        				expire_in_value = Integer.parseInt(expires_in);
        			} catch (Exception e) {}
        			max_expires_in = expire_in_value;
        			// Example: expires_in of 120 read at clock 1000 gives expiredTimestamp 1120
        			// and max_expires_in 120.
        			expiredTimestamp = System.currentTimeMillis()/1000 + expire_in_value;
        			id = getParseValue(jsonObj, "id");
        			desc = getParseValue(jsonObj, "desc");
        			errorCode = getParseIntValue(jsonObj, "code");
        		} catch (Exception e) {
        		}
        		if (LoginDefine.DEBUG) { new StringBuilder("[dump] ").append(toString()); }
        		return;
        	}
        } else {
        	// 파이프(|)로 구분된 형식을 파싱한다.
        	status = OneTimeLoginNumberManager.OneTimeNumberResponseStat.fromString(split[0]);
        	number = split[1];
        	// All three numbers share one try, so a bad value in any of them sets the timestamp to
        	// now, the lifetime to 33 and errorCode to -1, even if earlier ones parsed.
        	try {
                expiredTimestamp = Long.valueOf(split[2]);
                max_expires_in = Long.valueOf(split[3]);
                errorCode = Integer.valueOf(split[6]);				
			} catch (Exception e) {
				// 필요한 값이 주어지지 않으면..
				expiredTimestamp = System.currentTimeMillis()/1000;
				max_expires_in = 33;
				errorCode = -1;
			}
            // A null desc written by toStringForSerialization comes back as the string null.
            id = split[4];
            desc = split[5];
        }
    }
    
    /**
     * Returns -1 for a null object or for a missing or non-integer key.
     */
    private int getParseIntValue(JSONObject jsonObj, String key) {
    	if (jsonObj == null) {
    		return -1;
    	}
    	
    	int value = -1;
    	try {
    		value = jsonObj.getInt(key);
    	} catch (JSONException e) {}
    	
        return value;
	}

	/**
	 * Returns an empty string for a null object or a missing key; a non-string value throws
	 * ClassCastException, which this method does not catch.
	 */
	private String getParseValue(JSONObject jsonObj, String key) {
    	if (jsonObj == null) {
    		return "";
    	}
    	
    	String value = "";
    	try {
    		value = (String) jsonObj.get(key);
    	} catch (JSONException e) {}
    	
        return value;
	}

	private void initValue() {
        status = OneTimeLoginNumberManager.OneTimeNumberResponseStat.FAIL;
        number = DEFAULT_NUMBER;
        expiredTimestamp = 0;
        max_expires_in = 60;
        id = DEFAULT_ID;
        desc = null;
        errorCode = -1;
    }
	
	/**
	 * Clears only the number; status and expiry stay as they are, so isValid can still return
	 * true.
	 */
	public void discardNum() {
		number = DEFAULT_NUMBER;
	}

    public int getMaxExpires() {
        return (int) max_expires_in;
    } 

    /**
     * Seconds left, negative once expired: expiry 1060 at clock 1000 gives 60.
     */
    public long getExpires() {
        return expiredTimestamp - System.currentTimeMillis()/1000;
    }

    public Long getExpiredTimestamp() {
        return expiredTimestamp;
    }

    public String getLoginNumber() {
        return number;
    }

    public String getId() {
        return id;
    }

    /**
     * A null desc prints as null, for example null(errno:-1).
     */
    public String getErrorDesc() {
        return desc + "(errno:" + String.valueOf(errorCode) + ")";
    }
    
    /**
     * Valid only with SUCCESS status, a positive lifetime and the clock not past expiry; at
     * exactly the expiry second the number still counts as valid.
     */
    public boolean isValid () {
        boolean result = true;
        long now = System.currentTimeMillis()/1000;

        if (status != OneTimeLoginNumberManager.OneTimeNumberResponseStat.SUCCESS 
                || now > expiredTimestamp
                || max_expires_in <= 0 ) {
            result = false;
        }

        return result;
    }

    public boolean isNotValid () {
        return !isValid();
    }

    public OneTimeLoginNumberManager.OneTimeNumberResponseStat getStatus() {
        return status;
    }

    public void setStatus(OneTimeLoginNumberManager.OneTimeNumberResponseStat stat) {
        status = stat;
    }

    @Override
    public String toString () {
        String tmp = "stat:" + status.name()
                + ",num:" + number
                + ",expiredtimestamp:" + expiredTimestamp
                + ",max_expires_in:" + max_expires_in
                + ",id:" + id
                + ",desc:" + desc
                + ",errorCode:" + errorCode;
        return tmp;
    }

    /**
     * Seven fields plus a trailing pipe, the layout the String constructor parses; status is
     * written with name() here, while writeToParcel stores getValue(), and both are read back
     * through fromString.
     */
    public String toStringForSerialization() {
        String strdata= status.name()
                + "|" + number
                + "|" + expiredTimestamp
                + "|" + max_expires_in
                + "|" + id
                + "|" + desc
                + "|" + errorCode + "|";
        return strdata;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeLong(expiredTimestamp);
        dest.writeLong(max_expires_in);
        dest.writeString(id);
        dest.writeString(desc);
        dest.writeInt(errorCode);
        dest.writeString(status.getValue());
        return;
    }
}
