package com.nhn.android.calendar.sync.caldav.caldav4j.xml;

import com.nhn.android.calendar.sync.caldav.caldav4j.exceptions.DOMValidationException;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An object that writes itself as a DOM element. validate() runs before output, so an invalid tree
 * is rejected before any nodes are built.
 */
public interface OutputsDOM {
	/**
	 * Called by the parent before outputting to the document
	 * (so we can bail out if stuff will be invalid)
	 * @throws DOMValidationException 
	 */
	public abstract void validate() throws DOMValidationException;
	/**
	 * Output the DOM for this element to the given document
	 * @param doc
	 * @throws DOMValidationException 
	 */
	public abstract Element outputDOM(Document doc)
			throws DOMValidationException;
	/**
	 * Builds a fresh document whose root element is this object.
	 */
	public abstract Document createNewDocument(DOMImplementation domImpl) throws DOMValidationException;
}
