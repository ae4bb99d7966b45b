/*
 * Wraps one DAV:response element from a multistatus reply and turns its contents into the app's
 * models. The constructor parses every child of each DAV:prop into a property table keyed by
 * namespace and local name, and the property getters read that table. The href, the status, user
 * info, principals, task groups and memos are read by walking the DOM under the stored node
 * instead. Callers pick the converter that fits their request: calendar summary or detail, color
 * group, timetable, task groups, memos, or the iCalendar body through the calendar-data property
 * registered when the class loads. toCalendarDetail also reads and writes a local setting, so
 * calling it has a side effect beyond building its result.
 */
package com.nhn.android.calendar.sync.caldav.caldav4j.model.response;

import android.text.TextUtils;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.ACLRole;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.ColorGroup;
import com.nhn.android.calendar.db.model.ExternalAccount;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.db.model.TodoMemo;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.model.type.EndDayType;
import com.nhn.android.calendar.model.type.TimetableType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.LogUtils;
import com.nhn.android.calendar.sync.CaldavUserInfo;
import com.nhn.android.calendar.sync.CaldavUserPricipals;
import com.nhn.android.calendar.sync.caldav.CalDAV4jIf;
import com.nhn.android.calendar.sync.caldav.caldav4j.CalDAVConstants;
import com.nhn.android.calendar.sync.caldav.caldav4j.exceptions.CalDAV4JException;

import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import net.fortuna.ical4j.model.DateTime;
import net.fortuna.ical4j.model.iCalendar;

import org.apache.webdav.lib.Property;
import org.apache.webdav.lib.ResponseEntity;
import org.apache.webdav.lib.properties.PropertyFactory;
import org.apache.webdav.lib.util.DOMUtils;
import org.apache.webdav.lib.util.DOMWriter;
import org.apache.webdav.lib.util.QName;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implements ResponseEntity so that generic WebDAV library code can handle it like any other
 * response; histories and workspaces are always empty.
 */
public class CalDAVResponse implements ResponseEntity {

	public static final String RESPONSE = "response";

	private static final String TAG = LogUtils.getTag(CalDAVResponse.class);

	/**
	 * A fresh Settings object per response; only toCalendarDetail uses it, for its one-time hide
	 * check.
	 */
	private Settings settings = new Settings();

	/**
	 * Root of this response's DOM; every lookup in this class searches below it, so elements
	 * outside it are never seen.
	 */
	protected Node node = null;

	/**
	 * Filled by parseProperties from the constructor, so it is non-null after construction.
	 */
	private Hashtable<QName, Property> properties = null;

	static {
		try {
			// Registering CalendarDataProperty for the CalDAV calendar-data name makes
			// PropertyFactory.create build that subclass in parseProperties, which is what lets
			// getCalendarDataProperty cast the stored value.
			PropertyFactory.register("urn:ietf:params:xml:ns:caldav", "calendar-data", CalendarDataProperty.class);
		}
		catch (Exception ex) { 
			// Failing registration is fatal: a RuntimeException thrown from a static initializer
			// surfaces as ExceptionInInitializerError, and the class cannot be used.
			throw new RuntimeException("Could not register CalendarDataProperty!", ex); 
		}
	}

	public CalDAVResponse(Node node) {
		this.node = node;
		// Parsing is eager, so the table reflects the node as it was at construction; later DOM
		// changes are not picked up.
		this.parseProperties();
	}

	@Override
	public int getStatusCode() {      
		Element elStatus;

		// spec allows for either a single status or a list of propstat sections
		Element elPropstat = this.findElement("DAV:", "propstat");
		// Only the first propstat is consulted; if it has no status, -1 is returned without
		// falling back to a status placed directly in the response.
		if (elPropstat != null) {
			elStatus = DOMUtils.getFirstElement(elPropstat, "DAV:", "status");
			if (elStatus != null) {
				// parseStatus turns a status line such as "HTTP/1.1 404 Not Found" into 404.
				return DOMUtils.parseStatus(DOMUtils.getTextValue(elStatus));
			}
		}
		else {
			elStatus = this.findElement("DAV:", "status");
			if (elStatus != null) {
				return DOMUtils.parseStatus(DOMUtils.getTextValue(elStatus));
			}
		}
		// -1 signals that no usable status element was found.
		return -1;
	}

	@Override
	public String getHref() { 
		// Defaults to the empty string, never null, so callers test its length; toCalendarSummary
		// and toColorGroup reject an empty href.
		String href = "";
		Element hrefElement = this.findElement("DAV:", "href");
		if (hrefElement != null) {
			// The first DAV:href is percent-decoded as UTF-8, e.g. "/cal/my%20work/" becomes
			// "/cal/my work/"; URLDecoder also turns '+' into a space.
			href = decodeUrl(DOMUtils.getTextValue(hrefElement), "UTF-8");
		}
		return href; 
	}

	public String decodeUrl(String href, String charsetName) {
		// For an unsupported charset name the error is logged and the input comes back unchanged;
		// a malformed escape such as a trailing '%' makes URLDecoder throw
		// IllegalArgumentException, which reaches the caller.
		try {
			href = URLDecoder.decode(href, charsetName);
		} catch (UnsupportedEncodingException e) {
			LogUtils.logErrorWithThrowable(TAG, "URL decoding 중 에러 발생(" + href + ")" + ", charsetName(" + charsetName + ")", e);
		}

		return href;
	}

