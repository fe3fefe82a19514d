// Stand-in for AndroidX's PreferenceInflater: builds preferences from XML by tag name.
package prefs;

import android.content.Context;
import android.view.InflateException;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import java.io.IOException;
import java.util.ArrayDeque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PrefsInflater {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** The tree needs neither: the manager is attached later by PreferenceScreen.onAttachedToHierarchy. */
    public PrefsInflater(Context context, PrefsManager manager) {
    }

    /** Inflates under root, or under the XML's own root when root is null. */
    public final PreferenceGroup inflate(XmlPullParser parser, PreferenceScreen root) {
        ArrayDeque<Preference> open = new ArrayDeque<>();
        PreferenceGroup result = null;
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG) {
                    open.pop();
                } else if (event == XmlPullParser.START_TAG) {
                    Preference preference = open.isEmpty() && root != null ? root : this.create(parser);
                    if (open.isEmpty()) {
                        result = (PreferenceGroup) preference;
                    } else {
                        ((PreferenceGroup) open.peek()).children.add(preference);
                    }
                    open.push(preference);
                }
            }
        } catch (XmlPullParserException | IOException | ReflectiveOperationException e) {
            throw new InflateException(e);
        }
        return result;
    }

    private Preference create(XmlPullParser parser) throws ReflectiveOperationException {
        // Only tag names under androidx.preference resolve, each built with a no-argument
        // constructor. AndroidX also accepts fully qualified class names and constructs each
        // preference with a Context and its attributes.
        Preference preference = (Preference) Class.forName("androidx.preference." + parser.getName()).getDeclaredConstructor().newInstance();
        preference.key = parser.getAttributeValue(ANDROID, "key");
        preference.title = parser.getAttributeValue(ANDROID, "title");
        preference.defaultValue = parser.getAttributeValue(ANDROID, "defaultValue");
        return preference;
    }
}
