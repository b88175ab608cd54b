package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.SubstitutingScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;

public abstract class DeclaredClassDescriptor extends RefinableClassDescriptor {
    public final DescriptorName name;
    public final LazyValue<SimpleType> defaultType;
    public final LazyValue<MemberScope> unsubstitutedInnerClassesScope;
    public final LazyValue<ReceiverParameterDescriptor> thisAsReceiverParameter;

    public DeclaredClassDescriptor(@NotNull StorageManager storageManager, @NotNull DescriptorName name) {
        super();
        this.name = name;
        defaultType = storageManager.createLazyValue(new Producer<SimpleType>() {
            @Override
            public SimpleType invoke() {
                DeclaredClassDescriptor descriptor = DeclaredClassDescriptor.this;
                // The default type is rebuilt for each type refiner from the refined classifier.
                return TypeUtils.makeUnsubstitutedType(descriptor, descriptor.getUnsubstitutedMemberScope(), new Transform<TypeRefiner, SimpleType>() {
                    @Override
                    public SimpleType invoke(TypeRefiner refiner) {
                        ClassifierDescriptor refined = refiner.refineDescriptor(DeclaredClassDescriptor.this);
                        if (refined == null) {
                            return DeclaredClassDescriptor.this.defaultType.invoke();
                        }
                        if (refined instanceof TypeAliasDescriptor) {
                            return KotlinTypeFactory.oOOOoOoO((TypeAliasDescriptor) refined, TypeUtils.getDefaultTypeProjections(refined.getClassifierTypeConstructor().getParameters()));
                        }
                        if (refined instanceof RefinableClassDescriptor) {
                            return TypeUtils.makeTypeFromConstructor(refined.getClassifierTypeConstructor().refine(refiner), ((RefinableClassDescriptor) refined).getUnsubstitutedMemberScope(refiner), this);
                        }
                        return refined.getDefaultType();
                    }
                });
            }
        });
        unsubstitutedInnerClassesScope = storageManager.createLazyValue(new Producer<MemberScope>() {
            @Override
            public MemberScope invoke() {
                return new InnerClassesScope(DeclaredClassDescriptor.this.getUnsubstitutedMemberScope());
            }
        });
        thisAsReceiverParameter = storageManager.createLazyValue(new Producer<ReceiverParameterDescriptor>() {
            @Override
            public ReceiverParameterDescriptor invoke() {
                return new ClassReceiverParameter(DeclaredClassDescriptor.this);
            }
        });
    }

    @Override
    @NotNull
    public DescriptorName getName() {
        return name;
    }

    @Override
    public <R, D> R accept(RecordVisitor<R, D> visitor, D data) {
        return visitor.visitClass(this, data);
    }

    @Override
    @NotNull
    public MemberScope getUnsubstitutedInnerClassesScope() {
        return unsubstitutedInnerClassesScope.invoke();
    }

    @Override
    @NotNull
    public ReceiverParameterDescriptor getThisAsReceiverParameter() {
        return thisAsReceiverParameter.invoke();
    }

    @Override
    @NotNull
    public SimpleType getDefaultType() {
        return defaultType.invoke();
    }

    @Override
    @NotNull
    public MemberScope getUnsubstitutedMemberScope() {
        return getUnsubstitutedMemberScope(DescriptorUtilsKt.oO0000O(DescriptorHelpers.getContainingModule(this)));
    }

    @Override
    @NotNull
    public ClassDescriptor substitute(@NotNull TypeSubstitutor substitutor) {
        if (substitutor.oO0000O()) {
            return this;
        }
        return new SubstitutedClassDescriptor(this, substitutor);
    }

    @Override
    @NotNull
    public MemberScope getMemberScope(@NotNull TypeSubstitution typeSubstitution, @NotNull TypeRefiner refiner) {
        if (typeSubstitution.isEmpty()) {
            return getUnsubstitutedMemberScope(refiner);
        }
        TypeSubstitutor substitutor = TypeSubstitutor.oO0000OO(typeSubstitution);
        return new SubstitutingScope(getUnsubstitutedMemberScope(refiner), substitutor);
    }

    @Override
    @NotNull
    public MemberScope getMemberScope(@NotNull TypeSubstitution typeSubstitution) {
        return getMemberScope(typeSubstitution, DescriptorUtilsKt.oO0000O(DescriptorHelpers.getContainingModule(this)));
    }

    @Override
    @NotNull
    public ClassDescriptor getOriginal() {
        return this;
    }
}