	public String getShortUrl() {
		// A missing property yields "" here, whereas getEtag yields null, so callers must check
		// the sentinel that matches the getter.
		Property prop = properties.get(new QName("http://calendar.naver.com/", "schedule-shorturl"));
		return prop != null ? prop.getElement().getTextContent() : "";
	}

	public String getEtag() {
		// Goes through getProperty, so an absent ETag gives null rather than an empty string.
		Property prop = this.getProperty(CalDAVConstants.QNAME_GETETAG);
		return prop != null ? prop.getElement().getTextContent() : null;
	}

	public String getCategoryCtag() {
		Property prop = properties.get(new QName("http://calendar.naver.com/", "category-ctag"));
		return prop != null ? prop.getElement().getTextContent() : "";
	}

	public CaldavUserInfo getUserInfo() {
		// Each block below scans every matching element in the whole response and calls the setter
		// once per match, so when a name occurs several times the last one wins; a block whose
		// element is absent leaves that field at the CaldavUserInfo default.
		CaldavUserInfo userInfo = new CaldavUserInfo();

		// calendar-user-address-set
		{
			NodeList list = DOMUtils.getElementsByTagNameNS(this.node, "calendar-user-address-set", "urn:ietf:params:xml:ns:caldav");
			for (int i = 0, len = list.getLength(); i < len; i++) {
				Node node = list.item(i);
				if (node != null) {
					// href
					Element element = DOMUtils.getFirstElement(node, "DAV:", "href");
					if (element != null) {
						userInfo.setCalendarUserAddress(decodeUrl(element.getTextContent(), "UTF-8"));
					}

					// href of the following sibling
					Node nextSibling = element != null ? element.getNextSibling() : null;
					// Whitespace text and comments between elements are skipped so that only the
					// next element sibling is tested; if the first href was missing, nextSibling
					// is null and no second address is set.
					while (nextSibling != null && nextSibling.getNodeType() != Node.ELEMENT_NODE) {
						nextSibling = nextSibling.getNextSibling();
					}
					// Only the local name is compared, so a following href in any namespace is
					// accepted as the second address.
					if (nextSibling != null && "href".equals(nextSibling.getLocalName())) {
						userInfo.setSecondCalendarUserAddress(decodeUrl(nextSibling.getTextContent(), "UTF-8"));
					}
				}
			}
		}


		// calendar-home-set
		{
			NodeList list = DOMUtils.getElementsByTagNameNS(this.node, "calendar-home-set", "urn:ietf:params:xml:ns:caldav");
			for (int i = 0, len = list.getLength(); i < len; i++) {
				Node calendarHomeSetNode = list.item(i);
				if (calendarHomeSetNode != null) {
					// href
					Element hrefElement = DOMUtils.getFirstElement(calendarHomeSetNode, "DAV:", "href");
					if (hrefElement != null) {
						userInfo.setCalendarHomeSet(decodeUrl(hrefElement.getTextContent(), "UTF-8"));
					}				}
			}
		}

		// common-name
		{
			// The common-name text is stored raw, without the URL decoding applied to the
			// href-based values.
			NodeList list = DOMUtils.getElementsByTagNameNS(this.node, "common-name", "http://calendar.naver.com/");
			for (int i = 0, len = list.getLength(); i < len; i++) {
				Node node = list.item(i);
				if (node != null) {
					userInfo.setCommonName(node.getTextContent());
				}				
			}
		}

		// schedule-inbox-URL
		{
			NodeList list = DOMUtils.getElementsByTagNameNS(this.node, "schedule-inbox-URL", "urn:ietf:params:xml:ns:caldav");
			for (int i = 0, len = list.getLength(); i < len; i++) {
				Node scheduleInboxURLNode = list.item(i);
				if (scheduleInboxURLNode != null) {
					// href
					Element hrefElement = DOMUtils.getFirstElement(scheduleInboxURLNode, "DAV:", "href");
					if (hrefElement != null) {
						userInfo.setScheduleInboxUrl(decodeUrl(hrefElement.getTextContent(), "UTF-8"));
					}				
				}
			}
		}

		// schedule-outbox-URL
		{
			NodeList list = DOMUtils.getElementsByTagNameNS(this.node, "schedule-outbox-URL", "urn:ietf:params:xml:ns:caldav");
			for (int i = 0, len = list.getLength(); i < len; i++) {
				Node scheduleOutboxURLNode = list.item(i);
				if (scheduleOutboxURLNode != null) {
					// href
					Element hrefElement = DOMUtils.getFirstElement(scheduleOutboxURLNode, "DAV:", "href");
					if (hrefElement != null) {
						userInfo.setScheduleOutboxUrl(decodeUrl(hrefElement.getTextContent(), "UTF-8"));
					}				
				}
			}
		}

		return userInfo;
	}

