/*
 * A final class that declares no members, so it holds no state or behavior.
 */
package com.navercorp.liveops.core;

public final class LiveOpsKt {
}
