/*
 * Adapts an Android LocaleList to LocaleListInterface by forwarding tags, indexed lookup, size,
 * emptiness and text straight to the wrapped list. The constructor takes Object and casts it, so a
 * non-LocaleList argument fails at construction with ClassCastException rather than on first use.
 */
package app.async;

import android.os.LocaleList;

import java.util.Locale;

import compat.os.LocaleListInterface;

import runtime.checks.NullChecks;

public final class LocaleListImpl implements LocaleListInterface {
   public final LocaleList localeList;

   public LocaleListImpl(Object localeList) {
      this.localeList = (LocaleList) localeList;
   }

   @Override
   public final String languageTags() {
      return this.localeList.toLanguageTags();
   }

   /**
    * Exposes the wrapped platform list so that equals, given another wrapper, can compare the two
    * underlying lists rather than the wrappers.
    */
   @Override
   public final Object getLocaleList() {
      return this.localeList;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality and hashCode both use the wrapped list, so equal wrappers hash alike. Anything
      // that is no wrapper, null included, is unequal.
      return other instanceof LocaleListInterface && NullChecks.areEqual(((LocaleListInterface) other).getLocaleList(), this.localeList);
   }

   @Override
   public final Locale get(int index) {
      return this.localeList.get(index);
   }

   @Override
   public final int hashCode() {
      return this.localeList.hashCode();
   }

   @Override
   public final boolean isEmpty() {
      return this.localeList.isEmpty();
   }

   @Override
   public final int size() {
      return this.localeList.size();
   }

   @Override
   public final String toString() {
      return this.localeList.toString();
   }
}