	public CaldavUserPricipals getPrincipals() {
		// Uses the same last-match-wins scan as getUserInfo, here over DAV: elements.
		CaldavUserPricipals principals = new CaldavUserPricipals();
		// current-user-principal
		{
			NodeList list = DOMUtils.getElementsByTagNameNS(this.node, "current-user-principal", "DAV:");
			for (int i = 0, len = list.getLength(); i < len; i++) {
				Node node = list.item(i);
				if (node != null) {
					Element hrefElement = DOMUtils.getFirstElement(node, "DAV:", "href");
					if (hrefElement != null) {
						principals.setCurrentUserPrincipal(decodeUrl(hrefElement.getTextContent(), "UTF-8"));
					}
				}
			}
		}

		// principal-URL
		{
			NodeList list = DOMUtils.getElementsByTagNameNS(this.node, "principal-URL", "DAV:");
			for (int i = 0, len = list.getLength(); i < len; i++) {
				Node node = list.item(i);
				if (node != null) {
					Element hrefElement = DOMUtils.getFirstElement(node, "DAV:", "href");
					if (hrefElement != null) {
						principals.setPrincipalUrl(decodeUrl(hrefElement.getTextContent(), "UTF-8"));
					}
				}
			}
		}

		// resourcetype
		{
			NodeList list = DOMUtils.getElementsByTagNameNS(this.node, "resourcetype", "DAV:");
			for (int i = 0, len = list.getLength(); i < len; i++) {
				Node node = list.item(i);
				if (node != null) {
					// principal
					Element principalElement = DOMUtils.getFirstElement(node, "DAV:", "principal");
					if (principalElement != null) {
						// For an empty marker element such as <principal/> the stored text is "";
						// the setter is called only when the element exists.
						principals.setPrincipal(principalElement.getTextContent());
					}

					// collection
					Element collectionElement = DOMUtils.getFirstElement(node, "DAV:", "collection");
					if (collectionElement != null) {
						principals.setCollection(collectionElement.getTextContent());
					}
				}				
			}
		}

		return principals;
	}

	public boolean needFullSync() {
		Property prop = properties.get(new QName("http://calendar.naver.com/", "need-full-sync"));
		// True only when the text is exactly "true"; "TRUE", "1" or a missing property all give
		// false.
		return prop != null ? (true == prop.getElement().getTextContent().equals("true") ? true : false) : false;
	}

	public boolean needLocalCleansing() {
		Property prop = properties.get(new QName("http://calendar.naver.com/", "need-local-cleansing"));
		// Unlike needFullSync, this flag expects the word "yes", matched case-sensitively.
		return prop != null ? (true == prop.getElement().getTextContent().equals("yes") ? true : false) : false;
	}
	public String getDefaultTaskCalendarId() {
		Property prop = properties.get(new QName("http://calendar.naver.com/", "default-task-calendar-id"));
		// Returns "" when the server sends no default task calendar.
		return prop != null ? prop.getElement().getTextContent() : "";
	}
	
	public ColorGroup toColorGroup(final String rightBaseUrl) {
		Property name = properties.get(new QName("http://calendar.naver.com/", "category-name"));
		Property color = properties.get(new QName("http://calendar.naver.com/", "category-color"));
		String href = this.getHref();
		// A group needs a name, a color and an href; any missing piece yields null rather than a
		// partial group.
		if (name == null || color == null || href.length() <= 0) {
			return null;
		}		
		ColorGroup group = new ColorGroup();
		group.name = name.getElement().getTextContent();			
		String hexColor = color.getElement().getTextContent();
		if (hexColor.length() != 0) {
			// The color text is parsed as a base-10 int, e.g. "16711680" gives 16711680; empty
			// text leaves the ColorGroup default, and non-numeric text throws
			// NumberFormatException.
			group.color = Integer.valueOf(hexColor);
		}				
		// The id is the href with every occurrence of rightBaseUrl removed, e.g. "/groups/7/" with
		// base "/groups/" gives "7/".
		group.groupId = href.replace(rightBaseUrl, "");

		return group;
	}

	/**
	 * Depth-first pre-order flattening of all descendants, text nodes included, so each parent is
	 * added before its children; recursion depth equals the XML nesting depth.
	 */
	private void collectNodes(ArrayList<Node> list, NodeList children) { 
		for (int i = 0; i < children.getLength(); i++) {
			Node node = children.item(i);
			if (node != null) {
				list.add(node);
				if (node.getChildNodes() != null && node.getChildNodes().getLength() > 0) {
					collectNodes(list, node.getChildNodes());
				}
			}	
		}
	}	

