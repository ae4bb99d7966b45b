/*
 * Wraps a Context so that getResources hands out a Resources subclass. That subclass answers the
 * platform's internal overscroll edge and glow drawable ids with the base context's black color
 * drawable, and sends every other id through the normal lookup. The two ids are found by
 * reflection on com.android.internal.R$drawable when the Resources object is built, and the
 * wrapper builds that object once, in its constructor.
 */
package com.nhn.android.calendar.ui.control;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;

public class ContextWrapperEdgeEffect extends ContextWrapper {

	/**
	 * Built once in the constructor; getResources returns this same instance on every call.
	 */
	private ResourcesEdgeEffect resources;

	private Drawable edgeDrawable;
	private Drawable glowDrawable;
	private int mode;

	public ContextWrapperEdgeEffect(Context base) {
		this(base, 0);
	}

	public ContextWrapperEdgeEffect(Context base, int mode) {
		super(base);

		this.mode = mode;
		Resources res = base.getResources();
		// Made from the base resources' assets, metrics and configuration, so lookups other than
		// the two overscroll ids resolve as the base would.
		resources = new ResourcesEdgeEffect(res.getAssets(),
				res.getDisplayMetrics(), res.getConfiguration());
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public Resources getResources() {
		return resources;
	}

	/**
	 * Inner rather than static, so getDrawable can reach the enclosing wrapper's getBaseContext.
	 */
	public class ResourcesEdgeEffect extends Resources {

		private int overscrollEdgeId = getInternalResourceId("overscroll_edge");

		private int overscrollGlowId = getInternalResourceId("overscroll_glow");

		public ResourcesEdgeEffect(AssetManager assets,
				DisplayMetrics metrics, Configuration config) {
			super(assets, metrics, config);
		}

		/**
		 * Reads the static int field of that name; any of the caught failures leaves the result at
		 * 0.
		 */
		private int getInternalResourceId(String name) {
			int resId = 0;
			try {
				Class<?> resCls = Class
						.forName("com.android.internal.R$drawable");
				Field field = resCls.getField(name);
				resId = field.getInt(null);
			} catch (ClassNotFoundException e) {
			} catch (NoSuchFieldException e) {
				String s = "Internal resource id does not exist: " + name;
			} catch (IllegalArgumentException e) {
				String s = "Cannot access internal resource id: " + name;
			} catch (IllegalAccessException e) {
				String s = "Cannot access internal resource id: " + name;
			}
			return resId;
		}

		// Replaces the system overscroll edge and glow drawables with plain black.
		@Override
		public Drawable getDrawable(int id) throws NotFoundException {
			Drawable result;
			if (id == overscrollEdgeId) {
				// Asks the base context's Resources rather than this object, so the call does not
				// come back into this override.
				edgeDrawable = getBaseContext().getResources().getDrawable(
						android.R.color.black);
				result = edgeDrawable;
			} else if (id == overscrollGlowId) {
				glowDrawable = getBaseContext().getResources().getDrawable(
						android.R.color.black);
				result = glowDrawable;
			} else {
				result = super.getDrawable(id);
			}

			return result;
		}

	}

}
