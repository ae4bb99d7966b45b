/*
 * Static helpers that inflate a layout and fill DefineView-annotated fields with views found by
 * id. The fields come either from the ViewGroup's own class or from a separate target object. An
 * annotation id of 0 falls back to the id resource named after the field. Fields whose id or view
 * is not found stay untouched, and assignment errors are logged, not thrown.
 */
package com.nhn.android.guitookit;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nhn.android.log.Logger;

import java.lang.reflect.Field;

public class AutoViewMapper {

	public interface ViewCtor {
		public View createView(Context context);

		public View createViewWithAttributes(Context context,
				AttributeSet attributeSet);
	}

	public static View inflateIntoGroup(Context context, ViewGroup group,
			int layoutResID) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View overlay = inflater.inflate(layoutResID, null);
		// The overlay is attached first so that findViewById on group can reach the new views
		// during injection.
		group.addView(overlay);

		// context must be an Activity here, since injectFieldsFromGroup casts it for name lookups.
		injectFieldsFromGroup(context, group);
		return overlay;
	}

	public static View inflateWithTarget(Context context, Object target,
			int layoutResID) {
		LayoutInflater inflater = LayoutInflater.from(context);
		ViewGroup overlay = (ViewGroup) inflater.inflate(layoutResID, null);

		// Views are searched only inside the new overlay, which is returned without a parent;
		// context must be an Activity.
		injectFieldsFromActivity((Activity) context, target, overlay);
		return overlay;
	}

	/*
	 * 멤버변수중에 DefineView 어노테이션 설정된 것은, viewId로 찾아서 초기화 함
	 */
	public static void injectFieldsFromActivity(Activity activity,
			Object target, ViewGroup group) {
		Field[] fields = target.getClass().getDeclaredFields();

		// define view로 지정된 멤버들을 viewId로 찾음.
		for (Field f : fields) {
			DefineView annotation = f.getAnnotation(DefineView.class);
			if (annotation == null) {
				continue;
			}
			// return 0이면 arg string으로 찾고 그걸로 id찾음.
			int viewId = annotation.id();
			// With a null activity only explicit annotation ids work; a field with id 0 is then
			// skipped.
			if (viewId == 0 && activity != null) {
				String prefix = f.getName() + "";
				viewId = activity.getResources().getIdentifier(prefix, "id",
						activity.getPackageName());
			}
			if (viewId == 0) {
				continue;
			}

			// id로 view객체 찾음.
			View view = group.findViewById(viewId);
			if (view == null) {
				continue;
			}
			// 멤버변수로 저장.
			try {
				f.setAccessible(true);
				// No type check precedes this, so a view that does not match the field type makes
				// set throw IllegalArgumentException, which is caught and logged.
				f.set(target, view);
			} catch (Exception e) {
				Logger.e("Inject", f.getName() + "," + viewId + "," + view);
			}
		}
	}

	/*
	 * 멤버변수중에 DefineView 어노테이션 설정된 것은, viewId로 찾아서 초기화 함
	 * 
	 * @param object 보통 그 동작할 액티비티를 넘김.
	 */
	public static void injectFieldsFromGroup(Object object, ViewGroup viewSet) {
		Field[] fields = viewSet.getClass().getDeclaredFields();

		for (Field f : fields) {
			DefineView annotation = f.getAnnotation(DefineView.class);
			if (annotation == null) {
				continue;
			}

			// return 0이면 arg string으로 찾고 그걸로 id찾음.
			int viewId = annotation.id();
			if (viewId == 0) {
				String prefix = f.getName() + "";
				// The cast runs only for fields without an explicit id, so a non-Activity object
				// fails only when such a field exists.
				Activity activity = (Activity) object;
				viewId = activity.getResources().getIdentifier(prefix, "id",
						activity.getPackageName());
			}
			if (viewId == 0) {
				continue;
			}

			// id로 view객체 찾음.
			View view = viewSet.findViewById(viewId);
			if (view == null) {
				continue;
			}
			// 멤버변수로 저장.
			try {
				f.setAccessible(true);
				f.set(viewSet, view);
			} catch (Exception e) {
				Logger.e("Inject", f.getName() + "," + viewId + "," + view);
			}
		}
	}
}
