/*
 * Collects elements in order into a series of arrays, the spine, instead of one array that must be
 * copied when it grows. It replays them through forEach, an iterator or a spliterator. accept
 * writes into curChunk until it is full, then builds the spine on the first overflow, asks
 * ensureCapacity for any missing next chunk and moves to it. The inherited spineIndex and
 * elementIndex mark the current chunk and the next free slot in it, and priorElementCount[i] holds
 * how many elements sit in the chunks before chunk i. Chunks before spineIndex are always full.
 */
package j$.util.stream;

import j$.util.Spliterator;
import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;
import j$.util.function.Consumer;
import j$.util.function.Consumer$VivifiedWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

class SpinedBuffer extends AbstractSpinedBuffer implements Consumer, Iterable, j$.lang.Iterable {
    protected Object[][] spine;
    /**
     * Starts with 16 slots and, until the spine exists, is the only storage.
     */
    protected Object[] curChunk = new Object[1 << 4];

    public void accept(Object e) {
        // The chunk is full. The spine is created lazily, so a buffer that never holds more than
        // 16 elements allocates no spine.
        if (this.elementIndex == this.curChunk.length) {
            if (this.spine == null) {
                this.spine = new Object[8][];
                this.priorElementCount = new long[8];
                this.spine[0] = this.curChunk;
            }
            int i = this.spineIndex;
            // Reuses a chunk already allocated by an earlier ensureCapacity call; otherwise asks
            // for capacity one past the elements held so far. Example: for the 17th element i is
            // 0, so the target is 16 + 1 = 17.
            if (i + 1 >= this.spine.length || this.spine[i + 1] == null) {
                ensureCapacity((i == 0 ? this.curChunk.length : this.priorElementCount[i] + this.spine[i].length) + 1);
            }
            this.elementIndex = 0;
            this.spineIndex++;
            this.curChunk = this.spine[this.spineIndex];
        }
        this.curChunk[this.elementIndex++] = e;
    }

    public final void clear() {
        // Only the first chunk is kept. The buffer had moved past it, so it was full and all its
        // slots are nulled to drop references; later chunks are released with the spine.
        if (this.spine != null) {
            this.curChunk = this.spine[0];
            for (int i = 0; i < this.curChunk.length; i++) {
                this.curChunk[i] = null;
            }
            this.spine = null;
            this.priorElementCount = null;
        } else {
            // Without a spine only slots 0 to elementIndex - 1 were written.
            for (int i2 = 0; i2 < this.elementIndex; i2++) {
                this.curChunk[i2] = null;
            }
        }
        this.elementIndex = 0;
        this.spineIndex = 0;
    }

    protected final void ensureCapacity(long targetSize) {
        long capacity;
        // Capacity counts only chunks up to the current one: the elements before it plus the
        // current chunk's length.
        if (this.spineIndex == 0) {
            capacity = this.curChunk.length;
        } else {
            capacity = this.priorElementCount[this.spineIndex] + this.spine[this.spineIndex].length;
        }
        if (targetSize > capacity) {
            if (this.spine == null) {
                this.spine = new Object[8][];
                this.priorElementCount = new long[8];
                this.spine[0] = this.curChunk;
            }
            int i = this.spineIndex;
            // Each pass allocates the chunk after the last one and adds its size to capacity until
            // targetSize fits. Example with initialChunkPower 4 and target 17 from a 16-slot first
            // chunk: chunk 1 gets 1 << 4 = 16 slots, capacity becomes 32, and the next pass
            // returns; a target of 40 would also add chunk 2 with 1 << 5 = 32 slots.
            while (true) {
                i++;
                if (targetSize <= capacity) {
                    return;
                }
                // The spine and priorElementCount grow together by doubling, so they stay the same
                // length.
                if (i >= this.spine.length) {
                    int newSpineSize = this.spine.length * 2;
                    this.spine = Arrays.copyOf(this.spine, newSpineSize);
                    this.priorElementCount = Arrays.copyOf(this.priorElementCount, newSpineSize);
                }
                // The first two chunks use the initial size; later chunks double, capped at 2^30
                int nextChunkSize = 1 << (i != 0 && i != 1 ? Math.min(this.initialChunkPower + i - 1, 30)
                        : this.initialChunkPower);
                this.spine[i] = new Object[nextChunkSize];
                // Keeps the running count; for chunk 1 after a 16-slot chunk 0 this is 0 + 16 =
                // 16.
                this.priorElementCount[i] = this.priorElementCount[i - 1] + this.spine[i - 1].length;
                capacity += nextChunkSize;
            }
        }
    }

    public void forEach(Consumer consumer) {
        int i = 0;
        // Chunks before the current one are full, so each is read to its full length.
        while (i < this.spineIndex) {
            Object[] chunk = this.spine[i];
            int length = chunk.length;
            int i2 = 0;
            while (i2 < length) {
                consumer.accept(chunk[i2]);
                i2++;
            }
            i++;
        }
        // Only the filled part of the current chunk is read.
        for (i = 0; i < this.elementIndex; i++) {
            consumer.accept(this.curChunk[i]);
        }
    }

    public final void forEach(java.util.function.Consumer tConsumer) {
        // Adapts a platform Consumer to this library's Consumer type and delegates.
        forEach(Consumer$VivifiedWrapper.convert(tConsumer));
    }

    public final Iterator iterator() {
        return Spliterators.iterator(spliterator_2());
    }

    public Spliterator spliterator_2() {
        // Covers chunks 0 through spineIndex, from offset 0 in the first to elementIndex in the
        // last, as they stand when the call is made.
        return new SpinedBuffer$1Splitr(this, 0, this.spineIndex, 0, this.elementIndex);
    }

    public final java.util.Spliterator spliterator() {
        return Spliterator$Wrapper.convert(this.spliterator_2());
    }

    public final String toString() {
        List arrayList = new ArrayList();
        // The cast selects the library Consumer overload for the method reference.
        forEach((Consumer) arrayList::add);
        return "SpinedBuffer:" + arrayList.toString();
    }
}
