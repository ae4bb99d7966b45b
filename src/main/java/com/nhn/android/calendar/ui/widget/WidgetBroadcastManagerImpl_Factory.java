/*
 * Supplies WidgetBroadcastManagerImpl instances to Dagger: one shared factory object, and a new
 * manager from each get() call, since nothing is cached.
 */
package com.nhn.android.calendar.ui.widget;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WidgetBroadcastManagerImpl_Factory implements Factory<WidgetBroadcastManagerImpl> {

	/**
	 * Holder idiom: the factory is built on the first create(), and class initialization makes
	 * that thread-safe.
	 */
	private static final class InstanceHolder {
		static final WidgetBroadcastManagerImpl_Factory instance = new WidgetBroadcastManagerImpl_Factory();
	}

	@Override
 	public WidgetBroadcastManagerImpl get() {
		return newInstance();
	}

 	public static WidgetBroadcastManagerImpl_Factory create() {
		return InstanceHolder.instance;
	}

 	public static WidgetBroadcastManagerImpl newInstance() {
		return new WidgetBroadcastManagerImpl();
	}

}