	public Calendar toCalendarSummary() {
		Property displayname                 = properties.get(new QName("DAV:", "displayname"));
		Property ctag                        = properties.get(new QName("http://calendarserver.org/ns/", "getctag"));
		Property type                        = properties.get(new QName("http://calendar.naver.com/", "calendar-type"));
		Property currentUserPrivilegeSetProp = properties.get(new QName("DAV:", "current-user-privilege-set"));
		
		String href = this.getHref();
		if (href.length() == 0) {
			return null;
		}	
		
		Calendar calendar = new Calendar();
		// These defaults give every summary a non-null name and ctag and a NORMAL, non-timetable
		// type even when the server omits those properties.
		calendar.name         = ""; 
		calendar.ctag             = "";
		calendar.url           = href;		
		calendar.isTimetable      = false;
		calendar.calendarType         = CalendarType.NORMAL;
		CalDAV4jIf cdavi = CalDAV4jIf.getInstance();
		// The privilege check runs only for external accounts; for internal accounts role and
		// opened are left untouched here.
		if (!cdavi.isInternalAccount() && currentUserPrivilegeSetProp != null) {
			Element currentUserPrivilegeSet = currentUserPrivilegeSetProp.getElement();
			ArrayList<Node> nodeList = new ArrayList<Node>();
			collectNodes(nodeList, currentUserPrivilegeSet.getChildNodes());
			boolean containReadRole = false;
			boolean containOtherRole = false;
			// Matching uses exact local names in any namespace, so, for example, a write-content
			// privilege alone does not count as write.
			for (Node node : nodeList) {
				if (TextUtils.equals(node.getLocalName(), "read")) {
					containReadRole = true;
				}
				if (TextUtils.equals(node.getLocalName(), "write")) {
					containOtherRole = true;
				}
			}

			// read-only calendars are treated as subscriptions
			if (containReadRole == true && containOtherRole == false) {
				calendar.role    = ACLRole.SUBSCRIBER;
				calendar.opened = true;	
			}
		}
		
		if (displayname != null) {
			calendar.name = displayname.getElement().getTextContent();
		}	
		if (ctag != null) {
			calendar.ctag = ctag.getElement().getTextContent();
		}
		if (type != null) {
			String value = type.getElement().getTextContent();
			if (!TextUtils.isEmpty(value)) {
				// Any non-empty type first resets isTimetable, and only "timetable" sets it back
				// to true; an unrecognised value keeps the NORMAL default.
				calendar.isTimetable = false;
				if (value.equals("normal")) {
					calendar.calendarType = CalendarType.NORMAL;
				}
				else if (value.equals("timetable")) {
					calendar.calendarType = CalendarType.TIMETABLE;
					calendar.isTimetable = true;
				}
				else if (value.equals("facebook")) {
					calendar.calendarType = CalendarType.FACEBOOK;
				}
				else if (value.equals("goal")) {
					calendar.calendarType = CalendarType.GOAL;
				}
				else if (value.equals("import")) {
					calendar.calendarType = CalendarType.IMPORT;
				}
				else if (value.equals("task")) {
					calendar.calendarType = CalendarType.NEWTODO;
				}				
			}
		}

		return calendar;
	}
	
