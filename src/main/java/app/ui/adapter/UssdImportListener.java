/*
 * Marker type with no methods. ImportUssdViewHolder casts the adapter host to it before using the
 * host.
 */
package app.ui.adapter;

public interface UssdImportListener {
}
