/*
 * Builds a list of notice data objects from a SAX event stream. startDocument resets the text
 * buffer and the list, and each notice start tag appends a fresh object for later end tags to
 * fill. characters collects element text, and endElement copies the trimmed text into the field
 * picked by the element name, then empties the buffer. endDocument hands the finished list to the
 * manager.
 */
package com.nhn.android.navernotice;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 다운로드 받은 XML을 분석해서 공지 데이터의 필드를 채워주는 클래스.
 */
public class NaverNoticeXmlHandler extends DefaultHandler {

	/**
	 * null until startDocument runs; getNotices returns it as built, including notices whose
	 * fields were never set.
	 */
	private List<NaverNoticeData> notices;
	private NaverNoticeData currentNotice;
	private StringBuilder textBuffer;
	/**
	 * May be null; endDocument then skips delivery, and the list is reachable only through
	 * getNotices.
	 */
	private final NaverNoticeManager manager;

	public NaverNoticeXmlHandler(NaverNoticeManager manager) {
		this.manager = manager;
	}

	public List<NaverNoticeData> getNotices() {
		return notices;
	}

	/**
	 * 현재 엘리먼트가 속해있는 text를 읽어서 버퍼에 쌓아두는 기능을 한다.
	 */
	@Override
	public void characters(char ch[], int start, int length) {
		// A parser may deliver one element's text in several calls, so chunks accumulate until
		// endElement consumes them.
		for (int i = start; i < start + length; i++) {
			textBuffer.append(ch[i]);
		}
	}

	/**
	 * NaverNoticeManager 에 파싱한 공지 목록을 전달한다.
	 */
	@Override
	public void endDocument() {
		if (manager == null)
			return;
		manager.setNoticeList(notices);
	}

	/**
	 * Closing Element를 만났을 경우에는 버퍼의 내용을 필드로 채운다.
	 */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {

		// Names are matched on localName ignoring case, and SAX leaves localName empty unless the
		// parser is namespace-aware. currentNotice is not cleared at the notice end tag, so a
		// matching element after it still writes into the last notice; before the first notice
		// tag, nothing is set.
		if (currentNotice != null) {
			if (localName.equalsIgnoreCase("seq")) {
				currentNotice.setSeq(textBuffer.toString().trim());
			}
			else if (localName.equalsIgnoreCase("type")) {
				currentNotice.setType(textBuffer.toString().trim());
			}
			else if (localName.equalsIgnoreCase("title")) {
				currentNotice.setTitle(textBuffer.toString().trim());
			}
			else if (localName.equalsIgnoreCase("content")) {
				// The two characters backslash and n in the text become a real line break.
				String text = textBuffer.toString().trim().replace("\\n", "\n");
				currentNotice.setContent(text);
			}
			else if (localName.equalsIgnoreCase("body")) {
				String text = textBuffer.toString().trim().replace("\\n", "\n");
				currentNotice.setSummary(text);
			}
			else if (localName.equalsIgnoreCase("linkURL")) {
				currentNotice.setDetailUrl(textBuffer.toString().trim());
			}
			else if (localName.equalsIgnoreCase("appstoreYn")) {
				currentNotice.setAppStoreYn(textBuffer.toString().trim());
			}
			else if (localName.equalsIgnoreCase("updateVersion")) {
				currentNotice.setExtraText(textBuffer.toString().trim());
			}
			else if (localName.equalsIgnoreCase("updateVersionName")) {
				// Names map to setters exactly as written: updateVersionName feeds setStartTime,
				// and osVersion feeds setEndTime.
				currentNotice.setStartTime(textBuffer.toString().trim());
			}
			else if (localName.equalsIgnoreCase("osVersion")) {
				currentNotice.setEndTime(textBuffer.toString().trim());
			}
			else if (localName.equalsIgnoreCase("expsStartDate")) {
				// The start and end date/time pairs land in setDate/setProvider and
				// setEndDate/setLinkUrl, which NaverNoticeUtil joins as date and time to compute
				// the display window.
				currentNotice.setDate(textBuffer.toString().trim());
			}
			else if (localName.equalsIgnoreCase("expsEndDate")) {
				currentNotice.setEndDate(textBuffer.toString().trim());
			}
			else if (localName.equalsIgnoreCase("expsStartTime")) {
				currentNotice.setProvider(textBuffer.toString().trim());
			}
			else if (localName.equalsIgnoreCase("expsEndTime")) {
				currentNotice.setLinkUrl(textBuffer.toString().trim());
			}
			else if (localName.equalsIgnoreCase("closedOPT")) {
				currentNotice.setCategory(textBuffer.toString().trim());
			}
			else if (localName.equalsIgnoreCase("provide")) {
				currentNotice.setClosable(textBuffer.toString().trim());
			}
			else if (localName.equalsIgnoreCase("required")) {
				currentNotice.setWebUrl(textBuffer.toString().trim());
			}
		}
		// Cleared after every end tag, so a parent element's text keeps only what follows its last
		// closed child.
		textBuffer.setLength(0);
	}

	@Override
	public void startDocument() {
		// Fresh buffer and list for each document, so reusing the handler does not mix results.
		textBuffer = new StringBuilder();
		notices = new ArrayList<NaverNoticeData>();
	}

	/**
	 * Open Elemet를 만났을 경우에는 NaverNotice를 하나 만들어 놓고 이것의 필드를 채우도록 준비한다.
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		// A notice joins the list as soon as its start tag appears, so it is delivered even if
		// none of its fields follow.
		super.startElement(uri, localName, qName, attributes);
		if (localName.equalsIgnoreCase("notice")) {
			currentNotice = new NaverNoticeData();
			notices.add(currentNotice);
		}
	}
}
