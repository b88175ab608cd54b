/*
 * Generic visitor over Kotlin descriptor kinds. Each method handles one descriptor type, taking a
 * caller-supplied value of type D and returning a result of type R. The interface fixes no
 * traversal order and gives no defaults, so an implementation must supply all thirteen methods.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

public interface RecordVisitor<R, D> {

    R visitProperty(PropertyDescriptor descriptor, D data);

    R visitFunction(FunctionDescriptor descriptor, D data);

    R visitReceiverParameter(ReceiverParameterDescriptor descriptor, D data);

    R visitClass(ClassDescriptor descriptor, D data);

    R visitModule(ModuleDescriptor descriptor, D data);

    /**
     * Getters and setters have their own methods, apart from visitProperty, so accessors can be
     * handled separately from the property.
     */
    R visitPropertyGetter(PropertyGetterDescriptor descriptor, D data);

    R visitTypeParameter(TypeParameterDescriptor descriptor, D data);

    /**
     * Constructors are dispatched apart from visitFunction.
     */
    R visitConstructor(ConstructorDescriptor descriptor, D data);

    /**
     * Package fragments and package views have separate methods, and each receives its own
     * descriptor type.
     */
    R visitPackageFragment(PackageFragmentDescriptor packageFragment, D data);

    R visitPackageView(PackageViewDescriptor descriptor, D data);

    R visitTypeAlias(TypeAliasDescriptor descriptor, D data);

    R visitPropertySetter(PropertySetterDescriptor descriptor, D data);

    R visitValueParameter(ValueParameterDescriptor descriptor, D data);
}
