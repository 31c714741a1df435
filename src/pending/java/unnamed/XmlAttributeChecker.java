/*
 * Reports whether the parser's current element has the named attribute in the Android resource
 * namespace.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;

public final class XmlAttributeChecker {
    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }
}
