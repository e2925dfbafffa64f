// Stands in for the Android desugar library's j$.util.stream.AbstractSpinedBuffer: the counters that
// SpinedBuffer keeps over its chunks.
package j$.util.stream;

abstract class AbstractSpinedBuffer {
    /** log2 of the first chunk's size (16 elements). */
    protected final int initialChunkPower = 4;
    /** Next free slot in the current chunk. */
    protected int elementIndex;
    /** Index of the current chunk in the spine. */
    protected int spineIndex;
    /** Number of elements stored in the chunks before each chunk. */
    protected long[] priorElementCount;
}
