// Stand-in for Minecraft's FriendlyByteBuf: a plain growable byte buffer that packets write to and read from in order.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Only int, float and double reads and writes exist here, unlike Minecraft's buffer, which also
 * handles varints, strings, NBT and more.
 */
public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf() {
    }

    private ByteBuffer forWrite(int size) {
        if (writerIndex + size > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + size));
        }
        ByteBuffer buffer = ByteBuffer.wrap(data, writerIndex, size);
        writerIndex += size;
        return buffer;
    }

    private ByteBuffer forRead(int size) {
        if (readerIndex + size > writerIndex) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + size + ") exceeds writerIndex(" + writerIndex + ")");
        }
        ByteBuffer buffer = ByteBuffer.wrap(data, readerIndex, size);
        readerIndex += size;
        return buffer;
    }

    public FriendlyByteBuf writeInt(int value) {
        forWrite(4).putInt(value);
        return this;
    }

    public int readInt() {
        return forRead(4).getInt();
    }

    public FriendlyByteBuf writeFloat(float value) {
        forWrite(4).putFloat(value);
        return this;
    }

    public float readFloat() {
        return forRead(4).getFloat();
    }

    public FriendlyByteBuf writeDouble(double value) {
        forWrite(8).putDouble(value);
        return this;
    }

    public double readDouble() {
        return forRead(8).getDouble();
    }

    public int readableBytes() {
        return writerIndex - readerIndex;
    }
}
