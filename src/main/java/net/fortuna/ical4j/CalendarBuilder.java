/*
 * Parses iCalendar text with ical4j's data-package builder, then hands the resulting Calendar's
 * property and component lists to a new iCalendar, which adds only the name.
 */
package net.fortuna.ical4j;

import java.io.IOException;
import java.io.Reader;

import net.fortuna.ical4j.data.ParserException;
import net.fortuna.ical4j.model.Calendar;
import net.fortuna.ical4j.model.iCalendar;

/**
 * Parses iCalendar text into an {@link iCalendar} with ical4j's own builder.
 */
public class CalendarBuilder {

    private final net.fortuna.ical4j.data.CalendarBuilder builder = new net.fortuna.ical4j.data.CalendarBuilder();

    public iCalendar build(Reader reader) throws IOException, ParserException {
        // Read or parse errors from ical4j's builder pass straight out as IOException or
        // ParserException.
        Calendar calendar = builder.build(reader);
        return new iCalendar(calendar.getProperties(), calendar.getComponents());
    }
}