	public Calendar toCalendarDetail() {
		// getHref never returns null, so calendar.url is assigned below, and the endsWith check in
		// the normal branch depends on that.
		String href = this.getHref();

		Property displayName       = properties.get(new QName("DAV:", "displayname"));
    	Property description       = properties.get(new QName("urn:ietf:params:xml:ns:caldav", "calendar-description"));
    	Property colorId           = properties.get(new QName("http://calendar.naver.com/", "calendar-colorid"));
    	Property type              = properties.get(new QName("http://calendar.naver.com/", "calendar-type"));
    	Property shared            = properties.get(new QName("http://calendar.naver.com/", "shared"));
    	Property role              = properties.get(new QName("http://calendar.naver.com/", "role"));
    	Property sortOrder         = properties.get(new QName("http://calendar.naver.com/", "sortorder"));
    	Property alramMediaType    = properties.get(new QName("http://calendar.naver.com/", "alarm-media-type"));
    	Property isdefault         = properties.get(new QName("http://calendar.naver.com/", "isdefault"));
    	Property master            = properties.get(new QName("http://calendar.naver.com/", "calendar-master"));
    	Property shortUrl          = properties.get(new QName("http://calendar.naver.com/", "shorturl"));
    	Property domain            = properties.get(new QName("http://calendar.naver.com/", "isdomain"));
    	Property domainName        = properties.get(new QName("http://calendar.naver.com/", "domain-name"));
    	Property domainId          = properties.get(new QName("http://calendar.naver.com/", "domain-id"));
    	Property importUid         = properties.get(new QName("http://calendar.naver.com/", "import-uid"));
    	Property ctag              = properties.get(new QName("http://calendarserver.org/ns/", "getctag"));
    	Property syncToken         = properties.get(new QName("DAV:", "sync-token"));
    	Property alramScheduleTime = properties.get(new QName("http://calendar.naver.com/", "alarm-schedule-time"));
    	Property alramAnniversaryTime  = properties.get(new QName("http://calendar.naver.com/", "alarm-anniversary-time"));
    	Property openedProp           = properties.get(new QName("http://calendar.naver.com/", "opened"));
    	Property organizerProp = properties.get(new QName("http://calendarserver.org/ns/", "organizer"));    	

    	// Only properties present in the response are copied; absent ones leave the Calendar
    	// defaults in place.
    	Calendar calendar = new Calendar();
    	if (href != null) {
    		calendar.url = href;
    	}
		if (displayName != null) {		
			calendar.name = displayName.getElement().getTextContent();
		}
		if (description != null) {
			calendar.description = description.getElement().getTextContent();
		}
		if (colorId != null) {
			String hexValue = colorId.getElement().getTextContent();
			// Parsed as base-10; empty text is skipped, and non-numeric text throws
			// NumberFormatException.
			if (hexValue.length() != 0)
				calendar.colorId = Integer.valueOf(hexValue);
		}
		if (type != null) {
			String value = type.getElement().getTextContent();
			if (value.length() != 0) {
				calendar.isTimetable = false;
				if (value.equals("normal")) {
					calendar.calendarType = CalendarType.NORMAL;
					// Runs only while CALENDAR_CHECK_STATE differs from "2": the first normal
					// calendar whose url ends with the TARGET_CALENDAR_ID setting plus "/" is
					// hidden, and writing "2" keeps later calls from hiding any other calendar. It
					// needs calendar.url set above, and it changes stored settings as a side
					// effect.
					if (!TextUtils.equals(settings.getValue(Settings.CALENDAR_CHECK_STATE), "2") && calendar.url.endsWith(settings.getValue(Settings.TARGET_CALENDAR_ID) + "/")) {
						calendar.visible = false;
						settings.setValue(Settings.CALENDAR_CHECK_STATE, "2");
					}
				}
				else if (value.equals("timetable")) {
					calendar.calendarType = CalendarType.TIMETABLE;
					calendar.isTimetable = true;
					// Timetable and goal calendars come back hidden; the other types keep the
					// default visibility.
					calendar.visible = false;
				}
				else if (value.equals("facebook")) {
					calendar.calendarType = CalendarType.FACEBOOK;
				}
				else if (value.equals("goal")) {
					calendar.calendarType = CalendarType.GOAL;
					calendar.visible = false;
				}
				else if (value.equals("import")) {
					calendar.calendarType = CalendarType.IMPORT;
				}
				else if (value.equals("task")) {
					calendar.calendarType = CalendarType.NEWTODO;
				}
			}
		}
		if (shared != null) {
			String hexValue = shared.getElement().getTextContent();
			if (hexValue.length() != 0) {
				// Boolean.valueOf is true only for "true", ignoring case; any other non-empty text
				// gives false.
				calendar.shared = Boolean.valueOf(hexValue);
			}
		}
		if (role != null) {
			String hexValue = role.getElement().getTextContent();
			if (hexValue.length() != 0) {
				// The role arrives as a number and is mapped through ACLRole.of; non-numeric text
				// throws NumberFormatException.
				calendar.role = ACLRole.of(Integer.valueOf(hexValue));
			}
		}
		if (sortOrder != null) {
			String hexValue = sortOrder.getElement().getTextContent();
			if (hexValue.length() != 0) {
				calendar.sortOrder = Integer.valueOf(hexValue);
			}
		}
		if (isdefault != null) {
			String hexValue = isdefault.getElement().getTextContent();
			if (hexValue.length() != 0) {
				calendar.isDefault = Boolean.valueOf(hexValue);
			}
		}
		if (alramMediaType != null) {
			String hexValue = alramMediaType.getElement().getTextContent();
			// Passed through even when empty, so AlarmActionType.get decides what an empty string
			// maps to.
			calendar.alarmActionType = AlarmActionType.get(hexValue);
		}
		if (master != null) {
			calendar.master = master.getElement().getTextContent();
		}
		if (shortUrl != null) {
			calendar.shortUrl = shortUrl.getElement().getTextContent();
		}
		if (domainName != null) {
			calendar.domainName = domainName.getElement().getTextContent();
			// isdomain is read only when domain-name is present; without a name the flag keeps its
			// default.
			if (domain != null) {
				calendar.isDomain = Boolean.valueOf(domain.getElement().getTextContent());
			}
		}
		if (domainId != null) {
			calendar.domainId = domainId.getElement().getTextContent();
		}
		if (importUid != null) {
			calendar.importUid = importUid.getElement().getTextContent();			
		}
		if (ctag != null) {
			calendar.ctag = ctag.getElement().getTextContent();
		}
		if (syncToken != null) {
			calendar.syncToken = syncToken.getElement().getTextContent();
		}
		if (alramScheduleTime != null) {
			calendar.alarmScheduleTime = alramScheduleTime.getElement().getTextContent();
		}
		if (alramAnniversaryTime != null) {
			calendar.alarmAnniversaryTime = alramAnniversaryTime.getElement().getTextContent();
		}
		if (openedProp != null) {
			calendar.opened = Boolean.valueOf(openedProp.getElement().getTextContent());
		}
		if (organizerProp != null) {
			CalDAV4jIf cdavi = CalDAV4jIf.getInstance();
			// Internal accounts take the organizer from the response; external accounts ignore its
			// content and use the account's own email.
			if (cdavi.isInternalAccount()) {
				NodeList childList = organizerProp.getElement().getChildNodes();
				for (int i = 0, len = childList.getLength(); i < len; i++) {
					Node node = childList.item(i);
					if (node != null && node.getNodeName() != null) {
						// getNodeName includes any prefix, so contains matches both "common-name"
						// and a prefixed form such as "x:common-name".
						if (node.getNodeName().contains("common-name")) {
							calendar.organizerName = node.getTextContent();
						}
						else if (node.getNodeName().contains("href")) {
							// The mailto: scheme is stripped so only the bare address remains,
							// e.g. "mailto:user@host" gives "user@host".
							calendar.organizerEmail = node.getTextContent().replace("mailto:", "");
						}
					}
				}
			} else {
				ExternalAccount account = cdavi.getAccountStore().getExternalAccount();
				String name = account.email;
				// The display name is the part before the last '@', e.g. "first.last@host" gives
				// "first.last"; an address without '@' is used whole.
				if (name.contains("@")) {
					name = name.substring(0, name.lastIndexOf("@"));
				}
				calendar.organizerName = name;
				calendar.organizerEmail = account.email;
				// This overwrites any calendar-master value read earlier, so for external accounts
				// the master is always the account email.
				calendar.master = account.email;
			}
		}
		return calendar;
	}

