package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TypeNode extends FunctionDescriptor {
    @Override
    @NotNull
    FunctionDescriptor.CopyBuilder<? extends TypeNode> getTypeConstructor();
}
