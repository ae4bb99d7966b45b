/*
 * Volley request that turns an XML response body into an instance of the target class using a
 * Simple XML Persister. Every constructor chain ends in setPersister. The variants without a
 * Persister argument all share one instance through PersisterHolder. When Volley hands over the
 * response, parseNetworkResponse decodes the bytes with the charset named in the headers, reads
 * the object and attaches cache metadata, or turns a failure into a Volley error.
 */
package com.navercorp.volleyextensions.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.navercorp.volleyextensions.util.Assert;
import com.navercorp.volleyextensions.util.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.simpleframework.xml.core.ElementException;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParserException;

public class SimpleXmlRequest<T> extends AbstractConverterRequest<T> {

    /**
     * Non-null after construction; when the default constructors are used this is the single
     * holder instance shared by all such requests.
     */
    private Persister persister;

    public SimpleXmlRequest(String url, Class<T> klass, Response.Listener<T> listener) {
        this(url, klass, PersisterHolder.getPersister(), listener);
    }

    public SimpleXmlRequest(String url, Class<T> klass, Persister persister,
            Response.Listener<T> listener) {
        super(url, klass, listener);
        setPersister(persister);
    }

    public SimpleXmlRequest(String url, Class<T> klass, Response.Listener<T> listener,
            Response.ErrorListener errorListener) {
        this(url, klass, PersisterHolder.getPersister(), listener, errorListener);
    }

    public SimpleXmlRequest(String url, Class<T> klass, Persister persister,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, klass, listener, errorListener);
        setPersister(persister);
    }

    public SimpleXmlRequest(int method, String url, Class<T> klass,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method, url, klass, PersisterHolder.getPersister(), listener, errorListener);
    }

    public SimpleXmlRequest(int method, String url, Class<T> klass,
            Persister persister, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, klass, listener, errorListener);
        setPersister(persister);
    }

    /**
     * All six constructors route through here, so the Persister is checked with Assert.notNull
     * before the request is ever queued.
     */
    private void setPersister(Persister persister) {
        Assert.notNull(persister, "persister");
        this.persister = persister;
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {

        // The charset comes from the Content-Type header; HttpHeaderParser falls back to its
        // default when none is named, so the reader always has an encoding.
        final String charset = HttpHeaderParser.parseCharset(response.headers);
        InputStreamReader isr = null;

        try {
            isr = new InputStreamReader(new ByteArrayInputStream(response.data),
                    charset);

            // Cache headers are parsed from the same response so Volley can cache the parsed
            // result under the server's rules.
            return Response.success(persister.read(getTargetClass(), isr),
                    HttpHeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {
            // Catch order matters: these three parse failures become ParseError, and the final
            // Exception catch turns anything else Persister.read throws into a plain VolleyError.
            return Response.error(new ParseError(e));
        } catch (XmlPullParserException e) {
            return Response.error(new ParseError(e));
        } catch (ElementException e) {
            return Response.error(new ParseError(e));
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        } finally {
            // isr is still null if the reader could not be built, so it is closed through
            // closeQuietly rather than a direct close.
            IoUtils.closeQuietly(isr);
        }
    }

    /**
     * The static Persister is created when this class is first initialized, which is the first
     * getPersister call from a constructor; the private method is still reachable because the
     * class is nested.
     */
    static class PersisterHolder {

        private static final Persister persister = new Persister();

        private static Persister getPersister() {
            return persister;
        }

        private PersisterHolder() {
        }
    }
}
