/*
 * Lists Center, Top, Bottom, Left, Right, TL, TR, BL, BR and Unknown as anchor positions.
 */
package app.ui;

public enum AnchorPosition {
    Center, Top, Bottom, Left, Right, TL, TR, BL, BR, Unknown
}