	public Timetable getTimetable() {
		// Returns null unless calendar-type is exactly "timetable".
		Property type = properties.get(new QName("http://calendar.naver.com/", "calendar-type"));
    	Property timetableType = properties.get(new QName("http://calendar.naver.com/", "timetable-type"));
    	Property semesterStartDate = properties.get(new QName("http://calendar.naver.com/", "semester-start-date"));
    	Property semesterEndDate = properties.get(new QName("http://calendar.naver.com/", "semester-end-date"));
    	Property endDayType = properties.get(new QName("http://calendar.naver.com/", "endday-type"));
    	Property displayStartTime = properties.get(new QName("http://calendar.naver.com/", "display-start-time"));
    	Property displayEndTime = properties.get(new QName("http://calendar.naver.com/", "display-end-time"));
    	Property lessonMinute = properties.get(new QName("http://calendar.naver.com/", "lesson-minute"));
    	Property restMinute = properties.get(new QName("http://calendar.naver.com/", "rest-minute"));
    	Property includeZeroLesson = properties.get(new QName("http://calendar.naver.com/", "include-zero-lesson"));
    	Property lunchAfterLesson = properties.get(new QName("http://calendar.naver.com/", "lunch-after-lesson"));
    	Property lunchMinute = properties.get(new QName("http://calendar.naver.com/", "lunch-minute"));
    	Property cleanAfterLesson = properties.get(new QName("http://calendar.naver.com/", "clean-after-lesson"));
    	Property cleanMinute = properties.get(new QName("http://calendar.naver.com/", "clean-minute"));
    	if (type == null) {
    		return null;
    	}
    	String value = type.getElement().getTextContent();
    	if (value.length() == 0 || !value.equals("timetable")) {
    		return null;
    	}
    	Timetable timetable = new Timetable();

    	// For these four properties, absence leaves the Timetable default, but a present empty
    	// value rejects the whole timetable with null.
    	if (timetableType != null) {
    		value = timetableType.getElement().getTextContent();
    		if (value.length() == 0)
    			return null;
    		timetable.timetableType = TimetableType.get(Integer.valueOf(value));
    	}
    	if (semesterStartDate != null) {
    		value = semesterStartDate.getElement().getTextContent();
    		if (value.length() == 0)
    			return null;
    		// Semester dates must be in yyyy-MM-dd form.
    		timetable.semesterStartDate = new Datetime(value, "yyyy-MM-dd");
    	}
    	if (semesterEndDate != null) {
    		value = semesterEndDate.getElement().getTextContent();
    		if (value.length() == 0)
    			return null;
    		timetable.semesterEndDate = new Datetime(value, "yyyy-MM-dd");
    	}
    	if (endDayType != null) {
    		value = endDayType.getElement().getTextContent();
    		if (value.length() == 0)
    			return null;
    		timetable.endDayType = EndDayType.get(Integer.valueOf(value));
    	}
    	// Display start and end times are mandatory; if either is missing the result is null,
    	// although empty text is accepted as it is.
    	if (displayStartTime == null) {
    		return null;
    	}
    	timetable.displayStartTime = displayStartTime.getElement().getTextContent();
    	if (displayEndTime == null) {
    		return null;
    	}
    	timetable.displayEndTime = displayEndTime.getElement().getTextContent();
    	// The minute and lesson-count fields are optional: absent or empty values leave the
    	// default, and non-numeric text throws NumberFormatException.
    	if (lessonMinute != null) {
    		value = lessonMinute.getElement().getTextContent();
    		if (value.length() != 0)
    			timetable.lessonMinute = Integer.valueOf(value);
    	}
    	if (restMinute != null) {
    		value = restMinute.getElement().getTextContent();
    		if (value.length() != 0)
    			timetable.restMinute = Integer.valueOf(value);
    	}
    	if (includeZeroLesson != null) {
    		// Only "Y" means true; any other text, including "y", sets false.
    		if (true == includeZeroLesson.getElement().getTextContent().equals("Y")) {
    			timetable.includeZeroLesson = true;
    		}
    		else {
    			timetable.includeZeroLesson = false;
    		}
    	}
    	if (lunchAfterLesson != null) {
    		value = lunchAfterLesson.getElement().getTextContent();
    		if (value.length() != 0)
    			timetable.lunchAfterLesson = Integer.valueOf(value);
    	}
    	if (lunchMinute != null) {
    		value = lunchMinute.getElement().getTextContent();
    		if (value.length() != 0)
    			timetable.lunchMinute = Integer.valueOf(value);
    	}
    	if (cleanAfterLesson != null) {
    		value = cleanAfterLesson.getElement().getTextContent();
    		if (value.length() != 0)
    			timetable.cleanAfterLesson = Integer.valueOf(value);
    	}
    	if (cleanMinute != null) {
    		value = cleanMinute.getElement().getTextContent();
    		if (value.length() != 0)
    			timetable.cleanMinute = Integer.valueOf(value);
    	}
    	return timetable;
	}
	
