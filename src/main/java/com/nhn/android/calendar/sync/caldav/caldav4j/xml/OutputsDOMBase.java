package com.nhn.android.calendar.sync.caldav.caldav4j.xml;

import com.nhn.android.calendar.sync.caldav.caldav4j.exceptions.DOMValidationException;
import com.nhn.android.calendar.sync.caldav.caldav4j.model.request.DisplayName;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.CDATASection;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Abstract class for OutputsDOM (most of the inheritors will only need
 * to implement the methods to get their local names, etc.)
 * @see SimpleDOMOutputtingObject for a way to do it without needing to subclass
 * 
 */
public abstract class OutputsDOMBase implements OutputsDOM {
	/**
	 * Get the local name of this element
	 */
	protected abstract String getLocalName();
	/**
	 * Get the prefix to use for this element
	 */
	protected abstract String getPrefix();
	/**
	 * Get the namespace URI for this element
	 */
	protected abstract String getNamespaceURI();
	/**
	 * Get the namespace local name (so it can look like <DAV:followed-by/>, etc)
	 */
	protected String getQualifiedName(){
		// Prefix "D" and local name "href" give "D:href". A null prefix gives "null:href".
		return getPrefix() + ":" + getLocalName();
	}
	
	/**
	 * Get the subelements for this element
	 */
	protected abstract Collection<? extends OutputsDOM> getChildren();
	/**
	 * Get the text content of this element
	 */
	protected abstract String getTextContent();
	/**
	 * Get the attributes to set on this element (if any)
	 */
	protected abstract Map<String, String> getAttributes();
	
	@Override
	public void validate() throws DOMValidationException {
		//does nothing by default
	}

	@Override
	public Element outputDOM(Document doc) throws DOMValidationException
	{
		// The element is created in doc's namespace-aware form, so getLocalName() works on it
		// later.
		Element returnElement = doc.createElementNS(getNamespaceURI(), getQualifiedName());
		populateElement(returnElement);
		return returnElement;
	}
	
	@Override
	public Document createNewDocument(DOMImplementation domImpl) throws DOMException, DOMValidationException {
		// Only this root is validated here. outputDOM does not validate, so children are checked
		// only if an override calls validateAll.
		validate();
		
		Document returnValue = domImpl.createDocument(getNamespaceURI(), getQualifiedName(), null );
		// With no doctype, the first child is the root element.
		populateElement((Element) returnValue.getFirstChild());
		return returnValue;
	}
	protected void populateElement(Element outputToElement) throws DOMValidationException {
		// Order matters here. setTextContent removes existing children, so an element that is not
		// CDATA and has both children and non-null text keeps only the text. A CDATA section is
		// appended after the children.
		appendChildElements(outputToElement);
		appendTextContent(outputToElement);
		setAttributes(outputToElement);
	}
	private void setAttributes(Element outputToElement) {
		Map<String, String> attributes = getAttributes();
		if(attributes != null){
			for(Map.Entry<String, String> entry:attributes.entrySet()){
				outputToElement.setAttribute(entry.getKey(), entry.getValue());
			}
		}
	}
	private void appendChildElements(Element outputToElement)
			throws DOMValidationException {
		Collection<? extends OutputsDOM> children;
		children = getChildren();
		if(children != null){
			for(OutputsDOM childOutputsDom: children){
				// Children are created by the parent's owner document, so appendChild does not
				// reject them as coming from another document.
				Element newChildElement= childOutputsDom.outputDOM(outputToElement.getOwnerDocument());
				outputToElement.appendChild(newChildElement);
			}
		}
	}
	private void appendTextContent(Element outputToElement) {
		if(getTextContent()==null){
			return;
		}

		if(isCdataElement(outputToElement)){
			CDATASection makeCdata = outputToElement.getOwnerDocument().createCDATASection(getTextContent());
			outputToElement.appendChild(makeCdata);
		}else{
			outputToElement.setTextContent(getTextContent());
		}
	}
	// the display name element gets its text as a CDATA section
	private boolean isCdataElement(Element element){
		// Only elements whose local name equals DisplayName.ELEMENT_NAME get CDATA text.
		return StringUtils.equals(element.getLocalName(), DisplayName.ELEMENT_NAME);
	}
	/**
	 * Validates a Collection of elements
	 * Note that this fails fast - if any validation fails in a set, this method terminates. 
	 * @param l
	 * @throws DOMValidationException
	 */
	protected void validateAll(Collection<? extends OutputsDOM> l) throws DOMValidationException {

		// Stops at the first child whose validate() throws; later children are not checked.
		for(OutputsDOM outputsDom: l){
			outputsDom.validate();
		}
	}
	/**
	 * Throws a validation error whose message is the qualified name of this element followed by <code>msg</code>
	 * @param msg
	 * @throws DOMValidationException
	 */
	protected void throwValidationError(String msg) throws DOMValidationException{

		// For example, "D:href" and "missing" give the message "D:href - missing".
		String newMsg = getQualifiedName() + " - " + msg;
		throw new DOMValidationException(newMsg);
	}
}
