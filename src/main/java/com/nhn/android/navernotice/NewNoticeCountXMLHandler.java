/*
 * SAX handler that buffers element text and keeps the integer from the last count element it
 * closes, for the caller to read with getCount after parsing.
 */
package com.nhn.android.navernotice;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class NewNoticeCountXMLHandler extends DefaultHandler {
	private StringBuilder textBuffer;

	private int count;

	public int getCount() {
		return count;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		for (int i = start; i < start + length; i++) {
			textBuffer.append(ch[i]);
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);

		// The buffer is cleared at each element start, so for a leaf element it holds just that
		// element's text.
		textBuffer.setLength(0);
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (localName.equalsIgnoreCase("count")) {
			// 신규 noti 갯수
			try {
				// Whitespace is trimmed first. Non-numeric text becomes a SAXException, which
				// aborts the parse.
				count = Integer.parseInt(textBuffer.toString().trim());
			} catch (NumberFormatException e) {
				throw new SAXException(e);
			}
		}
	}

	@Override
	public void startDocument() {
		// The buffer is created here, before any other callback uses it.
		textBuffer = new StringBuilder();
	}
}
