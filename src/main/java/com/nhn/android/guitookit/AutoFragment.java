/*
 * Fragment base that binds DefineView-annotated fields to views of an inflated layout by
 * reflection. It forwards pause, resume and destroy to a StateController. inflateView inflates a
 * layout, injects into its root and sets injected. The controller is created by the first
 * addController, so until then the lifecycle overrides forward nothing.
 */
package com.nhn.android.guitookit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nhn.android.baseapi.ControlState;
import com.nhn.android.baseapi.StateControllable;
import com.nhn.android.baseapi.StateController;
import com.nhn.android.log.Logger;

import java.lang.reflect.Field;

public class AutoFragment extends Fragment {
	boolean injected = false;
	ControlState controlState = new ControlState(-1);
	protected StateController stateController = null;

	/**
	 * Only fields declared on viewSet's own runtime class are scanned, so injection affects a root
	 * that is a ViewGroup subclass declaring DefineView fields; object must be an Activity or the
	 * cast throws.
	 */
	protected static void injectViewFields(Object object, ViewGroup viewSet) {
		Activity activity = (Activity) object;
		Field[] fields = viewSet.getClass().getDeclaredFields();

		for (Field f : fields) {
			DefineView annotation = f.getAnnotation(DefineView.class);
			if (annotation == null) {
				continue;
			}

			int viewId = annotation.id();
			// An id of 0 falls back to the id resource named after the field, e.g. a field "title"
			// needs an id named "title"; getIdentifier returns 0 when none exists, and the next
			// check skips the field.
			if (viewId == 0) {
				String prefix = f.getName();
				viewId = activity.getResources().getIdentifier(prefix, "id",
						activity.getPackageName());
			}
			if (viewId == 0) {
				continue;
			}

			View view = (View) viewSet.findViewById(viewId);
			if (view == null) {
				continue;
			}

			Class<?> viewType = f.getType();
			// Set when the view is an instance of the field type; a TextView field
			// also receives an EditText.
			if (viewType.isInstance(view)) {
				try {
					f.setAccessible(true);
					f.set(viewSet, view);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}

			// This log runs even when the type check failed and nothing was assigned.
			Logger.i("Inject", f.getName() + "," + viewId + "," + view);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// controlState starts at -1 and moves to 0 here.
		controlState.setState(0);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// Destroy is forwarded before super, whereas pause and resume are forwarded after super.
		if (stateController != null) {
			stateController.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (stateController != null) {
			stateController.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (stateController != null) {
			stateController.onResume();
		}
	}

	public void addController(StateControllable controller) {
		if (stateController == null) {
			stateController = new StateController();
		}
		stateController.addControllable(controller);
	}

	public StateController getController() {
		return stateController;
	}

	public View inflateView(LayoutInflater inflater, int layoutResID) {
		// Inflated with no parent, so the root stays detached; the cast below requires the layout
		// root to be a ViewGroup.
		View view = inflater.inflate(layoutResID, null);
		injectViewFields(getActivity(), (ViewGroup) view);
		injected = true;
		return view;
	}
}
