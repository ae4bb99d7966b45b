/*
 * Fills an object's public fields from the Cursor's current row by matching each field name to a
 * column name. A CookieTable built from a cookie table row gets its host, name, value, expiry and
 * flag fields set this way, and fields with no matching column keep their defaults.
 */
package com.nhn.webkit;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.database.Cursor;
import android.os.Build;

import java.lang.reflect.Field;

@SuppressLint("NewApi") 
public class CookieTable {
	public long expires_utc;
	public String host_key;
	public String name;
	public String value;
	public String path;
	public int httponly;
	public int secure;
	public int persistent;
	
	int[] cindex = new int[this.getClass().getFields().length];

	/**
	 * Cursor.getType is only available from API 11, which is why this method targets Honeycomb.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setData(Object obj, Cursor cursor) {
		Class target = obj.getClass();
		Field fields[] = target.getFields();

		cindex = new int[fields.length];
		for (Field field : fields) {
			int index = cursor.getColumnIndex(field.getName());
			if (index != -1) {
				field.setAccessible(true);
				Class<?> type = field.getType();
				try {
					// Only int, long, float and double primitives are set; a field of any other
					// primitive type is skipped.
					if (type.isPrimitive()) {
						if (type.getName().equals("int")) {
							field.setInt(obj, cursor.getInt(index));
						} else if (type.getName().equals("long")) {
							field.setLong(obj, cursor.getLong(index));
						} else if (type.getName().equals("float")) {
							field.setFloat(obj, cursor.getFloat(index));
						} else if (type.getName().equals("double")) {
							field.setDouble(obj, cursor.getDouble(index));
						}
					} else {
						// Object fields are set according to the column's stored type, so a NULL
						// or float column leaves the field unchanged.
						switch (cursor.getType(index)) {
						case Cursor.FIELD_TYPE_STRING:
							field.set(obj, cursor.getString(index));
							break;
						case Cursor.FIELD_TYPE_INTEGER:
							field.set(obj, (Long) cursor.getLong(index));
							break;
						case Cursor.FIELD_TYPE_BLOB:
							field.set(obj, cursor.getBlob(index));
							break;
						}
					}
				} catch (Exception e) {
					// A failure on one field is printed, and the remaining fields are still
					// filled.
					e.printStackTrace();
				}
			}
		}
	}

	public void setData(Cursor cursor) {
		this.setData(this, cursor);
	}

	public CookieTable(Cursor cursor) {
		this.setData(this, cursor);
	}
}
