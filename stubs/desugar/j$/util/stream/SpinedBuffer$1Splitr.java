// Stands in for the Android desugar library's j$.util.stream.SpinedBuffer$1Splitr: walks a SpinedBuffer's
// elements from (first chunk, first index) up to the fence in the last chunk. It does not split.
package j$.util.stream;

import j$.util.Spliterator;
import j$.util.function.Consumer;

/**
 * Works out the remaining size as the absolute position of the fence minus the current position,
 * taken from priorElementCount, or the bare index while the buffer has no spine. For example, with
 * counts {0, 16}, a current position of (0, 10) and a fence of (1, 5), this gives 21 - 10 = 11.
 */
final class SpinedBuffer$1Splitr implements Spliterator {
    private final SpinedBuffer buffer;
    private final int lastSpineIndex;
    private final int lastSpineElementFence;
    private int splSpineIndex;
    private int splElementIndex;

    SpinedBuffer$1Splitr(SpinedBuffer buffer, int firstSpineIndex, int lastSpineIndex, int firstSpineElementIndex,
                         int lastSpineElementFence) {
        this.buffer = buffer;
        this.splSpineIndex = firstSpineIndex;
        this.lastSpineIndex = lastSpineIndex;
        this.splElementIndex = firstSpineElementIndex;
        this.lastSpineElementFence = lastSpineElementFence;
    }

    private Object[] chunk(int index) {
        return buffer.spine == null ? buffer.curChunk : buffer.spine[index];
    }

    private long position(int index, int element) {
        return (buffer.spine == null ? 0 : buffer.priorElementCount[index]) + element;
    }

    @Override
    public boolean tryAdvance(Consumer action) {
        if (splSpineIndex > lastSpineIndex || splSpineIndex == lastSpineIndex && splElementIndex >= lastSpineElementFence) {
            return false;
        }
        Object[] chunk = chunk(splSpineIndex);
        action.accept(chunk[splElementIndex++]);
        if (splElementIndex == chunk.length) {
            splElementIndex = 0;
            splSpineIndex++;
        }
        return true;
    }

    @Override
    public Spliterator trySplit() {
        return null;
    }

    @Override
    public long estimateSize() {
        if (splSpineIndex > lastSpineIndex) {
            return 0;
        }
        return Math.max(0, position(lastSpineIndex, lastSpineElementFence) - position(splSpineIndex, splElementIndex));
    }

    @Override
    public int characteristics() {
        return java.util.Spliterator.ORDERED | java.util.Spliterator.SIZED | java.util.Spliterator.SUBSIZED;
    }
}
