// Stand-in for Brigadier's StringReader: reads values one after another from command text.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public int getCursor() {
        return cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void expect(char c) throws CommandSyntaxException {
        if (!canRead() || peek() != c) {
            throw new CommandSyntaxException("Expected '" + c + "'", string, cursor);
        }
        cursor++;
    }

    public int readInt() throws CommandSyntaxException {
        String number = readNumber();
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            cursor -= number.length();
            throw new CommandSyntaxException("Invalid integer '" + number + "'", string, cursor);
        }
    }

    public float readFloat() throws CommandSyntaxException {
        String number = readNumber();
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            cursor -= number.length();
            throw new CommandSyntaxException("Invalid float '" + number + "'", string, cursor);
        }
    }

    public double readDouble() throws CommandSyntaxException {
        String number = readNumber();
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            cursor -= number.length();
            throw new CommandSyntaxException("Invalid double '" + number + "'", string, cursor);
        }
    }

    private String readNumber() throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-')) {
            cursor++;
        }
        if (cursor == start) {
            // The library reports an empty or unparsable number through its own built-in exception
            // types; here each case throws a CommandSyntaxException with plain message text
            // instead.
            throw new CommandSyntaxException("Expected a number", string, cursor);
        }
        return string.substring(start, cursor);
    }
}
