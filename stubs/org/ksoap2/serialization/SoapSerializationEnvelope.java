/*
 * Stand-in for the ksoap2 library, which no registry here serves; written from the calls of the
 * app's Pay screen alone: a SOAP 1.1 request over HTTP POST and its parsed answer.
 */
package org.ksoap2.serialization;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET style: no xsi:type on the properties of the request. */
    public boolean dotNet;
    private final Map<Class, String[]> mappings = new HashMap<>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject request) {
        bodyOut = request;
    }

    /** Names the complex type that objects of this class are written as. */
    public void addMapping(String namespace, String name, Class clazz) {
        mappings.put(clazz, new String[]{namespace, name});
    }

    /** The first property of the answer's body element; a SOAP fault or no answer throws. */
    public Object getResponse() throws IOException {
        SoapObject body = (SoapObject) bodyIn;
        if (body == null)
            throw new IOException("no answer from the service");
        if ("Fault".equals(body.name))
            throw new IOException("SOAP fault: " + body);
        return body.properties.isEmpty() ? null : body.properties.get(0).value;
    }

    public String write() {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"")
                .append(ENV).append("\" xmlns:i=\"").append(XSI).append("\"><v:Body><")
                .append(request.name).append(" xmlns=\"").append(request.namespace).append("\">");
        for (PropertyInfo property : request.properties)
            writeElement(xml, property.name, property.value);
        return xml.append("</").append(request.name).append("></v:Body></v:Envelope>").toString();
    }

    private void writeElement(StringBuilder xml, String name, Object value) {
        xml.append('<').append(name);
        if (value == null) {
            xml.append(" i:nil=\"true\"/>");
            return;
        }
        if (value instanceof KvmSerializable) {
            KvmSerializable object = (KvmSerializable) value;
            String[] mapping = mappings.get(value.getClass());
            if (mapping != null && !dotNet)
                xml.append(" xmlns:n0=\"").append(mapping[0]).append("\" i:type=\"n0:").append(mapping[1]).append('"');
            xml.append('>');
            for (int i = 0; i < object.getPropertyCount(); i++) {
                PropertyInfo info = new PropertyInfo();
                object.getPropertyInfo(i, null, info);
                writeElement(xml, info.name, object.getProperty(i));
            }
        } else {
            xml.append('>').append(value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        }
        xml.append("</").append(name).append('>');
    }

    /** Reads an answer: bodyIn becomes its body's first element. */
    public void parse(InputStream in) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, "UTF-8");
        while (!(parser.next() == XmlPullParser.START_TAG && "Body".equals(parser.getName()) && ENV.equals(parser.getNamespace())))
            if (parser.getEventType() == XmlPullParser.END_DOCUMENT)
                throw new XmlPullParserException("no SOAP body");
        parser.nextTag();
        SoapObject body = new SoapObject(parser.getNamespace(), parser.getName());
        readChildren(parser, body);
        bodyIn = body;
    }

    /** Adds each child element to into: a SoapObject where it has children, else its text. */
    private String readChildren(XmlPullParser parser, SoapObject into) throws XmlPullParserException, IOException {
        StringBuilder text = new StringBuilder();
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.END_DOCUMENT)
                throw new XmlPullParserException("unexpected end of the answer");
            if (event == XmlPullParser.TEXT)
                text.append(parser.getText());
            if (event == XmlPullParser.START_TAG) {
                SoapObject child = new SoapObject(parser.getNamespace(), parser.getName());
                String childText = readChildren(parser, child);
                into.addProperty(child.name, child.properties.isEmpty() ? childText : child);
            }
        }
        return text.toString();
    }
}
