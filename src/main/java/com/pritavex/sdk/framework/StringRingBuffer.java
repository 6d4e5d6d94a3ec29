/*
 * Keeps the ten most recent strings in an eleven-slot array and returns them oldest first from
 * drain, which then empties the buffer. add stores at writeIndex; advance then points lastIndex at
 * that slot and moves readIndex to the start of the ten-entry window, with both wrapping at the
 * array end.
 */
package com.pritavex.sdk.framework;

import java.util.ArrayList;
import java.util.List;

class StringRingBuffer {
    private static final int CAPACITY = 11;
    private static final int WINDOW = 10;

    private String[] buffer;
    private int writeIndex = 0;
    private int lastIndex = 0;
    private int readIndex = 0;

    private boolean wrapped = false;
    private boolean empty = true;

    protected StringRingBuffer() {
        this.writeIndex = 0;
        this.readIndex = 0;
        this.lastIndex = 0;
        this.buffer = new String[CAPACITY];
    }

    protected void add(String entry) {
        buffer[writeIndex] = entry;
        empty = false;
        advance();
    }

    private void advance() {
        //Always update windowEndPointPointer
        lastIndex = writeIndex;

        //Update windowStartPointer
        if (wrapped) {
            // writeIndex wrapped on the previous add, so the window start steps by one, e.g. from
            // 1 to 2 when the twelfth entry lands in slot 0.
            wrapped = false;
            readIndex += 1;
        } else {
            if (readIndex <= lastIndex) {
                readIndex = ((lastIndex + 1 - WINDOW) < 0 ? readIndex : lastIndex + 1 - WINDOW);
            } else {
                // The window straddles the array end: lastIndex 1 gives readIndex 3, covering
                // slots 3..10 and then 0..1; lastIndex 9 gives 11, which is reset to 0 below.
                readIndex = (lastIndex + 1 + CAPACITY) - WINDOW;
            }
        }

        if (readIndex == CAPACITY) {
            readIndex = 0;
        }

        if (writeIndex == WINDOW) {
            writeIndex = 0;
            wrapped = true;
        } else {
            writeIndex += 1;
        }
    }

    /**
     * Only the pointers and the flag reset; old strings stay in the array until they are
     * overwritten.
     */
    protected void reset() {
        writeIndex = 0;
        lastIndex = 0;
        readIndex = 0;
        wrapped = false;
        empty = true;
    }

    protected boolean isEmpty() {
        return empty;
    }

    protected List<String> drain() {
        List<String> data = new ArrayList<>();

        if (isEmpty()) {
            return data;
        }

        //Ugh indexing
        if (readIndex < lastIndex) {
            for (int i = readIndex; i < (lastIndex + 1); i++) {
                data.add(buffer[i]);
            }
        } else if (readIndex > lastIndex) {
            //First from windowStartPointer to maxPointer
            for (int i = readIndex; i < CAPACITY; i++) {
                data.add(buffer[i]);
            }

            //then to windowEndPointer
            for (int j = 0; j < (lastIndex + 1); j++) {
                data.add(buffer[j]);
            }
        } else if (readIndex == 0 && lastIndex == 0) {
            data.add(buffer[0]);
        }

        reset();
        return data;
    }
}
