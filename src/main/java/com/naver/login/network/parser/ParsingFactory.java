/*
 * Creates a response object from JSON text: the given class is instantiated through its
 * no-argument constructor, and the instance then fills its own fields from the parsed JSON object.
 */
package com.naver.login.network.parser;

import com.naver.login.core.util.SafetyStackTracer;
import com.naver.login.network.vo.ResponseBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json Data를 원하는 Response Object로 변형하기 위한 Factory 클래스
 */
public class ParsingFactory<T extends ResponseBase> {
    public static ResponseBase parseResponse(Class<?> responseClazz, String jsonData) {
        ResponseBase instance = null;
        try {
            instance = (ResponseBase) responseClazz.newInstance();
            try {
                // Text that is not valid JSON still returns the new instance, just with no fields
                // filled; a failed instantiation returns null.
                JSONObject json = new JSONObject(jsonData);
                instance.parseJson(instance.getClass(), json);
            } catch (JSONException e) {
                SafetyStackTracer.print("ResponseBase", e);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return instance;
    }
}
