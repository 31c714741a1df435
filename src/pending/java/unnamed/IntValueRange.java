/*
 * An inclusive int range with a step, where first > last means empty. Equality and hashing treat
 * every empty range as the same value and do not look at the step.
 */
package unnamed;

public final class IntValueRange extends ClosedRangeBase implements ComparableRange {
    /**
     * Since 1 > 0, this range holds no values.
     */
    public static final IntValueRange EMPTY = new IntValueRange(1, 0, 1);

    public IntValueRange() {
        // The no-argument form is the range 10..240 with step 1.
        super(10, 240, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntValueRange) {
            // Two empty ranges are equal whatever their bounds.
            if (!isEmpty() || !((IntValueRange) obj).isEmpty()) {
                ClosedRangeBase other = (IntValueRange) obj;
                int otherFirst = other.first;
                if (this.first != otherFirst || this.last != other.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final Comparable getEndInclusive() {
        return this.last;
    }

    @Override
    public final Comparable getStart() {
        return this.first;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // Matches equals, which treats all empty ranges as equal, so they must share one hash.
            return -1;
        }
        // For 10..240 this gives 10 * 31 + 240 = 550.
        return this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    public final boolean contains(int value) {
        // Inclusive at both ends and ignores step; on an empty range no value can pass both tests.
        return this.first <= value && value <= this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }

    public IntValueRange(int first, int last, int step) {
        super(first, last, step);
    }
}
