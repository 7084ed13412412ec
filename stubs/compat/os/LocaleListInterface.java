// Plain type standing in for AndroidX LocaleListInterface, which core keeps package-private (library internal; never created by a screen).
package compat.os;

public interface LocaleListInterface {
    String languageTags();
    Object getLocaleList();
    java.util.Locale get(int index);
    boolean isEmpty();
    int size();
}
