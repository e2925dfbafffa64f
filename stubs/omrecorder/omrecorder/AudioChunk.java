/*
 * Stand-in for omrecorder.AudioChunk of the OmRecorder library (not served by the registry): one
 * piece of recorded sound (16-bit or 8-bit PCM).
 */
package omrecorder;

public final class AudioChunk {

    private final byte[] bytes;
    private final int length;
    private final boolean sixteenBit;

    AudioChunk(byte[] bytes, int length, boolean sixteenBit) {
        this.bytes = bytes;
        this.length = length;
        this.sixteenBit = sixteenBit;
    }

    byte[] bytes() {
        return bytes;
    }

    int length() {
        return length;
    }

    /** The loudest sample of the chunk, as a 16-bit magnitude (0..32768). */
    public double maxAmplitude() {
        int max = 0;
        if (sixteenBit) {
            for (int i = 0; i + 1 < length; i += 2) {
                int sample = (short) ((bytes[i] & 0xff) | (bytes[i + 1] << 8));
                max = Math.max(max, Math.abs(sample));
            }
        } else {
            for (int i = 0; i < length; i++) {
                max = Math.max(max, Math.abs((bytes[i] & 0xff) - 128) << 8);
            }
        }
        return max;
    }
}
