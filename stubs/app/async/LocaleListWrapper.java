// Plain type standing in for AndroidX LocaleListInterface (library internal; never created by a screen).
package app.async;

public interface LocaleListWrapper {
    String languageTags();
    Object getLocaleList();
    java.util.Locale get(int index);
    boolean isEmpty();
    int size();
}
