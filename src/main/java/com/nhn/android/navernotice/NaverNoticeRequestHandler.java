/*
 * Starts an HTTP GET through HttpSender and streams the response into a SAX parser whose content
 * and error handler is a NaverNoticeXmlHandler tied to the manager. Success and failure both end
 * in finishRequest. That method calls the manager's onRequestFinished on the main looper when a
 * context is available, and then stops the sender.
 */
package com.nhn.android.navernotice;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class NaverNoticeRequestHandler {

    private NaverNoticeManager manager;
    private Context context;

    public void request(String url, Context context, NaverNoticeManager manager) {
        this.context = context;
        this.manager = manager;
        sender = new HttpSender(listener, "NaverNoticeRequestThread");
        sender.get(url);
    }

    /**
     * Posting to the main looper makes the show chain, which opens dialogs and activities, run on
     * the UI thread.
     */
    private void finishRequest() {
        if (context != null) {
            Handler handler = new Handler(context.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (manager != null)
                        manager.onRequestFinished();
                }
            });
        } else {
            if (manager != null)
                manager.onRequestFinished();
        }

        if (sender != null) {
            sender.stop();
            sender = null;
        }
    }

    private HttpSender.Listener listener = new HttpSender.Listener() {

        @Override
        public void onSuccess(String url, InputStream ins) {
            try {
                XMLReader reader = XMLReaderFactory.createXMLReader();
                try {
                    // External entities are turned off; a driver that rejects these features still
                    // parses with its defaults.
                    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (SAXException e) {
                    // the driver may not support these features
                }
                NaverNoticeXmlHandler xmlHandler = new NaverNoticeXmlHandler(manager);
                reader.setContentHandler(xmlHandler);
                reader.setErrorHandler(xmlHandler);
                InputSource source = new InputSource(ins);
                reader.parse(source);
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // In finally, so a parse or read error still ends the request and releases the
                // manager's requesting guard.
                finishRequest();
            }
        }

        @Override
        public void onFailure(String error) {
            finishRequest();
        }
    };

    private HttpSender sender = null;
}
