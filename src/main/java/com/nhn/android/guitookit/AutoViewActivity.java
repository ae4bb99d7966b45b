/*
 * Activity base that keeps an optional StateController and, on injectViews, assigns each
 * DefineView-annotated field to the view with the matching id. The setContentView overrides only
 * delegate, so injection never runs by itself. injectViews must come after setContentView, or
 * findViewById finds nothing and the fields stay unset.
 */
package com.nhn.android.guitookit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nhn.android.baseapi.StateControllable;
import com.nhn.android.baseapi.StateController;
import com.nhn.android.log.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AutoViewActivity extends Activity {
	public boolean injectEnabled = true;
	StateController stateController = null;

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
	}

	/**
	 * Prints the tag of each DefineView-annotated method declared on the activity's runtime class;
	 * the methods are never invoked.
	 */
	private static void logDefineViewMethods(Object object) {
		if (!(object instanceof Activity)) {
			return;
		}

		Activity target = (Activity) object;
		Method[] methods = target.getClass().getDeclaredMethods();

		for (Method m : methods) {
			DefineView annotation = m.getAnnotation(DefineView.class);
			if (annotation == null) {
				continue;
			}

			Logger.i("Inject", annotation.tag());
		}
	}

	private static void injectViewFields(Object object) {
		if (!(object instanceof Activity)) {
			return;
		}

		Activity target = (Activity) object;
		// getDeclaredFields covers only the runtime subclass, so DefineView fields declared in an
		// intermediate base activity are not injected.
		Field[] fields = target.getClass().getDeclaredFields();

		for (Field f : fields) {
			DefineView annotation = f.getAnnotation(DefineView.class);
			if (annotation == null) {
				continue;
			}

			int viewId = annotation.id();
			// With no explicit id, the field name is resolved as an id resource name; a field
			// named "list" needs an id named "list", otherwise getIdentifier yields 0 and the
			// field is skipped.
			if (viewId == 0) {
				String prefix = f.getName();
				viewId = target.getResources().getIdentifier(prefix, "id",
						target.getPackageName());
			}
			if (viewId == 0) {
				continue;
			}

			View view = (View) target.findViewById(viewId);
			if (view == null) {
				continue;
			}

			Class<?> viewType = f.getType();
			// The field may be typed as the view's class or any superclass of it.
			if (viewType.isInstance(view)) {
				try {
					f.setAccessible(true);
					f.set(object, view);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}

			Logger.i("Inject", f.getName() + "," + viewId + "," + view);
		}
	}

	public boolean addController(StateControllable controller) {
		if (stateController == null) {
			stateController = new StateController();
		}
		// Returns whatever addControllable reports for this controller.
		return stateController.addControllable(controller);
	}

	public View createView(Context context, int layoutResID) {
		return null;
	}

	public void removeController(StateControllable controller) {
		// Removing before any controller was added does nothing.
		if (stateController == null) {
			return;
		}
		stateController.removeControllable(controller);
	}

	public void injectViews() {
		injectViewFields(this);
	}
}
