/*
 * Wraps a source flow so that each collection passes through a KeyedFlowCollector, built from the
 * downstream collector and the stored key.
 */
package com.navercorp.nid.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class KeyedFlow implements Flow<Object> {
    public final Flow source;
    public final String key;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj = this.source.collect(new KeyedFlowCollector(flowCollector, this.key), continuation);
        // Returns the suspension marker when the source suspends, and Unit otherwise, to signal
        // that collect has finished.
        return obj == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? obj : Unit.INSTANCE;
    }

    public KeyedFlow(Flow flow, String key) {
        this.source = flow;
        this.key = key;
    }
}
