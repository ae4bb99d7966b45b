package com.nhn.android.calendar.sync.caldav.caldav4j.xml;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Standard POJO way of outputting DOM for an object
 * Note that if you want to subclass an XML Element as an object, this will obviously not work for you...
 * so you'll have to implement your own OutputsDOM (or subclass this) for those.
 * Does not do any validation
 */
public class SimpleDOMOutputtingObject extends OutputsDOMBase{
	/**
	 * Element built from plain fields, with no validation.
	 */
	private String localName=null;
	private String prefix = null;
	private String namespaceURI=null;
	
	private String textContent = null;
	/**
	 * These default to empty so addChild and addAttribute work without setters. After
	 * setChildren(null), or the four-argument constructor with null attributes, those methods
	 * throw NullPointerException, while output simply skips the null collection.
	 */
	private List<OutputsDOM> children = new ArrayList<OutputsDOM>();
	private Map<String, String> attributes = new HashMap<String, String>();
	
	public SimpleDOMOutputtingObject() {}

	public SimpleDOMOutputtingObject(String namespaceURI, String prefix, String localName) {
		this.namespaceURI = namespaceURI;
		this.prefix = prefix;
		this.localName=localName;
	}
	
	/**
	 * Creates an element with the given attributes
	 * @param namespaceURI
	 * @param prefix
	 * @param localName
	 * @param attributes
	 */
	public SimpleDOMOutputtingObject(String namespaceURI, String prefix, String localName, Map<String, String> attributes) {
		this.namespaceURI = namespaceURI;
		this.prefix = prefix;
		this.localName=localName;
		
		// The given map is stored as is, so later changes to it appear in the output.
		this.attributes = attributes;
	}
	
	@Override
	public Collection<? extends OutputsDOM> getChildren() {
		return children;
	}
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setNamespaceURI(String namespaceURI) {
		this.namespaceURI = namespaceURI;
	}

	@Override
	public String getLocalName() {
		return localName;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	@Override
	public String getPrefix() {
		return prefix;
	}

	@Override
	public String getNamespaceURI() {
		return namespaceURI;
	}

	public void setChildren(List<OutputsDOM> children) {
		this.children = children;
	}

	public void addChild(OutputsDOM child){
		this.children.add(child);
	}
	
	@Override
	public String getTextContent() {
		return textContent;
	}

	public void setTextContent(String textContent) {
		this.textContent = textContent;
	}

	/**
	 * Take a qualified name and split it, set the prefix and localname to the parts
	 * @param qualifiedName 
	 */
	public void setQualifiedName(String qualifiedName) {
		// Splits at the first colon: "D:href" gives prefix "D" and local name "href". With no
		// colon, indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
		int offset = qualifiedName.indexOf(":");
		String prefix = qualifiedName.substring(0,offset);
		String localName= qualifiedName.substring(offset+1);
		
		this.prefix = prefix;
		this.localName = localName;
	}

	@Override
	public Map<String, String> getAttributes() {
		return attributes;
	}

	public void addAttribute(String key, String value)
	{
	    attributes.put(key, value);
	}

}
