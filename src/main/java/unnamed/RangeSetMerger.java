/*
 * Combiner for two ImmutableRangeSet builders, fit for the merge step of a reduce or collector.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeSet;

import java.util.function.BinaryOperator;

/** Merges the second range-set builder into the first one. */
public final class RangeSetMerger implements BinaryOperator {

    public static final RangeSetMerger INSTANCE = new RangeSetMerger();

    @Override
    public final Object apply(Object left, Object right) {
        // The left builder is mutated and returned rather than copied.
        ImmutableRangeSet.Builder builder = (ImmutableRangeSet.Builder) left;
        builder.addAll(((ImmutableRangeSet.Builder) right).build());
        return builder;
    }
}
