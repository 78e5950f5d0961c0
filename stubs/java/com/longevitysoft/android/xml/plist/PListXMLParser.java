/*
 * Stand-in for the plist parser's PListXMLParser (com.longevitysoft.android.xml.plist, not served
 * by any registry): runs the platform SAX parser over a plist with the handler set here.
 */
package com.longevitysoft.android.xml.plist;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

public class PListXMLParser {
    private DefaultHandler handler;

    public void setHandler(DefaultHandler handler) {
        this.handler = handler;
    }

    public DefaultHandler getHandler() {
        return handler;
    }

    /**
     * Parses the stream into the handler and closes it.
     * @throws IllegalStateException when no handler is set
     * @throws IOException when the stream can't be read or isn't well-formed XML
     */
    public void parse(InputStream is) throws IllegalStateException, IOException {
        if (handler == null) {
            throw new IllegalStateException("no handler set");
        }
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(is, handler);
        } catch (ParserConfigurationException e) {
            throw new IOException(e);
        } catch (SAXException e) {
            throw new IOException(e);
        } finally {
            is.close();
        }
    }
}
