/*
 * A Gson adapter that turns Date values into ISO 8601 strings and back through Gson's
 * ISO8601Utils; write and read handle null the same way, so a null Date round-trips as JSON null.
 */
package top.leve.datamap.utils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

/**
 * Dates on the wire as ISO 8601 text: written in UTC with milliseconds (2024-01-31T15:59:59.000Z),
 * read with any offset or none; null stays null.
 */
public class DateIsoTypeAdapter extends TypeAdapter<Date> {

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(ISO8601Utils.format(value, true));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        try {
            // A fresh ParsePosition at 0 makes parsing start at the beginning of the string. Text
            // the parser rejects raises ParseException, which is rewrapped below as Gson's
            // JsonSyntaxException carrying the bad text.
            return ISO8601Utils.parse(text, new ParsePosition(0));
        } catch (ParseException e) {
            throw new JsonSyntaxException("Not an ISO 8601 date: " + text, e);
        }
    }
}
