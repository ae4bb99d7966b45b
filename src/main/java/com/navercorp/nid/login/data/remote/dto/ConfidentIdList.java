package com.navercorp.nid.login.data.remote.dto;

import java.util.List;

/**
 * Body of the login server's confident id answer.
 */
public class ConfidentIdList {
    public String returnMessage;
    public List<String> idList;
}
