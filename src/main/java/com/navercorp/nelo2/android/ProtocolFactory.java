package com.navercorp.nelo2.android;

/**
 * How a NeloEvent travels to the collector at endpoint.
 */
public interface ProtocolFactory {
    /**
     * Sends the event; returns normally only when the collector took it.
     */
    void send(String endpoint, String proxyHost, NeloEvent event) throws Exception;
}
