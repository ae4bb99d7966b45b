/*
 * Fills an object's declared fields from a JSON object by reflection, taking each JSON key from
 * the field's SerialName annotation or from its name. Strings, ints, longs and booleans are read
 * through JsonParser, lists and maps receive raw JSON values, and other types are built with their
 * public no-argument constructor and filled recursively. A key absent from the JSON still sets the
 * field, either to JsonParser's default or to an empty container.
 */
package com.naver.login.network.parser;

import com.naver.login.core.util.SafetyStackTracer;
import com.naver.login.network.annotation.SerialName;
import com.naver.login.network.vo.JSONMap;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response Object의 초기화를 위한 Utility Class이다.
 * 리플렉션을 이용하여 Response Object의 내부 필드의 데이터를 채운다.
 * 단, Primitive Type과 String을 제외한 Object 형태는 public 기본 생성자를 가져야 한다.
 */
public class ReflectionConstructor {

    /**
     * 원하는  클래스를 리플렉션하여 Json 데이터에 맞는 필드 값을 부여한다.
     */
    public static void populateFields(Class<?> fieldsClazz, Object obj, JSONObject json) {
        // Only fields declared by this exact class are read, which is why ResponseBase.parseJson
        // calls this once for each class in the hierarchy.
        Field[] fields = fieldsClazz.getDeclaredFields();
        if (fields.length > 0) {
            for (Field field : fields) {
                try {
                    // The annotation value replaces the field name as the JSON key. For example, a
                    // field userId marked SerialName("user_id") reads the key user_id.
                    SerialName mark = field.getAnnotation(SerialName.class);
                    String serialName = null;
                    if (mark != null) {
                        serialName = mark.value();
                    } else {
                        serialName = field.getName();
                    }
                    Class<?> fieldClazz = field.getType();
                    Object mappedValue = null;
                    field.setAccessible(true);

                    // The test asks whether a String can be stored in the field, so a field of
                    // type Object or CharSequence also takes this branch. Branch order therefore
                    // decides which conversion wins.
                    if (fieldClazz.isAssignableFrom(String.class)) {
                        mappedValue = JsonParser.optStringOrNull(json, serialName);

                    } else if (fieldClazz.isAssignableFrom(int.class)) {
                        mappedValue = Integer.valueOf(JsonParser.optInt(json, serialName, 0));

                    } else if (fieldClazz.isAssignableFrom(List.class)) {
                        mappedValue = new ArrayList();
                        fillList((List) mappedValue, JsonParser.optJSONArray(json, serialName));

                    } else if (fieldClazz.isAssignableFrom(Map.class)) {
                        mappedValue = new HashMap();
                        fillMap((Map) mappedValue, JsonParser.optJSONObject(json, serialName));

                    } else if (fieldClazz.isAssignableFrom(Long.class) || fieldClazz.isAssignableFrom(long.class)) {
                        // Fields declared as the boxed Long type or as a primitive long reach
                        // this branch.
                        mappedValue = Long.valueOf(JsonParser.optLong(json, serialName, 0));

                    } else if (fieldClazz.isAssignableFrom(boolean.class)) {
                        mappedValue = JsonParser.optBoolean(json, serialName, false);

                    } else if (fieldClazz.isAssignableFrom(JSONMap.class)){
                        mappedValue = new JSONMap();
                        fillJsonMap((JSONMap) mappedValue, JsonParser.optJSONObject(json, serialName));

                    } else {
                        // Reflection을 위해서 각 서브 클래스에서 Default Constructor를 반드시 Public Scope로 구현해주어야 한다.
                        Constructor<?>[] constructors = fieldClazz.getConstructors();
                        // Uses the public constructor that takes no parameters. A type with none,
                        // such as an interface or Integer, leaves the field untouched through the
                        // continue below.
                        for (Constructor<?> constructor : constructors) {
                            Class<?>[] parameterTypes = constructor.getParameterTypes();
                            if (parameterTypes.length == 0) {
                                mappedValue = fieldClazz.newInstance();
                                // The nested object is filled only from its own declared fields.
                                // If the key is missing, optJSONObject returns null and every
                                // nested field gets its default.
                                populateFields(mappedValue.getClass(), mappedValue, JsonParser.optJSONObject(json, serialName));
                                break;
                            }
                        }
                        // 기본 생성자가 없으면 필드를 건드리지 않는다.
                        if (mappedValue == null) {
                            continue;
                        }
                    }
                    field.set(obj, mappedValue);

                } catch (IllegalAccessException e) {
                    SafetyStackTracer.print("ReflectionConstructor", e);
                    e.getMessage();
                } catch (InstantiationException e) {
                    SafetyStackTracer.print("ReflectionConstructor", e);
                    e.getMessage();
                }
            }
        }
    }

    private static void fillList(List<Object> list, JSONArray add) {
        if ((add != null) && (add.length() > 0))
            for (int i = 0; i < add.length(); i++)
                try {
                    // Elements are stored as returned by JSONArray.get, so nested objects stay
                    // JSONObject or JSONArray instances and numbers are not converted to the
                    // field's element type.
                    list.add(add.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                    e.getMessage();
                }
    }

    private static void fillMap(Map<Object, Object> map, JSONObject add) {

        if (add != null) {
            Iterator<String> iterator = add.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    map.put(key, add.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }
        }
    }

    private static void fillJsonMap(JSONMap map, JSONObject add) {

        if (add != null) {
            Iterator<String> iterator = add.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    map.put(key, add.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }
        }
    }
}
