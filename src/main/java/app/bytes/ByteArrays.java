/*
 * Reads an InputStream to its end into one byte array: readAll fills a queue of growing buffers
 * and concatChunks joins them, trimmed to the exact count read. Input that is still unfinished at
 * the size cap raises OutOfMemoryError rather than being cut short.
 */
package app.bytes;

import checks.IndexChecks;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;
import java.util.Queue;

public final class ByteArrays {
    /**
     * Discards every byte written to it; the array forms still reject a null array and pass the
     * offset range to IndexChecks.
     */
    private static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
        @Override
        public void write(byte[] b) {
            Objects.requireNonNull(b);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            Objects.requireNonNull(b);
            IndexChecks.checkPositionIndexes(off, off + len, b.length);
        }

        @Override
        public void write(int b) {
        }

        @Override
        public String toString() {
            return "ByteStreams.nullOutputStream()";
        }
    };

    /**
     * Copies chunks from the head of the queue into an array of exactly length bytes; a first
     * chunk already that size is returned without copying. Example: chunks of 128 and 512 bytes
     * with length 300 copy all 128, then 172 from the second at offset 128. Too few queued bytes
     * make remove throw NoSuchElementException.
     */
    public static byte[] concatChunks(Queue<byte[]> chunks, int length) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] chunk = chunks.remove();
        if (chunk.length == length) {
            return chunk;
        }
        int bytesRemaining = length - chunk.length;
        byte[] output = Arrays.copyOf(chunk, length);
        while (bytesRemaining > 0) {
            byte[] anotherChunk = chunks.remove();
            int bytesToCopy = Math.min(bytesRemaining, anotherChunk.length);
            System.arraycopy(anotherChunk, 0, output, length - bytesRemaining, bytesToCopy);
            bytesRemaining -= bytesToCopy;
        }
        return output;
    }

    public static byte[] readAll(InputStream inputStream) throws IOException {
        Objects.requireNonNull(inputStream);
        int maxSize = 2147483639;
        // Integer.highestOneBit(0) is 0, so this clamps to 128, the first buffer size.
        int initialBufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalBytesRead = 0;
        ArrayDeque<byte[]> bufferChunks = new ArrayDeque<>(20);
        while (true) {
            if (totalBytesRead < 2147483639) {
                int inputBufferSize = Math.min(initialBufferSize, 2147483639 - totalBytesRead);
                byte[] buffer = new byte[inputBufferSize];
                // The buffer is queued before it is filled, so a partly filled last buffer is
                // still joined and trimmed by concatChunks.
                bufferChunks.add(buffer);
                int bytesReadInChunk = 0;
                while (bytesReadInChunk < buffer.length) {
                    int read = inputStream.read(buffer, bytesReadInChunk, buffer.length - bytesReadInChunk);
                    if (read != -1) {
                        bytesReadInChunk += read;
                        totalBytesRead += read;
                    } else {
                        return concatChunks(bufferChunks, totalBytesRead);
                    }
                }
                // Buffers grow fourfold below 4096 and twofold from there: 128, 512, 2048, 8192,
                // 16384.
                long newBufferSize = (long) initialBufferSize * (initialBufferSize < 4096 ? 4 : 2);
                // saturates at Integer.MAX_VALUE instead of overflowing
                int finalBufferSize = numbers.IntCasts.saturatedCast(newBufferSize);
                initialBufferSize = finalBufferSize;
            } else {
                // At the cap, one extra read tells a stream that ends exactly there from one that
                // is too large.
                if (inputStream.read() == -1) {
                    return concatChunks(bufferChunks, maxSize);
                }
                throw new OutOfMemoryError("input is too large to fit in a byte array");
            }
        }
    }
}
