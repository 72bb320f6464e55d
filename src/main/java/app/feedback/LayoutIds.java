/*
 * Holds the integer resource id of the feedback layout as a constant.
 */
package app.feedback;

public final class LayoutIds {
    public static final int feedback = 2131492864;
}
