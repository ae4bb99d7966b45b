/*
 * Static helpers that build DOM documents, turn them into strings and read a ticket response
 * element. One DOMImplementation is obtained when the class loads and is shared by createDocument,
 * serialize and createXmlString, so if none is available the class cannot load at all.
 * createXmlString sends an OutputsDOMBase tree through createNewDocument and then toXmlString, and
 * parseTicketResponse copies a ticket element's children into a TicketResponse.
 */
package com.nhn.android.calendar.sync.caldav.caldav4j.util;

import com.nhn.android.calendar.sync.caldav.caldav4j.CalDAVConstants;
import com.nhn.android.calendar.sync.caldav.caldav4j.exceptions.DOMValidationException;
import com.nhn.android.calendar.sync.caldav.caldav4j.model.response.TicketResponse;
import com.nhn.android.calendar.sync.caldav.caldav4j.xml.OutputsDOMBase;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;

public class XMLUtils {

	private static final Log log = LogFactory.getLog(XMLUtils.class);
	/**
	 * Set once by the static block below and never reassigned afterwards; every document built
	 * here comes from it.
	 */
	private static DOMImplementation domImplementation = null;
	static{
		
		// Any failure here, including the RuntimeException thrown below for a null implementation,
		// reaches the catch and is rethrown wrapped. Class loading then ends in
		// ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
		try{
			DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder;
			builder = builderFactory.newDocumentBuilder();
	
			XMLUtils.domImplementation = builder.getDOMImplementation();
			
			if(XMLUtils.domImplementation == null){
				String msg = "Could not instantiate a DOMImplementation! Make sure you have " +
							" a version of Xerces 2.7.0 or greater or a DOM impl that " +
							" implements DOM 3.0";
				log.error(msg);
				throw new RuntimeException("Could not instantiate a DOMImplementation!");
			}
		} catch (Exception e) {
			String msg = "Could not instantiate a DOMImplementation! Make sure you have " +
			" a version of Xerces 2.7.0 or greater or a DOM impl that " +
			" implements DOM 3.0";
			log.error(msg);
			throw new RuntimeException("Could not instantiate a DOMImplementation!",e);
		}
	}

	
    public static Document createDocument(String namespaceURI, String elementName){
    	return XMLUtils.domImplementation.createDocument(namespaceURI, elementName, null);
    }

	/**
	 * The shared implementation must also implement DOMImplementationLS, or the cast throws
	 * ClassCastException. Unlike toXmlString, no indentation or encoding is set here.
	 */
	public static String serialize(Document doc){
		DOMImplementationLS domLS = (DOMImplementationLS) domImplementation;
	
		LSSerializer serial = domLS.createLSSerializer();
		return serial.writeToString(doc);
	}

    /**
     * Serializes through an identity Transformer so that the doctype, UTF-8 encoding and
     * indentation can be controlled. Any failure is logged and rethrown unchecked.
     */
    public static String toXmlString(Document doc)
    {
        StringWriter stringOut=  new StringWriter();

        try
        {
            Transformer serializer = TransformerFactory.newInstance().newTransformer();

            DocumentType dt = doc.getDoctype();
            
            // Copies the source doctype into the output, and adds the public id only when the
            // document has one.
            if ( dt != null )
            {
               String publicId = dt.getPublicId();
               String systemId = dt.getSystemId();
	
               if ( publicId != null )
               {
                  serializer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, publicId);
               }
               serializer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, systemId);
            }

            serializer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            serializer.setOutputProperty(OutputKeys.INDENT,"yes");
            serializer.setOutputProperty(OutputKeys.METHOD,"xml");
            serializer.setOutputProperty(OutputKeys.CDATA_SECTION_ELEMENTS,"yes");

            serializer.transform(new DOMSource(doc),
                    new StreamResult(stringOut));
                
        }
        catch (Exception e)
        {
            log.error("Could not serialize the document", e);
            throw new RuntimeException(e);
        }

        return stringOut.toString();
    }

	public static DOMImplementation getDomImplementation() {
		return domImplementation;
	}


	
	/**
	 * Never returns null, because every failure path throws instead.
	 */
	public static String createXmlString(OutputsDOMBase reportRequestDocument) {
		String result = null;
		
		try{
			// createNewDocument validates before building. A DOMValidationException is rethrown
			// unchecked, and so is any other exception.
			result = XMLUtils.toXmlString(reportRequestDocument.createNewDocument(XMLUtils.getDomImplementation()));
		}catch(DOMValidationException dve){
			throw new RuntimeException(dve);
		}catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}
	
    /**
     * Reads the first matching id, href, timeout and visits descendants of parentNode. Each of
     * them must be present: item(0) yields null when one is missing, and the cast followed by
     * getTextContent then throws NullPointerException.
     */
    public static TicketResponse parseTicketResponse(Element parentNode)
    {
        TicketResponse ret = new TicketResponse();

        NodeList idNodes = parentNode.getElementsByTagNameNS("http://www.xythos.com/namespaces/StorageServer","id");
		Element idElement = (Element) idNodes.item(0);
		String id = idElement.getTextContent();
        ret.setId(id);

		String href = ((Element)parentNode.getElementsByTagNameNS("DAV:","href").item(0)).getTextContent();
		ret.setHref(href);

        // check the timeout
		String timeoutString = ((Element)parentNode.getElementsByTagNameNS("http://www.xythos.com/namespaces/StorageServer", "timeout").item(0)).getTextContent();

        // we need to break this up into it's components
        int delimeterLocation = timeoutString.indexOf('-');
        // A timeout such as "Second-3600" splits at the first hyphen into unit "Second" and
        // timeout 3600. Text without a hyphen leaves both unset, and a non-numeric tail throws
        // NumberFormatException.
        if ( delimeterLocation != -1 )
        {
            ret.setTimeoutUnit(timeoutString.substring(0,delimeterLocation));
            int time = Integer.valueOf(timeoutString.substring(delimeterLocation+1));
            ret.setTimeout(time);
        }

		String visits = ((Element)parentNode.getElementsByTagNameNS("http://www.xythos.com/namespaces/StorageServer", "visits").item(0)).getTextContent();

        // parse the visits
        if ( visits.equals("infinity") )
        {
            ret.setVisits(CalDAVConstants.INFINITY);
        }
        else
        {
            // Any value other than the literal infinity must be a decimal integer, or
            // NumberFormatException is thrown.
            int visitsInt = Integer.valueOf(visits);
            ret.setVisits(visitsInt);
        }

        // do we support read
        NodeList readNodes = parentNode.getElementsByTagNameNS("DAV:", "read");
        // Read access is true when a DAV:read element appears anywhere beneath parentNode, not
        // only as a direct child.
        if ( readNodes != null && readNodes.getLength() > 0 )
        {
            ret.setRead(true);
        }
        else
        {
            ret.setRead(false);
        }

        // do we support write
        NodeList writeNodes = parentNode.getElementsByTagNameNS("DAV:", "write");
        // Write access follows the same descendant rule, using DAV:write.
        if ( writeNodes != null && writeNodes.getLength() > 0 )
        {
            ret.setWrite(true);
        }
        else
        {
            ret.setWrite(false);
        }

        return ret;
    }
}
