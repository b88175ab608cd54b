/*
 * Function descriptor whose copy builder is narrowed to produce TypeNode instead of plain
 * FunctionDescriptor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

import org.jetbrains.annotations.NotNull;

public interface TypeNode extends FunctionDescriptor {
    @Override
    @NotNull
    FunctionDescriptor.CopyBuilder<? extends TypeNode> newCopyBuilder();
}
