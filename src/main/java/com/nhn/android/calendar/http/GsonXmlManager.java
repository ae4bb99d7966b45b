/*
 * Lazily created singleton that builds GsonXml instances for XML parsing, each with namespace
 * processing switched on or off by the caller.
 */
package com.nhn.android.calendar.http;

import com.stanfy.gsonxml.GsonXml;
import com.stanfy.gsonxml.GsonXmlBuilder;
import com.stanfy.gsonxml.XmlParserCreator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class GsonXmlManager {
    private static GsonXmlManager instance;

    private GsonXmlManager(){}

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized GsonXmlManager getInstance(){
        if (instance == null)
            instance = new GsonXmlManager();
        return instance;
    }

    GsonXml createGsonXml(boolean processNamespaces){

       return new GsonXmlBuilder()
                .setXmlParserCreator(createParserCreator(processNamespaces))
               .b(processNamespaces)
               .create();
    }

    private XmlParserCreator createParserCreator(final boolean processNamespaces) {
        // The lambda builds a new pull parser each time GsonXml asks the creator for one.
        return () -> createXmlPullParser(processNamespaces);
    }

    /**
     * Returns null when the factory throws XmlPullParserException, after printing the stack trace.
     */
    private static XmlPullParser createXmlPullParser(boolean processNamespaces) {
        XmlPullParser parser= null;

        try {
            parser =XmlPullParserFactory.newInstance().newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, processNamespaces);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        return parser;
    }
}
