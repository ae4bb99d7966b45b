/*
 * An empty final class with no fields, methods or behavior.
 */
package com.navercorp.nid.core.network.interceptor;

public final class NetworkInterceptorPlaceholder {
}
