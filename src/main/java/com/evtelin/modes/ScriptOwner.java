/*
 * Defines who owns the script, with each constant's toString giving its lowercase value.
 */
package com.evtelin.modes;

public enum ScriptOwner {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    public final String mValue;

    ScriptOwner(final String value) {
        this.mValue = value;
    }

    @Override
    public final String toString() {
        return mValue;
    }

}
