/*
 * Turns an object into JSON bytes with Jackson. Any JsonProcessingException is wrapped in a
 * SerializationException that keeps the cause and its message.
 */
package io.jsonwebtoken.io;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.jsonwebtoken.lang.Assert;

public class JacksonSerializer<T> implements Serializer<T> {

    /**
     * Shared by every instance built with the no-argument constructor.
     */
    static final ObjectMapper DEFAULT_OBJECT_MAPPER = new ObjectMapper();

    private final ObjectMapper objectMapper;

    public JacksonSerializer() {
        this(DEFAULT_OBJECT_MAPPER);
    }

    public JacksonSerializer(ObjectMapper objectMapper) {
        Assert.notNull(objectMapper, "ObjectMapper cannot be null.");
        this.objectMapper = objectMapper;
    }

    public byte[] serialize(T t) throws SerializationException {
        // A null argument fails this assertion before Jackson is ever called.
        Assert.notNull(t, "Object to serialize cannot be null.");
        try {
            return writeValueAsBytes(t);
        } catch (JsonProcessingException e) {
            String msg = "Unable to serialize object: " + e.getMessage();
            throw new SerializationException(msg, e);
        }
    }

    /**
     * Subclasses can override this to change how the bytes are produced and still keep serialize's
     * null check and exception wrapping.
     */
    protected byte[] writeValueAsBytes(T t) throws JsonProcessingException {
        return this.objectMapper.writeValueAsBytes(t);
    }
}
