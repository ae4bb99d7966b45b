package com.naver.login.network.vo;

import com.naver.login.network.parser.ReflectionConstructor;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json Data가 Mapping될 Model Class를 위한 기본 Class
 */
public class ResponseBase implements Serializable {

    /** Log Tag */
    private final String tag = "ResponseBase";

    /**
     * Constructor for ResponseBase
     */
    public ResponseBase() {
    }

    /**
     * Json Data를 Model Class에 Mapping 하기 위한 함수.
     * 상위 클래스의 필드부터 차례로 채운다.
     */
    public void parseJson(Class<?> clz, JSONObject json) {
        // clz must be ResponseBase or a subclass of it, otherwise the climb never stops here.
        // Because the recursion comes first, base-class fields are set before subclass fields.
        if (clz == ResponseBase.class) {
            ReflectionConstructor.populateFields(clz, this, json);
        } else {
            parseJson(clz.getSuperclass(), json);
            ReflectionConstructor.populateFields(clz, this, json);
        }
    }
}
