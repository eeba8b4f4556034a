/*
 * Collects everything written into an in-memory StringBuilder, and toString returns the text
 * gathered so far. close and flush do nothing, so writing can go on after close.
 */
package com.teltano.sugar;

import java.io.Serializable;
import java.io.Writer;

public class StringBuilderWriter extends Writer implements Serializable {

    private final StringBuilder buffer;

    public StringBuilderWriter() {
        buffer = new StringBuilder();
    }

    @Override
    public Writer append(char value) {
        buffer.append(value);
        return this;
    }

    @Override
    public Writer append(CharSequence value) {
        buffer.append(value);
        return this;
    }

    @Override
    public Writer append(CharSequence value, int start, int end) {
        buffer.append(value, start, end);
        return this;
    }

    @Override
    public void close() {
        /* No-op */
    }

    @Override
    public void flush() {
        /* No-op */
    }

    @Override
    public String toString() {
        return buffer.toString();
    }

    @Override
    public void write(String value) {
        // Null strings are dropped. By contrast, append(CharSequence) with null makes
        // StringBuilder add the text "null".
        if (value != null) {
            buffer.append(value);
        }
    }

    @Override
    public void write(char[] value, int offset, int length) {
        // Null arrays are ignored, and a bad offset or length throws from StringBuilder.
        if (value != null) {
            buffer.append(value, offset, length);
        }
    }
}
