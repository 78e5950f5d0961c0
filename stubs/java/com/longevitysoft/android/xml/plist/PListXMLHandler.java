/*
 * Stand-in for the plist parser's PListXMLHandler (com.longevitysoft.android.xml.plist, not
 * served by any registry): SAX handler that builds a PList from dict/key/array and scalar tags.
 */
package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

public class PListXMLHandler extends DefaultHandler {
    private PList plist;
    // 当前打开的 dict/array
    private final Deque<PListObject> open = new ArrayDeque<PListObject>();
    private final StringBuilder text = new StringBuilder();
    private String key;

    public PList getPlist() {
        return plist;
    }

    /** The plist DOCTYPE names Apple's DTD; it is not fetched. */
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
    }

    @Override
    public void startDocument() {
        plist = new PList();
        open.clear();
        key = null;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        text.setLength(0);
        if ("dict".equals(qName)) {
            Dict dict = new Dict();
            add(dict);
            open.push(dict);
        } else if ("array".equals(qName)) {
            Array array = new Array();
            add(array);
            open.push(array);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if ("dict".equals(qName) || "array".equals(qName)) {
            open.pop();
        } else if ("key".equals(qName)) {
            key = text.toString();
        } else if ("true".equals(qName) || "false".equals(qName)) {
            // Booleans become String objects holding the tag name, and integer, real, date and
            // data values become Strings of their raw text, where the library builds its own typed
            // domain objects for these.
            add(new com.longevitysoft.android.xml.plist.domain.String(qName));
        } else if (!"plist".equals(qName)) {
            // string, integer, real, date, data
            add(new com.longevitysoft.android.xml.plist.domain.String(text.toString()));
        }
        text.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    private void add(PListObject value) {
        PListObject parent = open.peek();
        if (parent == null) {
            plist.setRootElement(value);
        } else if (parent instanceof Dict) {
            ((Dict) parent).put(key, value);
            key = null;
        } else {
            ((Array) parent).add(value);
        }
    }
}
