/*
 * Callback base class whose single method runs the confirmed action.
 */
package app.common.utils;

/**
 * An action that runs once the user has confirmed it and its storage can be written.
 */
public abstract class ConfirmAction {
    public abstract void onConfirm();
}
