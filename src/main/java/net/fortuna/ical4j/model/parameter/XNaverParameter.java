package net.fortuna.ical4j.model.parameter;

/**
 * A non-standard X-NAVER-* parameter that the calendar server reads and writes.
 */
public class XNaverParameter extends XParameter {

    public XNaverParameter(String name, String value) {
        super(name, value);
    }
}