	public List<TodoGroup> getTodoGroups() {
		Property type = properties.get(new QName("http://calendar.naver.com/", "calendar-type"));
		Property master = properties.get(new QName("http://calendar.naver.com/", "calendar-master"));
		Property ctag = properties.get(new QName("http://calendarserver.org/ns/", "getctag"));
    	
    	// Returns null, not an empty list, when the response is not a task calendar, so callers
    	// can tell that case apart from a task calendar with no groups.
    	if (type == null) {
    		return null;
    	}
    	String value = type.getElement().getTextContent();
    	if (value.length() == 0 || !value.equals("task")) {
    		return null;
    	}

    	List<TodoGroup> groups = new ArrayList<TodoGroup>();
		NodeList taskGroupList = DOMUtils.getElementsByTagNameNS(this.node, "task-group-list", "http://calendar.naver.com/");
		for (int i = 0, len = taskGroupList.getLength(); i < len; i++) {
			Node node = taskGroupList.item(i);
			if (node != null) {
				NodeList taskGroupNodes = DOMUtils.getElementsByTagNameNS(node, "task-group", "http://calendar.naver.com/");
				for (int ii = 0, len2 = taskGroupNodes.getLength(); ii < len2; ii++) {
					Node groupNode = taskGroupNodes.item(ii);
					TodoGroup todoGroup = new TodoGroup();
		    		// The calendar-level master and ctag are copied into both the group's own
		    		// fields and its calendar fields, so every group from one response shares the
		    		// same values.
		    		if (master != null) {
		    			todoGroup.master = master.getElement().getTextContent();
		    			todoGroup.calendarMaster = master.getElement().getTextContent();
		    		}
		    		if (ctag != null) {
		    			todoGroup.ctag = ctag.getElement().getTextContent();		    			
		    			todoGroup.calendarCtag = ctag.getElement().getTextContent();
		    		}
		    		
					{
						// task-group-name
						Element element = DOMUtils.getFirstElement(groupNode, "http://calendar.naver.com/", "task-group-name");
						if (element != null) {
							todoGroup.name = element.getTextContent();
						}
					}					

					{
						// task-group-id
						Element element = DOMUtils.getFirstElement(groupNode, "http://calendar.naver.com/", "task-group-id");
						// Group id and order are set only for non-empty text; non-numeric text
						// throws NumberFormatException.
						if (element != null) {
							String id = element.getTextContent();
							if (id.length() != 0)
								todoGroup.groupId = Integer.valueOf(id);
						}
					}					                    		
		    		
					{
						// task-group-order
						Element element = DOMUtils.getFirstElement(groupNode, "http://calendar.naver.com/", "task-group-order");
						if (element != null) {
							String id = element.getTextContent();
							if (id.length() != 0)
								todoGroup.order = Integer.valueOf(id);
						}
					}					                    		
					
		    		groups.add(todoGroup);
				}
			}
		}

		return groups;
	}	

	public List<TodoMemo> getTodoMemos() {
		// No calendar-type check is made here: memos are collected from any response, and the
		// result is an empty list rather than null when there are none.
		List<TodoMemo> todoMemos = new ArrayList<TodoMemo>();
		NodeList taskMemoList = DOMUtils.getElementsByTagNameNS(this.node, "task-memo-list", "http://calendar.naver.com/");
		for (int i = 0, len = taskMemoList.getLength(); i < len; i++) {
			Node node = taskMemoList.item(i);
			NodeList taskMemoNodes = DOMUtils.getElementsByTagNameNS(node, "task-memo", "http://calendar.naver.com/");
			for (int ii = 0, len2 = taskMemoNodes.getLength(); ii < len2; ii++) {
				Node memoNode = taskMemoNodes.item(ii);
				TodoMemo todo = new TodoMemo();
				{
					// memo-id 
					Element element = DOMUtils.getFirstElement(memoNode, "http://calendar.naver.com/", "memo-id");
					// The length test keeps an empty memo-id away from Integer.valueOf; memoId
					// then keeps its default.
					if (element != null && element.getTextContent().length() != 0) {
						todo.memoId = Integer.valueOf(element.getTextContent());
					}
				}

				{
					// memo-content
					Element element = DOMUtils.getFirstElement(memoNode, "http://calendar.naver.com/", "memo-content");
					// Missing text fields become "", so every memo carries non-null strings.
					if (element != null) {
						todo.content = element.getTextContent();
					} else {
						todo.content = "";
					}
				}

				{
					// memo-userid
					Element element = DOMUtils.getFirstElement(memoNode, "http://calendar.naver.com/", "memo-userid");
					if (element != null) {
						todo.userId = element.getTextContent();
					} else {
						todo.userId = "";
					}
				}

				{
					// memo-username
					Element element = DOMUtils.getFirstElement(memoNode, "http://calendar.naver.com/", "memo-username");
					if (element != null) {
						todo.userName = element.getTextContent();
					} else {
						todo.userName = "";
					}
				}

				{
					// memo-create-date
					Element element = DOMUtils.getFirstElement(memoNode, "http://calendar.naver.com/", "memo-create-date");
					if (element != null) {
						String date = element.getTextContent();
						try {
							// A value containing 'T' is treated as an iCalendar date-time, parsed
							// by ical4j and carried through its millisecond time into the local
							// Datetime; other values are parsed with SERVER_DATE_FORMAT. Both
							// forms come out in DATE_TIME_FORMAT.
							if (date.contains("T")) {
								DateTime dm = new DateTime(date);									
								Timestamp timestamp = new Timestamp(dm.getTime());
								Datetime datetime = new Datetime(timestamp);
								todo.createDate = datetime.withFormat(CalendarTime.DATE_TIME_FORMAT).toString();
							}
							else {
								Datetime datetime = new Datetime(element.getTextContent(), CalendarTime.SERVER_DATE_FORMAT);
								todo.createDate = datetime.withFormat(CalendarTime.DATE_TIME_FORMAT).toString();
							}
						}
						catch (Exception ex) {
							// Any parse failure is logged and leaves createDate empty instead of
							// failing the whole memo list.
							todo.createDate = "";
							LogUtils.logErrorWithThrowable(TAG, "", ex);
						}
					} else {
						todo.createDate = "";
					}
				}

				// Modifier id and name are always blank; the response is not read for them.
				todo.modifyUserId = "";

				todo.modifyUserName = "";

				{
					// memo-modify-date
					Element element = DOMUtils.getFirstElement(memoNode, "http://calendar.naver.com/", "memo-modify-date");
					if (element != null) {
						String date = element.getTextContent();
						try {
							// Uses the same two-format parsing as memo-create-date.
							if (date.contains("T")) {
								DateTime dm = new DateTime(date);									
								Timestamp timestamp = new Timestamp(dm.getTime());
								Datetime datetime = new Datetime(timestamp);
								todo.modifyDate = datetime.withFormat(CalendarTime.DATE_TIME_FORMAT).toString();
							}
							else {
								Datetime datetime = new Datetime(element.getTextContent(), CalendarTime.SERVER_DATE_FORMAT);
								todo.modifyDate = datetime.withFormat(CalendarTime.DATE_TIME_FORMAT).toString();
							}
						}
						catch (Exception ex) {
							todo.modifyDate = "";
							LogUtils.logErrorWithThrowable(TAG, "", ex);
						}
					} else {
						todo.modifyDate = "";
					}
				}	

				{
					// memo-size-byte 
					Element element = DOMUtils.getFirstElement(memoNode, "http://calendar.naver.com/", "memo-size-byte");
					if (element != null) {
						String size = element.getTextContent();
						if (size.length() != 0)
							todo.sizeByte = Integer.valueOf(size);
					}
				}

				todoMemos.add(todo);
			}
		}

		return todoMemos;
	}

