/*
 * A public final class with no members, so it cannot be subclassed.
 */
package com.teltano.sugar;

public final class EmptyHolder { }
