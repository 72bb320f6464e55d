package com.evtelin.modes;

/**
 * The possible markup types a container can have.
 */
public enum MarkupType {
    HTML("html"),
    NATIVE("native");

    public final String mValue;

    MarkupType(final String value) {
        this.mValue = value;
    }

    /**
     * toString yields the lowercase value, such as "html", not the constant name.
     */
    @Override
    public final String toString() {
        return mValue;
    }
}
