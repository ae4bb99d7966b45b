package com.navercorp.nid.login.data.remote.dto;

/**
 * One entry of the login server's id status list.
 */
public class IdStatus {
    public String id;
    public Boolean isConfidentId;
    public boolean isAvailable;
}
