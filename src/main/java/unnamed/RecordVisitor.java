package unnamed;

public interface RecordVisitor<R, D> {

    R visitProperty(PropertyDescriptor descriptor, D data);

    R visitFunction(FunctionDescriptor descriptor, D data);

    R visitReceiverParameter(ReceiverParameterDescriptor descriptor, D data);

    R visitClass(ClassDescriptor descriptor, D data);

    R visitModule(ModuleDescriptor descriptor, D data);

    R visitPropertyGetter(PropertyGetterDescriptor descriptor, D data);

    R visitTypeParameter(TypeParameterDescriptor descriptor, D data);

    R visitConstructor(ConstructorDescriptor descriptor, D data);

    R visitPackageFragment(PackageFragment packageFragment, D data);

    R visitPackageView(PackageViewDescriptor descriptor, D data);

    R visitTypeAlias(TypeAliasDescriptor descriptor, D data);

    R visitPropertySetter(PropertySetterDescriptor descriptor, D data);

    R visitValueParameter(ValueParameterDescriptor descriptor, D data);
}
