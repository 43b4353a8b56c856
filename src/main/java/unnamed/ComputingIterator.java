/*
 * Adapts a subclass's computeNext into an Iterator. hasNext computes and caches one element ahead,
 * and next hands that element out and clears the cache. computeNext marks the end by returning
 * endOfData().
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;

public abstract class ComputingIterator<T> implements Iterator<T> {
    // 1 = ready, 2 = not ready, 3 = done, 4 = failed
    public int state = 2;
    @CheckForNull
    public T next;

    @CheckForNull
    public abstract T computeNext();

    @CheckForNull
    public final T endOfData() {
        // Subclasses return this call from computeNext, so hasNext returns false from then on.
        this.state = 3;
        return null;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state == 4) {
            throw new IllegalStateException();
        }
        if (state == 0) {
            throw new NullPointerException();
        }
        if (state == 1) {
            return true;
        }
        if (state == 3) {
            return false;
        }
        // Set to failed before computing, so if computeNext throws, every later hasNext throws
        // IllegalStateException instead of retrying.
        this.state = 4;
        this.next = this.computeNext();
        // State 3 here means computeNext called endOfData, so its null result is not treated as an
        // element.
        if (this.state != 3) {
            this.state = 1;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final T next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            // Going back to not ready makes the next hasNext compute a fresh element.
            this.state = 2;
            T result = this.next;
            this.next = null;
            return result;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
