/*
 * Class descriptor for the Kotlin reflection descriptor model that builds its default type,
 * inner-classes scope and this-receiver lazily through the given StorageManager, each on first
 * request. Subclasses supply the refiner-taking getUnsubstitutedMemberScope, which this class
 * calls but does not define. Lookups that take no refiner resolve one from the containing module
 * and delegate to that overload. A non-empty substitution wraps the scope, or the descriptor
 * itself, in a substituting view; an empty one returns the unsubstituted result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyClassReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazySubstitutingClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleAwareClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleAwareClassDescriptorKt;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.InnerClassesScopeWrapper;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.SubstitutingScope;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import org.jetbrains.annotations.NotNull;

public abstract class DeclaredClassDescriptor extends ModuleAwareClassDescriptor {
    public final Name name;
    /**
     * Computed on the first getDefaultType call. Its refinement function reads this same value
     * when the refiner yields no descriptor.
     */
    public final NotNullLazyValue<SimpleType> defaultType;
    public final NotNullLazyValue<MemberScope> unsubstitutedInnerClassesScope;
    public final NotNullLazyValue<ReceiverParameterDescriptor> thisAsReceiverParameter;

    public DeclaredClassDescriptor(@NotNull StorageManager storageManager, @NotNull Name name) {
        super();
        this.name = name;
        defaultType = storageManager.createLazyValue(new Function0<SimpleType>() {
            @Override
            public SimpleType invoke() {
                DeclaredClassDescriptor descriptor = DeclaredClassDescriptor.this;
                // The default type is rebuilt for each type refiner from the refined classifier.
                return TypeUtils.makeUnsubstitutedType(descriptor, descriptor.getUnsubstitutedMemberScope(), new Function1<KotlinTypeRefiner, SimpleType>() {
                    @Override
                    public SimpleType invoke(KotlinTypeRefiner refiner) {
                        ClassifierDescriptor refined = refiner.refineDescriptor(DeclaredClassDescriptor.this);
                        // No refined descriptor means falling back to this descriptor's own
                        // default type.
                        if (refined == null) {
                            return DeclaredClassDescriptor.this.defaultType.invoke();
                        }
                        // A type alias expands to its underlying type, with each type parameter
                        // projected as its default.
                        if (refined instanceof TypeAliasDescriptor) {
                            return KotlinTypeFactory.computeExpandedType((TypeAliasDescriptor) refined, TypeUtils.getDefaultTypeProjections(refined.getTypeConstructor().getParameters()));
                        }
                        // A refined module-aware class gets a fresh unsubstituted type from its
                        // refined type constructor and refined member scope. This same function is
                        // passed on, so later refinement follows the same branches.
                        if (refined instanceof ModuleAwareClassDescriptor) {
                            return TypeUtils.makeUnsubstitutedType(refined.getTypeConstructor().refine(refiner), ModuleAwareClassDescriptorKt.getRefinedUnsubstitutedMemberScopeIfPossible((ClassDescriptor) refined, refiner), this);
                        }
                        // Any other classifier supplies its own default type.
                        return refined.getDefaultType();
                    }
                });
            }
        });
        // Wraps the refined-by-module member scope in an InnerClassesScopeWrapper, built once on
        // first request.
        unsubstitutedInnerClassesScope = storageManager.createLazyValue(new Function0<MemberScope>() {
            @Override
            public MemberScope invoke() {
                return new InnerClassesScopeWrapper(DeclaredClassDescriptor.this.getUnsubstitutedMemberScope());
            }
        });
        // The receiver descriptor is created lazily and then shared by every
        // getThisAsReceiverParameter call.
        thisAsReceiverParameter = storageManager.createLazyValue(new Function0<ReceiverParameterDescriptor>() {
            @Override
            public ReceiverParameterDescriptor invoke() {
                return new LazyClassReceiverParameterDescriptor(DeclaredClassDescriptor.this);
            }
        });
    }

    @Override
    @NotNull
    public Name getName() {
        return name;
    }

    /**
     * Always dispatches as a class descriptor, whatever subclass this is.
     */
    @Override
    public <R, D> R accept(DeclarationDescriptorVisitor<R, D> visitor, D data) {
        return visitor.visitClassDescriptor(this, data);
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

    /**
     * Looks up the containing module's type refiner on every call, then delegates to the
     * refiner-taking overload.
     */
    @Override
    @NotNull
    public MemberScope getUnsubstitutedMemberScope() {
        return getUnsubstitutedMemberScope(DescriptorUtilsKt.getKotlinTypeRefiner(DescriptorUtils.getContainingModule(this)));
    }

    /**
     * An empty substitutor returns this unchanged. Otherwise a LazySubstitutingClassDescriptor
     * wraps this descriptor with the substitutor.
     */
    @Override
    @NotNull
    public ClassDescriptor substitute(@NotNull TypeSubstitutor substitutor) {
        if (substitutor.isEmpty()) {
            return this;
        }
        return new LazySubstitutingClassDescriptor(this, substitutor);
    }

    /**
     * An empty substitution returns the refined unsubstituted scope itself. Otherwise a
     * SubstitutingScope applies a TypeSubstitutor built from the substitution on top of that
     * scope.
     */
    @Override
    @NotNull
    public MemberScope getMemberScope(@NotNull TypeSubstitution typeSubstitution, @NotNull KotlinTypeRefiner refiner) {
        if (typeSubstitution.isEmpty()) {
            return getUnsubstitutedMemberScope(refiner);
        }
        TypeSubstitutor substitutor = TypeSubstitutor.create(typeSubstitution);
        return new SubstitutingScope(getUnsubstitutedMemberScope(refiner), substitutor);
    }

    @Override
    @NotNull
    public MemberScope getMemberScope(@NotNull TypeSubstitution typeSubstitution) {
        return getMemberScope(typeSubstitution, DescriptorUtilsKt.getKotlinTypeRefiner(DescriptorUtils.getContainingModule(this)));
    }

    /**
     * This descriptor counts as its own original.
     */
    @Override
    @NotNull
    public ClassDescriptor getOriginal() {
        return this;
    }
}
