// Stand-in for AndroidX's PreferenceScreen: the root group.
package androidx.preference;

public final class PreferenceScreen extends PreferenceGroup {
}
