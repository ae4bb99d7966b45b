/*
 * Exposes the five Wearable API clients to Hilt. Each is created from the injected Context by the
 * matching Wearable factory and scoped as a singleton, so every class that injects one shares the
 * same instance.
 */
package com.nhn.android.calendar.core.transfer.di

import android.content.Context
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.ChannelClient
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.Wearable
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object WearableClientModule {
    /**
     * Every provider here needs a Context binding in the singleton graph. Dagger calls each
     * provider on first injection only and caches the client for later requests.
     */
    @Provides
    @Singleton
    fun providesCapabilityClient(
        context: Context,
    ): CapabilityClient {
        return Wearable.getCapabilityClient(context)
    }

    @Provides
    @Singleton
    fun providesChannelClient(
        context: Context,
    ): ChannelClient {
        return Wearable.getChannelClient(context)
    }

    @Provides
    @Singleton
    fun providesDataClient(
        context: Context,
    ): DataClient {
        return Wearable.getDataClient(context)
    }

    @Provides
    @Singleton
    fun providesMessageClient(
        context: Context,
    ): MessageClient {
        return Wearable.getMessageClient(context)
    }

    @Provides
    @Singleton
    fun providesNodeClient(
        context: Context,
    ): NodeClient {
        return Wearable.getNodeClient(context)
    }
}
