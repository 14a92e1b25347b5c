/*
 * Kind 0 applies the sequence's transform to each base element only as next() returns it. Kind 1
 * yields views in pre-order: current is the iterator being read and source is a stack of parent
 * iterators waiting to resume. next() descends into a view group's children when there are any,
 * and otherwise pops finished iterators so that hasNext() on current stays accurate. Both kinds
 * reject remove().
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

// Read-only iterator: kind 0 maps a sequence's elements, kind 1 walks a view tree depth-first using a stack of iterators.
public final class ViewTreeIterator implements Iterator, StatefulIterable {

    public final int kind;

    public final Object source;

    public Iterator current;

    /**
     * Kind 0 reads from the sequence's base iterator.
     */
    public ViewTreeIterator(MappedSequence sequence) {
        this.kind = 0;
        this.source = sequence;
        this.current = sequence.base.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return current.hasNext();
            default:
                return current.hasNext();
        }
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((MappedSequence) source).transform.invoke(current.next());
            default:
                {
                    Object next = current.next();
                    ArrayList stack = (ArrayList) source;
                    View view = (View) next;
                    Iterator children = null;
                    ViewGroup group;
                    if (view instanceof ViewGroup) {
                        group = (ViewGroup) view;
                    } else {
                        group = null;
                    }
                    if (group != null) {
                        children = new ViewChildIterator(group, 8);
                    }
                    // Descends only when the group has at least one child, pushing the parent
                    // iterator so it resumes after the subtree; an empty group is treated like a
                    // leaf.
                    if (children != null && children.hasNext()) {
                        stack.add(current);
                        current = children;
                    } else {
                        // Climbs as many finished levels as needed. Example: root iterator over
                        // [A], A with children [B, C]: next() gives A and pushes root, then B,
                        // then C empties A's iterator, root is popped but is empty too, the stack
                        // is empty and hasNext() is false.
                        while (!current.hasNext() && !stack.isEmpty()) {
                            current = (Iterator) CollectionUtils2.last(stack);
                            ListOps.removeLast(stack);
                        }
                    }
                    return next;
                }
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Kind 1 starts from the given children iterator with an empty stack, so iteration begins with
     * those children.
     */
    public ViewTreeIterator(ViewChildIterator children) {
        this.kind = 1;
        this.source = new ArrayList<>();
        this.current = children;
    }

}