	@Override
	public Enumeration getHistories() {
		// Always returns an empty enumeration.
		final Vector<String> histories = new Vector<String>();
		return histories.elements();
	}

	@Override
	public Enumeration getWorkspaces() {
		// Always returns an empty enumeration.
		final Vector<String> workspaces = new Vector<String>();
		return workspaces.elements();
	}

	@Override
	public Enumeration getProperties() {
		// The constructor already fills the table, so this branch reparses only when properties is
		// null.
		if (properties == null) {
			parseProperties();
		}
		// Enumerates the Property values, not their QName keys.
		return properties.elements();
	}

	@Override
	public String toString() {
		// Serializes the stored node with DOMWriter, which gives the raw response XML, for example
		// for logging.
		StringWriter stringWriter = new StringWriter();
		DOMWriter domWriter = new DOMWriter(stringWriter, true);
		domWriter.print(this.node);
		return stringWriter.getBuffer().toString();
	}

	public Property getProperty(QName propName) {
		if (properties == null) {
			parseProperties();
		}
		// Lookup is by namespace plus local name, so a name asked for in the wrong namespace
		// returns null.
		return (Property) properties.get(propName);
	}

	/**
	 * Retrieve data from response.
	 * 
	 */
	public CalendarDataProperty getCalendarDataProperty() {
		// The cast relies on the static registration; if the entry were any other Property type it
		// would throw ClassCastException.
		return (CalendarDataProperty) this.getProperty(new QName("urn:ietf:params:xml:ns:caldav", "calendar-data"));
	}

	/**
	 * Retrieve calendar from response.
	 * 
	 */
	public iCalendar getICalendar() throws CalDAV4JException {
		CalendarDataProperty calDataProp = getCalendarDataProperty();
		// Returns null when the response has no calendar-data; a CalDAV4JException comes from
		// getCalendar.
		return (calDataProp != null) ? calDataProp.getCalendar() : null;
	}

	/**
	 * Return the first element with the given namespace and tag name.
	 * 
	 */
	protected Element findElement(final String namespace, final String tagname) {
		// Searches relative to this.node and returns null when no such element exists.
		return DOMUtils.getFirstElement(node, namespace, tagname);
	}

	/**
	 * Build properties table.
	 */
	private void parseProperties() {
		// Every DAV:prop under the node is read, so properties from all propstat blocks, for
		// example a 200 block and a 404 block, land in one table, and a later duplicate name
		// replaces an earlier one.
		final NodeList nlProps = DOMUtils.getElementsByTagNameNS(node, "prop", "DAV:");
		Node node;
		Element child;
		properties = new Hashtable<QName, Property>();
		for (int i = 0; nlProps != null && i < nlProps.getLength(); i++) {
			// This local list shadows the properties field, which is why the put below goes
			// through this.properties; the local node variable likewise shadows the field.
			final NodeList properties = ((Element) nlProps.item(i)).getChildNodes();
			for (int j = 0; properties != null && j < properties.getLength(); j++) {
				try {
					node = properties.item(j);
					// Text and comment children, such as indentation whitespace, are skipped so
					// that only elements become properties.
					if (node.getNodeType() != Node.ELEMENT_NODE) {
						continue;
					}
					child = (Element) node;
					// Keys use the namespace URI plus the local name and ignore the prefix, so the
					// lookups elsewhere match however the server prefixes its elements.
					this.properties.put(new QName(child.getNamespaceURI(), child.getLocalName()), PropertyFactory.create(this, child));
				} catch (ClassCastException e) {
					// A failed Element cast is rethrown unchecked, which aborts the parse and,
					// when called from the constructor, the construction.
					throw new RuntimeException(e);
				}
			}
		}
	}
}
