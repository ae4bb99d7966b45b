package net.fortuna.ical4j.model.property;

/**
 * A non-standard X-NAVER-* property (or a plain ATTACH with X-NAVER parameters) that the calendar
 * server reads and writes.
 */
public class XNaverProperty extends XProperty {

    public XNaverProperty(String name) {
        super(name);
    }

    public XNaverProperty(String name, String value) {
        super(name, value);
    }
}
