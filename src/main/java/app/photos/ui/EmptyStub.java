/*
 * Declares an empty public class with no fields or methods.
 */
package app.photos.ui;

public class EmptyStub {}
